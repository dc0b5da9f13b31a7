/*
 * Handles chat errors passed through ChatErrorCallback. onChatError receives the session and the
 * SendbirdException and only reads ChatScreenActivity.INITIAL_STATE into a local value.
 */
package app.ui.callbacks;

import com.telvavia.phone.advice.javaclass.ChatScreenActivity;
import com.sendbird.android.exception.SendbirdException;

import app.chat.ChatErrorCallback;
import app.dispatch4.SnackBarDismissTask;

public final class ChatErrorHandler implements ChatErrorCallback {
    @Override
    public final void onChatError(
            SnackBarDismissTask session,
            SendbirdException exception
    ) {
        int state = ChatScreenActivity.INITIAL_STATE;
    }
}
