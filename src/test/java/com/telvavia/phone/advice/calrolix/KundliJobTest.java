package com.telvavia.phone.advice.calrolix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.preferences.AppPreferences;

import backendstub.BackendStub;

import com.google.gson.JsonObject;
import com.telvavia.phone.advice.R;
import com.telvavia.phone.advice.calrolixSectionFragment.KundaliSectionMainActivity;
import com.telvavia.phone.advice.main.ui.activity.MainActivity;

import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkCapabilities;
import org.robolectric.shadows.ShadowToast;

/**
 * The kundli job from main as the splash leaves it, with the signed-in user's token and id the
 * login stores: the Read tab's kundli tile, the list's add button, the profile form with its date and
 * time pickers and the place search. (The list's refresh after the add, and the chart and dasha
 * screens, are not reached yet: the matchmaking page's profile rows do not inflate.)
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp")
public class KundliJobTest {

    private static BackendStub backend;
    private Application app;

    @Before
    public void startBackend() throws Exception {
        backend = BackendStub.start();
        System.setProperty(BackendStub.URL_PROPERTY, backend.url());
        app = RuntimeEnvironment.getApplication();
        JsonObject appUser = new JsonObject();
        appUser.addProperty("Id", 1001);
        appUser.addProperty("DeviceId", "device-1");
        appUser.addProperty("AccessToken", "app-token-1");
        backend.state().getAsJsonArray("appUsers").add(appUser);
        AppPreferences.setSplashToken(app, "app-token-1");
        // and the place-search key the splash stores from the app settings
        AppPreferences.setLocationIqKey(app, "stand-in-locationiq-key");
        // what the login leaves: the user's bearer token and login id (the seed's session of user 501)
        AppPreferences.setRealToken(app, "seed-token-asha");
        AppPreferences.setUserLoginId(app, "501");
        ConnectivityManager connectivity = app.getSystemService(ConnectivityManager.class);
        NetworkCapabilities internet = ShadowNetworkCapabilities.newInstance();
        shadowOf(internet).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        shadowOf(connectivity).setNetworkCapabilities(connectivity.getActiveNetwork(), internet);
    }

    @After
    public void stopBackend() {
        System.clearProperty(BackendStub.URL_PROPERTY);
        backend.stop();
    }

    @Test
    public void aProfileAddedThroughTheFormIsSavedWithItsBirthPlace() throws Exception {
        KundaliSectionMainActivity kundli = openKundli();
        CalrolixAddProfileActivity form = openForm(kundli);
        fill(form, "Ravi", 1990, 5, 14, 8, 30);
        pickPlace(form, "Delhi");
        form.findViewById(R.id.submitButton).performClick();
        waitFor("the form finishes once the profile is saved", form::isFinishing);
        JsonObject saved = backend.state().getAsJsonArray("calrolixProfiles").get(0).getAsJsonObject();
        assertEquals("Ravi", saved.get("FirstName").getAsString());
        assertEquals(501, saved.get("UserLoginId").getAsInt());
        assertEquals("1990-05-14T08:30:00", saved.getAsJsonObject("BirthDate").get("Value").getAsString());
        assertEquals(28.6139, saved.getAsJsonObject("UserCalrolixBirthLocation").get("Latitude").getAsDouble(), 1e-4);
        assertEquals("5.5", saved.getAsJsonObject("UserCalrolixBirthLocation").get("TimeZone").getAsString());
    }

    @Test
    public void explore() throws Exception {
        KundaliSectionMainActivity kundli = openKundli();
        CalrolixAddProfileActivity form = openForm(kundli);
        fill(form, "Ravi", 1990, 5, 14, 8, 30);
        pickPlace(form, "Delhi");
        form.findViewById(R.id.submitButton).performClick();
        waitFor("the form finishes once the profile is saved", form::isFinishing);
        returnResult(kundli, form);
        System.out.println("LIST: " + texts(kundli.getWindow().getDecorView()));
        click(kundli, "Ravi");
        settle();
        click(kundli, kundli.getString(R.string.kundli_open_profile));
        Activity details = follow(kundli);
        System.out.println("DETAILS: " + details.getClass().getName() + " " + texts(details.getWindow().getDecorView()));
        for (String title : new String[] {"Birth", "Horoscope", "Planetary", "Vimshottari", "Dosha"}) {
            try {
                click(details, title);
                settle();
                Activity section = follow(details);
                for (int i = 0; i < 30; i++) settle();
                System.out.println("SECTION " + title + ": " + section.getClass().getName() + " " + texts(section.getWindow().getDecorView()));
            } catch (Throwable e) {
                System.out.println("SECTION " + title + " FAILED");
                e.printStackTrace(System.out);
            }
            for (BackendStub.Seen seen : backend.seen) {
                System.out.println("  SEEN " + seen.method + " " + seen.path + " " + seen.status + " " + seen.params);
            }
            backend.seen.clear();
        }
    }

    static String texts(View view) {
        StringBuilder out = new StringBuilder();
        if (view instanceof TextView && view.isShown()) {
            out.append(" | ").append(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                out.append(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return out.toString();
    }

    private KundaliSectionMainActivity openKundli() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        settle();
        main.findViewById(R.id.menu_read).performClick();
        settle();
        click(main, main.getString(2132018466));
        return (KundaliSectionMainActivity) follow(main);
    }

    private static CalrolixAddProfileActivity openForm(Activity kundli) throws Exception {
        click(kundli, kundli.getString(R.string.kundli_add_profile));
        return (CalrolixAddProfileActivity) followForResult(kundli);
    }

    /** Gender, name, then the date and time through the form's pickers (month 1-based). */
    private static void fill(CalrolixAddProfileActivity form, String name, int year, int month, int day, int hour, int minute)
            throws Exception {
        form.findViewById(R.id.radioMale).performClick();
        ((EditText) form.findViewById(R.id.nameInput)).setText(name);
        form.findViewById(R.id.birthDateInput).performClick();
        settle();
        DatePickerDialog date = (DatePickerDialog) ShadowDialog.getLatestDialog();
        date.updateDate(year, month - 1, day);
        date.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        settle();
        form.findViewById(R.id.birthTimeInput).performClick();
        settle();
        TimePickerDialog time = (TimePickerDialog) ShadowDialog.getLatestDialog();
        time.updateTime(hour, minute);
        time.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        settle();
    }

    /** The place field opens the place search; the first place found for the query is picked. */
    private static void pickPlace(CalrolixAddProfileActivity form, String query) throws Exception {
        form.findViewById(R.id.birthPlaceInput).performClick();
        Activity search = followForResult(form);
        ((EditText) search.findViewById(R.id.et_search)).setText(query);
        RecyclerView found = search.findViewById(R.id.rv_search_data);
        // the search waits for the typing to pause (a timer) before it asks
        waitFor("places found for " + query, () -> found.getAdapter() != null && found.getAdapter().getItemCount() > 0);
        settle();
        clickable(found.getChildAt(0)).performClick();
        settle();
        returnResult(form, search);
    }

    private static View clickable(View view) {
        if (view.hasOnClickListeners()) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = clickable(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static final java.util.Map<Activity, ShadowActivity.IntentForResult> ASKED = new java.util.HashMap<>();

    static Activity followForResult(Activity from) throws Exception {
        ShadowActivity.IntentForResult next = shadowOf(from).getNextStartedActivityForResult();
        assertNotNull("nothing started for a result from " + from.getClass().getSimpleName(), next);
        Activity opened = Robolectric.buildActivity(Class.forName(next.intent.getComponent().getClassName()).asSubclass(Activity.class), next.intent)
                .setup().get();
        ASKED.put(opened, next);
        settle();
        return opened;
    }

    /** What the finished screen answered goes back to the one that asked. */
    static void returnResult(Activity to, Activity finished) throws Exception {
        assertTrue(finished.getClass().getSimpleName() + " finished", finished.isFinishing());
        ShadowActivity.IntentForResult asked = ASKED.get(finished);
        shadowOf(to).receiveResult(asked.intent, shadowOf(finished).getResultCode(), shadowOf(finished).getResultIntent());
        settle();
    }

    static void waitFor(String what, java.util.function.BooleanSupplier condition) throws InterruptedException {
        for (int step = 0; step < 200 && !condition.getAsBoolean(); step++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(50);
        }
        StringBuilder asked = new StringBuilder();
        for (BackendStub.Seen seen : backend.seen) {
            asked.append('\n').append(seen.method).append(' ').append(seen.path).append(' ').append(seen.status).append(' ').append(seen.params);
        }
        assertTrue(what + " " + ShadowToast.getTextOfLatestToast() + asked, condition.getAsBoolean());
    }

    static void settle() throws InterruptedException {
        for (int step = 0; step < 30; step++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
        }
    }

    static Activity follow(Activity from) throws Exception {
        Intent next = shadowOf(from).getNextStartedActivity();
        assertNotNull("nothing started from " + from.getClass().getSimpleName(), next);
        Activity opened = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next)
                .setup().get();
        settle();
        return opened;
    }

    static void click(Activity activity, String text) {
        View view = find(activity.getWindow().getDecorView(), text);
        assertNotNull("no visible " + text, view);
        while (!view.isClickable() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        view.performClick();
    }

    static View find(View view, String text) {
        if (!view.isShown()) {
            return null;
        }
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString().trim())) {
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
}
