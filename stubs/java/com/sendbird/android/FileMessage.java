package com.sendbird.android;

/**
 * Stand-in for the older chat SDK's file message (not served): a message with its sender and the
 * request id that matches a pending send to its result.
 */
public class FileMessage extends BaseMessage {
    private final User sender;
    private final String requestId;

    public FileMessage(long messageId, String requestId, User sender, String customType, long createdAt) {
        super(messageId, null, customType, createdAt);
        this.sender = sender;
        this.requestId = requestId;
    }

    public User getSender() {
        return sender;
    }

    public String getRequestId() {
        return requestId;
    }
}
