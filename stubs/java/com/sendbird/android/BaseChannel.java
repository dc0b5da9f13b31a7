package com.sendbird.android;

import java.util.List;

/**
 * Stand-in for the older chat SDK's channel (not served): the message fetch callback and type filter.
 */
public abstract class BaseChannel {

    /** Called once a fetch ends, with the messages or with the error. */
    public interface GetMessagesHandler {
        void onResult(List<BaseMessage> list, SendBirdException e);
    }

    /** Which kinds of messages a fetch returns. */
    public enum MessageTypeFilter {
        ALL
    }
}
