package com.telvavia.phone.advice.loginsignup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Instrumentation;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.os.Looper;
import android.provider.Settings;
import android.widget.EditText;

import app.preferences.AppPreferences;

import backendstub.BackendStub;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.telvavia.phone.advice.R;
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
import org.robolectric.shadows.ShadowInstrumentation;
import org.robolectric.shadows.ShadowNetworkCapabilities;
import org.robolectric.shadows.ShadowToast;

/**
 * OTP sign-in from the program's start: a new device's splash creates the app user and opens main
 * with the login screen stacked over it (SplashCallbacks.onAppUserCreated, "Deeplink"). The number
 * is typed, continue sends the code (the Firebase stand-in asks the backend stand-in, which keeps it
 * under "otps"), the code is typed and verified, and SignUpAndSignInWithOtpV6 exchanges the verified
 * number for the user's bearer token; main opens signed in.
 */
@RunWith(RobolectricTestRunner.class)
public class OtpSignInTest {

    private static final String MAIN = "com.telvavia.phone.advice.main.ui.activity.MainActivity";
    private static final String NUMBER = "9800000001";

    private BackendStub backend;
    private Application app;

    @Before
    public void start() throws Exception {
        backend = BackendStub.start();
        System.setProperty(BackendStub.URL_PROPERTY, backend.url());
        app = RuntimeEnvironment.getApplication();
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "5e1f0a2b3c4d5e6f");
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
    public void signsInByOtpFromTheStartAndOpensMainSignedIn() throws Exception {
        LoginSignUpActivity login = startAndOpenLogin();
        requestCode(login);

        typeCode(login, code());
        Instrumentation.ActivityMonitor main = new Instrumentation.ActivityMonitor(MAIN, null, true);
        ShadowInstrumentation.getInstrumentation().addMonitor(main);
        login.tvVerfiy.performClick();
        runUntil(() -> main.getHits() > 0);

        assertEquals(1, main.getHits());
        assertEquals(200, statusOf("/api/UserAccountV2/SignUpAndSignInWithOtpV6"));
        String token = AppPreferences.getRealToken(app);
        assertEquals("the stored token is Asha's live session", 501, sessionUser(token));
        assertEquals("501", AppPreferences.getUserLoginId(app));
        assertEquals("Bearer " + token, AdviceUtils.getBearerToken(app));
        assertTrue(AdviceUtils.isUserLoggedIn);
        assertFalse("the code is used up", backend.state().getAsJsonObject("otps").has("91" + NUMBER));
        assertTrue(login.isFinishing());
    }

    @Test
    public void aWrongCodeShowsTheCodesMessageAndSignsNobodyIn() throws Exception {
        LoginSignUpActivity login = startAndOpenLogin();
        requestCode(login);
        String right = code();
        String wrong = String.format("%06d", (Integer.parseInt(right) + 1) % 1_000_000);

        typeCode(login, wrong);
        login.tvVerfiy.performClick();
        runUntil(() -> statusOf("/v1/accounts:signInWithPhoneNumber") != -1 && ShadowToast.getTextOfLatestToast() != null);

        assertEquals(400, statusOf("/v1/accounts:signInWithPhoneNumber"));
        assertEquals(app.getString(R.string.astro_profile_callback_toast), ShadowToast.getTextOfLatestToast());
        assertEquals(-1, statusOf("/api/UserAccountV2/SignUpAndSignInWithOtpV6"));
        assertNull(AppPreferences.getRealToken(app));
        assertEquals("the code still stands", right, code());
        assertFalse(login.isFinishing());
    }

    /**
     * The launcher intent, then the screen the splash stacks over main for a new device (the host
     * counts only the first intent of a stack, main; the login on top is opened as the phone would).
     */
    private LoginSignUpActivity startAndOpenLogin() throws Exception {
        Instrumentation.ActivityMonitor main = new Instrumentation.ActivityMonitor(MAIN, null, true);
        ShadowInstrumentation.getInstrumentation().addMonitor(main);
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Robolectric.buildActivity(Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch).setup();
        runUntil(() -> main.getHits() > 0);
        ShadowInstrumentation.getInstrumentation().removeMonitor(main);
        assertEquals(200, statusOf("/api/TtaApp/CreateTtaAppUserV3"));
        LoginSignUpActivity login = Robolectric.buildActivity(LoginSignUpActivity.class,
                new Intent(app, LoginSignUpActivity.class).putExtra("Deeplink", true)).setup().get();
        runUntil(() -> !login.countryList.isEmpty());
        return login;
    }

    /** The number typed, continue: the code is sent and the sheet waits for it. */
    private void requestCode(LoginSignUpActivity login) throws Exception {
        login.binding.phoneEditText.setText(NUMBER);
        login.binding.continueButton.performClick();
        runUntil(() -> login.verificationId != null);
        assertEquals(200, statusOf("/v1/accounts:sendVerificationCode"));
    }

    private String code() {
        JsonElement code = backend.state().getAsJsonObject("otps").get("91" + NUMBER);
        return code == null ? null : code.getAsString();
    }

    private static void typeCode(LoginSignUpActivity login, String code) {
        EditText[] boxes = {login.et1, login.et2, login.et3, login.et4, login.et5, login.et6};
        for (int i = 0; i < boxes.length; i++) {
            boxes[i].setText(code.substring(i, i + 1));
        }
    }

    private int sessionUser(String token) {
        for (JsonElement each : backend.state().getAsJsonArray("sessions")) {
            JsonObject session = each.getAsJsonObject();
            if (session.get("Token").getAsString().equals(token)) {
                return session.get("UserLoginId").getAsInt();
            }
        }
        return -1;
    }

    private int statusOf(String path) {
        int status = -1;
        for (BackendStub.Seen seen : backend.seen) {
            if (seen.path.equalsIgnoreCase(path)) {
                status = seen.status;
            }
        }
        return status;
    }

    private static void runUntil(BooleanSupplier done) throws InterruptedException {
        runUntil(done, 300);
    }

    /** The main looper in 100 ms steps until done holds (at most the given steps), and a second more. */
    private static void runUntil(BooleanSupplier done, int steps) throws InterruptedException {
        int last = steps;
        for (int step = 0; step < last; step++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
            if (last == steps && done.getAsBoolean()) {
                last = step + 10;
            }
        }
    }
}
