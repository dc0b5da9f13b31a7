package app.ui.callbacks;

import com.telvavia.phone.advice.javaclass.ChatScreenActivity;

/**
 * Holds a reference to a {@link ChatScreenActivity}.
 */
public final class ChatScreenHolder {
    /**
     * A strong reference, so a live holder keeps the activity reachable.
     */
    public final ChatScreenActivity activity;

    public ChatScreenHolder(ChatScreenActivity activity) {
        this.activity = activity;
    }
}
