/*
 * Checks the process-wide, name-keyed executors behind ExecutorHandle's static methods. The first
 * test shows that one name resolves to one SerialExecutor through three lookups, that a thrown
 * task does not stop later ones, and that call blocks for a result, giving null when the callable
 * throws. The second shows execute, postOrdered and submit serializing tasks per key while a
 * second key runs freely. The third shows runOnMainThread running inline on the main thread but
 * posting from a worker until the main looper is idled.
 */
package app.threads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The ordering rules of the SDK's executors. */
@RunWith(RobolectricTestRunner.class)
public class ExecutorHandleTest {

    @Test
    public void oneNameIsOneThreadRunningTasksInOrderPastAFailure() {
        ExecutorHandle.SerialExecutor executor = ExecutorHandle.getExecutor("steps-executor");
        assertSame(executor, ExecutorHandle.forName("steps-executor"));
        assertSame(executor, ExecutorHandle.getSingleThreadExecutor("steps-executor", false));

        List<Integer> order = Collections.synchronizedList(new ArrayList<>());
        for (int i = 0; i < 20; i++) {
            int n = i;
            // Twenty tasks are queued; task 5 throws, so 19 values are expected afterwards.
            ExecutorHandle.runOnThread("steps-executor", () -> {
                if (n == 5) {
                    throw new IllegalStateException("task 5 fails");
                }
                order.add(n);
            });
        }
        // call runs on the same single thread, so once it returns every earlier task has finished;
        // the result also shows the thread is named after the executor.
        assertEquals("steps-executor", executor.call(() -> Thread.currentThread().getName()));
        assertEquals(19, order.size());
        // Strictly increasing neighbours prove submission order held, for example 4 followed
        // directly by 6 where the failed 5 is missing.
        for (int i = 1; i < order.size(); i++) {
            assertTrue(order.get(i - 1) < order.get(i));
        }
        // The exception inside call does not propagate; call returns null instead.
        assertEquals(null, executor.call(() -> {
            throw new IllegalStateException("a failing call gives null");
        }));
    }

    @Test
    public void tasksOfOneKeyRunOneAtATimeInOrderWhileOtherKeysGoOn() throws Exception {
        CountDownLatch release = new CountDownLatch(1);
        List<String> order = Collections.synchronizedList(new ArrayList<>());
        ExecutorHandle.execute("user_steps", () -> {
            try {
                // Blocks the user_steps thread until released; the two-minute bound keeps a broken
                // run from hanging.
                release.await(2, TimeUnit.MINUTES);
            } catch (InterruptedException ignored) {
                Thread.currentThread().interrupt();
            }
            order.add("a1");
        });
        // a2 records itself and then throws; a3 must still run after it.
        ExecutorHandle.postOrdered("user_steps", () -> {
            order.add("a2");
            throw new IllegalStateException("a2 fails");
        });
        Future<?> last = ExecutorHandle.submit("user_steps", () -> order.add("a3"));

        // Another key is not held up by the blocked first task.
        ExecutorHandle.submit("AppStateEventBus", () -> order.add("b1")).get(2, TimeUnit.MINUTES);
        // Only b1 ran while a1 was blocked, so a2 and a3 waited behind a1 rather than running on
        // another thread.
        assertEquals(List.of("b1"), new ArrayList<>(order));

        release.countDown();
        // Waiting for a3 alone suffices: per-key order means a1 and a2 have finished by then.
        last.get(2, TimeUnit.MINUTES);
        assertEquals(List.of("b1", "a1", "a2", "a3"), new ArrayList<>(order));
    }

    @Test
    public void mainThreadTasksWaitForTheMainLooper() throws Exception {
        List<String> ran = new ArrayList<>();
        // Called on the main thread, the runnable runs before runOnMainThread returns.
        ExecutorHandle.runOnMainThread(() -> ran.add("inline"));
        assertEquals(List.of("inline"), ran);

        ExecutorHandle.submitIOTask(() -> {
            // From the IO thread the runnable is posted instead, so it has not run when the future
            // completes.
            ExecutorHandle.runOnMainThread(() -> ran.add("posted"));
            return null;
        }).get(2, TimeUnit.MINUTES);
        assertFalse(ran.contains("posted"));
        // Robolectric's main looper holds the post until it is idled here.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of("inline", "posted"), ran);
    }
}
