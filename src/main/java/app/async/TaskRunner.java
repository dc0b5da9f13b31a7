package app.async;

import java.util.concurrent.Executor;

import app.dispatch5.DispatchRunnable;
import app.lazy.LazyHolder;
import kotlin.LazyKt;

/**
 * Keeps four lazily held values as static fields, so every caller shares them.
 */
public final class TaskRunner {
    public static final TaskRunner INSTANCE = new TaskRunner();

    public static final LazyHolder lazyFirst = LazyKt.a(ChannelType.FIRST);

    public static final LazyHolder executor = LazyKt.a(ChannelType.EXECUTOR);

    public static final LazyHolder lazyThird = LazyKt.a(ChannelType.THIRD);

    public static final LazyHolder lazyFourth = LazyKt.a(ChannelType.FOURTH);

    // Runs the transform on the background executor.
    public final void post(ListTransform transform) {
        ((Executor)executor.getValue()).execute(new DispatchRunnable(transform, 18));
    }
}
