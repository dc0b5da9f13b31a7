package com.sendbird.android;

/**
 * Stand-in for the older chat SDK's text message (not served): a message with its sender and the
 * request id that matches a pending send to its result.
 */
public class UserMessage extends BaseMessage {
    private final User sender;
    private final String requestId;

    public UserMessage(long messageId, String requestId, User sender, String message, String customType, long createdAt) {
        super(messageId, message, customType, createdAt);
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
