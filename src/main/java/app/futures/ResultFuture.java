package app.futures;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

/**
 * A result that arrives later: setComplete gives the error or the value (and an extra), once;
 * get waits for it.
 */
public class ResultFuture {
    private final CountDownLatch done = new CountDownLatch(1);
    public volatile Exception error;
    public volatile Object value;
    public volatile Object extra;

    public synchronized boolean setComplete(Exception error, Object value, Object extra) {
        if (done.getCount() == 0) {
            return false;
        }
        this.error = error;
        this.value = value;
        this.extra = extra;
        done.countDown();
        return true;
    }

    public boolean isDone() {
        return done.getCount() == 0;
    }

    public Object get(long timeout, TimeUnit unit) throws Exception {
        if (!done.await(timeout, unit)) {
            throw new TimeoutException();
        }
        if (error != null) {
            throw error;
        }
        return value;
    }
}
