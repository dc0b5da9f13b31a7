package app.coroutines;

import kotlin.coroutines.CoroutineContext;

/**
 * Where exceptions of tasks that nobody waits for go: the thread's uncaught-exception handler.
 */
public final class ExceptionHandlers {
    private ExceptionHandlers() {
    }

    public static void handleException(CoroutineContext context, Throwable error) {
        Thread thread = Thread.currentThread();
        Thread.UncaughtExceptionHandler handler = thread.getUncaughtExceptionHandler();
        if (handler != null) {
            handler.uncaughtException(thread, error);
        }
    }
}
