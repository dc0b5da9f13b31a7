package future;

import callorigin.CallOrigin;
import java.util.ArrayList;
import java.util.List;

/**
 * A result that completes once, with a value or an error, and tells its callbacks when it does
 * (at once for callbacks added later). It can be cancelled before it completes, and can follow
 * another result (setCompleteFrom).
 */
public class ResultListener<T> {
    /** The parent whose cancellation this result asks for, if any. */
    protected Object owner;
    private boolean done;
    private boolean cancelled;
    private Exception error;
    private T value;
    private final List<ResultCallback> callbacks = new ArrayList<>();

    public ResultListener() {
    }

    /** Already complete with the value. */
    public ResultListener(T value) {
        this.done = true;
        this.value = value;
    }

    public synchronized boolean isDone() {
        return done;
    }

    public synchronized boolean isCancelled() {
        return cancelled;
    }

    public synchronized Exception getError() {
        return error;
    }

    public synchronized T getValue() {
        return value;
    }

    /** Completes with the error or value; false when already complete or cancelled. */
    public boolean setComplete(Exception error, T value, CallOrigin origin) {
        List<ResultCallback> toTell;
        synchronized (this) {
            if (done || (cancelled && !(error instanceof java.util.concurrent.CancellationException))) {
                return false;
            }
            done = true;
            this.error = error;
            this.value = value;
            toTell = new ArrayList<>(callbacks);
            callbacks.clear();
        }
        CallOrigin next = origin != null ? origin : new CallOrigin();
        next.depth++;
        for (ResultCallback callback : toTell) {
            callback.onResult(error, value, next);
        }
        return true;
    }

    /** Completes the same way as the other result does, when it does. */
    public void setCompleteFrom(ResultListener<T> other, CallOrigin origin) {
        other.addCallback((error, value, o) -> setComplete(error, (T) value, o));
    }

    /** Tells the callback the outcome, now if already complete. */
    public void addCallback(ResultCallback callback) {
        Exception e;
        T v;
        synchronized (this) {
            if (!done) {
                callbacks.add(callback);
                return;
            }
            e = error;
            v = value;
        }
        callback.onResult(e, v, new CallOrigin());
    }

    /** Marks the result cancelled unless it already completed; false then. */
    protected boolean tryCancel(Object owner) {
        synchronized (this) {
            if (done) {
                return false;
            }
            cancelled = true;
        }
        setComplete(new java.util.concurrent.CancellationException(), null, null);
        return true;
    }

    public boolean cancel() {
        return tryCancel(owner);
    }
}
