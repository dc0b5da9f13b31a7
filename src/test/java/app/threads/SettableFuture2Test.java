/*
 * Drives SettableFuture2 from both outcomes. A reader thread blocked in get is released by
 * complete, after which a second complete and a cancel both return false and the stored value is
 * kept. An empty future's timed get times out; cancel then wins, complete returns false and get
 * throws CancellationException.
 */
package app.threads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.util.concurrent.CancellationException;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import org.junit.Test;

/** A future settled once: the first of complete and cancel wins, and a waiting get is released by it. */
public class SettableFuture2Test {

    @Test
    public void completeReleasesAWaitingGetAndLaterCallsLose() throws Exception {
        SettableFuture2 future = new SettableFuture2();
        CountDownLatch waiting = new CountDownLatch(1);
        // The reader counts down just before calling get, so the latch only shows it is about to
        // wait.
        FutureTask<Object> reader = new FutureTask<>(() -> {
            waiting.countDown();
            return future.get();
        });
        new Thread(reader).start();
        waiting.await(2, TimeUnit.MINUTES);
        // Still not done, so the reader cannot yet have received a value.
        assertFalse(future.isDone());

        assertTrue(future.complete("sent"));
        assertEquals("sent", reader.get(2, TimeUnit.MINUTES));
        assertTrue(future.isDone());

        assertFalse(future.complete("again"));
        // Cancelling a completed future returns false and does not mark it cancelled.
        assertFalse(future.cancel(true));
        assertFalse(future.isCancelled());
        // The value is already stored, so the timed get returns at once.
        assertEquals("sent", future.get(1, TimeUnit.SECONDS));
    }

    @Test
    public void cancelFirstMakesGetThrowAndCompleteLose() throws Exception {
        SettableFuture2 future = new SettableFuture2();
        try {
            // With nothing stored, a bounded get throws TimeoutException after 50 ms instead of
            // blocking.
            future.get(50, TimeUnit.MILLISECONDS);
            fail("nothing stored yet");
        } catch (TimeoutException expected) {
        }

        // First to settle, the cancel returns true and makes the future both cancelled and done.
        assertTrue(future.cancel(false));
        assertTrue(future.isCancelled());
        assertTrue(future.isDone());
        assertFalse(future.complete("late"));
        try {
            future.get();
            fail("cancelled");
        } catch (CancellationException expected) {
        }
    }
}
