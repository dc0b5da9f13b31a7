package anr;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import org.json.JSONException;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import app.collections.AppContextHolder;
import startup.CrashHandler;

/**
 * The ANR job: the watchdog the Application's start schedules finds a main looper blocked past the
 * threshold and caches it as one report; the tick running ends the block, and a short block is not reported.
 */
@RunWith(RobolectricTestRunner.class)
public class AnrDetectorTest {

    /** Bound of each wait on the detector's thread: generous, CI runs on a loaded machine. */
    private static final long WAIT_NANOS = TimeUnit.MINUTES.toNanos(2);

    private Application app;

    @Before
    public void setUp() {
        // Nothing sets AnrHandler's context: it is the application's, through AppContextHolder.
        app = RuntimeEnvironment.getApplication();
        AppContextHolder.setApplicationContext(null); // a new application each test: asked of the process again
    }

    @After
    public void tearDown() throws Exception {
        AnrHandler.setContext(null);
        // The host drops this test's main looper queue, the detector's waiting tick with it: that block is no
        // main thread's, so it counts as reported already and no later test gets its report.
        onDetectorThread(() -> setDetector("reportedThisBlock", true));
    }

    @Test
    public void blockedMainLooperIsReportedOnce() throws Exception {
        // The Application's instrument check answers on the SDK's executor and schedules the detector.
        long deadline = System.nanoTime() + WAIT_NANOS;
        while (!AnrHandler.started.get() && System.nanoTime() < deadline) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        assertTrue(AnrHandler.started.get());
        // The start sets the flag first, then sends the cached reports and schedules the detector, all under
        // AnrHandler's class lock: taking that lock waits until the detector is scheduled.
        synchronized (AnrHandler.class) {
            // the start has ended
        }
        // The host keeps one process for every test: forget a tick an earlier test's looper dropped. The reset runs
        // on the detector's own thread, between two checks, so no check begun before it reports after it.
        onDetectorThread(() -> {
            setDetector("tickPostedAt", 0L);
            setDetector("reportedThisBlock", false);
        });
        List<String> before = anrFileNames();
        long tick = awaitNewTick(0L);

        // The test thread is the main looper's: it sleeps without running the tick until the ANR is cached
        // (the report holds every live thread's stack: seconds in a long test process), then while the detector
        // makes three more checks of the same block.
        deadline = System.nanoTime() + WAIT_NANOS;
        while (anrFileNames().size() == before.size() && System.nanoTime() < deadline) {
            Thread.sleep(100);
        }
        for (int i = 0; i < 3; i++) {
            awaitCheck();
        }
        List<String> after = anrFileNames();
        after.removeAll(before);
        assertEquals(1, after.size());
        JSONObject report = read(new File(CrashHandler.cacheDir(app), after.get(0)));
        assertEquals(Looper.getMainLooper().getThread().getName(), report.getJSONObject("thread").getString("threadName"));
        assertTrue(report.getJSONObject("error").getString("stackTrace").contains("blockedMainLooperIsReportedOnce"));

        // The main looper runs the tick: the block ends and the next check posts a new tick. A block of one
        // second, well inside the threshold, is short: the checks after it report nothing.
        shadowOf(Looper.getMainLooper()).idle();
        long next = awaitNewTick(tick);
        while (System.nanoTime() - next < TimeUnit.SECONDS.toNanos(1)) {
            Thread.sleep(50);
        }
        shadowOf(Looper.getMainLooper()).idle();
        awaitCheck();
        awaitCheck();
        assertEquals(before.size() + 1, anrFileNames().size());
    }

    /** A step on the detector's single thread, so it runs between two checks; waits for it to end. */
    private static void onDetectorThread(Runnable step) throws Exception {
        AnrDetector.scheduler.submit(step).get(WAIT_NANOS, TimeUnit.NANOSECONDS);
    }

    /**
     * Returns once the detector has made at least one more check. A step on its thread finds the next check
     * queued at most 500 ms ahead; a step it queues 600 ms ahead runs after that check.
     */
    private static void awaitCheck() throws Exception {
        AnrDetector.scheduler.submit(() -> AnrDetector.scheduler.schedule(() -> { }, 600, TimeUnit.MILLISECONDS))
                .get(WAIT_NANOS, TimeUnit.NANOSECONDS).get(WAIT_NANOS, TimeUnit.NANOSECONDS);
    }

    private static void setDetector(String name, Object value) {
        try {
            Field field = AnrDetector.class.getDeclaredField(name);
            field.setAccessible(true);
            field.set(null, value);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** Waits until the detector has posted a tick other than the one posted at old; returns its post time. */
    private static long awaitNewTick(long old) throws Exception {
        Field field = AnrDetector.class.getDeclaredField("tickPostedAt");
        field.setAccessible(true);
        long deadline = System.nanoTime() + WAIT_NANOS;
        while (System.nanoTime() < deadline) {
            long postedAt = field.getLong(null);
            if (postedAt != 0L && postedAt != old) {
                return postedAt;
            }
            Thread.sleep(20);
        }
        assertNotEquals("the detector posts a new tick", old, field.getLong(null));
        return field.getLong(null);
    }

    private static JSONObject read(File file) throws Exception {
        return new JSONObject(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8));
    }

    /**
     * The ANR reports' files in the cache; the Application's start may leave a crash report of its own there,
     * and its sender may delete one once sent, between the listing and the read: that one is passed over.
     */
    private List<String> anrFileNames() throws Exception {
        List<String> anrs = new ArrayList<>();
        for (File file : CrashHandler.cachedReports(app)) {
            JSONObject report;
            try {
                report = read(file);
            } catch (JSONException stillBeingWritten) {
                continue;
            } catch (java.nio.file.NoSuchFileException alreadySent) {
                continue;
            }
            if (AnrHandler.ANR_MESSAGE.equals(report.getString("title"))) {
                anrs.add(file.getName());
            }
        }
        return anrs;
    }
}
