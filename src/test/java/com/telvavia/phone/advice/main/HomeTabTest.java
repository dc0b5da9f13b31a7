/*
 * Drives MainActivity under Robolectric against a BackendStub seeded with one app user whose token
 * is also stored as the splash token, then checks the home screen it builds. Each test may first
 * edit the backend's state. It then builds the activity and runs the main looper until three
 * things hold or two minutes pass: the sections list has three items, the banner pager has items,
 * and the stored token has been swapped for the one the backend now holds. The assertions then
 * read the visible text tree, the toast shadow and the backend state.
 */
package com.telvavia.phone.advice.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import app.preferences.AppPreferences;

import backendstub.BackendStub;

import com.google.gson.JsonObject;
import com.telvavia.phone.advice.R;
import com.telvavia.phone.advice.main.ui.activity.MainActivity;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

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
 * The home tab as main opens it after the splash: with the app user's token the splash stored, it
 * refreshes the token and shows the first window of home sections, without an error toast.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeTabTest {

    /**
     * A fresh backend for each test, started before it and stopped after it; homeShown reads its
     * state from the test thread while it answers the app's requests.
     */
    private BackendStub backend;
    /**
     * The Robolectric application, kept so homeShown and the token check can read the stored
     * splash token.
     */
    private Application app;

    @Before
    public void startBackend() throws Exception {
        backend = BackendStub.start();
        // Published as a system property before any activity is built, and cleared in stopBackend
        // so the address doesn't reach the next test.
        System.setProperty(BackendStub.URL_PROPERTY, backend.url());
        // A static field, so it is cleared after the URL is set; a client left there by an earlier
        // test in the same JVM doesn't stay in it.
        ApiClients.apiRetrofit = null;
        app = RuntimeEnvironment.getApplication();
        JsonObject appUser = new JsonObject();
        appUser.addProperty("Id", 1001);
        appUser.addProperty("DeviceId", "device-1");
        appUser.addProperty("AccessToken", "app-token-1");
        // Seeded with the same token the splash stores next, so the two agree at the start;
        // homeShown later waits for this entry's AccessToken to differ from that value.
        backend.state().getAsJsonArray("appUsers").add(appUser);
        AppPreferences.setSplashToken(app, "app-token-1");
        // A network with internet, which the host's default network doesn't claim.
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
    public void homeShowsTheFirstSectionsAndRefreshesTheToken() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView sections = main.findViewById(R.id.fifthList);
        ViewPager2 banners = main.findViewById(R.id.bannerViewPager);
        // Five seconds of the main looper's clock, then on in step with the wall clock until the sections,
        // the banners and the refreshed token have come (two minutes at most: CI runs on a loaded machine).
        long deadline = System.nanoTime() + TimeUnit.MINUTES.toNanos(2);
        // The first 50 turns always run, 50 × 100 ms = 5 s of looper time against about 1 s of
        // sleep. Later turns stop once homeShown holds or the deadline passes. Running out of time
        // isn't failed here; it is left to the assertions below.
        for (int step = 0; step < 50 || (!homeShown(sections, banners) && System.nanoTime() < deadline); step++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(step < 50 ? 100 : 20));
            Thread.sleep(20);
        }

        // The first window's three sections; the list's end may already have asked for the next window.
        int shown = sections.getAdapter().getItemCount();
        assertTrue("sections shown: " + shown, shown >= 3);
        assertTrue("the top banners are bound", banners.getAdapter() != null && banners.getAdapter().getItemCount() > 0);
        // Reads the text of every shown TextView in the window, so the section titles are checked
        // as drawn, not only as bound in an adapter.
        List<String> text = visibleText(main.getWindow().getDecorView(), new ArrayList<>());
        assertTrue(text.toString(), text.contains("Chat now") && text.contains("Explore more") && text.contains("Talk on call"));
        // Null means no toast at all was shown while the home loaded.
        assertNull(ShadowToast.getTextOfLatestToast());
        // Read again after the loop: this entry now holds the refreshed token, and the app must
        // have stored exactly that value.
        String refreshed = backend.state().getAsJsonArray("appUsers").get(0).getAsJsonObject().get("AccessToken").getAsString();
        assertEquals(refreshed, AppPreferences.getSplashToken(app));
    }

    @Test
    public void homeShowsAnOfferCardWhoseOfferHasNoName() throws Exception {
        // Meera (chat online, so in "Chat now") has an offer price but no offer name.
        JsonObject meera = backend.state().getAsJsonArray("astrologers").get(0).getAsJsonObject();
        // The offer gives a value, a currency, a sign and a ready-made price string but no name
        // field; IsOfferApplied marks it as applied on this astrologer.
        JsonObject offer = new JsonObject();
        offer.addProperty("Value", 29.0);
        offer.addProperty("Currency", "INR");
        offer.addProperty("CurrencySign", "\u20b9");
        offer.addProperty("ValueStr", "29");
        meera.addProperty("IsOfferApplied", true);
        meera.add("OfferPhoneCharge", offer);

        // Built only after the state is edited, so the first home request already sees the offer.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView sections = main.findViewById(R.id.fifthList);
        ViewPager2 banners = main.findViewById(R.id.bannerViewPager);
        long deadline = System.nanoTime() + TimeUnit.MINUTES.toNanos(2);
        for (int step = 0; step < 50 || (!homeShown(sections, banners) && System.nanoTime() < deadline); step++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(step < 50 ? 100 : 20));
            Thread.sleep(20);
        }

        // Her card is bound: her name and the offer price per minute show.
        List<String> text = visibleText(main.getWindow().getDecorView(), new ArrayList<>());
        // Exact-text matches: the card's price view must hold exactly 29/Min, built from the
        // ValueStr above.
        assertTrue(text.toString(), text.contains("Chat now") && text.contains("Meera Iyer") && text.contains("29/Min"));
    }

    @Test
    public void topBannersWhoseNotificationIsTextAreBound() throws Exception {
        // Every banner gets a plain string as its Notification value; addProperty replaces any
        // value the seeded state held.
        for (com.google.gson.JsonElement banner : backend.state().getAsJsonArray("banners")) {
            banner.getAsJsonObject().addProperty("Notification", "wallet");
        }

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView sections = main.findViewById(R.id.fifthList);
        ViewPager2 banners = main.findViewById(R.id.bannerViewPager);
        long deadline = System.nanoTime() + TimeUnit.MINUTES.toNanos(2);
        for (int step = 0; step < 50 || (!homeShown(sections, banners) && System.nanoTime() < deadline); step++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(step < 50 ? 100 : 20));
            Thread.sleep(20);
        }

        // Only the banners are checked: a text Notification must not stop the pager from being
        // bound.
        assertTrue("the top banners are bound", banners.getAdapter() != null && banners.getAdapter().getItemCount() > 0);
    }

    /**
     * The loop's stop condition, checked on each turn after the first 50. All of these must hold
     * together: at least three sections, at least one banner, and a token that has changed from
     * the seeded one and equals the stored splash token. So a refresh that reached the backend but
     * not the preferences keeps the loop going.
     */
    private boolean homeShown(RecyclerView sections, ViewPager2 banners) {
        String token;
        synchronized (backend) { // the stand-in answers under its own lock
            token = backend.state().getAsJsonArray("appUsers").get(0).getAsJsonObject().get("AccessToken").getAsString();
        }
        return sections.getAdapter() != null && sections.getAdapter().getItemCount() >= 3
                && banners.getAdapter() != null && banners.getAdapter().getItemCount() > 0
                && !token.equals("app-token-1") && token.equals(AppPreferences.getSplashToken(app));
    }

    /**
     * Walks the tree depth-first in child order, so the list keeps on-screen tree order. isShown
     * is false for a view with any hidden ancestor, so hidden subtrees add nothing, and empty
     * texts are left out. Appends to into and returns the same list.
     */
    private static List<String> visibleText(View view, List<String> into) {
        if (view.isShown() && view instanceof TextView && ((TextView) view).getText().length() > 0) {
            into.add(((TextView) view).getText().toString());
        }
        if (view.isShown() && view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                visibleText(((ViewGroup) view).getChildAt(i), into);
            }
        }
        return into;
    }
}
