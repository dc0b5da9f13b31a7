/*
 * Walks the deactivate-account flow under Robolectric for a signed-in user 501, against a
 * BackendStub whose JSON state holds the user, the issued codes and the sessions. The single test
 * moves from screen to screen by taking each started intent and building the next activity with
 * open(), which checks the intent's target class and idles the looper. until polls a supplier
 * while pumping the main looper and returns its first non-null value, so one helper both waits and
 * hands back a result such as the issued code. drainStarted empties Robolectric's started-activity
 * queues, so the later no-screen check sees only what the proceed tap starts.
 */
package com.telvavia.phone.advice.javaclass;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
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
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import app.preferences.AppPreferences;

import backendstub.BackendStub;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.telvavia.phone.advice.Phone;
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
import org.robolectric.shadows.ShadowNetworkCapabilities;
import org.robolectric.shadows.ShadowToast;
import com.telvavia.phone.advice.utils.ApiClients;

/**
 * Deactivating the account from the start of a signed-in user (the state the OTP login leaves):
 * My Account, edit profile, manage profile, deactivate or delete; a proceed without a reason shows
 * the screen's message; with a reason the OTP screen asks the stand-in for a code (kept in its
 * otps), a wrong code is refused with the stand-in's message, the right one deactivates the
 * account (inactive, its sessions ended) and its OK clears the session and starts main afresh,
 * which has a guest.
 */
@RunWith(RobolectricTestRunner.class)
public class DeactivateAccountJobTest {

    private BackendStub backend;
    private Application app;

    @Before
    public void start() throws Exception {
        backend = BackendStub.start();
        System.setProperty(BackendStub.URL_PROPERTY, backend.url());
        ApiClients.apiRetrofit = null;
        app = RuntimeEnvironment.getApplication();
        JsonObject appUser = new JsonObject();
        appUser.addProperty("Id", 1001);
        appUser.addProperty("DeviceId", "device-1");
        appUser.addProperty("AccessToken", "app-token-1");
        backend.state().getAsJsonArray("appUsers").add(appUser);
        AppPreferences.setSplashToken(app, "app-token-1");
        AppPreferences.setRealToken(app, "seed-token-asha");
        AppPreferences.setUserLoginId(app, "501");
        AdviceUtils.loadUserSession(app);
        ConnectivityManager connectivity = app.getSystemService(ConnectivityManager.class);
        NetworkCapabilities internet = ShadowNetworkCapabilities.newInstance();
        shadowOf(internet).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        shadowOf(connectivity).setNetworkCapabilities(connectivity.getActiveNetwork(), internet);
        // The manifest's providers as a phone creates them (the Facebook SDK's init provider
        // initialises the SDK whose LoginManager the OTP screen takes).
        Phone.createProviders();
    }

    @After
    public void stop() {
        System.clearProperty(BackendStub.URL_PROPERTY);
        backend.stop();
    }

    @Test
    public void aDeactivationWithTheRightCodeLeavesAGuest() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // until stops only on a non-null value, so the ternary maps the awaited state to true and
        // anything else to null. Here it waits for main to replace the seeded real token.
        until(() -> "seed-token-asha".equals(AppPreferences.getRealToken(app)) ? null : true);
        main.findViewById(R.id.menu_account).performClick();
        // The account page is ready once the user's name from the stub is shown.
        until(() -> shows(main.getWindow().getDecorView(), "Asha Rao") ? true : null);

        main.findViewById(R.id.tvEditProfile).performClick();
        // Edit profile is started for a result from main, while the later screens use plain
        // starts, hence the two different queue reads.
        Activity profile = open(UserProfileMergedActivity.class, shadowOf(main).getNextStartedActivityForResult().intent);
        profile.findViewById(R.id.tvManageProfile).performClick();
        Activity manage = open(ManageProfileActivity.class, shadowOf(profile).getNextStartedActivity());
        manage.findViewById(R.id.ll_delete_account).performClick();
        Activity reasons = open(DeleteDeactivateProfile.class, shadowOf(manage).getNextStartedActivity());
        Spinner spinner = reasons.findViewById(R.id.first_spinner);
        // Waits until the spinner's adapter holds the five reasons, so the selection below has
        // entries to pick from.
        until(() -> spinner.getAdapter() != null && spinner.getAdapter().getCount() == 5 ? true : null);

        // Intents queued by earlier screens would otherwise make the null check after the
        // reasonless tap fail.
        drainStarted(reasons);
        reasons.findViewById(R.id.relativeLayout8).performClick();
        // relativeLayout8 is the proceed control. With no reason picked, it must toast and start
        // no screen.
        assertEquals("Please select a reason", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(reasons).getNextStartedActivity());

