package transport;

import app.eventlog.ErrorReporter;

/**
 * How the SDK's pools run a task they were handed (its callers use kind 2): the task runs on the
 * calling thread, and a throwable from it is reported instead of taking the pool thread down.
 */
public final class RunnableWrapper implements Runnable {
    public final int kind;
    public final Runnable delegate;

    public RunnableWrapper(int kind, Runnable delegate) {
        this.kind = kind;
        this.delegate = delegate;
    }

    @Override
    public void run() {
        try {
            delegate.run();
        } catch (Throwable error) {
            ErrorReporter.reportError(error);
            if (error instanceof OutOfMemoryError) {
                ErrorReporter.reportOutOfMemory((OutOfMemoryError) error);
            }
        }
    }
}
