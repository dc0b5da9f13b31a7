package threading;

import android.os.Handler;
import android.os.Looper;

/**
 * The main thread's handler, for work that must run there.
 */
public final class MainThread2 {
    private static final Handler HANDLER = new Handler(Looper.getMainLooper());

    private MainThread2() {
    }

    public static Handler getHandler() {
        return HANDLER;
    }
}
