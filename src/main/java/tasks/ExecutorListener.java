package tasks;

import com.google.android.gms.tasks.OnSuccessListener;

import java.util.concurrent.Executor;

/**
 * Hands a successful task's result to listener on executor; a failed or cancelled task, or a
 * listener cancelled first, hands nothing.
 */
public final class ExecutorListener implements Task2.Listener {
    private final Executor executor;
    private final OnSuccessListener<Object> listener;
    private volatile boolean cancelled;

    @SuppressWarnings("unchecked")
    public ExecutorListener(Executor executor, OnSuccessListener<?> listener) {
        this.executor = executor;
        this.listener = (OnSuccessListener<Object>) listener;
    }

    @Override
    public void onComplete(Task2<?> task) {
        if (task.isSuccessful()) {
            Object result = task.getResult();
            executor.execute(() -> {
                if (!cancelled) {
                    listener.onSuccess(result);
                }
            });
        }
    }

    @Override
    public void cancel() {
        cancelled = true;
    }
}
