package app.client;

import android.os.Handler;
import android.os.Looper;

/**
 * The clients' shared main-thread handler, on which their callbacks run.
 */
public final class Clients {
    public static final Handler shared = new Handler(Looper.getMainLooper());

    private Clients() {
    }
}
