package app.callback.dispatch;

import android.content.Intent;

/**
 * Handles an intent passed on to it (a result or a broadcast).
 */
public interface IntentReceiver {
    void handleIntent(Intent intent);
}
