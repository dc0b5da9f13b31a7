package app.analytics3;

import android.util.Log;

/**
 * The analytics SDK's logger: verbose lines tagged with the account they concern.
 */
public class Logger2 {
    public static void verbose(String accountId, String message) {
        Log.v("CleverTap:" + accountId, message);
    }
}
