package app.chat;

import com.sendbird.android.exception.SendbirdException;

import app.dispatch4.SnackBarDismissTask;

/**
 * Told when a chat step failed: the session it ran in and the error.
 */
public interface ChatErrorCallback {
    void onChatError(SnackBarDismissTask session, SendbirdException exception);
}
