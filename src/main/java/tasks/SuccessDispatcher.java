package tasks;

import java.util.concurrent.Executor;

import listeners.SuccessCallback;

/**
 * Waits on a task and, when it succeeds, hands its result to the callback on the executor. A
 * failed or cancelled task, or a cancel() before the result arrives, calls nothing.
 */
public final class SuccessDispatcher implements Task2.Listener {
    private final Executor executor;
    private volatile SuccessCallback callback;

    public SuccessDispatcher(Executor executor, SuccessCallback callback) {
        this.executor = executor;
        this.callback = callback;
    }

    @Override
    public void onComplete(Task2<?> task) {
        if (!task.isSuccessful() || callback == null) {
            return;
        }
        Object result = task.getResult();
        executor.execute(() -> {
            SuccessCallback target = callback;
            if (target != null) {
                target.onSuccess(result);
            }
        });
    }

    @Override
    public void cancel() {
        callback = null;
    }
}
