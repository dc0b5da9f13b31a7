package fatal.hang;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import app.core.FeatureState;
import app.core.SdkState;
import app.events.LifecycleListener;
import app.threads.ExecutorHandle;

import backendstub.BackendStub;

import binding.SdkBuilder;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.instabug.library.core.plugin.f;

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

import app.hang.report.HangReportEntry;
import app.registry.WeakInstanceRegistry;
import kotlin.Unit;
import com.telvavia.phone.advice.utils.ApiClients;

/**
 * The fatal-hang job: with fatal hangs on (as a features response stored them), the start's session wakes the crash
 * plugin's FatalHangManager, whose watchdog finds the main looper blocked past the sensitivity; the hang is sent to the
 * SDK's crashes endpoint (the stand-in). Then the detector's rule: one hang recorded for one block.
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
            WeakInstanceRegistry.INSTANCE.getConfigurationsSyncer()
                    .syncConfigurations("{\"crashes\":{\"fatal_hangs\":{\"enabled\":true,\"sensitivity\":2000}}}");
            // The next start, as a fresh process runs its build task: the plugins load and the session starts.
            f.b = null;
            SdkBuilder.state = SdkState.NOT_BUILT;
            new SdkStartTask(SdkStartTask.BUILD_SDK, new SdkBuilder(application, "app-token"), FeatureState.ENABLED).run();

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

    private static JsonObject sentHang(BackendStub backend) {
        JsonArray reports = backend.state().getAsJsonArray("crashReports");
        for (int i = 0; reports != null && i < reports.size(); i++) {
            JsonObject report = reports.get(i).getAsJsonObject();
            if (HANG.equals(report.get("title").getAsString())) {
                return report;
            }
        }
        return null;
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
