package listeners;

import java.util.ArrayList;

import com.sendbird.android.exception.SendbirdException;

/**
 * Told the result of a list query of the chat SDK: the items, or the error.
 */
public interface ListResultCallback {
    void onResult(ArrayList list, SendbirdException e);
}
