/*
 * Exercises MainActivity's bottom tabs, home controls and drawer under Robolectric against a
 * BackendStub seeded as the splash leaves it, and starts each test from a home that already shows
 * its Chat now section. Tests click views found by their exact shown text or by id, then check the
 * Intent the activity recorded through its shadow, the fragment in the container, or the visible
 * text. waitFor runs the main looper while the backend answers on its own thread, and seen
 * searches the backend's request log by path and status. Screens reached by an intent are built as
 * separate activities from that intent.
 */
package com.telvavia.phone.advice.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.view.GravityCompat;
import androidx.recyclerview.widget.RecyclerView;

import app.datetime.MiscUtils;
import androidx.viewpager.widget.ViewPager;
import androidx.viewpager2.widget.ViewPager2;

import app.notify.NotifyMeDialog;
import app.preferences.AppPreferences;

import backendstub.BackendStub;

import com.google.gson.JsonObject;
import com.telvavia.phone.advice.R;
import com.telvavia.phone.advice.astrologerlist.AstroListMainViewAll;
import com.telvavia.phone.advice.astrologerlist.Astrologerslist;
import com.telvavia.phone.advice.calrolixSectionFragment.KundaliSectionMainActivity;
import com.telvavia.phone.advice.contactUs.ContactUsActivity;
import com.telvavia.phone.advice.faq.FaqActivity;
import com.telvavia.phone.advice.javaclass.AstroProfile;
import com.telvavia.phone.advice.javaclass.BlogDescription;
import com.telvavia.phone.advice.javaclass.How_it_works;
import com.telvavia.phone.advice.loginsignup.LoginSignUpActivity;
import com.telvavia.phone.advice.main.ui.activity.MainActivity;
import com.telvavia.phone.advice.main.ui.fragments.FreeFragment;
import com.telvavia.phone.advice.main.ui.fragments.MyAccountFragment;
import com.telvavia.phone.advice.productMall.ui.YogiMallActivity;
import com.telvavia.phone.advice.videoSection.VideoList;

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
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkCapabilities;
import com.telvavia.phone.advice.utils.ApiClients;

/**
 * The home screen as the splash leaves it (the app user's token stored): each bottom tab opens its
 * fragment with what the stand-in answers, and the home sections' controls open their screens.
 */
@RunWith(RobolectricTestRunner.class)
public class MainTabsTest {

    /**
     * Started fresh for each test; its seen log records each request with its path, params and
     * status.
     */
    private BackendStub backend;
    /**
     * The activity under test; the drawer test replaces it with a signed-in one, and click and
     * visibleText always read this field.
     */
    private MainActivity main;

    @Before
    public void startFromTheSplashToken() throws Exception {
        backend = BackendStub.start();
        System.setProperty(BackendStub.URL_PROPERTY, backend.url());
        // A static field cleared after the URL is set, so a client from an earlier test doesn't
        // stay in it.
        ApiClients.apiRetrofit = null;
        Application app = RuntimeEnvironment.getApplication();
        JsonObject appUser = new JsonObject();
        appUser.addProperty("Id", 1001);
        appUser.addProperty("DeviceId", "device-1");
        appUser.addProperty("AccessToken", "app-token-1");
        backend.state().getAsJsonArray("appUsers").add(appUser);
        AppPreferences.setSplashToken(app, "app-token-1");
        ConnectivityManager connectivity = app.getSystemService(ConnectivityManager.class);
        NetworkCapabilities internet = ShadowNetworkCapabilities.newInstance();
        shadowOf(internet).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        shadowOf(connectivity).setNetworkCapabilities(connectivity.getActiveNetwork(), internet);
        // setup() takes the activity through create, start and resume; the looper then runs only
        // inside waitFor.
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Every test starts only after the home's first section title is shown.
        waitFor(() -> visibleText().contains("Chat now"));
    }

    @After
    public void stopBackend() {
        System.clearProperty(BackendStub.URL_PROPERTY);
        backend.stop();
        // A static flag that outlives the activity, reset so the next test starts with it false.
        MiscUtils.isDataLoaded = false;
    }

