/*
 * Implements the Play services Task contract with its own completion state. setResult,
 * setException or cancel complete it once under a lock, and each completion drains a concurrent
 * queue of listeners on the completing thread. Callback posts a success or failure handler to an
 * executor and skips it once cancelled; the activity overloads register their Callback with
 * BugReportScreen so the activity's stop cancels it. onSuccess chains a continuation, forwarding
 * its answer task's outcome into a new task.
 */
package tasks;

import android.app.Activity;

import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.RuntimeExecutionException;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskExecutors;

import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.Executor;

/**
 * A task that is completed once, with a result or an exception (or cancelled). Listeners wait in
 * listeners until flush() hands them the finished task; every completion flushes, and so does a
 * listener added after completion.
 */
public class Task2<TResult> extends Task<TResult> {

    /** One waiting listener: told when the task finishes, or cancelled before. */
    public interface Listener {
        /**
         * Called once per add, from flush on whichever thread completes the task or adds a
         * listener after completion; flush waits for it, so slow work belongs on an executor.
         */
        void onComplete(Task2<?> task);

        /**
         * Called by BugReportScreen when the bound activity stops; Callback and the cancel
         * listener only set a flag that their posted work checks.
         */
        void cancel();
    }

    /**
     * Concurrent, so adding, ListenerQueue and several flushes need no task lock; poll hands each
     * entry to one thread only.
     */
    public final Queue<Listener> listeners = new ConcurrentLinkedQueue<>();

    private final Object lock = new Object();
    /**
     * complete covers all three outcomes; canceled and exception tell them apart, and result is
     * meaningful only when neither is set.
     */
    private boolean complete;
    private boolean canceled;
    private TResult result;
    private Exception exception;

    public final void setResult(TResult value) {
        synchronized (lock) {
            // A second setResult or setException, or one after cancel, throws
            // IllegalStateException and changes nothing.
            checkNotComplete();
            complete = true;
            result = value;
        }
        // Flushed outside the lock, so listeners never run while it is held.
        flush();
    }

    public final void setException(Exception e) {
        synchronized (lock) {
            checkNotComplete();
            complete = true;
            exception = e;
        }
        flush();
    }

    /**
     * Unlike the setters, cancelling a completed task is not an error: it answers false and the
     * task keeps its outcome.
     */
    public final boolean cancel() {
        synchronized (lock) {
            if (complete) {
                return false;
            }
            complete = true;
            canceled = true;
        }
        flush();
        return true;
    }

    private void checkNotComplete() {
        if (complete) {
            throw new IllegalStateException("Task is already complete");
        }
    }

    /** Hands the finished task to every waiting listener; does nothing while it runs. */
    public final void flush() {
        synchronized (lock) {
            if (!complete) {
                return;
            }
        }
        // Only the check takes the lock; the loop polls until the queue is empty, so listeners
        // added meanwhile are still handed over, and two concurrent flushes split the queue rather
        // than repeat an entry.
        while (true) {
            Listener next = listeners.poll();
            if (next == null) {
                return;
            }
            next.onComplete(this);
        }
    }

    // listener queue entry, completion dispatch and success chaining
    /** Adds listeners without dispatching; dispatchIfComplete hands them the task once it is done. */
    public final class ListenerQueue {
        /**
         * No flush here: an entry added after completion waits for dispatchIfComplete or the next
         * addListener.
         */
        public void enqueue(Listener listener) {
            listeners.add(listener);
        }
    }

    public final ListenerQueue listenerQueue = new ListenerQueue();

    public final void dispatchIfComplete() {
        flush();
    }

    /**
     * The task of continuation's answer to this task's result, run on executor once this one
     * succeeds; a failure or cancellation of this task ends the returned one the same way.
     */
    public final Task2<Object> onSuccess(Executor executor, SuccessTaskContinuation continuation) {
        Task2<Object> next = new Task2<>();
        addListener(new Listener() {
            @Override
            public void onComplete(Task2<?> task) {
                // Its cancel() does nothing, so the chain cannot be detached; cancellation and
                // failure pass to next on the completing thread, and only success goes through
                // executor.
                if (task.isCanceled()) {
                    next.cancel();
                } else if (!task.isSuccessful()) {
                    next.setException(task.getException());
                } else {
                    executor.execute(() -> {
                        try {
                            // A null answer throws NullPointerException at addOnCompleteListener,
                            // which the catch below turns into next's exception.
                            Task<?> answer = continuation.then(task.getResult());
                            if (answer instanceof Task2) {
                                Task2<?> inner = (Task2<?>) answer;
                                // A Callback ignores cancellation, so of these three listeners
                                // only the cancel listener carries it to next, via the main
                                // thread. Example: the inner task fails with e, and the failure
                                // listener posts next.setException(e) to executor.
                                inner.addSuccessListener(executor, value -> next.setResult(value));
                                inner.addOnFailureListener(executor, e -> next.setException(e));
                                inner.addCancelListener(e -> next.cancel());
                                return;
                            }
                            // Any other Task implementation is followed through its own complete
                            // listener on executor.
                            answer.addOnCompleteListener(executor, done -> {
                                if (done.isCanceled()) {
                                    next.cancel();
                                } else if (done.isSuccessful()) {
                                    next.setResult(done.getResult());
                                } else {
                                    next.setException(done.getException());
                                }
                            });
                        } catch (Exception e) {
                            // An exception thrown by the continuation fails next instead of
                            // escaping into the executor.
                            next.setException(e);
                        }
                    });
                }
            }

            @Override
            public void cancel() {
            }
        });
        return next;
    }

