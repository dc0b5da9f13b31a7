package fatal.hang;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import app.core.FeatureState;
import app.core.SdkState;
import app.events.LifecycleListener;
import app.threads.ExecutorHandle;

import backendstub.BackendStub;

import binding.SdkBuilder;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.instabug.library.core.plugin.PluginsManager;

import crashes.CrashPlugin;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import tasks.SdkStartTask;

import java.io.File;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;

import app.hang.report.HangReportEntry;
import app.registry.WeakInstanceRegistry;
import kotlin.Unit;
import com.telvavia.phone.advice.utils.ApiClients;

/**
 * The fatal-hang job: the start fetches the SDK's enabled features from the stand-in, whose answer turns fatal hangs on
 * (FatalHangManager applies it); the manager's watchdog finds the main looper blocked past the sensitivity and the
 * hang is sent to the SDK's crashes endpoint (the stand-in). A later start whose answer turns fatal hangs off leaves a
 * blocked main thread unreported. Then the detector's rule: one hang recorded for one block.
 */
@RunWith(RobolectricTestRunner.class)
public class FatalHangDetectorTest {

    private static final String HANG = "The app\u2019s main thread was unresponsive for more than 2000 milliseconds";

    private SdkState stateBefore;

    @Before
    public void keep() {
        ExecutorHandle.forName("API-executor").call(() -> Boolean.TRUE); // the Application's own start first
        stateBefore = SdkBuilder.state;
    }

    @After
    public void restore() {
        System.clearProperty(BackendStub.URL_PROPERTY);
        SdkBuilder.state = stateBefore;
        WeakInstanceRegistry.INSTANCE.getConfigurationsSyncer().reset();
        for (LifecycleListener feature : new CrashPlugin().getDelegates()) {
            if (feature instanceof FatalHangManager) {
                ((FatalHangManager) feature).onDismiss();
            }
        }
    }

    @Test
    public void mainThreadBlockedPastTheSensitivityFromTheStartIsSentToTheBackend() throws Exception {
        Application application = RuntimeEnvironment.getApplication();
        BackendStub backend = BackendStub.start();
        try {
            System.setProperty(BackendStub.URL_PROPERTY, backend.url());
            ApiClients.apiRetrofit = null;
            // The next start, as a fresh process runs its build task: the plugins load, the session starts and the
            // enabled features are fetched from the stand-in.
            start(application);

            // The test thread is the main looper's: sleeping, it blocks it until the hang has reached the stand-in.
            long deadline = System.nanoTime() + TimeUnit.MINUTES.toNanos(2);
            while (sentHang(backend) == null && System.nanoTime() < deadline) {
                Thread.sleep(100);
            }
        } finally {
            backend.stop();
        }
        JsonObject hang = sentHang(backend);
        assertNotNull(hang);
        assertEquals("Fatal Hang", hang.getAsJsonObject("error").get("name").getAsString());
        assertTrue(hang.getAsJsonObject("error").get("stackTrace").getAsString()
                .contains("mainThreadBlockedPastTheSensitivityFromTheStartIsSentToTheBackend"));
    }

    @Test
    public void featuresThatTurnFatalHangsOffLeaveABlockedMainThreadUnreported() throws Exception {
        Application application = RuntimeEnvironment.getApplication();
        BackendStub backend = BackendStub.start();
        try {
            System.setProperty(BackendStub.URL_PROPERTY, backend.url());
            ApiClients.apiRetrofit = null;
            start(application);
            // The stand-in's features turn fatal hangs on: the manager's watchdog runs (the main looper kept running).
            until(() -> hangManager().getDetector() != null);
            synchronized (backend) {
                backend.state().getAsJsonObject("sdkFeatures").getAsJsonObject("crashes").getAsJsonObject("fatal_hangs")
                        .addProperty("enabled", false);
            }
            // The next start's features turn them off: the watchdog stops.
            long fetched = featureFetches(backend);
            start(application);
            until(() -> featureFetches(backend) > fetched && !WeakInstanceRegistry.INSTANCE.getConfig().isFatalHangsEnabled()
                    && hangManager().getDetector() == null);
            long sensitivity = WeakInstanceRegistry.INSTANCE.getConfig().getFatalHangsSensitivity();
            // The test thread is the main looper's: sleeping, it blocks it past the sensitivity.
            long blockedUntil = System.nanoTime() + TimeUnit.MILLISECONDS.toNanos(3 * sensitivity);
            while (System.nanoTime() < blockedUntil) {
                Thread.sleep(100);
            }
            shadowOf(Looper.getMainLooper()).idle();
            assertNull(hangManager().getDetector());
            assertNull(sentHang(backend));
        } finally {
            backend.stop();
        }
    }

