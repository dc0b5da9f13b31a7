package app.dispatch;

import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.atomic.AtomicBoolean;

import app.coroutines.Dispatcher;

/**
 * Runs its tasks on another dispatcher (delegate) one worker at a time: tasks wait in a queue and
 * the running worker takes the next with nextTask.
 */
public class BoundedDispatcher extends Dispatcher {
    public final Dispatcher delegate;
    public final ConcurrentLinkedQueue<Runnable> queue = new ConcurrentLinkedQueue<>();
    private final AtomicBoolean workerRunning = new AtomicBoolean();

    public BoundedDispatcher(Dispatcher delegate) {
        this.delegate = delegate;
    }

    /** The next queued task; null (and the worker ends) when none is left. */
    public Runnable nextTask() {
        Runnable next;
        while ((next = queue.poll()) == null) {
            workerRunning.set(false);
            if (queue.isEmpty() || !workerRunning.compareAndSet(false, true)) {
                return null;
            }
        }
        return next;
    }

    @Override
    public boolean isDispatchNeeded(Object context) {
        return delegate.isDispatchNeeded(context);
    }

    @Override
    public void dispatch(Object context, Runnable task) {
        queue.offer(task);
        if (workerRunning.compareAndSet(false, true)) {
            Runnable first = queue.poll();
            if (first == null) {
                workerRunning.set(false);
                return;
            }
            delegate.dispatch(this, first);
        }
    }
}
