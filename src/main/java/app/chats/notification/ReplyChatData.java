package app.chats.notification;

import java.util.List;

/**
 * What a reply to the chat notification opens: mode 1 the chats list, any other mode the chat of the
 * last of its chats (chats.ChatItem).
 */
public class ReplyChatData {
    public final int mode;
    public final List chats;

    public ReplyChatData(int mode, List chats) {
        this.mode = mode;
        this.chats = chats;
    }
}
