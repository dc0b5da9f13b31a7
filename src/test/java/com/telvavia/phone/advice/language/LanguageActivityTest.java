package com.telvavia.phone.advice.language;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.view.GravityCompat;
import androidx.recyclerview.widget.RecyclerView;

import adapter.LanguageAdapter;

import app.datetime.MiscUtils;
import app.preferences.AppPreferences;

import backendstub.BackendStub;

import com.google.gson.JsonObject;
import com.telvavia.phone.advice.R;
import com.telvavia.phone.advice.main.ui.activity.MainActivity;
import com.telvavia.phone.advice.utils.ApiClients;

import java.time.Duration;
import java.util.Locale;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The app language from the program's start: main as the splash leaves it, the drawer's settings,
 * Language (LanguageActivity, the languages of assets/language_select.json), a language picked; the
 * app keeps it as its language and starts main again in it.
 */
@RunWith(RobolectricTestRunner.class)
public class LanguageActivityTest {

    /**
     * Captured when the test instance is built, before anything changes it, because picking Hindi
     * changes Locale.getDefault() for the whole process and restore must put it back.
     */
    private final Locale before = Locale.getDefault();
    private BackendStub backend;
    private Application app;
    private MainActivity main;

    @Before
    public void startFromTheSplashToken() throws Exception {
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
        // The active network is given the internet capability so the app finds itself online.
        ConnectivityManager connectivity = app.getSystemService(ConnectivityManager.class);
        NetworkCapabilities internet = org.robolectric.shadows.ShadowNetworkCapabilities.newInstance();
        shadowOf(internet).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        shadowOf(connectivity).setNetworkCapabilities(connectivity.getActiveNetwork(), internet);
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The drawer's rows answer once the home's first answer is in (MiscUtils.isDataLoaded).
        waitFor(() -> MiscUtils.isDataLoaded);
    }

    @After
    public void restore() {
        System.clearProperty(BackendStub.URL_PROPERTY);
        backend.stop();
        // The flag is static and stays true after setup, so it is reset here or the next test's
        // wait would pass at once.
        MiscUtils.isDataLoaded = false;
        // Clears the kept language with commit(), which writes it before returning, so the next
        // run starts with English marked.
        app.getSharedPreferences("Selected_Choice_Language", 0).edit().clear().commit();
        Locale.setDefault(before);
    }

    @Test
    public void aLanguagePickedFromTheDrawerBecomesTheAppLanguage() throws Exception {
        // Opened without animation so the drawer's rows are shown at once for find.
        main.getDrawerLayout().openDrawer(GravityCompat.START, false);
        click(main.getWindow().getDecorView(), "Settings");
        click(main.getWindow().getDecorView(), app.getString(R.string.select_langugae));
        // The click only records the intent, so the test builds LanguageActivity from it itself.
        Intent opened = shadowOf(main).getNextStartedActivity();
        assertEquals(LanguageActivity.class.getName(), opened.getComponent().getClassName());

        LanguageActivity screen = Robolectric.buildActivity(LanguageActivity.class, opened).setup().get();
        RecyclerView grid = screen.findViewById(R.id.recycler_view_5);
        // The eight languages load after setup, so the wait covers both the adapter and its count.
        waitFor(() -> grid.getAdapter() != null && grid.getAdapter().getItemCount() == 8);
        assertEquals(View.VISIBLE, cell(grid, "English").getSelectedMark().getVisibility());

        cell(grid, "Hindi").itemView.performClick();
        // Runs the work the click posted to the main looper before the results are checked.
        shadowOf(Looper.getMainLooper()).idle();

        // The kept id is upper case, "HI", while the locale's language is lower case, "hi".
        assertEquals("HI", AppPreferences.getSelectedLanguageId(app));
        assertEquals("hi", Locale.getDefault().getLanguage());
        Intent restart = shadowOf(screen).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), restart.getComponent().getClassName());
        assertTrue((restart.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
        assertTrue(screen.isFinishing());
        // The screen's next visit marks the kept language.
        RecyclerView again = Robolectric.buildActivity(LanguageActivity.class, opened).setup().get()
                .findViewById(R.id.recycler_view_5);
        // A second build from the same intent stands for the next visit, whose marks come from the
        // kept language alone.
        waitFor(() -> again.getAdapter() != null && again.getAdapter().getItemCount() == 8);
        assertEquals(View.VISIBLE, cell(again, "Hindi").getSelectedMark().getVisibility());
        assertEquals(View.GONE, cell(again, "English").getSelectedMark().getVisibility());
    }

    /** The cell showing the language of that name. */
    private static LanguageAdapter.LanguageViewHolder cell(RecyclerView grid, String name) {
        // findViewHolderForAdapterPosition gives null for positions not laid out, so those are
        // skipped, and a name never found ends in the AssertionError.
        for (int i = 0; i < grid.getAdapter().getItemCount(); i++) {
            LanguageAdapter.LanguageViewHolder holder = (LanguageAdapter.LanguageViewHolder) grid.findViewHolderForAdapterPosition(i);
            if (holder != null && name.contentEquals(holder.getNameText().getText())) {
                return holder;
            }
        }
        throw new AssertionError(name + " is not shown");
    }

    private static void click(View root, String text) throws InterruptedException {
        // Waits until the text is shown, then climbs to the nearest clickable ancestor, since the
        // row rather than its TextView may take the click.
        waitFor(() -> find(root, text) != null);
        View view = find(root, text);
        while (!view.isClickable()) {
            view = (View) view.getParent();
        }
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * A depth-first search that returns the first shown TextView with that exact text; a hidden
     * group's children are never searched.
     */
    private static View find(View view, String text) {
        if (view.isShown() && view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view.isShown() && view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The main looper in 100 ms steps until the condition holds, at most two minutes. */
    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        long end = System.nanoTime() + Duration.ofMinutes(2).toNanos();
        while (!condition.getAsBoolean() && System.nanoTime() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
        }
        assertTrue("waited in vain", condition.getAsBoolean());
    }
}
