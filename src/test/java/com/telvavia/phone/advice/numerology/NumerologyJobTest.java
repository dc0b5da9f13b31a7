package com.telvavia.phone.advice.numerology;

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
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import app.preferences.AppPreferences;

import backendstub.BackendStub;

import com.google.gson.JsonObject;
import com.telvavia.phone.advice.R;
import com.telvavia.phone.advice.main.ui.activity.MainActivity;
import com.telvavia.phone.advice.numerology.interfaces.Commonutilnumerology;
import com.telvavia.phone.advice.numerology.ui.activity.NumerologyMainScreen;

import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowNetworkCapabilities;
import org.robolectric.shadows.ShadowToast;

/**
 * Numerology from main as the splash leaves it (a new user, not signed in): the Read tab's
 * Numerology tile opens the details form; a name and a date picked on the date sheet give the
 * numbers of that name and date.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp")
public class NumerologyJobTest {

    private BackendStub backend;

    @Before
    public void startBackend() throws Exception {
        backend = BackendStub.start();
        System.setProperty(BackendStub.URL_PROPERTY, backend.url());
        Application app = RuntimeEnvironment.getApplication();
        JsonObject appUser = new JsonObject();
        appUser.addProperty("Id", 1001);
        appUser.addProperty("DeviceId", "device-1");
        appUser.addProperty("AccessToken", "app-token-1");
        backend.state().getAsJsonArray("appUsers").add(appUser);
        AppPreferences.setSplashToken(app, "app-token-1");
        com.telvavia.phone.advice.utils.ApiClients.apiRetrofit = null;
        ConnectivityManager connectivity = app.getSystemService(ConnectivityManager.class);
        NetworkCapabilities internet = ShadowNetworkCapabilities.newInstance();
        shadowOf(internet).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        shadowOf(connectivity).setNetworkCapabilities(connectivity.getActiveNetwork(), internet);
    }

    @After
    public void stopBackend() {
        System.clearProperty(BackendStub.URL_PROPERTY);
        backend.stop();
        // the form fills itself from the last numbers' name and date
        Commonutilnumerology.name = "";
        Commonutilnumerology.dateOfBirth = "";
        Commonutilnumerology.dateOfBirthentry = null;
    }

    @Test
    public void aNameAndDateGiveTheirNumbers() throws Exception {
        Activity form = openForm();
        ((EditText) form.findViewById(R.id.nameEdit)).setText("Asha");
        form.findViewById(R.id.dob_layout).performClick();
        settle();
        DialogFragment sheet = (DialogFragment) ((FragmentActivity) form).getSupportFragmentManager().getFragments().get(0);
        ((DatePicker) sheet.requireView().findViewById(R.id.datePicker)).updateDate(1990, 4, 14);
        sheet.requireView().findViewById(R.id.submitText).performClick();
        settle();
        assertEquals("14/5/1990", ((TextView) form.findViewById(R.id.dobText)).getText().toString());
        form.findViewById(R.id.submit_layout).performClick();
        Intent[] opened = new Intent[1];
        waitFor("the numbers' screen opened", () -> {
            for (Intent next = shadowOf(form).getNextStartedActivity(); next != null; next = shadowOf(form).getNextStartedActivity()) {
                if (next.getComponent() != null && NumerologyMainScreen.class.getName().equals(next.getComponent().getClassName())) {
                    opened[0] = next;
                }
            }
            return opened[0] != null;
        });
        // 14 -> 5; 1+4+0+5+1+9+9+0 = 29 -> 2; A1 S3 H5 A1 = 10 -> 1
        assertEquals("5", Commonutilnumerology.psychicNumberId);
        assertEquals("2", Commonutilnumerology.rulingNumberId);
        assertEquals("1", Commonutilnumerology.numerologyNumberId);
        assertEquals("Asha", Commonutilnumerology.name);
    }

    @Test
    public void aMissingDateShowsTheFormsMessage() throws Exception {
        Activity form = openForm();
        ((EditText) form.findViewById(R.id.nameEdit)).setText("Asha");
        form.findViewById(R.id.submit_layout).performClick();
        settle();
        assertEquals("Please Enter Date of Birth.", ShadowToast.getTextOfLatestToast());
        for (BackendStub.Seen seen : backend.seen) {
            assertTrue(seen.path, !seen.path.contains("Numerology"));
        }
    }

    private Activity openForm() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        settle();
        main.findViewById(R.id.menu_read).performClick();
        waitFor("the Numerology tile", () -> find(main.getWindow().getDecorView(), "Numerology") != null);
        View tile = find(main.getWindow().getDecorView(), "Numerology");
        while (!tile.isClickable() && tile.getParent() instanceof View) {
            tile = (View) tile.getParent();
        }
        tile.performClick();
        settle();
        Intent next = shadowOf(main).getNextStartedActivity();
        assertNotNull("nothing started from main", next);
        Activity form = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next)
                .setup().get();
        settle();
        return form;
    }

    private void waitFor(String what, java.util.function.BooleanSupplier condition) throws InterruptedException {
        for (long end = System.nanoTime() + Duration.ofMinutes(2).toNanos(); System.nanoTime() < end && !condition.getAsBoolean(); ) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(50);
        }
        StringBuilder asked = new StringBuilder();
        for (BackendStub.Seen seen : backend.seen) {
            asked.append('\n').append(seen.method).append(' ').append(seen.path).append(' ').append(seen.status);
        }
        assertTrue(what + " " + ShadowToast.getTextOfLatestToast() + asked, condition.getAsBoolean());
    }

    private static void settle() throws InterruptedException {
        for (int step = 0; step < 30; step++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
        }
    }

    private static View find(View view, String text) {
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
