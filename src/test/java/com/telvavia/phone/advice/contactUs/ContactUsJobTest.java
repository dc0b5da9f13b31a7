/*
 * Drives the contact-us flow end to end under Robolectric against a BackendStub server. Setup
 * seeds an app user and a signed-in session, gives the active network internet and makes sure the
 * bug-report SDK's plugins are loaded. Teardown restores the SDK state and the static flags.
 * Started activities are not launched here, so each step reads the next started intent and builds
 * that activity itself. The helpers until, find and click poll the main looper for a result,
 * search the visible view tree by exact text, and tap the nearest clickable view.
 */
package com.telvavia.phone.advice.contactUs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.os.Looper;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.core.view.GravityCompat;

import app.bugreport.prompt.PromptOption2;
import app.core.SdkState;
import app.datetime.MiscUtils;
import app.preferences.AppPreferences;
import app.threads.ExecutorHandle;

import backendstub.BackendStub;

import reports.PendingReportsStore;

import binding.SdkBuilder;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.instabug.bug.R;
import com.instabug.bug.invocation.invocationdialog.InstabugDialogActivity;
import com.instabug.bug.view.InstabugThanksActivity;
import com.instabug.bug.view.reporting.ReportingContainerActivity;
import com.telvavia.phone.advice.main.ui.activity.MainActivity;
import com.telvavia.phone.advice.utils.AdviceUtils;
import com.telvavia.phone.advice.utils.ApiClients;

import java.time.Duration;
import java.util.function.Supplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkCapabilities;

/**
 * Contact us from main's drawer (help and support): the screen lists the stand-in's offices, phone
 * lines and support address; a phone line opens the dialer, the address a mail app; "Write to us"
 * opens the bug-report SDK's prompt, whose "Suggest an improvement" takes a message; Send shows the
 * thanks and the stand-in keeps the feedback.
 */
@RunWith(RobolectricTestRunner.class)
public class ContactUsJobTest {

    /**
     * Started fresh for each test; its JSON state is what the app reads and writes, so tests seed
     * and inspect it directly.
     */
    private BackendStub backend;
    private Application app;
    /**
     * Captured at the end of setup so teardown can put SdkBuilder.state back after the test's SDK
     * activity.
     */
    private SdkState stateBefore;

    @Before
    public void signedInUser() throws Exception {
        backend = BackendStub.start();
        // Points the server address property at this test's stub; ApiClients.apiRetrofit is
        // static, so it is reset here rather than carried over from an earlier test.
        System.setProperty(BackendStub.URL_PROPERTY, backend.url());
        ApiClients.apiRetrofit = null;
        app = RuntimeEnvironment.getApplication();
        JsonObject appUser = new JsonObject();
        appUser.addProperty("Id", 1001);
        appUser.addProperty("DeviceId", "device-1");
        appUser.addProperty("AccessToken", "app-token-1");
        // This user's AccessToken equals the splash token stored just below, so the stored session
        // matches a record the backend holds.
        backend.state().getAsJsonArray("appUsers").add(appUser);
        AppPreferences.setSplashToken(app, "app-token-1");
        AppPreferences.setRealToken(app, "seed-token-asha");
        AppPreferences.setUserLoginId(app, "501");
        // The preferences are written first and loaded afterwards, so the session is read from the
        // values just set.
        AdviceUtils.loadUserSession(app);
        ConnectivityManager connectivity = app.getSystemService(ConnectivityManager.class);
        NetworkCapabilities internet = ShadowNetworkCapabilities.newInstance();
        shadowOf(internet).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        // Adds the internet capability to the active network's capabilities, which the app's
        // connectivity checks can then see.
        shadowOf(connectivity).setNetworkCapabilities(connectivity.getActiveNetwork(), internet);
        // The SDK's build runs on its executor; a test before this one may have unloaded its plugins.
        ExecutorHandle.forName("API-executor").call(() -> Boolean.TRUE);
        if (com.instabug.library.core.plugin.PluginsManager.plugins == null) {
            com.telvavia.phone.advice.utils.MiscHelpers.c();
        }
        stateBefore = SdkBuilder.state;
    }

    @After
    public void stop() {
        // MiscUtils.isDataLoaded is static; leaving it true would make the next test's wait on it
        // pass at once.
        SdkBuilder.state = stateBefore;
        MiscUtils.isDataLoaded = false;
        System.clearProperty(BackendStub.URL_PROPERTY);
        backend.stop();
    }

    @Test
    public void feedbackWrittenFromContactUsReachesTheStandIn() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // While the flag is false the supplier returns null, so until keeps idling the looper;
        // true ends the wait.
        until(() -> MiscUtils.isDataLoaded ? true : null);
        // Passing false opens the drawer without animation, so its items are shown at once and
        // find can match them.
        main.getDrawerLayout().openDrawer(GravityCompat.START, false);
        click(main, "Help & Support");
        click(main, "Contact us");
        // started() takes the intent the drawer's Contact us sent, checking that it names
        // ContactUsActivity, and the activity is built from it.
        Activity contact = Robolectric.buildActivity(ContactUsActivity.class, started(ContactUsActivity.class)).setup().get();
        View screen = contact.getWindow().getDecorView();
        // The first phone number showing means the contact details have arrived from the backend
        // and been bound.
        until(() -> find(screen, "+911140001000"));
        assertNotNull(find(screen, "Head office:"));
        assertNotNull(find(screen, "12 Connaught Place, New Delhi 110001"));

