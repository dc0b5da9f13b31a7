package concurrency;

import java.util.concurrent.Callable;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Future;
import java.util.concurrent.RejectedExecutionException;

/** Guards for handing work to executors that may have been shut down. */
public final class ExecutorUtils {
    private ExecutorUtils() {
    }

    /** False for a shut-down executor service; any other executor counts as available. */
    public static boolean isAvailable(Executor executor) {
        return !(executor instanceof ExecutorService) || !((ExecutorService) executor).isShutdown();
    }

    /** The task's future, or null when the executor is shut down or refuses it. */
    public static <T> Future<T> submit(ExecutorService executor, Callable<T> task) {
        if (!isAvailable(executor)) {
            return null;
        }
        try {
            return executor.submit(task);
        } catch (RejectedExecutionException e) {
            return null;
        }
    }

    /** Runs the task on the executor; a refusal is thrown to the caller. */
    public static void execute(Runnable task, Executor executor) throws RejectedExecutionException {
        executor.execute(task);
    }
}
