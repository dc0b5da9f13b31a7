package com.instabug.bug;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.MenuItem;
import android.widget.EditText;
import android.widget.ListView;

import app.core.InstabugFacade;
import app.core.SdkState;
import app.threads.ExecutorHandle;

import backendstub.BackendStub;

import binding.SdkBuilder;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.instabug.bug.invocation.invocationdialog.InstabugDialogActivity;
import com.instabug.bug.view.InstabugThanksActivity;
import com.instabug.bug.view.reporting.ReportingContainerActivity;
import com.telvavia.phone.advice.main.ui.activity.MainActivity;

import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import reports.PendingReportsStore;
import com.telvavia.phone.advice.utils.ApiClients;

/**
 * The bug-report job from the running app: from MainActivity the user reaches Manage Profile and
 * taps its "Report an issue" row (the other tests invoke the SDK as that row does), the prompt
 * lists the bug plugin's options, "Report a bug" opens the report screen with the screenshot taken
 * at the invocation, and send shows the thanks while the report with its screenshot reaches the
 * stand-in with the screens visited as its repro steps. A report sent while the stand-in is unreachable is cached and sent at the next start.
 */
@RunWith(RobolectricTestRunner.class)
public class BugReportJobTest {

    private BackendStub backend;
    private Application app;
    private SdkState stateBefore;
    /** The app a test leaves open: its home stays on the process-wide EventBus until the app stops. */
    private org.robolectric.android.controller.ActivityController<MainActivity> openMain;

    @Before
    public void startBackend() throws Exception {
        backend = BackendStub.start();
        System.setProperty(BackendStub.URL_PROPERTY, backend.url());
        ApiClients.apiRetrofit = null;
        app = RuntimeEnvironment.getApplication();
        // The SDK's build runs on its executor: the plugins are loaded once it is done.
        ExecutorHandle.forName("API-executor").call(() -> Boolean.TRUE);
        // The start loads them once a process; a test before this one may have unloaded them.
        if (com.instabug.library.core.plugin.PluginsManager.plugins == null) {
            com.telvavia.phone.advice.utils.MiscHelpers.c();
        }
        stateBefore = SdkBuilder.state;
    }

    /** The SDK state is process-wide; the report screen left open here keeps it invoked. */
    @After
    public void stopBackend() {
        if (openMain != null) {
            openMain.pause().stop().destroy();
        }
        SdkBuilder.state = stateBefore;
        System.clearProperty(BackendStub.URL_PROPERTY);
        backend.stop();
    }

    @Test
    public void aBugReportWithItsScreenshotReachesTheStandIn() throws Exception {
        Intent prompt = ReportIssueRoute.openPrompt(backend);
        assertEquals(InstabugDialogActivity.class.getName(), prompt.getComponent().getClassName());
        InstabugDialogActivity dialog = Robolectric.buildActivity(InstabugDialogActivity.class, prompt).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        ListView options = dialog.findViewById(R.id.instabug_prompt_options_list_view);
        assertEquals(3, options.getAdapter().getCount());
        assertEquals("Report a bug", ((app.bugreport.prompt.PromptOption2) options.getAdapter().getItem(0)).title);
        options.performItemClick(options.getAdapter().getView(0, null, options), 0, 0);

        Intent report = shadowOf(dialog).getNextStartedActivity();
        ReportingContainerActivity screen = Robolectric.buildActivity(ReportingContainerActivity.class, report).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(dialog.isFinishing());
        EditText message = screen.findViewById(R.id.instabug_edit_text_message);
        assertNotNull("the bug form is shown", message);
        message.setText("The wallet shows no balance");
        MenuItem send = screen.c.getMenu().getItem(0);
        assertEquals("Send", send.getTitle().toString());
        screen.c.getMenu().performIdentifierAction(send.getItemId(), 0);
        shadowOf(Looper.getMainLooper()).idle();

        Intent thanks = shadowOf(screen).getNextStartedActivity();
        assertEquals(InstabugThanksActivity.class.getName(), thanks.getComponent().getClassName());
        JsonObject sent = awaitReport();
        assertEquals("bug", sent.get("type").getAsString());
        assertEquals("The wallet shows no balance", sent.get("message").getAsString());
        // The repro steps: the screens the user went through to the report, in order.
        String steps = "\n" + sent.get("reproSteps").getAsString();
        assertTrue(steps, steps.lastIndexOf("\nMainActivity") < steps.lastIndexOf("\nUserProfileMergedActivity")
                && steps.lastIndexOf("\nUserProfileMergedActivity") < steps.lastIndexOf("\nManageProfileActivity"));
        JsonObject screenshot = sent.getAsJsonArray("attachments").get(0).getAsJsonObject();
        assertEquals("MAIN_SCREENSHOT", screenshot.get("type").getAsString());
        assertTrue(screenshot.get("size").getAsInt() > 0);
    }

