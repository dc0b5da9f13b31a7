/*
 * A signed-in session is seeded by hand against a fresh BackendStub, and each test opens My
 * Account and builds the profile editor from the intent MainActivity starts, since Robolectric
 * only records it. The editor is driven through its views, results between activities are handed
 * back by hand, and each save is checked both in the stub's user 501 and on screen. runUntil spins
 * the main looper between checks so network answers are handled.
 */
package com.telvavia.phone.advice.newProfile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import app.preferences.AppPreferences;

import backendstub.BackendStub;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.telvavia.phone.advice.R;
import com.telvavia.phone.advice.javaclass.NewSearchPlaceActivity;
import com.telvavia.phone.advice.main.ui.activity.MainActivity;
import com.telvavia.phone.advice.newProfile.ui.UserProfileMergedActivity;
import com.telvavia.phone.advice.utils.AdviceUtils;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkCapabilities;
import org.robolectric.shadows.ShadowDialog;
import com.telvavia.phone.advice.utils.ApiClients;

/**
 * The profile edit from the start of a signed-in user (the state the OTP login leaves, as
 * loginsignup/OtpSignInTest shows): My Account, edit profile, a name saved is kept by the stand-in
 * and shown on My Account when the user comes back and again when the profile is reopened; an empty name shows
 * the screen's own message; the birth place picked from the place search fills its field and is kept.
 */
@RunWith(RobolectricTestRunner.class)
public class ProfileEditTest {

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
        JsonObject appUser = new JsonObject();
        appUser.addProperty("Id", 1001);
        appUser.addProperty("DeviceId", "device-1");
        appUser.addProperty("AccessToken", "app-token-1");
        backend.state().getAsJsonArray("appUsers").add(appUser);
        AppPreferences.setSplashToken(app, "app-token-1");
        // The real token and login id 501 match the user that asha() reads.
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
    public void anEditedNameIsKeptAndShownAgain() throws Exception {
        // The controller is kept so the main screen can later be paused and resumed, as when the
        // profile screen closes.
        ActivityController<MainActivity> mainScreen = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = mainScreen.get();
        // Any real token other than the seed ends the wait; the seed itself keeps the loop going.
        runUntil(() -> !"seed-token-asha".equals(AppPreferences.getRealToken(app)));
        main.findViewById(R.id.menu_account).performClick();
        runUntil(() -> shows(main.getWindow().getDecorView(), "Asha Rao"));

        Activity profile = openProfile(main);
        EditText firstName = profile.findViewById(R.id.etFirstName);
        assertEquals("Asha", firstName.getText().toString());

        // An empty first name is refused on the spot: the error is on the field right after the
        // click, with no looper run.
        firstName.setText("");
        profile.findViewById(R.id.tvSave).performClick();
        assertEquals("Please enter your name", String.valueOf(firstName.getError()));

        firstName.setText("Ashwini");
        profile.findViewById(R.id.tvSave).performClick();
        // The success dialog's text marks the save as done; only then is the stub's copy of the
        // name checked.
        runUntil(() -> ShadowDialog.getLatestDialog() != null
                && shows(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Your profile has been updated."));
        assertEquals("Ashwini", asha().get("FirstName").getAsString());

        // Back on My Account, the saved name shows.
        profile.finish();
        // Pausing and resuming the controller gives My Account the resume it would get on coming
        // back, after which the full name must read "Ashwini Rao".
        mainScreen.pause().resume();
        runUntil(() -> shows(main.getWindow().getDecorView(), "Ashwini Rao"));

        Activity reopened = openProfile(main);
        // The reopened editor loads the first name anew, so "Ashwini" here shows the save was
        // kept.
        assertEquals("Ashwini", ((EditText) reopened.findViewById(R.id.etFirstName)).getText().toString());
    }

    @Test
    public void aBirthPlacePickedFromTheSearchIsShownAndKept() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        runUntil(() -> !"seed-token-asha".equals(AppPreferences.getRealToken(app)));
        main.findViewById(R.id.menu_account).performClick();
        runUntil(() -> shows(main.getWindow().getDecorView(), "Asha Rao"));
        Activity profile = openProfile(main);

        View birthPlace = profile.findViewById(R.id.tvBirthPlace);
        // The field is driven by a raw down and up touch at (0, 0) instead of a click, and the
        // next line expects that to have started the place search for a result.
        birthPlace.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
        birthPlace.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, 0, 0));
        Intent toSearch = shadowOf(profile).getNextStartedActivityForResult().intent;
        assertEquals(NewSearchPlaceActivity.class.getName(), toSearch.getComponent().getClassName());
        NewSearchPlaceActivity search = Robolectric.buildActivity(NewSearchPlaceActivity.class, toSearch).setup().get();
        ((EditText) search.findViewById(R.id.inputField)).setText("Mumbai");
        RecyclerView places = search.findViewById(R.id.listView);
        // The stand-in's place for the query shows as a row (the list has a height).
        runUntil(() -> places.getChildCount() > 0);
        // The stub answers the query with exactly one place, whose first text starts with Mumbai.
        assertEquals(1, places.getAdapter().getItemCount());
        assertTrue(((TextView) places.getChildAt(0).findViewById(R.id.first_text)).getText().toString().startsWith("Mumbai"));

        // Tapping the row finishes the search with a result; the test forwards that result intent
        // to the profile by hand, as Robolectric does not pass results between activities built
        // apart.
        places.getChildAt(0).performClick();
        assertTrue(search.isFinishing());
        shadowOf(profile).receiveResult(toSearch, Activity.RESULT_OK, shadowOf(search).getResultIntent());
        // shows() on the field itself needs the field to be a shown TextView whose trimmed text is
        // exactly Mumbai.
        assertTrue(shows(birthPlace, "Mumbai"));

        profile.findViewById(R.id.tvSave).performClick();
        runUntil(() -> ShadowDialog.getLatestDialog() != null
                && shows(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Your profile has been updated."));
        // The saved place reaches the stub as a BirthPlace object whose AddressLine is Mumbai.
        assertEquals("Mumbai", asha().getAsJsonObject("BirthPlace").get("AddressLine").getAsString());
    }

    /**
     * Clicks Edit Profile, asserts the profile activity was started for a result, builds it and
     * waits until the first name field is filled, so callers get an editor already showing the
     * user's data.
     */
    private Activity openProfile(MainActivity main) throws Exception {
        main.findViewById(R.id.tvEditProfile).performClick();
        Intent opened = shadowOf(main).getNextStartedActivityForResult().intent;
        assertEquals(UserProfileMergedActivity.class.getName(), opened.getComponent().getClassName());
        Activity profile = Robolectric.buildActivity(UserProfileMergedActivity.class, opened).setup().get();
        runUntil(() -> ((EditText) profile.findViewById(R.id.etFirstName)).getText().length() > 0);
        return profile;
    }

    /**
     * Linear search of the stub's users for login id 501, returning the stored Gson object itself;
     * fails the test if the user is absent.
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
     * Depth-first search for a shown TextView whose trimmed text equals the string exactly.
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

    /** The main looper in 100 ms steps until done holds, bounded by two minutes of wall time. */
    private static void runUntil(BooleanSupplier done) throws InterruptedException {
        // The condition is tested before any idling, so one already true returns at once; the
        // deadline is wall time, not the looper clock.
        for (long end = System.nanoTime() + Duration.ofMinutes(2).toNanos(); !done.getAsBoolean(); ) {
            if (System.nanoTime() > end) {
                throw new AssertionError("the condition was not met");
            }
            // Each round runs the tasks due within the next 100 ms of looper time, then sleeps 10
            // ms of real time.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(10);
        }
    }
}