    @Test
    public void eachTabShowsItsContent() throws Exception {
        // The popup summary request made at start-up must already have been answered with 200
        // before any tab is touched.
        assertTrue(seen("/api/UserPopup/GetUserPopupSummary", 200));

        main.findViewById(R.id.menu_astrologers).performClick();
        // A status of -1 accepts any answer: only the request being made is checked.
        waitFor(() -> seen("/api/AstrologerDetailV2/GetAstrologerBriefSummaryV3", -1));
        // The tab click swaps the container's fragment; findFragmentById returns the one now
        // attached there.
        assertTrue(main.getSupportFragmentManager().findFragmentById(R.id.frmContainer) instanceof Astrologerslist);
        assertEquals(MainActivity.TAB_ASTROLOGERS, main.getSelectedTab());

        main.findViewById(R.id.menu_read).performClick();
        // The blog feed and the stand-in's tiles come in two answers.
        waitFor(() -> visibleText().contains("Saturn return explained") && visibleText().contains("Videos"));
        assertTrue(main.getSupportFragmentManager().findFragmentById(R.id.frmContainer) instanceof FreeFragment);
        List<String> read = visibleText();
        // The blog feed newest first, only the read tab's blog; the tiles the stand-in holds active.
        assertTrue(read.toString(), read.indexOf("Saturn return explained") < read.indexOf("What your moon sign says about you"));
        assertFalse(read.toString(), read.contains("App update notes"));
        assertTrue(read.toString(), read.contains("Videos") && !read.contains("Live shows"));

        main.findViewById(R.id.menu_account).performClick();
        // Waits for text the account fragment shows, so its view is built before the fragment is
        // checked.
        waitFor(() -> visibleText().contains("Passbook"));
        assertTrue(main.getSupportFragmentManager().findFragmentById(R.id.frmContainer) instanceof MyAccountFragment);

        main.findViewById(R.id.menu_home).performClick();
        waitFor(() -> visibleText().contains("Talk on call"));
        assertEquals(MainActivity.TAB_HOME, main.getSelectedTab());

        // The start-up answer shows the mall's item; it opens the mall and the bar keeps its tab.
        assertTrue(main.getBottomNavigation().getMenu().findItem(R.id.menu_mall).isVisible());
        main.findViewById(R.id.menu_mall).performClick();
        // getNextStartedActivity removes the intent it returns from the shadow's record, so each
        // later call reads a different start.
        assertEquals(YogiMallActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        // The mall opens as a separate activity, and the bar's selection stays on home.
        assertEquals(MainActivity.TAB_HOME, main.getSelectedTab());
    }

    @Test
    public void homeControlsOpenTheirScreens() throws Exception {
        // click waits for the exact label, climbs to a clickable ancestor, clicks and idles the
        // looper, so the card's start is recorded when it returns.
        click("Meera Iyer");
        Intent profile = shadowOf(main).getNextStartedActivity();
        assertEquals(AstroProfile.class.getName(), profile.getComponent().getClassName());
        // A default of 0 makes a missing extra fail the equality instead of throwing.
        assertEquals(501, profile.getIntExtra("AstrologerLoginId", 0));

        click("Free Kundli");
        Intent kundli = shadowOf(main).getNextStartedActivity();
        assertEquals(KundaliSectionMainActivity.class.getName(), kundli.getComponent().getClassName());
        // The Kundli tile passes its tab through the condition extra.
        assertEquals("tab0", kundli.getStringExtra("condition"));

        click("View all");
        Intent all = shadowOf(main).getNextStartedActivity();
        assertEquals(AstroListMainViewAll.class.getName(), all.getComponent().getClassName());
        // find takes the first shown match in tree order; that View all belongs to the Chat now
        // section, as its CategoryName extra shows.
        assertEquals("Chat now", all.getStringExtra("CategoryName"));

        // The first top banner offers a free consultation; a user not signed in is sent to sign in.
        RecyclerView pages = (RecyclerView) ((ViewPager2) main.findViewById(R.id.bannerViewPager)).getChildAt(0);
        // ViewPager2's first child is its inner RecyclerView, and that list's first child is the
        // first laid-out banner page.
        pages.getChildAt(0).findViewById(R.id.firstImage).performClick();
        // idle runs the tasks the click posted, so a start made from a posted task is recorded
        // too.
        shadowOf(Looper.getMainLooper()).idle();
        Intent banner = shadowOf(main).getNextStartedActivity();
        assertEquals(LoginSignUpActivity.class.getName(), banner.getComponent().getClassName());

        // A guest's Notify me on the live card asks to sign up first; its sign-up link opens the login, which leads back
        // to the home (a sign-in from a live show would open a show instead).
        waitFor(() -> main.findViewById(R.id.liveExpoNotify).isShown());
        main.findViewById(R.id.liveExpoNotify).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The latest dialog shown anywhere in the test; the instanceof check makes sure it is the
        // notify prompt and not an earlier dialog.
        Dialog prompt = ShadowDialog.getLatestDialog();
        assertTrue(String.valueOf(prompt), prompt instanceof NotifyMeDialog && prompt.isShowing());
        prompt.findViewById(R.id.tvSignUpText).performClick();
        Intent login = shadowOf(main).getNextStartedActivity();
        assertEquals(LoginSignUpActivity.class.getName(), login.getComponent().getClassName());
        assertFalse(login.hasExtra("LiveStreamSignup"));
    }

    @Test
    public void readTabOpensABlogWithItsText() throws Exception {
        main.findViewById(R.id.menu_read).performClick();
        waitFor(() -> visibleText().contains("Saturn return explained"));
        click("Saturn return explained");
        Intent blog = shadowOf(main).getNextStartedActivity();
        assertEquals(BlogDescription.class.getName(), blog.getComponent().getClassName());
        // The clicked title's ArticleId, as the backend's feed lists it.
        assertEquals(9002, blog.getIntExtra("ArticleId", 0));

        // Built from the started intent, so the screen reads the same ArticleId.
        BlogDescription screen = Robolectric.buildActivity(BlogDescription.class, blog).setup().get();
        String text = "Every 29 years Saturn returns to where it stood at your birth.";
        // Joined with | so a sentence inside a longer TextView is found by substring, where
        // contains on the list would need one view's whole text. Same two-minute bound and 100 ms
        // steps as waitFor, with the assertion after the loop.
        for (long end = System.nanoTime() + Duration.ofMinutes(2).toNanos(); System.nanoTime() < end && !String.join("|", visibleText(screen.getWindow().getDecorView(), new ArrayList<>())).contains(text); ) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
        }
        List<String> shown = visibleText(screen.getWindow().getDecorView(), new ArrayList<>());
        assertTrue(shown.toString(), String.join("|", shown).contains(text) && shown.contains("Saturn return explained"));
        boolean askedForIt = false;
        // Scans the whole log with |=, so one request on this path with articleId 9002 is enough,
        // whatever its status.
        for (BackendStub.Seen each : backend.seen) {
            askedForIt |= each.path.equals("/api/article/GetArticleFeedEn") && "9002".equals(each.params.get("articleId"));
        }
        assertTrue(askedForIt);
    }

