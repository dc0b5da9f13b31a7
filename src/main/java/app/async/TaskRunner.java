package app.async;

import java.util.concurrent.Executor;

import app.dispatch5.DispatchRunnable;
import kotlin.Lazy;
import kotlin.LazyKt;

/**
 * Keeps four lazily held values as static fields, so every caller shares them.
 */
public final class TaskRunner {
    public static final TaskRunner INSTANCE = new TaskRunner();

    public static final Lazy lazyFirst = LazyKt.lazy(ChannelType.FIRST);

    public static final Lazy executor = LazyKt.lazy(ChannelType.EXECUTOR);

    public static final Lazy lazyThird = LazyKt.lazy(ChannelType.THIRD);

    public static final Lazy lazyFourth = LazyKt.lazy(ChannelType.FOURTH);

    // Runs the transform on the background executor.
    public final void post(ListTransform transform) {
        ((Executor)executor.getValue()).execute(new DispatchRunnable(transform, 18));
    }

    // Cancels the queue's pending work (running work is interrupted) and empties it.
    public static void cancelQueue(TaskQueues.Queue queue) {
        for (java.util.concurrent.Future<?> future : queue.pending) {
            future.cancel(true);
        }
        queue.pending.clear();
    }
}