    @Test
    public void anInvalidEmailShowsTheSdkMessageAndTheEmailTypedGoesWithTheReport() throws Exception {
        InstabugDialogActivity dialog = Robolectric.buildActivity(InstabugDialogActivity.class, ReportIssueRoute.openPrompt(backend)).setup().get();
        ListView options = dialog.findViewById(R.id.instabug_prompt_options_list_view);
        options.performItemClick(options.getAdapter().getView(0, null, options), 0, 0);
        ReportingContainerActivity screen = Robolectric.buildActivity(ReportingContainerActivity.class,
                shadowOf(dialog).getNextStartedActivity()).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        EditText email = screen.findViewById(R.id.instabug_edit_text_email);
        email.setText("asha@");
        ((EditText) screen.findViewById(R.id.instabug_edit_text_message)).setText("The call dropped");
        MenuItem send = screen.c.getMenu().getItem(0);
        screen.c.getMenu().performIdentifierAction(send.getItemId(), 0);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Please enter a valid email", String.valueOf(email.getError()));
        assertEquals(null, shadowOf(screen).getNextStartedActivity());

        email.setText("asha@example.com");
        screen.c.getMenu().performIdentifierAction(send.getItemId(), 0);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(InstabugThanksActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        JsonObject sent = awaitReport();
        assertEquals("asha@example.com", sent.get("email").getAsString());
        assertEquals("The call dropped", sent.get("message").getAsString());
    }

    @Test
    public void whileThePromptIsOpenTheSdkIsNotInvokedAgainAndCancelEndsTheInvocation() {
        openMain = Robolectric.buildActivity(MainActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idle();
        // What main itself started (its permission request) is not the SDK's.
        while (shadowOf(app).getNextStartedActivity() != null) {
            shadowOf(Looper.getMainLooper()).idle();
        }
        InstabugFacade.show();
        Intent prompt = shadowOf(app).getNextStartedActivity();
        assertEquals(InstabugDialogActivity.class.getName(), prompt.getComponent().getClassName());
        InstabugFacade.show();
        assertEquals("a second show while invoked opens nothing", null, shadowOf(app).getNextStartedActivity());

        org.robolectric.android.controller.ActivityController<InstabugDialogActivity> dialog =
                Robolectric.buildActivity(InstabugDialogActivity.class, prompt).setup();
        shadowOf(Looper.getMainLooper()).idle();
        dialog.get().findViewById(R.id.instabug_prompt_cancel_btn).performClick();
        assertTrue(dialog.get().isFinishing());
        dialog.pause().stop().destroy();
        assertEquals(SdkState.ENABLED, SdkBuilder.state);
        InstabugFacade.show();
        assertEquals(InstabugDialogActivity.class.getName(),
                shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aReportSentOfflineIsCachedAndSentOnTheNextStart() throws Exception {
        backend.setDown("/api/sdk/v3/bugs", true);
        org.robolectric.android.controller.ActivityController<MainActivity> main =
                Robolectric.buildActivity(MainActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idle();
        shadowOf(app).clearNextStartedActivities();
        BugReporting.setReportTypes(0, 1);
        InstabugFacade.show();
        org.robolectric.android.controller.ActivityController<InstabugDialogActivity> dialog =
                Robolectric.buildActivity(InstabugDialogActivity.class, shadowOf(app).getNextStartedActivity()).setup();
        ListView options = dialog.get().findViewById(R.id.instabug_prompt_options_list_view);
        options.performItemClick(options.getAdapter().getView(0, null, options), 0, 0);
        org.robolectric.android.controller.ActivityController<ReportingContainerActivity> report =
                Robolectric.buildActivity(ReportingContainerActivity.class, shadowOf(dialog.get()).getNextStartedActivity()).setup();
        shadowOf(Looper.getMainLooper()).idle();
        ((EditText) report.get().findViewById(R.id.instabug_edit_text_message)).setText("Sent without a connection");
        report.get().c.getMenu().performIdentifierAction(report.get().c.getMenu().getItem(0).getItemId(), 0);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(InstabugThanksActivity.class.getName(),
                shadowOf(report.get()).getNextStartedActivity().getComponent().getClassName());
        java.io.File cache = new java.io.File(app.getCacheDir(), "pending_bug_reports.json");
        until(() -> backend.seen.stream().anyMatch(seen -> seen.path.equals("/api/sdk/v3/bugs") && seen.status == 503)
                && cache.isFile() && readText(cache).contains("Sent without a connection"));
        assertEquals(null, backend.state().get("bugReports"));

        // The app leaves the foreground; at its next start the cached report is sent.
        dialog.pause().stop().destroy();
        report.pause().stop().destroy();
        main.pause().stop().destroy();
        backend.setDown("/api/sdk/v3/bugs", false);
        openMain = Robolectric.buildActivity(MainActivity.class).setup();
        JsonObject sent = awaitReport();
        assertEquals("Sent without a connection", sent.get("message").getAsString());
        until(() -> !readText(cache).contains("Sent without a connection"));
    }

    private static String readText(java.io.File file) {
        try {
            return new String(java.nio.file.Files.readAllBytes(file.toPath()), java.nio.charset.StandardCharsets.UTF_8);
        } catch (java.io.IOException e) {
            return "";
        }
    }

    /** Runs the main looper until the condition holds, two minutes of wall time at most. */
    private static void until(java.util.function.BooleanSupplier condition) throws InterruptedException {
        long end = System.nanoTime() + 120_000_000_000L;
        while (!condition.getAsBoolean()) {
            if (System.nanoTime() > end) {
                throw new AssertionError("condition not met in two minutes");
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(10);
        }
    }

    /** The report the stand-in keeps, once the SDK's sync has sent it. */
    private JsonObject awaitReport() throws InterruptedException {
        until(() -> {
            synchronized (backend) {
                JsonArray reports = backend.state().getAsJsonArray("bugReports");
                return reports != null && reports.size() > 0;
            }
        });
        // The SDK's sync drops the report from its pending ones once the stand-in took it.
        until(() -> PendingReportsStore.getPendingReports().isEmpty());
        synchronized (backend) {
            return backend.state().getAsJsonArray("bugReports").get(0).getAsJsonObject();
        }
    }
}
