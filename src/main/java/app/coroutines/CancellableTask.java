package app.coroutines;

/**
 * A suspended task waiting for a value; resumeUndispatched resumes it at once on the calling
 * thread (the dispatcher it was waiting for is noted, not used) unless it was cancelled.
 */
public class CancellableTask {
    public volatile boolean resumed;
    public volatile boolean cancelled;
    public Object result;
    public Dispatcher resumedOn;
    public Runnable continuation;

    public void resumeUndispatched(Dispatcher dispatcher, Object value) {
        synchronized (this) {
            if (cancelled || resumed) {
                return;
            }
            this.resumedOn = dispatcher;
            this.result = value;
            this.resumed = true;
        }
        Runnable next = this.continuation;
        if (next != null) {
            next.run();
        }
    }

    public synchronized void cancel() {
        cancelled = true;
    }
}