    @Test
    public void readTabVideoTileOpensTheVideoList() throws Exception {
        main.findViewById(R.id.menu_read).performClick();
        waitFor(() -> visibleText().contains("Videos"));
        click("Videos");
        Intent videos = shadowOf(main).getNextStartedActivity();
        assertEquals(VideoList.class.getName(), videos.getComponent().getClassName());

        VideoList list = Robolectric.buildActivity(VideoList.class, videos).setup().get();
        // An exact match on one view's text, unlike the blog loop's joined search.
        for (long end = System.nanoTime() + Duration.ofMinutes(2).toNanos(); System.nanoTime() < end && !visibleText(list.getWindow().getDecorView(), new ArrayList<>()).contains("Aries today"); ) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
        }
        List<String> shown = visibleText(list.getWindow().getDecorView(), new ArrayList<>());
        // Section titles, a video title and its date exactly as the list formats it.
        assertTrue(shown.toString(), shown.contains("Daily horoscope") && shown.contains("Aries today")
                && shown.contains("Remedies") && shown.contains("14-Dec-2026 6:30 AM"));
        // The video summary was asked for and answered with 200.
        assertTrue(seen("/api/Videofeed/GetVideoSummary", 200));
    }

    @Test
    public void drawerShowsTheBalanceAndCountAndItsEntriesOpenTheirScreens() throws Exception {
        // Signed in, as the login leaves it (token and login id): main opens again.
        Application app = RuntimeEnvironment.getApplication();
        // Both values are stored before a new MainActivity is built, so it starts with a signed-in
        // user; the field now points at this activity for click and visibleText.
        AppPreferences.setRealToken(app, "seed-token-asha");
        AppPreferences.setUserLoginId(app, "501");
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        waitFor(() -> visibleText().contains("Chat now"));

        // The header: Asha's balance (Rs 695 recharged less 635 spent) and her two notifications, none seen yet.
        main.getDrawerLayout().openDrawer(GravityCompat.START, false);
        waitFor(() -> visibleText().contains("₹60.00") && "2".equals(main.navHeaderBinding.notificationCount.getText().toString()));
        waitFor(() -> visibleText().contains("Help & Support") && visibleText().contains("Settings"));
        // Help & Support opens its entries, which are then read from the window's visible text.
        click("Help & Support");
        List<String> entries = visibleText();
        assertTrue(entries.toString(), entries.contains("Contact us") && entries.contains("FAQ")
                && entries.contains("Terms and conditions") && entries.contains("Customer support"));

        click("Contact us");
        Intent contact = shadowOf(main).getNextStartedActivity();
        assertEquals(ContactUsActivity.class.getName(), contact.getComponent().getClassName());
        // Only built through setup: the screen must open from its intent without throwing.
        Robolectric.buildActivity(ContactUsActivity.class, contact).setup();

        click("Help & Support");
        // Help & Support is clicked again so its entries are shown before FAQ is searched for.
        click("FAQ");
        Intent faq = shadowOf(main).getNextStartedActivity();
        assertEquals(FaqActivity.class.getName(), faq.getComponent().getClassName());
        Robolectric.buildActivity(FaqActivity.class, faq).setup();

        // Settings: the product tour opens the walkthrough, tarot astro the kundli section's tarot page.
        click("Settings");
        click("Product tour");
        Intent tour = shadowOf(main).getNextStartedActivity();
        assertEquals(How_it_works.class.getName(), tour.getComponent().getClassName());
        How_it_works tourScreen = Robolectric.buildActivity(How_it_works.class, tour).setup().get();
        ViewPager pages = tourScreen.findViewById(R.id.layout_how_it_works_pager);
        // A page has a height only once the pager has laid it out, so this waits for the first
        // page to be drawn.
        waitFor(() -> pages.getChildCount() > 0 && pages.getChildAt(0).getHeight() > 0);

        click("Settings");
        click("Tarot and Astrology");
        Intent tarot = shadowOf(main).getNextStartedActivity();
        assertEquals(KundaliSectionMainActivity.class.getName(), tarot.getComponent().getClassName());
        // The tarot entry sends tab4 in conditionone, a different extra from the Kundli tile's
        // condition.
        assertEquals("tab4", tarot.getStringExtra("conditionone"));
        Robolectric.buildActivity(KundaliSectionMainActivity.class, tarot).setup();
    }

    /**
     * Waits up to two minutes for a shown TextView whose text equals the label, then clicks that
     * view or its nearest clickable ancestor and idles the looper. Climbing matters when the label
     * sits inside a clickable row. When several views share a label, the first in tree order wins.
     */
    private void click(String text) throws InterruptedException {
        waitFor(() -> find(main.getWindow().getDecorView(), text) != null);
        View view = find(main.getWindow().getDecorView(), text);
        assertNotNull("no view shows " + text + " among " + visibleText(), view);
        while (!view.isClickable()) {
            view = (View) view.getParent();
        }
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Matches the path exactly; a negative status accepts any status, otherwise only that one.
     * Example: seen(p, 200) is false if p was only ever answered 500.
     */
    private boolean seen(String path, int status) {
        for (BackendStub.Seen each : backend.seen) {
            if (each.path.equals(path) && (status < 0 || each.status == status)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Each turn advances the looper clock 100 ms and sleeps 20 ms of real time, so posted tasks
     * and answers arriving from the backend's thread both get their turn. The final assert checks
     * once more and prints the visible text if the two minutes ran out.
     */
    private void waitFor(BooleanSupplier condition) throws InterruptedException {
        // A generous bound: the answers come from the stand-in's thread, slow on a loaded machine.
        long end = System.nanoTime() + Duration.ofMinutes(2).toNanos();
        while (!condition.getAsBoolean() && System.nanoTime() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
        }
        assertTrue("waited for the screen: " + visibleText(), condition.getAsBoolean());
    }

    private List<String> visibleText() {
        // Reads whichever activity main holds at the time of the call.
        return visibleText(main.getWindow().getDecorView(), new ArrayList<>());
    }

    /**
     * Depth-first in child order, skipping empty texts; a view with any hidden ancestor isn't
     * shown, so a hidden subtree adds nothing.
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

    /**
     * Depth-first, returning the first match. A hidden view ends the search of its whole subtree,
     * and the text must equal the label in full.
     */
    private static View find(View view, String text) {
        if (!view.isShown()) {
            return null;
        }
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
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
