package app.server;

import android.os.Handler;

/**
 * Runs a task on a handler's thread (or at once when no handler is given).
 */
public final class Scheduler {
    private Scheduler() {
    }

    public static void post(Object handler, Runnable task) {
        if (handler instanceof Handler) {
            ((Handler) handler).post(task);
        } else {
            task.run();
        }
    }
}
