/*
 * Runs the profile screen against a BackendStub with a signed-in session seeded in advance, and
 * checks the email field end to end. MainActivity starts and its account tab shows the
 * change-picture view, whose tap starts UserProfileMergedActivity. On save, an incomplete address
 * produces a toast and leaves the backend record alone. A full address is written to user 501 and
 * shows again when the profile is reopened. Setup writes the backend URL, tokens, session and
 * network state before any activity is built. The test then advances the main looper through
 * runUntil and reads the backend's JSON state through asha.
 */
package com.telvavia.phone.advice.newProfile;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.os.Looper;
import android.widget.EditText;

import app.preferences.AppPreferences;

import backendstub.BackendStub;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.telvavia.phone.advice.R;
import com.telvavia.phone.advice.main.ui.activity.MainActivity;
import com.telvavia.phone.advice.newProfile.ui.UserProfileMergedActivity;
import com.telvavia.phone.advice.utils.AdviceUtils;
import com.telvavia.phone.advice.utils.ApiClients;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkCapabilities;
import org.robolectric.shadows.ShadowToast;

/**
 * The email address change from the start of a signed-in user: My Account's photo (change picture)
 * opens the profile, a changed email is sent on save (UpdateEmailAddress), kept by the stand-in and
 * shown again on reopening; an address the stand-in refuses shows its message.
 */
@RunWith(RobolectricTestRunner.class)
public class ProfileEmailJobTest {

    private BackendStub backend;
    private Application app;

    @Before
    public void start() throws Exception {
        backend = BackendStub.start();
        // The system property must hold this test's stub URL before the app builds its first
        // request, or the calls go elsewhere.
        System.setProperty(BackendStub.URL_PROPERTY, backend.url());
        ApiClients.apiRetrofit = null;
        app = RuntimeEnvironment.getApplication();
        // The app user's AccessToken matches the splash token stored just below, so the stub
        // accepts the app-level token on startup.
        JsonObject appUser = new JsonObject();
        appUser.addProperty("Id", 1001);
        appUser.addProperty("DeviceId", "device-1");
        appUser.addProperty("AccessToken", "app-token-1");
        backend.state().getAsJsonArray("appUsers").add(appUser);
        AppPreferences.setSplashToken(app, "app-token-1");
        // The test later waits for this seeded real token to be replaced, which shows that main's
        // startup requests have completed.
        AppPreferences.setRealToken(app, "seed-token-asha");
        AppPreferences.setUserLoginId(app, "501");
        AdviceUtils.loadUserSession(app);
        // The app's static online flags and the shadowed ConnectivityManager are both set. This
        // way both kinds of connectivity check report an internet connection.
        AdviceUtils.isNetworkConnected = true;
        AdviceUtils.isInternetAvailable = true;
        ConnectivityManager connectivity = app.getSystemService(ConnectivityManager.class);
        NetworkCapabilities internet = ShadowNetworkCapabilities.newInstance();
        shadowOf(internet).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        shadowOf(connectivity).setNetworkCapabilities(connectivity.getActiveNetwork(), internet);
    }

    @After
    public void stop() {
        // Cleared so the next test's setup starts without this stub's URL.
        System.clearProperty(BackendStub.URL_PROPERTY);
        backend.stop();
    }

    @Test
    public void aChangedEmailIsKeptAndShownAgain() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The token check comes before any tap, so the account tab is opened only after the
        // session exchange has finished.
        runUntil(() -> !"seed-token-asha".equals(AppPreferences.getRealToken(app)));
        main.findViewById(R.id.menu_account).performClick();
        // The null check covers the account content not yet being inflated. isShown also requires
        // the view and its ancestors to be visible.
        runUntil(() -> main.findViewById(R.id.changePic) != null && main.findViewById(R.id.changePic).isShown());

        Activity profile = openProfile(main);
        EditText email = profile.findViewById(R.id.etEmail);
        assertEquals("asha.rao@example.org", email.getText().toString());

        // An address with nothing after the @ is expected to raise the validation toast. It must
        // also leave the backend's stored address unchanged.
        email.setText("asha.rao@");
        profile.findViewById(R.id.tvSave).performClick();
        runUntil(() -> "Please enter a valid email address.".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("asha.rao@example.org", asha().get("EmailAddress").getAsString());

        email.setText("asha.new@example.org");
        profile.findViewById(R.id.tvSave).performClick();
        runUntil(() -> { synchronized (backend) { return "asha.new@example.org".equals(asha().get("EmailAddress").getAsString()); } });

        // The reopened screen must load its value from the backend, because the first screen's
        // field has been edited by hand.
        Activity reopened = openProfile(main);
        assertEquals("asha.new@example.org", ((EditText) reopened.findViewById(R.id.etEmail)).getText().toString());
    }

    private Activity openProfile(MainActivity main) throws Exception {
        main.findViewById(R.id.changePic).performClick();
        // getNextStartedActivityForResult takes the intent off the shadow's queue. Each
        // openProfile call therefore needs its own click first, or there is nothing to take.
        Intent opened = shadowOf(main).getNextStartedActivityForResult().intent;
        assertEquals(UserProfileMergedActivity.class.getName(), opened.getComponent().getClassName());
        Activity profile = Robolectric.buildActivity(UserProfileMergedActivity.class, opened).setup().get();
        // The form counts as loaded once the email field is non-empty. A user with no stored
        // address would make this wait time out.
        runUntil(() -> ((EditText) profile.findViewById(R.id.etEmail)).getText().length() > 0);
        return profile;
    }

    private JsonObject asha() {
        // Scans the stub's users for UserLoginId 501 and returns the first match. If there is
        // none, it fails with an AssertionError.
        for (JsonElement each : backend.state().getAsJsonArray("users")) {
            if (each.getAsJsonObject().get("UserLoginId").getAsInt() == 501) {
                return each.getAsJsonObject();
            }
        }
        throw new AssertionError("no user 501");
    }

    /** The main looper in 100 ms steps until done holds, bounded by two minutes of wall time. */
    private static void runUntil(BooleanSupplier done) throws InterruptedException {
        // The condition is checked before each step, so the method returns at once when it already
        // holds. Each pass moves the main looper's clock on by 100 ms and sleeps 10 ms of real
        // time, which lets the stub's own threads answer. The deadline is measured with
        // System.nanoTime.
        for (long end = System.nanoTime() + Duration.ofMinutes(2).toNanos(); !done.getAsBoolean(); ) {
            if (System.nanoTime() > end) {
                throw new AssertionError("the condition was not met");
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(10);
        }
    }
}
