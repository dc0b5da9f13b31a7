package common;

import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.sendbird.android.internal.utils.TimeoutException;

import org.junit.Test;

/** The one-shot wait the session refresh blocks on: released by the work it waits for, or timed out. */
public class TimeoutLockTest {

    @Test
    public void releaseFromTheLocksThreadEndsTheWait() throws Exception {
        TimeoutLock lock = new TimeoutLock("t-release", new TimeoutSpec(5000L));
        try {
            lock.getExecutor().execute(lock::release);
            long start = System.currentTimeMillis();
            lock.await();
            assertTrue(System.currentTimeMillis() - start < 5000L);
        } finally {
            lock.getExecutor().shutdown();
        }
    }

    @Test
    public void withoutAReleaseTheWaitEndsInATimeout() throws Exception {
        TimeoutLock lock = new TimeoutLock("t-timeout", new TimeoutSpec(50L));
        try {
            lock.await();
            fail("await returned without a release");
        } catch (TimeoutException expected) {
            assertTrue(expected.getMessage().contains("t-timeout"));
        } finally {
            lock.getExecutor().shutdown();
        }
    }
}