    public final Task2<TResult> addListener(Listener listener) {
        // Added before flushing: had flush come first, a completion in between would flush an
        // empty queue and this listener would wait forever.
        listeners.add(listener);
        flush();
        return this;
    }

    public final Task2<TResult> addSuccessListener(Executor executor, OnSuccessListener<? super TResult> listener) {
        return addListener(new Callback(executor, listener, null));
    }

    public final Task2<TResult> addFailureListener(OnFailureListener listener) {
        // Failure handlers added without an executor run on the main thread.
        return addListener(new Callback(TaskExecutors.MAIN_THREAD, null, listener));
    }

    /** A cancellation reaches the listener as a failure with no cause. */
    public final Task2<TResult> addCancelListener(OnFailureListener listener) {
        return addListener(new Listener() {
            private volatile boolean dropped;

            @Override
            public void onComplete(Task2<?> task) {
                // Success and failure reach nothing here; only a cancelled task posts.
                if (task.isCanceled() && !dropped) {
                    TaskExecutors.MAIN_THREAD.execute(() -> listener.onFailure(new RuntimeException("Task was cancelled")));
                }
            }

            @Override
            public void cancel() {
                dropped = true;
            }
        });
    }

    private final class Callback implements Listener {
        private final Executor executor;
        private final OnSuccessListener<? super TResult> success;
        private final OnFailureListener failure;
        private volatile boolean dropped;

        Callback(Executor executor, OnSuccessListener<? super TResult> success, OnFailureListener failure) {
            this.executor = executor;
            this.success = success;
            this.failure = failure;
        }

        @Override
        public void onComplete(Task2<?> task) {
            // A cancelled task reaches neither handler; only addCancelListener hears it.
            if (task.isCanceled()) {
                return;
            }
            // The handler is chosen by outcome, so a Callback holding only the other handler does
            // nothing; getResult and getException here are the outer task's, the one completing
            // it.
            if (task.isSuccessful() && success != null) {
                executor.execute(() -> {
                    // dropped is read on the executor thread just before the call, so a stop that
                    // comes after posting still skips the handler.
                    if (!dropped) {
                        success.onSuccess(getResult());
                    }
                });
            } else if (!task.isSuccessful() && failure != null) {
                executor.execute(() -> {
                    if (!dropped) {
                        failure.onFailure(getException());
                    }
                });
            }
        }

        @Override
        public void cancel() {
            dropped = true;
        }
    }

    @Override
    public boolean isComplete() {
        synchronized (lock) {
            return complete;
        }
    }

    @Override
    public boolean isCanceled() {
        synchronized (lock) {
            return canceled;
        }
    }

    @Override
    public boolean isSuccessful() {
        synchronized (lock) {
            // Success means completed, not cancelled and no exception stored.
            return complete && !canceled && exception == null;
        }
    }

    @Override
    public TResult getResult() {
        synchronized (lock) {
            // Checked in order: an incomplete task, then a cancelled one, throw
            // IllegalStateException; a stored exception comes wrapped in
            // RuntimeExecutionException.
            if (!complete) {
                throw new IllegalStateException("Task is not yet complete");
            }
            if (canceled) {
                throw new IllegalStateException("Task was cancelled");
            }
            if (exception != null) {
                throw new RuntimeExecutionException(exception);
            }
            return result;
        }
    }

    @Override
    public <X extends Throwable> TResult getResult(Class<X> type) throws X {
        synchronized (lock) {
            // Example: a stored IOException with type IOException.class throws that IOException
            // itself; with any other type, getResult throws it wrapped.
            if (exception != null && type.isInstance(exception)) {
                throw type.cast(exception);
            }
        }
        return getResult();
    }

    @Override
    public Exception getException() {
        synchronized (lock) {
            return exception;
        }
    }

    @Override
    public Task<TResult> addOnSuccessListener(OnSuccessListener<? super TResult> listener) {
        return addSuccessListener(TaskExecutors.MAIN_THREAD, listener);
    }

    @Override
    public Task<TResult> addOnSuccessListener(Executor executor, OnSuccessListener<? super TResult> listener) {
        return addSuccessListener(executor, listener);
    }

    @Override
    public Task<TResult> addOnSuccessListener(Activity activity, OnSuccessListener<? super TResult> listener) {
        // Registered with the activity's BugReportScreen before it is added, so the activity's
        // stop sets dropped and a handler not yet run is skipped; a task already done posts at
        // once.
        Callback callback = new Callback(TaskExecutors.MAIN_THREAD, listener, null);
        BugReportScreen.forActivity(activity).register(callback);
        return addListener(callback);
    }

    @Override
    public Task<TResult> addOnFailureListener(OnFailureListener listener) {
        return addFailureListener(listener);
    }

    @Override
    public Task<TResult> addOnFailureListener(Executor executor, OnFailureListener listener) {
        return addListener(new Callback(executor, null, listener));
    }

    @Override
    public Task<TResult> addOnFailureListener(Activity activity, OnFailureListener listener) {
        // Bound to the activity's stop in the same way as the success overload, for the failure
        // handler.
        Callback callback = new Callback(TaskExecutors.MAIN_THREAD, null, listener);
        BugReportScreen.forActivity(activity).register(callback);
        return addListener(callback);
    }
}
