/*
 * Checks the JSON that CrashDetails builds for a report: its error object, the thread it names as
 * crashing, and the list of every live thread. A hang is built from the main thread's data with no
 * throwable. A crash is built from a worker's data and its throwable. The helper only() scans the
 * thread list and asserts that exactly one entry is marked crashing.
 */
package app.anr.threads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.Looper;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The details a crash or a fatal hang is reported with: the error, the crashing thread, every live thread. */
@RunWith(RobolectricTestRunner.class)
public class CrashDetailsTest {

    @Test
    public void hangTakesTheStuckMainThreadAsItsErrorAndCrashingThread() throws Exception {
        // The stack-trace check below passes only if the main thread's data is taken from the
        // thread running this test, which under Robolectric is the main looper's thread.
        CrashDetails details = new CrashDetails(MainThreadData.INSTANCE, new Analytics(null, null), null);

        JSONObject error = details.getMainThreadData().getJSONObject("error");
        assertFalse(error.has("name")); // no throwable: the detector names it
        assertTrue(error.getString("stackTrace"), error.getString("stackTrace")
                .contains("hangTakesTheStuckMainThreadAsItsErrorAndCrashingThread"));
        assertEquals(Looper.getMainLooper().getThread().getName(),
                details.getMainThreadData().getJSONObject("thread").getString("threadName"));

        JSONObject main = only(details.getThreadsDetails(), true);
        assertTrue(main.getBoolean("isMain"));
        assertEquals(0, main.getInt("droppedFrames")); // the crashing thread keeps all its frames
    }

    @Test
    public void crashOnAWorkerNamesTheThrowableAndMarksThatThread() throws Exception {
        // A one-slot array lets the lambda hand its result out, since a lambda can capture only
        // effectively final locals.
        CrashDetails[] made = new CrashDetails[1];
        Thread worker = new Thread(() -> {
            Thread self = Thread.currentThread();
            // The exception is created inside the lambda, whose synthetic method name contains the
            // test's name; that is what the stack-trace check below matches.
            made[0] = new CrashDetails(new CrashingThreadData(self),
                    new Analytics(new IllegalStateException("broken"), null), self);
        }, "crash-worker");
        worker.start();
        // join makes the worker's write to made[0] visible here before it is read.
        worker.join();

        JSONObject error = made[0].getMainThreadData().getJSONObject("error");
        assertEquals("java.lang.IllegalStateException", error.getString("name"));
        assertEquals("broken", error.getString("message"));
        assertTrue(error.getString("stackTrace").contains("crashOnAWorkerNamesTheThrowableAndMarksThatThread"));
        assertEquals("crash-worker", made[0].getMainThreadData().getJSONObject("thread").getString("threadName"));
        // The thread list marks the worker as crashing, not the main thread.
        assertEquals("crash-worker", only(made[0].getThreadsDetails(), true).getString("threadName"));
    }

    /** The one thread entry whose isCrashing is the given value (true: exactly one such). */
    private static JSONObject only(JSONArray threads, boolean crashing) throws Exception {
        JSONObject found = null;
        for (int i = 0; i < threads.length(); i++) {
            // Each array entry wraps its fields in a nested thread object.
            JSONObject thread = threads.getJSONObject(i).getJSONObject("thread");
            if (thread.getBoolean("isCrashing") == crashing) {
                // A second match finds found already set and fails, so the helper asserts
                // uniqueness as well as presence.
                assertEquals("more than one crashing thread", null, found);
                found = thread;
            }
        }
        // No match at all also fails, so the caller always gets a non-null entry.
        assertTrue(found != null);
        return found;
    }
}
