package chat;

/**
 * A chat message the user has read, queued until the read receipts are sent: the chat's number,
 * the message id and when it was read.
 */
public final class ReadMessage {
    public String chatNumber;
    public String messageId;
    public long readAt;
}