        // A phone line opens the dialer with its number; the support address a mail app.
        find(screen, "+911140001000").performClick();
        // Each performClick here records one started intent on the application, read back in order
        // by getNextStartedActivity.
        assertEquals("tel:+911140001000", shadowOf(app).getNextStartedActivity().getDataString());
        find(screen, "support@advice.example").performClick();
        Intent mail = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, mail.getAction());
        // EXTRA_EMAIL holds a String array; the support address is its first entry.
        assertEquals("support@advice.example", mail.getStringArrayExtra(Intent.EXTRA_EMAIL)[0]);

        // "Write to us": the SDK's prompt, its feedback option, the message, Send.
        find(screen, "Write to us").performClick();
        InstabugDialogActivity prompt = Robolectric.buildActivity(InstabugDialogActivity.class,
                started(InstabugDialogActivity.class)).setup().get();
        // Lets work posted during the prompt's setup run before its options list is read.
        shadowOf(Looper.getMainLooper()).idle();
        ListView options = prompt.findViewById(R.id.instabug_prompt_options_list_view);
        // The option is found by title, not by a fixed position; feedback stays -1 if no title
        // matches, which the assert then reports, and with several matches the last wins.
        int feedback = -1;
        for (int i = 0; i < options.getAdapter().getCount(); i++) {
            if ("Suggest an improvement".equals(((PromptOption2) options.getAdapter().getItem(i)).title)) {
                feedback = i;
            }
        }
        assertTrue("the prompt offers feedback", feedback >= 0);
        // performItemClick is handed a row view made by the adapter for that position, with id 0.
        options.performItemClick(options.getAdapter().getView(feedback, null, options), feedback, 0);
        // The reporting screen's intent is taken from the prompt activity's shadow, not the
        // application's.
        ReportingContainerActivity report = Robolectric.buildActivity(ReportingContainerActivity.class,
                shadowOf(prompt).getNextStartedActivity()).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        ((EditText) report.findViewById(R.id.instabug_edit_text_message)).setText("Please add evening slots for calls");
        MenuItem send = report.c.getMenu().getItem(0);
        report.c.getMenu().performIdentifierAction(send.getItemId(), 0);
        shadowOf(Looper.getMainLooper()).idle();
        // Send is expected to start the thanks screen, checked by the class name in the started
        // intent.
        assertEquals(InstabugThanksActivity.class.getName(),
                shadowOf(report).getNextStartedActivity().getComponent().getClassName());

        // The report reaches the backend off the main thread, so it is polled, and each read is
        // made under the backend object's lock.
        JsonObject kept = until(() -> {
            synchronized (backend) {
                JsonArray reports = backend.state().getAsJsonArray("bugReports");
                return reports != null && reports.size() > 0 ? reports.get(0).getAsJsonObject() : null;
            }
        });
        assertEquals("feedback", kept.get("type").getAsString());
        assertEquals("Please add evening slots for calls", kept.get("message").getAsString());
        // The repro steps are only checked to mention ContactUsActivity, the screen the report was
        // started from.
        assertTrue(kept.get("reproSteps").getAsString().contains("ContactUsActivity"));
        // The SDK's sync drops the report from its pending ones once the stand-in took it.
        until(() -> PendingReportsStore.getPendingReports().isEmpty() ? true : null);
    }

    @Test
    public void contactsWithoutOfficesOrMapStillListThePhoneLinesAndTheAddress() throws Exception {
        // The seeded contactUs record is edited before the screen loads, with an empty offices
        // array and no geoLocation key.
        JsonObject contactUs = backend.state().getAsJsonObject("contactUs");
        contactUs.add("offices", new JsonArray());
        contactUs.remove("geoLocation");
        // Built directly here without an intent; the drawer route is covered by the first test.
        Activity contact = Robolectric.buildActivity(ContactUsActivity.class).setup().get();
        View screen = contact.getWindow().getDecorView();
        until(() -> find(screen, "+911140001000"));
        assertNotNull(find(screen, "support@advice.example"));
    }

    private static void click(Activity activity, String text) throws InterruptedException {
        View view = until(() -> find(activity.getWindow().getDecorView(), text));
        // The matched TextView may not take clicks itself, so the loop climbs to the first
        // ancestor that does.
        while (!view.isClickable()) {
            view = (View) view.getParent();
        }
        view.performClick();
        // Idling runs what the click posted before the next lookup.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * getNextStartedActivity consumes intents, so any started before the one for the given class
     * are dropped while polling.
     */
    private Intent started(Class<?> type) throws InterruptedException {
        return until(() -> {
            Intent next = shadowOf(app).getNextStartedActivity();
            return next != null && next.getComponent() != null && next.getComponent().getClassName().equals(type.getName()) ? next : null;
        });
    }

    private static View find(View view, String text) {
        // A hidden view is skipped with its whole subtree, so only text on screen can match.
        if (!view.isShown()) {
            return null;
        }
        // The match is on the whole text, exactly; the first hit in depth-first order is returned.
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Runs the main looper, letting the stand-in's answers arrive, until the condition gives a value. */
    private static <T> T until(Supplier<T> condition) throws InterruptedException {
        // Gives up after two minutes of wall-clock time; each pass advances the main looper's
        // clock by 100 ms and sleeps 10 ms so other threads, such as network calls, get time to
        // run.
        for (long end = System.nanoTime() + Duration.ofMinutes(2).toNanos(); System.nanoTime() < end; ) {
            T value = condition.get();
            if (value != null) {
                return value;
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(10);
        }
        // Reached only when the deadline passes with the condition still giving null.
        throw new AssertionError("the condition was not met");
    }
}
