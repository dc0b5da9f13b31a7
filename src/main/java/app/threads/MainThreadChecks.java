package app.threads;

import android.os.Looper;

/**
 * Fails fast when code meant for the main thread runs elsewhere.
 */
public final class MainThreadChecks {
    private MainThreadChecks() {
    }

    public static void assertMainThread() {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            throw new IllegalStateException("Must be called on the main thread, not " + Thread.currentThread().getName());
        }
    }
}