        // Position 3 is the reason later expected as DeactivationRemark. Idling lets the selection
        // listener run before proceed is tapped.
        spinner.setSelection(3);
        shadowOf(Looper.getMainLooper()).idle();
        reasons.findViewById(R.id.relativeLayout8).performClick();
        Intent toOtp = shadowOf(reasons).getNextStartedActivity();
        // This path hands the OTP screen type "0".
        assertEquals("0", toOtp.getStringExtra("type"));
        Activity otp = open(DeleteDeactivateOTP.class, toOtp);
        // Polls until the otps object holds an entry for 919800000001, which appears once the OTP
        // screen's request has been served. The read holds backend's monitor while it checks and
        // reads.
        String code = until(() -> { synchronized (backend) { return backend.state().has("otps") && backend.state().getAsJsonObject("otps").has("919800000001")
                ? backend.state().getAsJsonObject("otps").get("919800000001").getAsString() : null; } });

        EditText codeField = otp.findViewById(R.id.otpEditText);
        // Picks a code that always differs from the issued one: 111111 when the issued code is
        // 000000, otherwise 000000.
        codeField.setText(code.equals("000000") ? "111111" : "000000");
        otp.findViewById(R.id.deactivateButton).performClick();
        until(() -> "The OTP is not correct.".equals(ShadowToast.getTextOfLatestToast()) ? true : null);
        // A refused code must leave IsActive absent on the user row.
        assertTrue(asha().get("IsActive") == null);

        codeField.setText(code);
        otp.findViewById(R.id.deactivateButton).performClick();
        until(() -> otp.findViewById(R.id.successLayout).getVisibility() == View.VISIBLE ? true : null);
        // The right code sets IsActive false, stores the reason chosen at position 3, and marks
        // every session of user 501 Expired.
        assertFalse(asha().get("IsActive").getAsBoolean());
        assertEquals("I no longer need consultations", asha().get("DeactivationRemark").getAsString());
        for (JsonElement each : backend.state().getAsJsonArray("sessions")) {
            if (each.getAsJsonObject().get("UserLoginId").getAsInt() == 501) {
                assertTrue("the user's sessions end", each.getAsJsonObject().get("Expired").getAsBoolean());
            }
        }

        // secondary is the success view's OK. The session is asserted cleared straight after the
        // click, with no wait.
        otp.findViewById(R.id.secondary).performClick();
        assertNull(AppPreferences.getRealToken(app));
        assertNull(AppPreferences.getUserLoginId(app));
        assertFalse(AdviceUtils.isUserLoggedIn);
        // With the real token gone, the bearer token is built from the splash token.
        assertEquals("the app's calls go as the guest", "Bearer app-token-1", AdviceUtils.getBearerToken(app));
        Intent restart = shadowOf(otp).getNextStartedActivity();
        // FLAG_ACTIVITY_CLEAR_TASK shows main is restarted as a fresh task and not stacked on the
        // OTP screen.
        assertTrue((restart.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
        MainActivity guest = open(MainActivity.class, restart);
        shadowOf(Looper.getMainLooper()).idle();
        guest.findViewById(R.id.menu_account).performClick();
        // until returns the found view, so waiting and clicking are one expression. A guest
        // tapping edit profile gets the login-required toast.
        until(() -> guest.<View>findViewById(R.id.tvEditProfile)).performClick();
        assertEquals(app.getString(R.string.loginRequired), ShadowToast.getTextOfLatestToast());
    }

    /** The screens started so far (Robolectric keeps one list for the whole app). */
    private static void drainStarted(Activity any) {
        // The first loop pops a plain start and one for-result entry on each pass. The second loop
        // pops any for-result entries still left, until both queues return null.
        while (shadowOf(any).getNextStartedActivity() != null) {
            shadowOf(any).getNextStartedActivityForResult();
        }
        while (shadowOf(any).getNextStartedActivityForResult() != null) {
            continue;
        }
    }

    private static <T extends Activity> T open(Class<T> screen, Intent intent) throws InterruptedException {
        // Fails at once if the intent targets another screen, before anything is built. The idle
        // runs work posted during setup.
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        T activity = Robolectric.buildActivity(screen, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /**
     * Searches the stub's users array on each call, so it sees the latest values. Throws if the
     * seed has no user 501.
     */
    private JsonObject asha() {
        for (JsonElement each : backend.state().getAsJsonArray("users")) {
            if (each.getAsJsonObject().get("UserLoginId").getAsInt() == 501) {
                return each.getAsJsonObject();
            }
        }
        throw new AssertionError("no user 501");
    }

    private static boolean shows(View view, String text) {
        // Exact trimmed match on a shown TextView, searched depth-first.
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
        // Checks before idling, so a condition that already holds returns without pumping. Fails
        // with an AssertionError after two minutes.
        for (long end = System.nanoTime() + Duration.ofMinutes(2).toNanos(); System.nanoTime() < end; ) {
            T value = condition.get();
            if (value != null) {
                return value;
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(10);
        }
        throw new AssertionError("the condition was not met");
    }
}
