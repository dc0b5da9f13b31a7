/*
 * Turns the result of a user presence lookup into ChatScreenActivity.isConnected: an error clears
 * it, and otherwise the first returned user being online sets it.
 */
package app.ui.callbacks;

import com.telvavia.phone.advice.javaclass.ChatScreenActivity;
import com.sendbird.android.exception.SendbirdException;

import java.util.List;

import app.participant.PresenceState;
import app.participant.User;

public final class ChatStatusHandler {

    public final ChatScreenActivity chatActivity;

    public ChatStatusHandler(ChatScreenActivity chatActivity) {
        this.chatActivity = chatActivity;
    }

    public final void onOnlineStatusFetched(List list, SendbirdException sendbirdException) {
        int i = ChatScreenActivity.INITIAL_STATE;
        ChatScreenActivity chatActivity = this.chatActivity;
        chatActivity.getClass();
        // An error always marks the chat as not connected.
        if (sendbirdException != null) {
            sendbirdException.printStackTrace();
            chatActivity.isConnected = false;
        } else if (list != null && list.size() > 0) {
            chatActivity.isConnected = ((User) list.get(0)).presenceState == PresenceState.ONLINE;
        }
    }

    // A users page's answer as the query hands it over: the loaded users, or its error.
    public final void onUsersLoaded(List list) {
        onOnlineStatusFetched(list, null);
    }

    /**
     * Forwards the error with no list, so isConnected becomes false.
     */
    public final void onError(SendbirdException sendbirdException) {
        onOnlineStatusFetched(null, sendbirdException);
    }
}
