package anr;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

import app.collections.AppContextHolder;
import startup.CrashHandler;

/** The ANR job: a main looper blocked past the threshold is found by the watchdog and cached as a report. */
@RunWith(RobolectricTestRunner.class)
public class AnrDetectorTest {

    private Application app;

    @Before
    public void setUp() throws Exception {
        // Nothing sets AnrHandler's context: it is the application's, through AppContextHolder.
        app = RuntimeEnvironment.getApplication();
        AppContextHolder.setApplicationContext(null); // a new application each test: asked of the process again
        // The detector is process-wide; a tick of an earlier test's looper never runs, so forget it.
        for (String name : new String[] {"tickPostedAt", "reportedThisBlock"}) {
            java.lang.reflect.Field field = AnrDetector.class.getDeclaredField(name);
            field.setAccessible(true);
            field.set(null, name.equals("tickPostedAt") ? (Object) 0L : (Object) false);
        }
    }

    @After
    public void tearDown() {
        AnrHandler.setContext(null);
    }

    private static JSONObject read(File file) throws Exception {
        return new JSONObject(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8));
    }

    @Test
    public void blockedMainLooperIsReportedOnce() throws Exception {
        ScheduledFuture<?> watch = AnrDetector.scheduler.scheduleWithFixedDelay(
                AnrDetector.checkTask, 0L, 500L, TimeUnit.MILLISECONDS);
        try {
            Thread.sleep(AnrDetector.ANR_THRESHOLD_MS + 1500L); // the test thread is the main looper's
        } finally {
            watch.cancel(false);
        }
        List<JSONObject> anrs = anrReports();
        assertEquals(1, anrs.size());
        JSONObject report = anrs.get(0);
        assertEquals(Looper.getMainLooper().getThread().getName(), report.getJSONObject("thread").getString("threadName"));
        assertTrue(report.getJSONObject("error").getString("stackTrace").contains("blockedMainLooperIsReportedOnce"));
    }

    @Test
    public void aTickThatRunsEndsTheBlockAndShortWaitsAreNotReported() throws Exception {
        long t = 1_000_000_000_000L;
        long ms = 1_000_000L;
        assertFalse(AnrDetector.check(t));                       // posts the tick
        assertFalse(AnrDetector.check(t + 4999 * ms));          // under the threshold
        assertTrue(AnrDetector.check(t + 5000 * ms));           // blocked 5 s: reported
        assertFalse(AnrDetector.check(t + 9000 * ms));          // same block: not again
        shadowOf(Looper.getMainLooper()).idle();                 // main thread runs the tick
        assertFalse(AnrDetector.check(t + 10000 * ms));         // new tick posted
        assertFalse(AnrDetector.check(t + 12000 * ms));
        assertEquals(1, anrReports().size());
    }

    /** The ANR reports in the cache; the Application's start may leave a crash report of its own there. */
    private List<JSONObject> anrReports() throws Exception {
        List<JSONObject> anrs = new ArrayList<>();
        for (File file : CrashHandler.cachedReports(app)) {
            JSONObject report = read(file);
            if (AnrHandler.ANR_MESSAGE.equals(report.getString("title"))) {
                anrs.add(report);
            }
        }
        return anrs;
    }
}
