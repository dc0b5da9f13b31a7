package app.waiters;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/**
 * A waiter a thread can block on until its source resumes it (await).
 */
public class WaiterImpl implements Waiter {
    private final CountDownLatch latch = new CountDownLatch(1);
    public volatile WaitSource source;
    public volatile Object value;

    @Override
    public void resume(WaitSource source, Object value) {
        this.source = source;
        this.value = value;
        latch.countDown();
    }

    public boolean await(long timeout, TimeUnit unit) throws InterruptedException {
        return latch.await(timeout, unit);
    }
}
