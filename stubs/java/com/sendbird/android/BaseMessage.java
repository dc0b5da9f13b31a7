package com.sendbird.android;

/**
 * Stand-in for the older chat SDK's message (not served): its id (0 while still being sent), text,
 * custom type and creation time in ms.
 */
public abstract class BaseMessage {
    private final long messageId;
    private final String message;
    private final String customType;
    private final long createdAt;

    protected BaseMessage(long messageId, String message, String customType, long createdAt) {
        this.messageId = messageId;
        this.message = message;
        this.customType = customType;
        this.createdAt = createdAt;
    }

    public long getMessageId() {
        return messageId;
    }

    public String getMessage() {
        return message;
    }

    public String getCustomType() {
        return customType;
    }

    public long getCreatedAt() {
        return createdAt;
    }
}
