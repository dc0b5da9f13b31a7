/*
 * Drives OTP sign-in against one BackendStub shared by the whole class. Each test starts from the
 * launcher, so the splash registers a new app user before the login screen is built with the
 * Deeplink extra. requestCode types a number and waits for the verification id; typeCode fills the
 * six digit boxes from the code the stub keeps under its otps map; runUntil advances the main
 * looper while the stub's replies arrive. Results are read from the app's preferences and static
 * flags and from the stub: statusOf for this test's requests, sessionUser for a token's user,
 * userByPhone for the stored account.
 */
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
import com.telvavia.phone.advice.userOnboarding.UserOnboardingActivity;
import com.telvavia.phone.advice.utils.AdviceUtils;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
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

    /**
     * Activity class names as strings, the form Instrumentation.ActivityMonitor matches on; the
     * monitors below count starts of these screens.
     */
    private static final String MAIN = "com.telvavia.phone.advice.main.ui.activity.MainActivity";
    private static final String ONBOARDING = "com.telvavia.phone.advice.userOnboarding.UserOnboardingActivity";
    private static final String WELCOME = "com.telvavia.phone.advice.userOnboarding.WelcomeActivity";
    /**
     * The three numbers have separate roles: NUMBER has an account the stub already holds,
     * NEW_NUMBER gets one created, and DEACTIVATED_NUMBER is seeded inactive by its own test; the
     * stub keys their codes as "91" plus the number.
     */
    private static final String NUMBER = "9800000001";
    private static final String NEW_NUMBER = "9800000777";
    private static final String DEACTIVATED_NUMBER = "9800000640";

    /**
     * One stand-in for the class: the app's API clients keep the first base URL they are built with
     * for the process, so each test reads only the requests it made (from seenFrom on).
     */
    private static BackendStub backend;
    private Application app;
    /**
     * Index into backend.seen at the start of the current test; statusOf reads only the entries
     * from here on.
     */
    private int seenFrom;

    @BeforeClass
    public static void startBackend() throws Exception {
        backend = BackendStub.start();
        // Set once before any test, so the first API client the process builds already uses this
        // stub's URL.
        System.setProperty(BackendStub.URL_PROPERTY, backend.url());
    }

    @AfterClass
    public static void stopBackend() {
        // Clearing the property keeps later test classes from reaching this stopped stub.
        System.clearProperty(BackendStub.URL_PROPERTY);
        backend.stop();
    }

    @Before
    public void start() {
        // The API client keeps the first base URL of the process: an earlier test class's stand-in may have set it.
        com.telvavia.phone.advice.utils.ApiClients.apiRetrofit = null;
        // Every request the stub has already seen belongs to an earlier test, so its size marks
        // where this test's requests begin.
        seenFrom = backend.seen.size();
        app = RuntimeEnvironment.getApplication();
        // A fixed ANDROID_ID gives the app the same device id on every run.
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "5e1f0a2b3c4d5e6f");
        ConnectivityManager connectivity = app.getSystemService(ConnectivityManager.class);
        // Marks the active network as having internet, so the app's connectivity check passes
        // before any request.
        NetworkCapabilities internet = ShadowNetworkCapabilities.newInstance();
        shadowOf(internet).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        shadowOf(connectivity).setNetworkCapabilities(connectivity.getActiveNetwork(), internet);
    }

    @Test
    public void signsInByOtpFromTheStartAndOpensMainSignedIn() throws Exception {
        LoginSignUpActivity login = startAndOpenLogin();
        requestCode(login);

        typeCode(login, code());
        // With true as the third argument the monitor blocks the start: main is counted in getHits
        // but never built, so the login screen stays the one under test.
        Instrumentation.ActivityMonitor main = new Instrumentation.ActivityMonitor(MAIN, null, true);
        ShadowInstrumentation.getInstrumentation().addMonitor(main);
        // The wait ends once the verified sign-in starts main; the monitor is removed right after,
        // so it does not swallow starts later in the shared instrumentation.
        login.tvVerfiy.performClick();
        runUntil(() -> main.getHits() > 0);
        ShadowInstrumentation.getInstrumentation().removeMonitor(main);

        assertEquals(1, main.getHits());
        assertEquals(200, statusOf("/api/UserAccountV2/SignUpAndSignInWithOtpV6"));
        String token = AppPreferences.getRealToken(app);
        assertEquals("the stored token is Asha's live session", 501, sessionUser(token));
        assertEquals("501", AppPreferences.getUserLoginId(app));
        assertEquals("Bearer " + token, AdviceUtils.getBearerToken(app));
        assertTrue(AdviceUtils.isUserLoggedIn);
        // The code is kept under "91" plus the number, so this checks that the stub dropped the
        // code once it was used.
        assertFalse("the code is used up", backend.state().getAsJsonObject("otps").has("91" + NUMBER));
        assertTrue(login.isFinishing());
        // The login count call comes after main starts and needs its own wait; -1 means the call
        // has not been seen yet.
        runUntil(() -> statusOf("/api/CleverTap/HitAndAddCountLogin") != -1);
        assertEquals(200, statusOf("/api/CleverTap/HitAndAddCountLogin"));
        assertEquals("the sign-in is counted", 1, userByPhone(NUMBER).get("LoginCount").getAsInt());
    }

    @Test
    public void aWrongCodeShowsTheCodesMessageAndSignsNobodyIn() throws Exception {
        LoginSignUpActivity login = startAndOpenLogin();
        requestCode(login);
        String right = code();
        // The wrong code is the right code plus one, wrapped to six digits: "123456" gives
        // "123457", and "999999" gives 1000000 % 1000000 = 0, formatted as "000000". It always
        // differs and still fills six boxes.
        String wrong = String.format("%06d", (Integer.parseInt(right) + 1) % 1_000_000);

        typeCode(login, wrong);
        login.tvVerfiy.performClick();
        // Both the verification reply and the toast are awaited, because the toast follows the
        // reply.
        runUntil(() -> statusOf("/v1/accounts:signInWithPhoneNumber") != -1 && ShadowToast.getTextOfLatestToast() != null);

        assertEquals(400, statusOf("/v1/accounts:signInWithPhoneNumber"));
        assertEquals(app.getString(R.string.astro_profile_callback_toast), ShadowToast.getTextOfLatestToast());
        // -1 means the token exchange was never called, so a failed check stops before the backend
        // sign-in.
        assertEquals(-1, statusOf("/api/UserAccountV2/SignUpAndSignInWithOtpV6"));
        assertNull(AppPreferences.getRealToken(app));
        assertEquals("the code still stands", right, code());
        assertFalse(login.isFinishing());
    }

    /** Continue's word reads (4.5:1) on its box whether a short number leaves it off or a whole one turns it on. */
    @Test
    public void continueReadsOffAndOnInBoxesThatDiffer() throws Exception {
        LoginSignUpActivity login = startAndOpenLogin();
        android.widget.TextView button = login.binding.continueButton;
        // Two digits is too short a number, so continue stays off; in each state the box colour is
        // read as the GradientDrawable's default colour.
        login.binding.phoneEditText.setText("98");
        int off = ((android.graphics.drawable.GradientDrawable) button.getBackground()).getColor().getDefaultColor();
        // ColorUtils.calculateContrast gives the WCAG ratio, from 1 to 21, between the text colour
        // and the box colour.
        assertTrue("off reads", androidx.core.graphics.ColorUtils.calculateContrast(button.getCurrentTextColor(), off) >= 4.5);
        login.binding.phoneEditText.setText(NUMBER);
        int on = ((android.graphics.drawable.GradientDrawable) button.getBackground()).getColor().getDefaultColor();
        assertTrue("on reads", androidx.core.graphics.ColorUtils.calculateContrast(button.getCurrentTextColor(), on) >= 4.5);
        // The on state must also be clickable and a different colour, so the two states differ by
        // more than the text.
        assertTrue("on is told from off", button.isClickable() && on != off);
    }

    @Test
    public void aResentCodeReplacesTheFirstAndSaysSo() throws Exception {
        LoginSignUpActivity login = startAndOpenLogin();
        requestCode(login);
        String first = code();
        // Calling the timer's onFinish directly ends the countdown at once, so resend is available
        // without waiting out real time.
        login.resendTimer.onFinish();
        login.tvResendOTP.performClick();
        // The hex value is a string resource id read through getString; the wait needs both the
        // resend call and that text shown.
        runUntil(() -> statusOf("/api/OtpComm/SendOtp") != -1 && shows(login, app.getString(0x7f140696)));

        assertEquals(200, statusOf("/api/OtpComm/SendOtp"));
        assertTrue("the code's own message", shows(login, app.getString(0x7f140696)));
        // The stub replaces the number's stored code, so the code read after the resend must
        // differ from the first.
        assertFalse("a new code is kept", first.equals(code()));
    }

    @Test
    public void aNewNumberSignsUpAndGivesItsNameInOnboarding() throws Exception {
        LoginSignUpActivity login = startAndOpenLogin();
        requestCode(login, NEW_NUMBER);
        typeCode(login, code(NEW_NUMBER));
        // A blocking monitor for onboarding, because a new number goes there instead of main.
        Instrumentation.ActivityMonitor onboarding = new Instrumentation.ActivityMonitor(ONBOARDING, null, true);
        ShadowInstrumentation.getInstrumentation().addMonitor(onboarding);
        login.tvVerfiy.performClick();
        runUntil(() -> onboarding.getHits() > 0);
        ShadowInstrumentation.getInstrumentation().removeMonitor(onboarding);
        assertEquals(1, onboarding.getHits());
        runUntil(() -> statusOf("/api/CleverTap/HitAndAddCountSignUp") != -1);
        assertEquals(200, statusOf("/api/CleverTap/HitAndAddCountSignUp"));
        assertEquals("the sign-up is counted", 1, userByPhone(NEW_NUMBER).get("SignUpCount").getAsInt());
        JsonObject user = userByPhone(NEW_NUMBER);
        assertEquals("the account is created", "91", user.get("PhoneCode").getAsString());
        // The app keeps the number with its "+91" prefix in this preferences file under the same
        // key; mode 0 is private mode.
        assertEquals("+91" + NEW_NUMBER, app.getSharedPreferences("com.telvavia.phone.advice_MOBILENUMBER", 0).getString("com.telvavia.phone.advice_MOBILENUMBER", null));

        // The monitor stopped the real start, so onboarding is built here with the number extra.
        UserOnboardingActivity details = Robolectric.buildActivity(UserOnboardingActivity.class,
                new Intent(app, UserOnboardingActivity.class).putExtra("UserSelectedMobileNumber", NEW_NUMBER)).setup().get();
        runUntil(() -> details.findViewById(R.id.submitButton) != null);
        // Submitting before a gender is picked must show the validation message and leave the page
        // where it is.
        details.findViewById(R.id.submitButton).performClick();
        runUntil(() -> shows(details, "Please indicate your gender."));
        assertTrue("the code's own message", shows(details, "Please indicate your gender."));

        ((android.widget.RadioButton) details.findViewById(R.id.genderFemale)).setChecked(true);
        ((EditText) details.findViewById(R.id.nameInput)).setText("Nila");
        details.findViewById(R.id.submitButton).performClick();
        // The next button comes with the language page, so this wait marks the end of the details
        // submit.
        runUntil(() -> details.findViewById(R.id.nextButton) != null);
        // The language page lists the consultation languages the app carries (its assets).
        runUntil(() -> shows(details, "Hindi"));
        assertEquals(200, statusOf("/api/UserMyProfileV2/PatchUserDetailNewV3"));
        assertEquals("Nila", userByPhone(NEW_NUMBER).get("FirstName").getAsString());
        assertEquals("Female", userByPhone(NEW_NUMBER).get("Gender").getAsString());

        // Tamil picked and chosen: the languages are saved for the user and the pager moves to the location page.
        androidx.recyclerview.widget.RecyclerView languages = details.findViewById(R.id.listView);
        // Scans the adapter for the Tamil item; tamil stays -1 if no item has that name, and a
        // later match replaces an earlier one.
        int tamil = -1;
        for (int i = 0; i < languages.getAdapter().getItemCount(); i++) {
            if ("Tamil".equals(((app.language.LanguageMultiSelectAdapter) languages.getAdapter()).getItems().get(i).getName())) {
                tamil = i;
            }
        }
        // The item may be off screen, so the list is scrolled first to get its view holder bound.
        languages.scrollToPosition(tamil);
        // A copy for the lambdas below, because tamil is reassigned in the loop and so is not
        // effectively final.
        int position = tamil;
        runUntil(() -> languages.findViewHolderForAdapterPosition(position) != null);
        languages.findViewHolderForAdapterPosition(position).itemView.performClick();
        // The action button is enabled only once a language is picked, so this wait confirms the
        // tap registered.
        runUntil(() -> details.findViewById(R.id.action_button).isEnabled());
        details.findViewById(R.id.action_button).performClick();
        // Page 1 of the pager is the location page.
        runUntil(() -> ((androidx.viewpager2.widget.ViewPager2) details.findViewById(R.id.pager)).getCurrentItem() == 1);
        assertEquals(200, statusOf("/api/UserMyProfileV2/AddorUpdateUserLanguageandLocation"));
        // The saved list must hold exactly the one chosen item, stored as a JSON array of strings.
        assertEquals("[\"3\"]", userByPhone(NEW_NUMBER).get("ConsultationLanguages").toString());

        // The location page: the user allows notifications and location, the phone's GPS gives a fix
        // (New Delhi); the place it names is saved for the user and onboarding ends on the welcome.
        shadowOf(app).grantPermissions(android.Manifest.permission.POST_NOTIFICATIONS,
                android.Manifest.permission.ACCESS_FINE_LOCATION, android.Manifest.permission.ACCESS_COARSE_LOCATION);
        // Permissions are granted before btnAccess is tapped, so the page's permission requests
        // succeed at once.
        Instrumentation.ActivityMonitor welcome = new Instrumentation.ActivityMonitor(WELCOME, null, true);
        ShadowInstrumentation.getInstrumentation().addMonitor(welcome);
        details.findViewById(R.id.btnAccess).performClick();
        android.location.LocationManager gps = app.getSystemService(android.location.LocationManager.class);
        // A new GPS fix stamped with the current time is pushed on each poll, so one arrives
        // whenever the app starts listening; polling stops once the welcome start is counted.
        runUntil(() -> {
            android.location.Location fix = new android.location.Location(android.location.LocationManager.GPS_PROVIDER);
            fix.setLatitude(28.6139);
            fix.setLongitude(77.2090);
            fix.setAccuracy(5f);
            fix.setTime(System.currentTimeMillis());
            shadowOf(gps).simulateLocation(fix);
            return welcome.getHits() > 0;
        });
        ShadowInstrumentation.getInstrumentation().removeMonitor(welcome);
        assertEquals(1, welcome.getHits());
        // The lookup that turns the fix into a place must have been answered before the place is
        // read from the account below.
        assertEquals(200, statusOf("/v1/reverse.php"));
        JsonObject place = userByPhone(NEW_NUMBER).getAsJsonObject("GeoLocation");
        assertEquals("New Delhi", place.get("CityName").getAsString());
        assertEquals("IN", place.get("CountryId").getAsString());
        assertEquals("the languages stay", "[\"3\"]", userByPhone(NEW_NUMBER).get("ConsultationLanguages").toString());

        // The welcome screen greets the new user by the name given, then opens main signed in.
        Instrumentation.ActivityMonitor main = new Instrumentation.ActivityMonitor(MAIN, null, true);
        ShadowInstrumentation.getInstrumentation().addMonitor(main);
        // Welcome is built here with the name extra, because the monitor blocked its real start.
        Activity greeting = Robolectric.buildActivity(com.telvavia.phone.advice.userOnboarding.WelcomeActivity.class,
                new Intent(app, com.telvavia.phone.advice.userOnboarding.WelcomeActivity.class).putExtra("name", "Nila")).setup().get();
        // The greeting is the welcome_message string formatted with the given name.
        assertTrue(shows(greeting, app.getString(R.string.welcome_message, "Nila")));
        runUntil(() -> main.getHits() > 0);
        ShadowInstrumentation.getInstrumentation().removeMonitor(main);
        assertEquals(1, main.getHits());
        // The session at the end of onboarding must belong to the login id of the newly created
        // account.
        assertEquals(userByPhone(NEW_NUMBER).get("UserLoginId").getAsInt(), sessionUser(AppPreferences.getRealToken(app)));
    }

    @Test
    public void aDeactivatedAccountIsActivatedByVerifyingTheNumberAgain() throws Exception {
        // What a deactivation leaves (javaclass/DeactivateAccountJobTest): the user inactive.
        JsonObject user = new JsonObject();
        // Login id 640 is the id the session checks at the end of the test expect.
        user.addProperty("UserLoginId", 640);
        user.addProperty("FirstName", "Ravi");
        user.addProperty("PhoneCode", "91");
        user.addProperty("PhoneNumber", DEACTIVATED_NUMBER);
        user.addProperty("IsActive", false);
        backend.state().getAsJsonArray("users").add(user);
        // The dialog is a static field; clearing it keeps a dialog left by an earlier test from
        // satisfying the wait below.
        LoginSignUpActivity.activationDialog = null;
        LoginSignUpActivity login = startAndOpenLogin();
        requestCode(login, DEACTIVATED_NUMBER);
        typeCode(login, code(DEACTIVATED_NUMBER));
        login.tvVerfiy.performClick();
        runUntil(() -> LoginSignUpActivity.activationDialog != null && LoginSignUpActivity.activationDialog.isShowing());
        // No token is stored while the account is inactive: the dialog comes before any session.
        assertNull("no session before activation", AppPreferences.getRealToken(app));
        assertTrue(shows(LoginSignUpActivity.activationDialog.getWindow().getDecorView(), app.getString(R.string.screens_account_deactivated)));

        // The first code was used up by the sign-in; Activate sends the number a new one.
        assertNull(code(DEACTIVATED_NUMBER));
        // The wait below polls the stub's otps map until a code is stored for the number again.
        LoginSignUpActivity.activationDialog.findViewById(R.id.tvActivateAccount).performClick();
        runUntil(() -> { synchronized (backend) { return code(DEACTIVATED_NUMBER) != null; } });
        typeCode(login, code(DEACTIVATED_NUMBER));
        Instrumentation.ActivityMonitor main = new Instrumentation.ActivityMonitor(MAIN, null, true);
        ShadowInstrumentation.getInstrumentation().addMonitor(main);
        login.tvVerfiy.performClick();
        runUntil(() -> main.getHits() > 0);
        ShadowInstrumentation.getInstrumentation().removeMonitor(main);

        // The activation call, not the usual token exchange, must have succeeded for the account
        // to be active with session 640.
        assertEquals(200, statusOf("/api/UserAccountV2/AccountActivationV2"));
        assertTrue("active again", userByPhone(DEACTIVATED_NUMBER).get("IsActive").getAsBoolean());
        assertEquals(640, sessionUser(AppPreferences.getRealToken(app)));
        assertEquals("640", AppPreferences.getUserLoginId(app));
    }

    /**
     * The launcher intent, then the screen the splash stacks over main for a new device (the host
     * counts only the first intent of a stack, main; the login on top is opened as the phone would).
     * The login loads the sign-up screen's banners and shows no error toast.
     */
    private LoginSignUpActivity startAndOpenLogin() throws Exception {
        Instrumentation.ActivityMonitor main = new Instrumentation.ActivityMonitor(MAIN, null, true);
        ShadowInstrumentation.getInstrumentation().addMonitor(main);
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // The launcher activity's class is loaded by name from the launch intent, so the test
        // starts wherever the manifest points.
        Robolectric.buildActivity(Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch).setup();
        // On a new device the splash creates the app user and starts main, and the blocking
        // monitor stops main here.
        runUntil(() -> main.getHits() > 0);
        ShadowInstrumentation.getInstrumentation().removeMonitor(main);
        assertEquals(200, statusOf("/api/TtaApp/CreateTtaAppUserV3"));
        // The toast count is taken before the login is built, so the check below compares only
        // toasts shown by the login.
        int toasts = ShadowToast.shownToastCount();
        LoginSignUpActivity login = Robolectric.buildActivity(LoginSignUpActivity.class,
                new Intent(app, LoginSignUpActivity.class).putExtra("Deeplink", true)).setup().get();
        // The wait covers both the country list and the banner call, the two loads the login makes
        // on start.
        runUntil(() -> !login.countryList.isEmpty() && statusOf("/api/StaticData/GetAppSignupScreenBannerV4") != -1);
        assertEquals("the sign-up screen's banners", 200, statusOf("/api/StaticData/GetAppSignupScreenBannerV4"));
        assertFalse("the banners show", login.imageArray.isEmpty());
        assertEquals("no error toast on the login", toasts, ShadowToast.shownToastCount());
        return login;
    }

    /** The number typed, continue: the code is sent and the sheet waits for it. */
    private void requestCode(LoginSignUpActivity login) throws Exception {
        requestCode(login, NUMBER);
    }

    private void requestCode(LoginSignUpActivity login, String number) throws Exception {
        login.binding.phoneEditText.setText(number);
        login.binding.continueButton.performClick();
        // verificationId is set once the send-code reply arrives, so a non-null value means the
        // stub holds a code.
        runUntil(() -> login.verificationId != null);
        assertEquals(200, statusOf("/v1/accounts:sendVerificationCode"));
    }

    private String code() {
        return code(NUMBER);
    }

    private String code(String number) {
        // Codes are keyed by country code 91 plus the number; the result is null when none is
        // stored, as after a code is used.
        JsonElement code = backend.state().getAsJsonObject("otps").get("91" + number);
        return code == null ? null : code.getAsString();
    }

    private JsonObject userByPhone(String number) {
        // Returns the first account with that phone number and throws an AssertionError when none
        // matches.
        for (JsonElement each : backend.state().getAsJsonArray("users")) {
            if (number.equals(each.getAsJsonObject().get("PhoneNumber").getAsString())) {
                return each.getAsJsonObject();
            }
        }
        throw new AssertionError("no user with " + number);
    }

    private static void typeCode(LoginSignUpActivity login, String code) {
        // One digit goes into each of the six boxes, so the code must have at least six
        // characters.
        EditText[] boxes = {login.et1, login.et2, login.et3, login.et4, login.et5, login.et6};
        for (int i = 0; i < boxes.length; i++) {
            boxes[i].setText(code.substring(i, i + 1));
        }
    }

    private static boolean shows(Activity activity, String text) {
        return shows(activity.getWindow().getDecorView(), text);
    }

    private static boolean shows(android.view.View view, String text) {
        // Exact, untrimmed text match; a matching view that is hidden returns false, and the
        // search goes on through its siblings.
        if (view instanceof android.widget.TextView && text.equals(((android.widget.TextView) view).getText().toString())) {
            return view.isShown();
        }
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                if (shows(((android.view.ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    private int sessionUser(String token) {
        // Finds the stub session whose token matches and returns -1 when none does, including for
        // a null token.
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
        // Reads only this test's requests; the path is matched ignoring case, the last matching
        // request wins, and -1 means the path was never called.
        for (BackendStub.Seen seen : backend.seen.subList(seenFrom, backend.seen.size())) {
            if (seen.path.equalsIgnoreCase(path)) {
                status = seen.status;
            }
        }
        return status;
    }

    /** The main looper in 100 ms steps until done holds (at most two minutes), and a second more. */
    private static void runUntil(BooleanSupplier done) throws InterruptedException {
        // Example: done first holds at step 3, which sets last to 13; steps 4 to 12 then run, nine
        // more 100 ms idles, and done is not checked again. If done never holds, the loop ends at
        // the deadline without failing, and the caller's next assertion reports it.
        long end = System.nanoTime() + Duration.ofMinutes(2).toNanos();
        int last = -1;
        for (int step = 0; last < 0 ? System.nanoTime() < end : step < last; step++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            // The real-time sleep lets the stub's replies on other threads reach the looper
            // between idles.
            Thread.sleep(20);
            if (last < 0 && done.getAsBoolean()) {
                last = step + 10;
            }
        }
    }
}
