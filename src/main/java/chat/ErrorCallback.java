package chat;

import com.sendbird.android.exception.SendbirdException;

/**
 * The chat SDK's completion handler of a call that answers nothing but success or failure: null on
 * success, else the error.
 */
public interface ErrorCallback {
    void onResult(SendbirdException e);
}
