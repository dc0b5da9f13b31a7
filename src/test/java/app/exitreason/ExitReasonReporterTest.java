package app.exitreason;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.ApplicationExitInfo;
import android.app.Application;
import android.content.Context;

import com.instabug.commons.diagnostics.event.CalibrationDiagnosticEvent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivityManager.ApplicationExitInfoBuilder;

import java.util.ArrayList;
import java.util.List;

import diagnostics.DiagnosticsHolder;

/**
 * The exit-reason job: on the plugin's wake (onStop) the reporter reads the exit records the OS keeps and reports
 * the latest one, by its reason, to the diagnostics reporter. Nothing in the tree starts it (the crash plugin that
 * would call it is the SDK's) and nothing sets DiagnosticsHolder.reporter, so the test calls its own entry and
 * sets the reporter that the diagnostics module's setup would.
 */
@RunWith(RobolectricTestRunner.class)
public class ExitReasonReporterTest {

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
