package intents;

import android.content.Intent;

/**
 * Handles a broadcast intent passed on by a receiver.
 */
public interface IntentHandler {
    void handle(Intent intent);
}
