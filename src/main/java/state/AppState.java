package state;

/**
 * App-wide chat state: whether the server last reported the user's chat as active, as the chat
 * accept screen records it from the accept and accept-outside replies.
 */
public class AppState {

    /** False until a reply reports an active chat. */
    public static boolean isChatActive = false;

    private AppState() {
    }
}