    /** A start as a fresh process runs it: the build task, on the SDK's executor, with the plugins unloaded. */
    private static void start(Application application) {
        PluginsManager.plugins = null;
        SdkBuilder.state = SdkState.NOT_BUILT;
        ExecutorHandle.forName("API-executor").execute(
                new SdkStartTask(SdkStartTask.BUILD_SDK, new SdkBuilder(application, "app-token"), FeatureState.ENABLED));
    }

    /** The features requests the stand-in answered. */
    private static long featureFetches(BackendStub backend) {
        return backend.seen.stream().filter(seen -> seen.path.equals("/api/sdk/v3/features") && seen.status == 200).count();
    }

    private static FatalHangManager hangManager() {
        for (LifecycleListener feature : new CrashPlugin().getDelegates()) {
            if (feature instanceof FatalHangManager) {
                return (FatalHangManager) feature;
            }
        }
        throw new AssertionError("no fatal-hang feature");
    }

    /** Runs the main looper until the condition holds, two minutes at most. */
    private static void until(BooleanSupplier condition) throws InterruptedException {
        long deadline = System.nanoTime() + TimeUnit.MINUTES.toNanos(2);
        while (!condition.getAsBoolean()) {
            if (System.nanoTime() > deadline) {
                throw new AssertionError("condition not met in two minutes");
            }
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
    }

    private static JsonObject sentHang(BackendStub backend) {
        synchronized (backend) {
            JsonArray reports = backend.state().getAsJsonArray("crashReports");
            for (int i = 0; reports != null && i < reports.size(); i++) {
                JsonObject report = reports.get(i).getAsJsonObject();
                if (HANG.equals(report.get("title").getAsString())) {
                    return report;
                }
            }
            return null;
        }
    }

    @Test
    public void mainLooperBlockedPastTheSensitivityIsRecordedOnce() throws Exception {
        List<HangReportEntry> hangs = new CopyOnWriteArrayList<>();
        FatalHangDetector detector = new FatalHangDetector(hang -> {
            hangs.add(hang);
            return Unit.INSTANCE;
        });
        detector.start();
        try {
            // The test thread is the main looper's: sleeping, it never runs the detector's tick. Each check of
            // the same block adds 500 ms to the detector's count: wait for the hang, then three more checks.
            long deadline = System.nanoTime() + TimeUnit.MINUTES.toNanos(2);
            while (hangs.isEmpty() && System.nanoTime() < deadline) {
                Thread.sleep(100);
            }
            long counted = detector.getHangCounter().get();
            while (detector.getHangCounter().get() < counted + 1500 && System.nanoTime() < deadline) {
                Thread.sleep(100);
            }
            assertEquals(1, hangs.size());
            HangReportEntry hang = hangs.get(0);
            long sensitivity = WeakInstanceRegistry.INSTANCE.getConfig().getFatalHangsSensitivity();
            assertEquals("The app\u2019s main thread was unresponsive for more than " + sensitivity + " milliseconds",
                    hang.getMessage());
            JSONObject error = new JSONObject(hang.getMainThreadData()).getJSONObject("error");
            assertEquals("Fatal Hang", error.getString("name"));
            assertTrue(error.getString("stackTrace").contains("mainLooperBlockedPastTheSensitivityIsRecordedOnce"));
            assertTrue(new File(hang.getStateUri().getPath()).isFile());
        } finally {
            detector.interrupt();
        }
    }
}
