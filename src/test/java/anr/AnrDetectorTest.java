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

import app.collections.AppContextHolder;
import startup.CrashHandler;

/**
 * The ANR job: the watchdog the Application's start schedules finds a main looper blocked past the
 * threshold and caches it as one report; the tick running ends the block, and a short block is not reported.
 */
@RunWith(RobolectricTestRunner.class)
public class AnrDetectorTest {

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
        setDetector("reportedThisBlock", true);
    }

    @Test
    public void blockedMainLooperIsReportedOnce() throws Exception {
        // The Application's instrument check answers on the SDK's executor and schedules the detector.
        for (int i = 0; i < 200 && !AnrHandler.started.get(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        assertTrue(AnrHandler.started.get());
        // The host keeps one process for every test: forget a tick an earlier test's looper dropped. Once the
        // detector has posted a new tick, no check begun before the reset is left.
        setDetector("tickPostedAt", 0L);
        setDetector("reportedThisBlock", false);
        long tick = awaitNewTick(0L);
        List<String> before = anrFileNames();

        // The test thread is the main looper's: it sleeps without running the tick until the ANR is cached
        // (the report holds every live thread's stack: seconds in a long test process), then a while longer
        // (three more checks of the same block).
        for (int i = 0; i < 600 && anrFileNames().size() == before.size(); i++) {
            Thread.sleep(100);
        }
        Thread.sleep(1500);
        List<String> after = anrFileNames();
        after.removeAll(before);
        assertEquals(1, after.size());
        JSONObject report = read(new File(CrashHandler.cacheDir(app), after.get(0)));
        assertEquals(Looper.getMainLooper().getThread().getName(), report.getJSONObject("thread").getString("threadName"));
        assertTrue(report.getJSONObject("error").getString("stackTrace").contains("blockedMainLooperIsReportedOnce"));

        // The main looper runs the tick: the block ends and the next check posts a new tick. A 2 s block is short.
        shadowOf(Looper.getMainLooper()).idle();
        awaitNewTick(tick);
        Thread.sleep(2000);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(before.size() + 1, anrFileNames().size());
    }

    private static void setDetector(String name, Object value) throws Exception {
        Field field = AnrDetector.class.getDeclaredField(name);
        field.setAccessible(true);
        field.set(null, value);
    }

    /** Waits until the detector has posted a tick other than the one posted at old; returns its post time. */
    private static long awaitNewTick(long old) throws Exception {
        Field field = AnrDetector.class.getDeclaredField("tickPostedAt");
        field.setAccessible(true);
        for (int i = 0; i < 500; i++) {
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

    /** The ANR reports' files in the cache; the Application's start may leave a crash report of its own there. */
    private List<String> anrFileNames() throws Exception {
        List<String> anrs = new ArrayList<>();
        for (File file : CrashHandler.cachedReports(app)) {
            JSONObject report;
            try {
                report = read(file);
            } catch (JSONException stillBeingWritten) {
                continue;
            }
            if (AnrHandler.ANR_MESSAGE.equals(report.getString("title"))) {
                anrs.add(file.getName());
            }
        }
        return anrs;
    }
}
