package com.sendbird.android;

/**
 * Stand-in for the older chat SDK's admin message (not served): a message with no sender.
 */
public class AdminMessage extends BaseMessage {
    public AdminMessage(long messageId, String message, String customType, long createdAt) {
        super(messageId, message, customType, createdAt);
    }
}
