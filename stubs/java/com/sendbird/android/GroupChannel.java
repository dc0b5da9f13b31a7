package com.sendbird.android;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the older chat SDK's group channel (not served): the channel's messages in memory (none
 * arrive without the service), fetched by time, and the time the user last read it.
 */
public class GroupChannel extends BaseChannel {
    private final List<BaseMessage> messages = new ArrayList<>();
    private long lastReadAt;

    /**
     * Up to limit messages created before ts (at ts too when inclusive) of the custom type when one is
     * given, oldest first, or newest first when reverse.
     */
    public void getPreviousMessagesByTimestamp(long ts, boolean inclusive, int limit, boolean reverse,
                                               MessageTypeFilter filter, String customType, GetMessagesHandler handler) {
        List<BaseMessage> matched = new ArrayList<>();
        synchronized (messages) {
            for (BaseMessage message : messages) {
                long at = message.getCreatedAt();
                if ((at < ts || (inclusive && at == ts))
                        && (customType == null || customType.equals(message.getCustomType()))) {
                    matched.add(message);
                }
            }
        }
        matched.sort((a, b) -> Long.compare(a.getCreatedAt(), b.getCreatedAt()));
        List<BaseMessage> page = new ArrayList<>(matched.subList(Math.max(0, matched.size() - limit), matched.size()));
        if (reverse) {
            java.util.Collections.reverse(page);
        }
        if (handler != null) {
            handler.onResult(page, null);
        }
    }

    /** Marks every message up to now as read. */
    public void markAsRead() {
        lastReadAt = System.currentTimeMillis();
    }

    /** How many members have not read the message yet: none besides the user, so 0. */
    public int getReadReceipt(BaseMessage message) {
        return 0;
    }
}
