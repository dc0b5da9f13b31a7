package app.exitreason;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.ApplicationExitInfo;
import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import backendstub.BackendStub;

import com.google.gson.JsonObject;

import com.instabug.commons.diagnostics.event.CalibrationDiagnosticEvent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivityManager.ApplicationExitInfoBuilder;

import java.util.ArrayList;
import java.util.List;

import diagnostics.DiagnosticsHolder;
import diagnostics.DiagnosticsSyncer;

import app.core.FeatureState;
import app.core.SdkState;
import app.threads.ExecutorHandle;

import binding.SdkBuilder;

import com.instabug.library.core.plugin.PluginsManager;

import java.util.Map;
import java.util.concurrent.TimeUnit;

import settings.SettingsStore;

import org.junit.After;
import org.junit.Before;

import tasks.SdkStartTask;

/**
 * The exit-reason job: the start's session wakes the crash plugin, whose exit-reason reporter (onStop) reads the
 * exit records the OS keeps and reports the latest one, by its reason, to the diagnostics reporter the start set,
 * which counts it, and the start's diagnostics sync sends the count to the stand-in. Then the rule: only the latest exit is reported.
 */
@RunWith(RobolectricTestRunner.class)
public class ExitReasonReporterTest {

    private SdkState stateBefore;

    @Before
    public void keep() {
        ExecutorHandle.forName("API-executor").call(() -> Boolean.TRUE); // the Application's own start first
        stateBefore = SdkBuilder.state;
    }

    @After
    public void restore() {
        SdkBuilder.state = stateBefore;
    }

    @Test
    public void thePreviousProcessExitIsReportedOnTheNextStart() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ActivityManager activityManager = (ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE);
        shadowOf(activityManager).addApplicationExitInfo(exit(app, ApplicationExitInfo.REASON_USER_REQUESTED, 3_000L));
        String key = "calibration_exit_reason_" + ApplicationExitInfo.REASON_USER_REQUESTED;
        BackendStub backend = BackendStub.start();
        try {
            System.setProperty(BackendStub.URL_PROPERTY, backend.url());
            // The settings store is process-wide: an earlier start's sync time would hold this one back a day.
            if (SettingsStore.getInstance() != null) {
                ((SharedPreferences) SettingsStore.getInstance().preferences).edit().remove("ib_non_fatals_last_sync").commit();
            }
            // The next start, as a fresh process runs its build task: the plugins load, the session starts, and
            // the diagnostics sync sends what the exit-reason reporter counted.
            PluginsManager.plugins = null;
            SdkBuilder.state = SdkState.NOT_BUILT;
            new SdkStartTask(SdkStartTask.BUILD_SDK, new SdkBuilder(app, "app-token"), FeatureState.ENABLED).run();

            long deadline = System.nanoTime() + TimeUnit.MINUTES.toNanos(2);
            while ((sent(backend, key) == 0 || count(key) > 0) && System.nanoTime() < deadline) {
                Thread.sleep(100);
            }
            assertTrue(sent(backend, key) >= 1);
            assertEquals("what was sent is no longer pending", 0, count(key));
        } finally {
            System.clearProperty(BackendStub.URL_PROPERTY);
            backend.stop();
        }
    }

    private static int sent(BackendStub backend, String key) {
        synchronized (backend) {
            JsonObject totals = backend.state().getAsJsonObject("diagnostics");
            return totals == null || !totals.has(key) ? 0 : totals.get(key).getAsInt();
        }
    }

    private static int count(String key) {
        Map<String, Integer> counts = new DiagnosticsSyncer().getPendingItems();
        return counts == null ? 0 : counts.getOrDefault(key, 0);
    }

    @Test
    public void theLastExitIsReportedByItsReason() {
        Application app = RuntimeEnvironment.getApplication();
        ActivityManager activityManager = (ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE);
        shadowOf(activityManager).addApplicationExitInfo(exit(app, ApplicationExitInfo.REASON_ANR, 1_000L));
        shadowOf(activityManager).addApplicationExitInfo(exit(app, ApplicationExitInfo.REASON_LOW_MEMORY, 2_000L));
        List<Object> reported = new ArrayList<>();
        DiagnosticsHolder.setReporter(reported::add);

        new ExitReasonReporter().onStop();

        assertEquals(1, reported.size());
        assertEquals(ApplicationExitInfo.REASON_LOW_MEMORY, ((CalibrationDiagnosticEvent) reported.get(0)).getReasonCode());
    }

    private static ApplicationExitInfo exit(Application app, int reason, long timestamp) {
        return ApplicationExitInfoBuilder.newBuilder().setProcessName(app.getPackageName()).setReason(reason)
                .setTimestamp(timestamp).build();
    }
}
