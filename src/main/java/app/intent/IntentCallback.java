/*
 * Single-method callback that receives an Android Intent to act on.
 */
package app.intent;

import android.content.Intent;

public interface IntentCallback {
    void handleIntent(Intent intent);
}
