package app.tasks2;

/**
 * A timeline record of the user opening a contact channel (chat now): when, and which channel.
 */
public final class ChatNowDialog {
    public long timestamp;
    public Object channelType;
}
