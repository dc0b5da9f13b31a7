package startup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import backendstub.BackendStub;

import com.google.gson.JsonArray;
import com.telvavia.phone.advice.services.NewMyApplication;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.TimeUnit;
import com.telvavia.phone.advice.utils.ApiClients;

/**
 * The crash job: an uncaught exception on a thread of the app is caught by the handler that
 * NewMyApplication installed, cached as a report, passed on to the handler kept before it, and sent
 * at the next start to the SDK's /crashes (the backend stand-in). Then the rules of the cache.
 */
@RunWith(RobolectricTestRunner.class)
public class CrashHandlerTest {

    private static final String TITLE = "java.lang.IllegalStateException: worker failed";

    private Thread.UncaughtExceptionHandler original;

    @Before
    public void keep() {
        original = Thread.getDefaultUncaughtExceptionHandler();
    }

    @After
    public void restore() {
        Thread.setDefaultUncaughtExceptionHandler(original);
        System.clearProperty(BackendStub.URL_PROPERTY);
    }

    /**
     * The cached report of this test's crash; the app's own start may cache others (see StartupTask), and a
     * thread an earlier test left running may be writing one of them still (read empty), and the sender may
     * delete one once sent, between the listing and the read: those are passed over.
     */
    private static File ownReport(Application app) throws Exception {
        for (File file : CrashHandler.cachedReports(app)) {
            JSONObject report;
            try {
                report = new JSONObject(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8));
            } catch (org.json.JSONException stillBeingWritten) {
                continue;
            } catch (java.nio.file.NoSuchFileException alreadySent) {
                continue;
            }
            if (TITLE.equals(report.getString("title"))) {
                return file;
            }
        }
        return null;
    }

    @Test
    public void workerCrashIsCaughtByTheInstalledHandlerCachedPassedOnAndSentAtNextStart() throws Exception {
        NewMyApplication app = (NewMyApplication) RuntimeEnvironment.getApplication();
        // onCreate installed its handler, keeping the one in place before it.
        assertSame(app.crashHandler, Thread.getDefaultUncaughtExceptionHandler());
        Thread.UncaughtExceptionHandler kept = app.defaultExceptionHandler;
        assertNotSame(app.crashHandler, kept);
        // The handler reads the kept one when a crash comes; a recorder stands in for it here.
        List<Throwable> passedOn = new CopyOnWriteArrayList<>();
        app.defaultExceptionHandler = (t, e) -> passedOn.add(e);
        try {
            Thread worker = new Thread(() -> {
                throw new IllegalStateException("worker failed");
            }, "worker-1");
            worker.start();
            worker.join();
        } finally {
            app.defaultExceptionHandler = kept;
        }

        assertTrue(passedOn.stream().anyMatch(e -> "worker failed".equals(e.getMessage())));
        File cached = ownReport(app);
        assertNotNull(cached);
        JSONObject report = new JSONObject(new String(Files.readAllBytes(cached.toPath()), StandardCharsets.UTF_8));
        assertEquals("worker-1", report.getJSONObject("thread").getString("threadName"));
        org.json.JSONArray threads = new org.json.JSONArray(report.getString("threads_details"));
        int crashing = 0;
        for (int i = 0; i < threads.length(); i++) {
            JSONObject t = threads.getJSONObject(i).getJSONObject("thread");
            if (t.getBoolean("isCrashing")) {
                crashing++;
                assertEquals("worker-1", t.getString("threadName"));
                assertEquals(0, t.getInt("droppedFrames"));
            }
        }
        assertEquals(1, crashing);
        assertEquals("java.lang.IllegalStateException", report.getJSONObject("error").getString("name"));
        assertTrue(report.getJSONObject("error").getString("stackTrace").contains("CrashHandlerTest"));

        BackendStub backend = BackendStub.start();
        try {
            System.setProperty(BackendStub.URL_PROPERTY, backend.url());
            ApiClients.apiRetrofit = null;
            // The next start's Application makes its handler first, which sends the cached reports
            // once the main looper is free.
            new CrashHandler(app);
            shadowOf(Looper.getMainLooper()).idle();
            long deadline = System.nanoTime() + TimeUnit.MINUTES.toNanos(2); // generous: CI runs on a loaded machine
            while (ownReport(app) != null && System.nanoTime() < deadline) {
                Thread.sleep(20);
            }
        } finally {
            backend.stop();
        }
        assertNull(ownReport(app));
        JsonArray received = backend.state().getAsJsonArray("crashReports");
        assertNotNull(received);
        boolean sent = false;
        for (int i = 0; i < received.size(); i++) {
            sent |= report.getString("id").equals(received.get(i).getAsJsonObject().get("id").getAsString());
        }
        assertTrue(sent);
    }

    @Test
    @Config(application = Application.class)
    public void refusedReportStaysCachedAndCacheKeepsTheNewest() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        for (int i = 0; i < CrashHandler.MAX_CACHED_REPORTS + 3; i++) {
            CrashHandler.writeReport(app, Thread.currentThread(), new RuntimeException("crash " + i), 1000L + i);
        }
        File[] cached = CrashHandler.cachedReports(app);
        assertEquals(CrashHandler.MAX_CACHED_REPORTS, cached.length);
        assertTrue(cached[0].getName().startsWith("1003_"));

        BackendStub backend = BackendStub.start();
        backend.setDown(CrashHandler.SDK_API_PATH + CrashHandler.CRASHES_PATH, true);
        try {
            assertEquals(0, CrashHandler.sendCachedReports(app, backend.url() + CrashHandler.SDK_API_PATH));
        } finally {
            backend.stop();
        }
        assertEquals(CrashHandler.MAX_CACHED_REPORTS, CrashHandler.cachedReports(app).length);
    }

    @Test
    @Config(application = Application.class)
    public void withoutAKeptHandlerTheOneInPlaceAtCreationGetsTheCrash() {
        Thread.UncaughtExceptionHandler before = (t, e) -> { };
        Thread.setDefaultUncaughtExceptionHandler(before);
        CrashHandler handler = new CrashHandler(RuntimeEnvironment.getApplication());
        assertSame(before, handler.previousHandler());
    }
}
