package app.logging;

import android.util.Log;

import com.telvavia.phone.advice.R;

import app.functional.FunctionalTask;

/**
 * Small steps of the chat SDK's replies run through the API gate, by kind: kind 9 sets the small
 * icon of the replies' push notifications to the app's notification icon. log writes a debug line
 * of the SDK.
 */
public class Logger2 implements FunctionalTask {
    /** The small icon the replies' notifications use; 0 until kind 9 has run. */
    public static int repliesNotificationIcon;

    public final int kind;

    public Logger2(int kind) {
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind != 9) {
            throw new IllegalArgumentException("Unknown replies step " + kind);
        }
        repliesNotificationIcon = R.drawable.ic_notification_small_2;
    }

    public static void log(String message) {
        Log.d("IBG-Core", message);
    }
}
