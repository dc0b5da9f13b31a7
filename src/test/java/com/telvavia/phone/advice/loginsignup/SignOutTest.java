/*
 * Starts main as signed-in user 501 against a fresh BackendStub and waits for the stored real
 * token to change. It then opens My Account and the profile, and feeds the profile's log-out
 * result back to main. start seeds the stub's app user and the app's preferences in the state the
 * OTP sign-in leaves, and stop closes the stub after each test. The result is checked in two
 * places: sessionUser reads the stub's sessions, including whether a token has expired, and the
 * preferences, static login flag, bearer token and selected tab show the app back as a guest.
 */
package com.telvavia.phone.advice.loginsignup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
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

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.telvavia.phone.advice.R;
import com.telvavia.phone.advice.main.ui.activity.MainActivity;
import com.telvavia.phone.advice.newProfile.ui.UserProfileMergedActivity;
import com.telvavia.phone.advice.utils.AdviceUtils;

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
import com.telvavia.phone.advice.utils.ApiClients;

/**
 * A signed-in user's start and sign-out. The state is the one the OTP login leaves (OtpSignInTest):
 * the user's bearer token as the real token and the login id, over the app user's splash token.
 * Main's start refreshes the user's token; My Account shows the user; the profile's log out hands
 * the sign-out to main, and the app is a guest again.
 */
@RunWith(RobolectricTestRunner.class)
public class SignOutTest {

    /**
     * A new stub for each test, where the sign-in test shares one per class; start clears the
     * cached API client so it is rebuilt for this stub's URL.
     */
    private BackendStub backend;
    private Application app;

    @Before
    public void start() throws Exception {
        backend = BackendStub.start();
        System.setProperty(BackendStub.URL_PROPERTY, backend.url());
        ApiClients.apiRetrofit = null;
        app = RuntimeEnvironment.getApplication();
        // The app user's access token matches the splash token stored below, which remains the
        // guest credential after sign-out.
        JsonObject appUser = new JsonObject();
        appUser.addProperty("Id", 1001);
        appUser.addProperty("DeviceId", "device-1");
        appUser.addProperty("AccessToken", "app-token-1");
        backend.state().getAsJsonArray("appUsers").add(appUser);
        AppPreferences.setSplashToken(app, "app-token-1");
        AppPreferences.setRealToken(app, "seed-token-asha");
        AppPreferences.setUserLoginId(app, "501");
        // Called only after the three preferences are written, so whatever it reads from them is
        // this test's seed.
        AdviceUtils.loadUserSession(app);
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
    public void theStartRefreshesTheUsersTokenAndTheProfilesLogOutMakesAGuest() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The refresh is done when the stored token is no longer the seed.
        runUntil(() -> !"seed-token-asha".equals(AppPreferences.getRealToken(app)));

        String refreshed = AppPreferences.getRealToken(app);
        assertNotEquals("seed-token-asha", refreshed);
        assertEquals("the refreshed token is Asha's", 501, sessionUser(refreshed, false));
        // The seed token must still be among the stub's sessions, now flagged expired, for the
        // same user.
        assertEquals("the old one is expired", 501, sessionUser("seed-token-asha", true));

        main.findViewById(R.id.menu_account).performClick();
        runUntil(() -> shows(main.getWindow().getDecorView(), "Asha Rao"));
        assertTrue("My Account shows the user", shows(main.getWindow().getDecorView(), "Asha Rao"));

        main.findViewById(R.id.tvEditProfile).performClick();
        // Edit profile is started for result; the shadow records the intent, which is then used to
        // build the profile screen.
        Intent opened = shadowOf(main).getNextStartedActivityForResult().intent;
        assertEquals(UserProfileMergedActivity.class.getName(), opened.getComponent().getClassName());
        Activity profile = Robolectric.buildActivity(UserProfileMergedActivity.class, opened).setup().get();
        // Log out finishes the profile with a result; receiveResult delivers that code and intent
        // to main as the system would, and main carries out the sign-out.
        profile.findViewById(R.id.tvLogout).performClick();
        assertTrue(profile.isFinishing());
        shadowOf(main).receiveResult(opened, shadowOf(profile).getResultCode(), shadowOf(profile).getResultIntent());
        // The wait ends on the first toast, which must be the logged-out message.
        runUntil(() -> ShadowToast.getTextOfLatestToast() != null);

        assertEquals(app.getString(R.string.successfully_logged_out), ShadowToast.getTextOfLatestToast());
        assertNull(AppPreferences.getRealToken(app));
        assertNull(AppPreferences.getUserLoginId(app));
        assertFalse(AdviceUtils.isUserLoggedIn);
        // With the user's token gone, the bearer token falls back to the splash token.
        assertEquals("the app's calls go as the guest", "Bearer " + AppPreferences.getSplashToken(app), AdviceUtils.getBearerToken(app));
        assertEquals(MainActivity.TAB_HOME, main.getSelectedTab());
    }

    /**
     * A session matches only if its token matches and its expired state equals the flag; a session
     * with no "Expired" field counts as not expired, so it matches with false and not with true.
     */
    private int sessionUser(String token, boolean expired) {
        for (JsonElement each : backend.state().getAsJsonArray("sessions")) {
            JsonObject session = each.getAsJsonObject();
            if (session.get("Token").getAsString().equals(token)
                    && expired == (session.has("Expired") && session.get("Expired").getAsBoolean())) {
                return session.get("UserLoginId").getAsInt();
            }
        }
        return -1;
    }

    private static boolean shows(View view, String text) {
        // Unlike the search in the sign-in test, the text is trimmed, and a hidden TextView fails
        // before its text is compared.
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

    /** The main looper in 100 ms steps until done holds (at most two minutes), and a second more. */
    private static void runUntil(BooleanSupplier done) throws InterruptedException {
        // Same stepping as in the sign-in test: once done holds at step s, nine more 100 ms idles
        // run, up to step s+9, so follow-on work settles; at the deadline the loop simply ends
        // without failing.
        long end = System.nanoTime() + Duration.ofMinutes(2).toNanos();
        int last = -1;
        for (int step = 0; last < 0 ? System.nanoTime() < end : step < last; step++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
            if (last < 0 && done.getAsBoolean()) {
                last = step + 10;
            }
        }
    }
}
