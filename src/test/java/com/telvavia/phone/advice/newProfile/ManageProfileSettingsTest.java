/*
 * A signed-in session is seeded by hand against a fresh BackendStub, and the test then walks from
 * MainActivity to My Account, the profile and the manage-profile screen, building each started
 * activity itself from the intent it captures. Each change is confirmed by polling the stub's JSON
 * state or its request log while the looper runs. The same user object, login 501, is read before
 * and after each toggle, so each result can be checked against the value it had before.
 */
package com.telvavia.phone.advice.newProfile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.ToggleButton;

import app.preferences.AppPreferences;

import backendstub.BackendStub;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.telvavia.phone.advice.R;
import com.telvavia.phone.advice.main.ui.activity.MainActivity;
import com.telvavia.phone.advice.newProfile.ui.ManageProfileActivity;
import com.telvavia.phone.advice.newProfile.ui.UserProfileMergedActivity;
import com.telvavia.phone.advice.utils.AdviceUtils;

import java.time.Duration;
import java.util.function.Supplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkCapabilities;
import com.telvavia.phone.advice.utils.ApiClients;

/**
 * The manage-profile settings from the start of a signed-in user: My Account, edit profile, manage
 * profile; WhatsApp updates turned on are kept by the stand-in, turned off only after the
 * confirmation; the weekly updates switch flips the user's phone communication and push
 * notifications in the stand-in and the screen keeps the choice as the code saves it.
 */
@RunWith(RobolectricTestRunner.class)
public class ManageProfileSettingsTest {

    private BackendStub backend;
    private Application app;

