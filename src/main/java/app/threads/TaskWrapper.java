/*
 * Runnable that runs its delegate only when ExecutorHandle has an instance, in one of two modes
 * chosen by kind. Kind 0 runs the delegate directly and logs any Throwable, with a separate
 * message for out-of-memory errors. Any other kind hands the delegate to a mode-2 transport
 * RunnableWrapper instead.
 */
package app.threads;

import app.session6.SessionStore;

public final class TaskWrapper implements Runnable {
    public final int kind;
    public final Runnable delegate;

    public TaskWrapper(int kind, Runnable delegate) {
        this.kind = kind;
        this.delegate = delegate;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                Runnable task = this.delegate;
                // Without an instance, the delegate is skipped without any log.
                if (ExecutorHandle.getInstance() != null) {
                    try {
                        task.run();
                    } catch (Throwable error) {
                        // Errors are logged, not rethrown, so the calling thread keeps running.
                        if (error instanceof OutOfMemoryError) {
                            SessionStore.logErrorWithCause("IBG-Core", "low memory, can't run i/o task", error);
                        } else {
                            SessionStore.logErrorWithCause("IBG-Core", "Error while running IO task", error);
                        }
                    }
                }
                return;
            default:
                boolean isInitialized = ExecutorHandle.getInstance() != null;
                if (isInitialized) {
                    // The wrapper is built and run immediately on the current thread, not queued.
                    new transport.RunnableWrapper(2, this.delegate).run();
                    return;
                }
                return;
        }
    }
}
