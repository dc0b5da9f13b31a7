package threading;

import android.os.Looper;

/** Guards for calls that must not run on the main thread. */
public final class ThreadChecks {
    private ThreadChecks() {
    }

    public static void checkBackgroundThread() {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            throw new IllegalStateException("Must not be called on the main application thread");
        }
    }
}
