package chats;

/**
 * A chat a notification is about: its number, which opens that chat.
 */
public class ChatItem {
    public final String number;

    public ChatItem(String number) {
        this.number = number;
    }
}
