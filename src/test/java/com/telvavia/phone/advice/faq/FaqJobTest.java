/*
 * Drives the app from MainActivity to the FAQ screen against a BackendStub and reads what is on
 * screen as plain text. Setup points the app at the backend and adds a device user whose access
 * token matches the splash token. It also stores the session tokens and user id and gives the
 * network internet access. The test walks the drawer, builds FaqActivity from the started intent,
 * then checks the categories, an opened category and a search. The helpers walk the view tree for
 * shown TextViews and wait by advancing the main looper.
 */
package com.telvavia.phone.advice.faq;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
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
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.view.GravityCompat;

import app.datetime.MiscUtils;
import app.preferences.AppPreferences;

import backendstub.BackendStub;

import com.google.gson.JsonObject;
import com.telvavia.phone.advice.R;
import com.telvavia.phone.advice.main.ui.activity.MainActivity;
import com.telvavia.phone.advice.utils.AdviceUtils;
import com.telvavia.phone.advice.utils.ApiClients;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkCapabilities;

/**
 * The FAQ from the program's start: the drawer's Help & Support, FAQ; the screen lists the
 * stand-in's user questions by category, a category's title shows its questions and answers, and
 * the search keeps the categories that hold its words.
 */
@RunWith(RobolectricTestRunner.class)
public class FaqJobTest {

    private BackendStub backend;

    @Before
    public void signedInUser() throws Exception {
        backend = BackendStub.start();
        // The URL is set as a system property before any screen is built. The shared apiRetrofit
        // field, which an earlier test may have filled, is cleared.
        System.setProperty(BackendStub.URL_PROPERTY, backend.url());
        ApiClients.apiRetrofit = null;
        Application app = RuntimeEnvironment.getApplication();
        JsonObject appUser = new JsonObject();
        appUser.addProperty("Id", 1001);
        appUser.addProperty("DeviceId", "device-1");
        appUser.addProperty("AccessToken", "app-token-1");
        // The app user's AccessToken matches the splash token stored below, and 501 is the login
        // id stored with it.
        backend.state().getAsJsonArray("appUsers").add(appUser);
        AppPreferences.setSplashToken(app, "app-token-1");
        AppPreferences.setRealToken(app, "seed-token-asha");
        AppPreferences.setUserLoginId(app, "501");
        AdviceUtils.loadUserSession(app);
        // An earlier screen's connectivity listener may have left the process-wide flag off.
        AdviceUtils.isInternetAvailable = true;
        ConnectivityManager connectivity = app.getSystemService(ConnectivityManager.class);
        NetworkCapabilities internet = ShadowNetworkCapabilities.newInstance();
        shadowOf(internet).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        // Gives the active network the internet capability on the shadow connectivity manager, so
        // a check of the current network sees it as connected.
        shadowOf(connectivity).setNetworkCapabilities(connectivity.getActiveNetwork(), internet);
    }

    @After
    public void stop() {
        System.clearProperty(BackendStub.URL_PROPERTY);
        backend.stop();
        // isDataLoaded is a static field, so it is reset for the next test.
        MiscUtils.isDataLoaded = false;
    }

    @Test
    public void theFaqListsTheUsersQuestionsOpensACategorysAnswersAndSearches() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Passing false opens the drawer without animation, so its items are shown at once.
        main.getDrawerLayout().openDrawer(GravityCompat.START, false);
        click(main, "Help & Support");
        click(main, "FAQ");
        // The FAQ entry only starts an intent and Robolectric does not launch it, so FaqActivity
        // is built from the recorded intent.
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(FaqActivity.class.getName(), intent.getComponent().getClassName());
        FaqActivity faq = Robolectric.buildActivity(FaqActivity.class, intent).setup().get();

        // The user's categories, in the stand-in's order; the astrologers' FAQ is not the user's.
        waitFor(faq, () -> text(faq).contains("Consultations"));
        List<String> shown = text(faq);
        assertTrue(shown.toString(), shown.indexOf("Wallet") < shown.indexOf("Consultations"));
        assertFalse(shown.toString(), shown.contains("Payouts"));
        assertFalse(shown.toString(), String.join("\n", shown).contains("How is a call charged?"));

        click(faq, "Consultations");
        String open = String.join("\n", text(faq));
        assertTrue(open, open.contains("How is a call charged?\nBy the minute, at the astrologer's rate shown on the profile."));
        assertFalse(open, open.contains("Is a failed recharge refunded?"));
        // and it is drawn under its question, inside the list (whose size the screen fixes), after the next frames.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(500));
        // find matches a single TextView, so the question and its answer must share one view,
        // joined by a line break.
        View answer = find(faq.getWindow().getDecorView(), "How is a call charged?\nBy the minute, at the astrologer's rate shown on the profile.");
        android.graphics.Rect drawn = new android.graphics.Rect();
        // getGlobalVisibleRect is true only if part of the view is on screen. A visible height of
        // at least the view's full height means the list does not clip it.
        assertTrue("the answer is drawn", answer.getGlobalVisibleRect(drawn) && drawn.height() >= answer.getHeight() && answer.getHeight() > 0);

        // The search keeps the categories whose title or questions hold the words.
        ((EditText) faq.findViewById(R.id.search_edit)).setText(" REFUNDED");
        shadowOf(Looper.getMainLooper()).idle();
        List<String> found = text(faq);
        assertTrue(found.toString(), found.contains("Wallet") && !found.contains("Consultations"));
    }

    private void click(Activity activity, String label) throws InterruptedException {
        waitFor(activity, () -> find(activity.getWindow().getDecorView(), label) != null);
        View view = find(activity.getWindow().getDecorView(), label);
        assertNotNull(label, view);
        // The label is often a TextView inside a clickable row, so the click climbs to the first
        // clickable ancestor.
        while (!view.isClickable()) {
            view = (View) view.getParent();
        }
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void waitFor(Activity activity, BooleanSupplier condition) throws InterruptedException {
        long end = System.nanoTime() + Duration.ofMinutes(2).toNanos();
        // Polls for up to two minutes of real time. Each round advances the paused main looper by
        // 100 ms and sleeps 20 ms so that background threads can deliver answers. If the condition
        // never holds, the final assert prints the screen's text.
        while (!condition.getAsBoolean() && System.nanoTime() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
        }
        assertTrue("waited for the screen: " + text(activity), condition.getAsBoolean());
    }

    private static List<String> text(Activity activity) {
        return text(activity.getWindow().getDecorView(), new ArrayList<>());
    }

    private static List<String> text(View view, List<String> into) {
        // A subtree that is not shown is skipped entirely, and texts are collected parent first,
        // in child order.
        if (view.isShown() && view instanceof TextView && ((TextView) view).getText().length() > 0) {
            into.add(((TextView) view).getText().toString());
        }
        if (view.isShown() && view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                text(((ViewGroup) view).getChildAt(i), into);
            }
        }
        return into;
    }

    private static View find(View view, String label) {
        // contentEquals compares the characters of the CharSequence, so styled text still matches
        // the plain label. The first match in tree order wins.
        if (view.isShown() && view instanceof TextView && label.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view.isShown() && view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), label);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
