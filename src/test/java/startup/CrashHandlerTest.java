package startup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.sun.net.httpserver.HttpServer;
import com.telvavia.phone.advice.apicall.apiutilsclass.BackendUrl;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.File;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

/**
 * The crash job: an uncaught exception on a worker thread is cached as a report, passed on, and
 * sent at the next start to the SDK's /crashes through the address setting (a local server here).
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = CrashHandlerTest.KeepingApp.class)
public class CrashHandlerTest {

    /** Keeps the previous handler the way the app's Application does before installing CrashHandler. */
    public static class KeepingApp extends Application {
        public Thread.UncaughtExceptionHandler defaultExceptionHandler = null;
        public final CrashHandler crashHandler = new CrashHandler(this);
    }

    private final Thread.UncaughtExceptionHandler original = Thread.getDefaultUncaughtExceptionHandler();

    @After
    public void restore() {
        Thread.setDefaultUncaughtExceptionHandler(original);
        System.clearProperty(BackendUrl.PROPERTY);
    }

    @Test
    public void workerCrashIsCachedPassedOnAndSentAtNextStart() throws Exception {
        KeepingApp app = (KeepingApp) RuntimeEnvironment.getApplication();
        AtomicReference<Throwable> passedOn = new AtomicReference<>();
        app.defaultExceptionHandler = (t, e) -> passedOn.set(e);
        Thread.setDefaultUncaughtExceptionHandler(app.crashHandler);

        Thread worker = new Thread(() -> {
            throw new IllegalStateException("worker failed");
        }, "worker-1");
        worker.start();
        worker.join();

        assertEquals("worker failed", passedOn.get().getMessage());
        File[] cached = CrashHandler.cachedReports(app);
        assertEquals(1, cached.length);
        JSONObject report = new JSONObject(new String(java.nio.file.Files.readAllBytes(cached[0].toPath()), StandardCharsets.UTF_8));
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

        List<String> bodies = new CopyOnWriteArrayList<>();
        CountDownLatch received = new CountDownLatch(1);
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/api/sdk/v3/crashes", exchange -> {
            bodies.add(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
            exchange.sendResponseHeaders(200, -1);
            exchange.close();
            received.countDown();
        });
        server.start();
        try {
            System.setProperty(BackendUrl.PROPERTY, "http://127.0.0.1:" + server.getAddress().getPort());
            new CrashHandler(app); // the next start's handler
            shadowOf(Looper.getMainLooper()).idle();
            assertTrue(received.await(10, TimeUnit.SECONDS));
            for (int i = 0; i < 100 && CrashHandler.cachedReports(app).length > 0; i++) {
                Thread.sleep(20);
            }
        } finally {
            server.stop(0);
        }
        assertEquals("java.lang.IllegalStateException: worker failed", new JSONObject(bodies.get(0)).getString("title"));
        assertEquals(0, CrashHandler.cachedReports(app).length);
    }

    @Test
    public void refusedReportStaysCachedAndCacheKeepsTheNewest() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        for (int i = 0; i < CrashHandler.MAX_CACHED_REPORTS + 3; i++) {
            CrashHandler.writeReport(app, Thread.currentThread(), new RuntimeException("crash " + i), 1000L + i);
        }
        File[] cached = CrashHandler.cachedReports(app);
        assertEquals(CrashHandler.MAX_CACHED_REPORTS, cached.length);
        assertTrue(cached[0].getName().startsWith("1003_"));

        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/crashes", exchange -> {
            exchange.sendResponseHeaders(500, -1);
            exchange.close();
        });
        server.start();
        try {
            assertEquals(0, CrashHandler.sendCachedReports(app, "http://127.0.0.1:" + server.getAddress().getPort()));
        } finally {
            server.stop(0);
        }
        assertEquals(CrashHandler.MAX_CACHED_REPORTS, CrashHandler.cachedReports(app).length);
    }

    @Test
    public void withoutAKeptHandlerTheOneInPlaceAtCreationGetsTheCrash() {
        Thread.UncaughtExceptionHandler before = (t, e) -> { };
        Thread.setDefaultUncaughtExceptionHandler(before);
        CrashHandler handler = new CrashHandler(RuntimeEnvironment.getApplication());
        assertSame(before, handler.previousHandler());
    }
}