    @Before
    public void start() throws Exception {
        backend = BackendStub.start();
        System.setProperty(BackendStub.URL_PROPERTY, backend.url());
        // The static Retrofit client is cleared before any screen starts, so one left from an
        // earlier test is not reused.
        ApiClients.apiRetrofit = null;
        app = RuntimeEnvironment.getApplication();
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "5e1f0a2b3c4d5e70");
        // An app user whose access token matches the splash token set just after.
        JsonObject appUser = new JsonObject();
        appUser.addProperty("Id", 1001);
        appUser.addProperty("DeviceId", "device-1");
        appUser.addProperty("AccessToken", "app-token-1");
        backend.state().getAsJsonArray("appUsers").add(appUser);
        AppPreferences.setSplashToken(app, "app-token-1");
        // The real token and login id 501 tie the session to the user that asha() finds.
        AppPreferences.setRealToken(app, "seed-token-asha");
        AppPreferences.setUserLoginId(app, "501");
        AdviceUtils.loadUserSession(app);
        // The active network is given an internet capability, so a capability check on it finds
        // internet.
        ConnectivityManager connectivity = app.getSystemService(ConnectivityManager.class);
        NetworkCapabilities internet = ShadowNetworkCapabilities.newInstance();
        shadowOf(internet).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        shadowOf(connectivity).setNetworkCapabilities(connectivity.getActiveNetwork(), internet);
    }

    @After
    public void stop() {
        System.clearProperty(BackendStub.URL_PROPERTY);
        backend.stop();
    }

    @Test
    public void whatsAppAndWeeklyUpdatesAreKept() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Returning null keeps polling while the real token is still the seeded one; any other
        // token ends the wait.
        until(() -> "seed-token-asha".equals(AppPreferences.getRealToken(app)) ? null : true);
        main.findViewById(R.id.menu_account).performClick();
        until(() -> shows(main.getWindow().getDecorView(), "Asha Rao") ? true : null);
        main.findViewById(R.id.tvEditProfile).performClick();
        // Robolectric only records started activities, so the profile screen is built from the
        // captured intent.
        Intent toProfile = shadowOf(main).getNextStartedActivityForResult().intent;
        assertEquals(UserProfileMergedActivity.class.getName(), toProfile.getComponent().getClassName());
        Activity profile = Robolectric.buildActivity(UserProfileMergedActivity.class, toProfile).setup().get();

        Activity manage = openManageProfile(profile);
        ToggleButton whatsApp = manage.findViewById(R.id.tb_whatsapp_opted);
        // The WhatsApp toggle is read only after at least one GetWhatsAppOpted request and once
        // the latest dialog is no longer showing.
        until(() -> seen("/GetWhatsAppOpted") > 0 && !ShadowDialog.getLatestDialog().isShowing() ? true : null);
        assertFalse(whatsApp.isChecked());
        whatsApp.performClick();
        // Polls under the stub's lock until user 501 carries IsWhatsAppOpted at all.
        until(() -> { synchronized (backend) { return asha().has("IsWhatsAppOpted") ? true : null; } });
        assertTrue(asha().get("IsWhatsAppOpted").getAsBoolean());

        whatsApp.performClick();
        // Turning off opens a confirmation first; labelOne is its confirming button, and until it
        // is clicked the stub keeps the opt-in.
        View confirm = ShadowDialog.getLatestDialog().findViewById(R.id.labelOne);
        assertTrue("asks before turning off", asha().get("IsWhatsAppOpted").getAsBoolean());
        confirm.performClick();
        until(() -> { synchronized (backend) { return asha().get("IsWhatsAppOpted").getAsBoolean() ? null : true; } });

        // A user without PhoneComm counts as on, so the flip below then expects false.
        boolean phoneComm = !asha().has("PhoneComm") || asha().get("PhoneComm").getAsBoolean();
        boolean push = asha().get("PushActive").getAsBoolean();
        // Request counts taken before the tap; the wait expects exactly two more across both
        // endpoints.
        long toggles = seen("/TogglePhoneComm") + seen("/TogglePushNotification");
        manage.findViewById(R.id.iv_weekly_update).performClick();
        // For example, with PushActive true the wait also needs the notification preference to
        // hold the string "false".
        until(() -> seen("/TogglePhoneComm") + seen("/TogglePushNotification") == toggles + 2
                && String.valueOf(!push).equals(AppPreferences.getNotification(app)) ? true : null);
        assertEquals(!push, asha().get("PushActive").getAsBoolean());
        assertEquals(!phoneComm, asha().get("PhoneComm").getAsBoolean());

        // Opting back in and reopening the screen checks that the toggle is read back from the
        // stub, and that the weekly choice kept in preferences outlives the screen.
        whatsApp.performClick();
        until(() -> { synchronized (backend) { return asha().get("IsWhatsAppOpted").getAsBoolean() ? true : null; } });
        Activity reopened = openManageProfile(profile);
        until(() -> ((ToggleButton) reopened.findViewById(R.id.tb_whatsapp_opted)).isChecked() ? true : null);
        assertEquals(String.valueOf(!push), AppPreferences.getNotification(app));
    }

    /**
     * Counts every logged request whose path ends with the suffix, since the stub started for this
     * test.
     */
    private long seen(String path) {
        return backend.seen.stream().filter(r -> r.path.endsWith(path)).count();
    }

    /**
     * Clicks Manage Profile, asserts which activity was started, builds it from that intent and
     * idles the looper once so its posted start-up work runs.
     */
    private static Activity openManageProfile(Activity profile) {
        profile.findViewById(R.id.tvManageProfile).performClick();
        Intent opened = shadowOf(profile).getNextStartedActivity();
        assertEquals(ManageProfileActivity.class.getName(), opened.getComponent().getClassName());
        Activity manage = Robolectric.buildActivity(ManageProfileActivity.class, opened).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return manage;
    }

    /**
     * Linear search of the stub's users for login id 501; it returns the stored object, so later
     * calls see the stub's changes, and fails the test if the user is missing.
     */
    private JsonObject asha() {
        for (JsonElement each : backend.state().getAsJsonArray("users")) {
            if (each.getAsJsonObject().get("UserLoginId").getAsInt() == 501) {
                return each.getAsJsonObject();
            }
        }
        throw new AssertionError("no user 501");
    }

    /**
     * Depth-first search for a shown TextView whose trimmed text equals the string exactly;
     * partial matches do not count.
     */
    private static boolean shows(View view, String text) {
        if (view instanceof TextView && view.isShown() && ((TextView) view).getText().toString().trim().equals(text)) {
            return true;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (shows(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    /** Runs the main looper, letting the stand-in's answers arrive, until the condition gives a value. */
    private static <T> T until(Supplier<T> condition) throws InterruptedException {
        // The deadline is two minutes of wall time, not Robolectric's clock, which idleFor
        // advances by 100 ms per round.
        for (long end = System.nanoTime() + Duration.ofMinutes(2).toNanos(); System.nanoTime() < end; ) {
            T value = condition.get();
            if (value != null) {
                return value;
            }
            // Each round runs the tasks due within the next 100 ms of looper time, then a 10 ms
            // real sleep gives other threads time between rounds.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(10);
        }
        throw new AssertionError("the condition was not met");
    }
}
