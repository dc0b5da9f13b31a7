/*
 * Drives the app from a signed-in start to the bug-report prompt and hands back the Intent that
 * the "Report an issue" row started. It first writes a user into the backend stub's shared JSON
 * state, seeds the matching tokens and login id into AppPreferences, and gives the active network
 * an internet capability. It then walks MainActivity, UserProfileMergedActivity and
 * ManageProfileActivity in order, building each next activity by hand from the Intent the previous
 * one recorded. Both waits go through until, which advances the main looper and sleeps so answers
 * from the backend's threads can land.
 */
package com.instabug.bug;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.preferences.AppPreferences;

import backendstub.BackendStub;

import com.google.gson.JsonObject;
import com.telvavia.phone.advice.R;
import com.telvavia.phone.advice.main.ui.activity.MainActivity;
import com.telvavia.phone.advice.newProfile.ui.ManageProfileActivity;
import com.telvavia.phone.advice.newProfile.ui.UserProfileMergedActivity;
import com.telvavia.phone.advice.utils.AdviceUtils;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkCapabilities;

/**
 * The user's way to the bug-report SDK's prompt: a signed-in user's MainActivity, My Account, edit
 * profile, Manage Profile, and its "Report an issue" row. Gives the prompt the row opened.
 */
public final class ReportIssueRoute {

    /**
     * Holds only static helpers, so it is never instantiated.
     */
    private ReportIssueRoute() {
    }

    /**
     * The backend must already be started and be the one the app's clients point at. The result is
     * whatever the application recorded last after the click, or null if the row started nothing,
     * so callers check its component themselves.
     */
    public static Intent openPrompt(BackendStub backend) throws InterruptedException {
        Application app = RuntimeEnvironment.getApplication();
        JsonObject appUser = new JsonObject();
        appUser.addProperty("Id", 1001);
        appUser.addProperty("DeviceId", "device-1");
        appUser.addProperty("AccessToken", "app-token-1");
        // The user's AccessToken is the same string as the splash token seeded below, so the
        // backend can match the app's requests to this user.
        backend.state().getAsJsonArray("appUsers").add(appUser);
        AppPreferences.setSplashToken(app, "app-token-1");
        // The real token starts as a known seed value so the wait after MainActivity starts can
        // tell when the app has replaced it.
        AppPreferences.setRealToken(app, "seed-token-asha");
        AppPreferences.setUserLoginId(app, "501");
        AdviceUtils.loadUserSession(app);
        // An active network with NET_CAPABILITY_INTERNET is set up for any code that checks
        // connectivity through ConnectivityManager's capabilities.
        ConnectivityManager connectivity = app.getSystemService(ConnectivityManager.class);
        NetworkCapabilities internet = ShadowNetworkCapabilities.newInstance();
        shadowOf(internet).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        shadowOf(connectivity).setNetworkCapabilities(connectivity.getActiveNetwork(), internet);

        // setup() takes the activity through create, start and resume, so its startup requests are
        // sent before the wait.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Holds until the stored real token is no longer the seed value, which requires the app's
        // token exchange to have answered.
        until(() -> !"seed-token-asha".equals(AppPreferences.getRealToken(app)));
        main.findViewById(R.id.menu_account).performClick();
        // The account screen counts as loaded once a visible TextView shows the profile name the
        // backend returns.
        until(() -> shows(main.getWindow().getDecorView(), "Asha Rao"));
        main.findViewById(R.id.tvEditProfile).performClick();
        // Robolectric records the started Intent rather than launching it, so the profile activity
        // is built from that Intent by hand.
        Intent toProfile = shadowOf(main).getNextStartedActivityForResult().intent;
        Activity profile = Robolectric.buildActivity(UserProfileMergedActivity.class, toProfile).setup().get();
        profile.findViewById(R.id.tvManageProfile).performClick();
        Intent toManage = shadowOf(profile).getNextStartedActivity();
        // Fails early with a clear message if the Manage Profile button opens some other screen.
        assertEquals(ManageProfileActivity.class.getName(), toManage.getComponent().getClassName());
        Activity manage = Robolectric.buildActivity(ManageProfileActivity.class, toManage).setup().get();
        // Runs work that ManageProfileActivity posted while setting up, before its row is clicked.
        shadowOf(Looper.getMainLooper()).idle();
        // Clears Intents recorded earlier so the one returned below can only come from the row's
        // click.
        shadowOf(app).clearNextStartedActivities();
        manage.findViewById(R.id.ll_report_issue).performClick();
        return shadowOf(app).getNextStartedActivity();
    }

    /**
     * A depth-first search of the view tree: true as soon as one shown TextView's trimmed text
     * equals text exactly, so " Asha Rao " matches but a longer label containing the name does
     * not. isShown() also needs every ancestor to be visible.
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

    /** Runs the main looper, letting the stand-in's answers arrive, two minutes of wall time at most. */
    private static void until(BooleanSupplier condition) throws InterruptedException {
        // The deadline is wall time, fixed once. The condition is checked before each round, so
        // one that already holds returns without idling. Each round moves the looper's clock 100
        // ms forward, running anything due, then sleeps 10 ms for real.
        for (long end = System.nanoTime() + Duration.ofMinutes(2).toNanos(); !condition.getAsBoolean(); ) {
            if (System.nanoTime() > end) {
                // An AssertionError fails the calling test with this message.
                throw new AssertionError("the condition was not met");
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(10);
        }
    }
}
