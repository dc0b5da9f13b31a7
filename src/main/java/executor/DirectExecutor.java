package executor;

import java.util.concurrent.Executor;

/**
 * Runs each task at once on the calling thread, with no queue or handoff.
 */
public final class DirectExecutor implements Executor {

    public static final DirectExecutor INSTANCE = new DirectExecutor();

    /**
     * Executes the given runnable in the calling thread.
     *
     * @param runnable The runnable to execute.
     */
    @Override
    public final void execute(Runnable runnable) {
        // Exceptions from the runnable reach the caller of execute directly.
        runnable.run();
    }
}
