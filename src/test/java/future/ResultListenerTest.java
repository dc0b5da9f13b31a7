package future;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CancellationException;

import org.junit.Test;

/** A result completes once, tells late callbacks at once, follows another result, and can be cancelled only before it completes. */
public class ResultListenerTest {

    @Test
    public void completesOnceAndTellsCallbacks() {
        ResultListener<String> result = new ResultListener<>();
        List<Object> seen = new ArrayList<>();
        result.addCallback((error, value, origin) -> seen.add(value));

        assertTrue(result.setComplete(null, "first", null));
        assertFalse(result.setComplete(null, "second", null));
        result.addCallback((error, value, origin) -> seen.add("late:" + value));

        assertEquals("first", result.getValue());
        assertEquals(java.util.Arrays.asList("first", "late:first"), seen);
    }

    @Test
    public void followsAnotherResult() {
        ResultListener<String> source = new ResultListener<>();
        ResultListener<String> follower = new ResultListener<>();
        follower.setCompleteFrom(source, null);
        assertFalse(follower.isDone());

        Exception failure = new IllegalStateException("boom");
        source.setComplete(failure, null, null);

        assertTrue(follower.isDone());
        assertEquals(failure, follower.getError());
    }

    @Test
    public void cancelWorksOnlyBeforeCompletion() {
        ResultListener<String> pending = new ResultListener<>();
        assertTrue(pending.cancel());
        assertTrue(pending.isCancelled());
        assertTrue(pending.getError() instanceof CancellationException);

        ResultListener<String> done = new ResultListener<>("value");
        assertFalse(done.cancel());
        assertNull(done.getError());
    }
}
