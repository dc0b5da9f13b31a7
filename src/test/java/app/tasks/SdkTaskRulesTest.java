package app.tasks;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import background.ReceiverHost;
import poll.PollStatus;

/**
 * Rules of the SDK's small task helpers: a candidate try completes once, a receiver host's failing
 * job does not stop the jobs after it, and an unknown poll status is not mapped.
 */
@RunWith(RobolectricTestRunner.class)
public class SdkTaskRulesTest {

    @Test
    public void attemptCompletesOnceAndLateCallbacksStillRun() {
        CandidateHandler.Attempt attempt = new CandidateHandler.Attempt();
        List<Object> seen = new ArrayList<>();
        attempt.succeed("first");
        attempt.fail(new IllegalStateException("late"));
        attempt.succeed("second");
        attempt.onFailure(e -> {
            seen.add(e);
            return kotlin.Unit.INSTANCE;
        });
        attempt.onSuccess(value -> {
            seen.add(value);
            return kotlin.Unit.INSTANCE;
        });
        assertEquals(1, seen.size());
        assertEquals("first", seen.get(0));
    }

    @Test
    public void failingJobDoesNotStopTheJobsAfterIt() {
        ReceiverHost host = new ReceiverHost();
        List<String> ran = new ArrayList<>();
        host.enqueue(() -> ran.add("a"));
        host.enqueue(() -> {
            throw new IllegalStateException("broken job");
        });
        host.enqueue(() -> ran.add("c"));
        host.process();
        assertEquals(2, ran.size());
        assertEquals("c", ran.get(1));
    }

    @Test
    public void pollStatusReadsServerTextInAnyCase() {
        assertEquals(PollStatus.CLOSED, PollStatus.from("Closed"));
        assertNull(PollStatus.from("archived"));
    }
}
