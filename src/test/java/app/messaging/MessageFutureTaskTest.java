/*
 * Checks that a MessageFutureTask built around a fatal Crash counts as done once onError2 reports
 * an IOException, and that running the Runnable it yields leaves the crash's serverToken unset.
 */
package app.messaging;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import app.crash2.CrashType;
import app.crash6.Crash;
import app.misc.MultiKindHolder;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import org.junit.Test;

import state.ReportState;

/** A crash report request's future: a failed request completes it, as a failure. */
public class MessageFutureTaskTest {

    @Test
    public void anIoErrorCompletesTheFutureAsAFailure() throws Exception {
        Crash crash = new Crash("crash-1", new ReportState(), CrashType.FatalCrash);
        MessageFutureTask task = new MessageFutureTask(new MultiKindHolder(0), crash);

        task.onError2(new IOException("no connection"));

        assertTrue(task.isDone());
        // get with a one-second timeout returns at once because the task is already done.
        task.get(1, TimeUnit.SECONDS).run();
        assertNull(crash.serverToken);
    }
}
