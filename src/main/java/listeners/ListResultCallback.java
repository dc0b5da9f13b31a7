package listeners;

import java.util.ArrayList;

import com.sendbird.android.exception.SendbirdException;

/**
 * Told the result of a list query of the chat SDK: the items, or the error.
 */
public interface ListResultCallback extends handlers.ListResultHandler {
    void onResult(ArrayList list, SendbirdException e);
}
