package tasks;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.google.android.gms.tasks.Tasks;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import runners.SharedExecutor;

/** A task's success chain and its queued listeners, as the blog screen's config fetch uses them. */
@RunWith(RobolectricTestRunner.class)
public class Task2ChainTest {

    @Test
    public void successRunsTheContinuationAndEndsWithItsAnswer() {
        Task2<Object> fetch = new Task2<>();
        Task2<Object> next = fetch.onSuccess(SharedExecutor.INSTANCE, value -> Tasks.forResult("activated " + value));
        assertFalse(next.isComplete());

        fetch.setResult("config");

        assertTrue(next.isSuccessful());
        assertEquals("activated config", next.getResult());
    }

    @Test
    public void failureSkipsTheContinuationAndEndsTheChainWithIt() {
        Task2<Object> fetch = new Task2<>();
        List<Object> seen = new ArrayList<>();
        Task2<Object> next = fetch.onSuccess(SharedExecutor.INSTANCE, value -> {
            seen.add(value);
            return Tasks.forResult(value);
        });
        IllegalStateException failure = new IllegalStateException("offline");

        fetch.setException(failure);

        assertTrue(seen.isEmpty());
        assertSame(failure, next.getException());
    }

    @Test
    public void queuedListenerHearsOnlyOnDispatchAndNotOnceCancelled() {
        Task2<Object> done = new Task2<>();
        done.setResult("value");
        List<Object> heard = new ArrayList<>();
        ExecutorListener listener = new ExecutorListener(SharedExecutor.INSTANCE, heard::add);
        ExecutorListener cancelled = new ExecutorListener(SharedExecutor.INSTANCE, heard::add);
        cancelled.cancel();

        done.listenerQueue.enqueue(listener);
        done.listenerQueue.enqueue(cancelled);
        assertTrue(heard.isEmpty());

        done.dispatchIfComplete();

        assertEquals(1, heard.size());
        assertEquals("value", heard.get(0));
    }
}
