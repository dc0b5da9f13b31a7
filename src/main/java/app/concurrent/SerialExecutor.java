package app.concurrent;

import java.util.ArrayDeque;
import java.util.concurrent.Executor;
import java.util.concurrent.RejectedExecutionException;
import java.util.logging.Logger;

import app.capture2.WorkerTask;

/**
 * Runs its tasks one at a time, in order, on a delegate executor: tasks wait in queue and one
 * worker (WorkerTask kind 5) drains it while state is RUNNING. runCount counts worker starts.
 */
public final class SerialExecutor implements Executor {
    public static final Logger logger = Logger.getLogger(SerialExecutor.class.getName());

    public final Executor delegate;
    public final ArrayDeque<Runnable> queue = new ArrayDeque<>();
    public WorkerState state = WorkerState.IDLE;
    public long runCount;

    public SerialExecutor(Executor delegate) {
        this.delegate = delegate;
    }

    @Override
    public void execute(Runnable task) {
        if (task == null) {
            throw new NullPointerException("task");
        }
        synchronized (queue) {
            queue.add(task);
            if (state == WorkerState.RUNNING || state == WorkerState.QUEUED) {
                return;
            }
            state = WorkerState.QUEUING;
        }
        try {
            delegate.execute(new WorkerTask(this));
            synchronized (queue) {
                if (state == WorkerState.QUEUING) {
                    state = WorkerState.QUEUED;
                }
            }
        } catch (RuntimeException e) {
            synchronized (queue) {
                queue.remove(task);
                state = WorkerState.IDLE;
            }
            throw new RejectedExecutionException(e);
        }
    }
}
