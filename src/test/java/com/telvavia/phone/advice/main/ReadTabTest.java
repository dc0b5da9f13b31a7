/*
 * Covers the read tab's paths out of MainActivity under Robolectric with a seeded BackendStub.
 * Setup waits for the home, then clicks the read tab, so every test starts there. Screens are
 * chained by taking the intent an activity started, past permission requests, and building the
 * next activity from it. The helpers click by exact label, find views by type and span, and wait
 * with the looper running while the backend answers. Two tests change the backend's answer for a
 * path, with setDown or route, before the screen that asks for it.
 */
package com.telvavia.phone.advice.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Rect;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.os.Looper;
import android.os.SystemClock;
import android.text.Layout;
import android.text.Spanned;
import android.text.style.ImageSpan;
import android.text.style.URLSpan;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import app.helpers2.ClickableLinkSpan;
import app.preferences.AppPreferences;

import backendstub.BackendStub;

import com.google.gson.JsonObject;
import com.telvavia.phone.advice.Phone;
import com.telvavia.phone.advice.R;
import com.telvavia.phone.advice.javaclass.BlogDescription;
import com.telvavia.phone.advice.javaclass.IPLWebViewActivity;
import com.telvavia.phone.advice.javaclass.NewPeivacyPolicy;
import com.telvavia.phone.advice.javaclass.New_TermsAndConditions;
import com.telvavia.phone.advice.loginsignup.LoginSignUpActivity;
import com.telvavia.phone.advice.main.ui.activity.MainActivity;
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
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowNetworkCapabilities;
import org.robolectric.shadows.ShadowToast;
import com.telvavia.phone.advice.utils.ApiClients;

/**
 * The read tab from the home screen as the splash leaves it: a blog opens with its text, shares and
 * opens the article it links to; a video of the video list opens on YouTube; the tab's banners open
 * a web page, and the login they lead a guest to opens the terms and the privacy policy.
 */
@RunWith(RobolectricTestRunner.class)
public class ReadTabTest {

    /**
     * Started fresh for each test; its seen log is read by seen, and setDown and route change its
     * answers.
     */
    private BackendStub backend;
    /**
     * The home activity the read tab is clicked in; each later screen is built from an intent
     * started here.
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
        Phone.createProviders();
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The read tab is clicked only once the home shows, with no wait after it; each test's own
        // click or waitFor waits for the tab's content.
        waitFor(main, () -> text(main).contains("Chat now"));
        main.findViewById(R.id.menu_read).performClick();
    }

    @After
    public void stopBackend() {
        System.clearProperty(BackendStub.URL_PROPERTY);
        backend.stop();
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // the tap finds its link by the text's real layout
    public void blogOpensWithItsTextSharesAndOpensTheArticleItLinks() throws Exception {
        click(main, "What your moon sign says about you");
        // 9001 is the id the clicked title carries.
        Intent opened = started(main);
        assertEquals(9001, opened.getIntExtra("ArticleId", 0));
        BlogDescription blog = Robolectric.buildActivity(BlogDescription.class, opened).setup().get();
        waitFor(blog, () -> String.join("|", text(blog)).contains("The moon sign shapes how you feel and react."));
        // The body is held as Spanned HTML, read below for its image and link spans.
        TextView content = blog.findViewById(R.id.content_text);
        // The body is drawn: laid out on the screen under the toolbar, with room for its lines.
        assertTrue(content.getHeight() > 0 && content.getLocalVisibleRect(new Rect()));
        Spanned html = (Spanned) content.getText();
        // The first ImageSpan's source is the image address from the body's HTML.
        assertEquals("https://files.example/blog/moon.png", html.getSpans(0, html.length(), ImageSpan.class)[0].getSource());

        // The view with this id starts a chooser; what it shares is read from the chooser's inner
        // intent.
        blog.findViewById(R.id.layout_blog_description_close_image).performClick();
        Intent share = started(blog);
        assertEquals(Intent.ACTION_CHOOSER, share.getAction());
        // EXTRA_INTENT is the intent the chooser wraps, and its EXTRA_TEXT is the shared text: the
        // title followed by the blog's address.
        String shared = share.<Intent>getParcelableExtra(Intent.EXTRA_INTENT).getStringExtra(Intent.EXTRA_TEXT);
        assertTrue(shared, shared.startsWith("What your moon sign says about you") && shared.contains("/blog/moon-sign.aspx"));

        // The text's link to another article: tapped, it opens that article by its slug.
        tap(content, html.getSpans(0, html.length(), URLSpan.class)[0], html);
        Intent next = started(blog);
        assertEquals(BlogDescription.class.getName(), next.getComponent().getClassName());
        assertEquals("saturn-return", next.getStringExtra("slug"));
        // The blog that opened the linked article finishes itself, so the related blog takes its
        // place.
        assertTrue(blog.isFinishing());
        BlogDescription related = Robolectric.buildActivity(BlogDescription.class, next).setup().get();
        waitFor(related, () -> String.join("|", text(related)).contains("Every 29 years Saturn returns to where it stood at your birth."));
        assertTrue(text(related).contains("Saturn return explained"));
        // The new screen fetched the article by its slug, and the backend answered with 200.
        assertTrue(seen("/api/article/GetArticleFeedEn", "slug", "saturn-return"));
    }

    @Test
    public void videoListOpensAVideo() throws Exception {
        click(main, "Videos");
        // started skips permission requests before the list activity is built from the tile's
        // intent.
        VideoList list = Robolectric.buildActivity(VideoList.class, started(main)).setup().get();
        click(list, "Taurus today");
        Intent video = started(list);
        assertEquals(Intent.ACTION_VIEW, video.getAction());
        // The tapped video's intent carries its watch address as its data.
        assertEquals("https://www.youtube.com/watch?v=v-taurus-0614", video.getDataString());
    }

    @Test
    public void videoListSaysSoWhenTheFeedIsDown() throws Exception {
        // Set before the list is opened, so the list's summary request goes to the downed path.
        backend.setDown("/api/Videofeed/GetVideoSummary", true);
        click(main, "Videos");
        VideoList list = Robolectric.buildActivity(VideoList.class, started(main)).setup().get();
        waitFor(list, () -> "Some error occurred".equals(ShadowToast.getTextOfLatestToast()));
        // The progress bar is hidden even though the load failed.
        assertEquals(View.GONE, list.findViewById(R.id.progressBar).getVisibility());
    }

    @Test
    public void bannersThatCannotBeFetchedSaySo() throws Exception {
        // An answer the app can't read, as a broken connection leaves it.
        backend.route("GET", "/api/AstrologerDetailV2/GetAstrologerAppBannerDataV2",
                (request, state) -> BackendStub.Reply.file("<html>".getBytes(), "application/json"));
        // Waits only for some toast; any message at all passes.
        waitFor(main, () -> ShadowToast.getTextOfLatestToast() != null);
    }

    @Test
    public void bannersOpenAWebPageAndTheLoginItsTermsAndPrivacyPolicy() throws Exception {
        // The pager is looked up again on each turn, because the read tab's view may not exist
        // yet.
        waitFor(main, () -> main.findViewById(R.id.pager) != null
                && ((ViewPager2) main.findViewById(R.id.pager)).getAdapter() != null);
        ViewPager2 banners = main.findViewById(R.id.pager);
        // The backend's read tab holds two banners.
        assertEquals(2, banners.getAdapter().getItemCount());
        RecyclerView pages = (RecyclerView) banners.getChildAt(0);
        // Both pages must be attached before findViewHolderForAdapterPosition can return a holder
        // for each one.
        waitFor(main, () -> pages.getChildCount() == 2);

        pages.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.iconImage).performClick();
        Intent page = started(main);
        assertEquals(IPLWebViewActivity.class.getName(), page.getComponent().getClassName());
        IPLWebViewActivity web = Robolectric.buildActivity(IPLWebViewActivity.class, page).setup().get();
        // find locates the WebView anywhere in the window, and its shadow records the last URL it
        // was asked to load.
        assertEquals("https://app.example/panchang/today", shadowOf(find(web, WebView.class)).getLastLoadedUrl());
        assertTrue(text(web).contains("Today's panchang"));

        // The second banner asks for a signed-in user: a guest is sent to the login.
        pages.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.iconImage).performClick();
        Intent login = started(main);
        assertEquals(LoginSignUpActivity.class.getName(), login.getComponent().getClassName());
        LoginSignUpActivity signIn = Robolectric.buildActivity(LoginSignUpActivity.class, login).setup().get();
        // The first TextView in the window carrying a ClickableLinkSpan, asserted to exist.
        TextView terms = find(signIn, TextView.class, ClickableLinkSpan.class);
        ClickableLinkSpan[] links = ((Spanned) terms.getText()).getSpans(0, terms.getText().length(), ClickableLinkSpan.class);

        // onClick is called directly, with no touch, and the terms view passed as its widget; the
        // started screens confirm which link is which.
        links[0].onClick(terms);
        New_TermsAndConditions termsPage = Robolectric.buildActivity(New_TermsAndConditions.class,
                started(signIn)).setup().get();
        // The terms page loads from the same base address the backend was given.
        assertEquals(backend.url() + "/android-termandcondition.aspx", shadowOf(find(termsPage, WebView.class)).getLastLoadedUrl());

        links[1].onClick(terms);
        NewPeivacyPolicy privacy = Robolectric.buildActivity(NewPeivacyPolicy.class,
                started(signIn)).setup().get();
        waitFor(privacy, () -> String.join("|", text(privacy)).contains("We keep your birth details only to prepare your readings."));
        // A null param matches any request on the path that was answered with 200.
        assertTrue(seen("/api/StaticData/GetPrivacyPolicy", null, null));
    }

    /** The next screen the activity started, past the permission requests the screens make on opening. */
    private static Intent started(Activity screen) {
        // Each getNextStartedActivity call removes the intent it returns, so the loop walks past
        // any number of permission requests; a null with nothing else recorded fails the assert.
        Intent next = shadowOf(screen).getNextStartedActivity();
        while (next != null && "android.content.pm.action.REQUEST_PERMISSIONS".equals(next.getAction())) {
            next = shadowOf(screen).getNextStartedActivity();
        }
        assertNotNull("nothing started from " + screen, next);
        return next;
    }

    /** A finger lifted on the link, as the text view's movement hands it on. */
    private static void tap(TextView view, URLSpan link, Spanned text) {
        Layout layout = view.getLayout();
        // One past the span start puts the point inside the link's first character, not on its
        // edge with the text before it.
        int offset = text.getSpanStart(link) + 1;
        int line = layout.getLineForOffset(offset);
        // Layout coordinates become view coordinates: add the padding, subtract the scroll.
        float x = layout.getPrimaryHorizontal(offset) + view.getTotalPaddingLeft() - view.getScrollX();
        // The middle of the line: with line top 40, bottom 80, 8 px top padding and no scroll, y =
        // 60 + 8 = 68.
        float y = (layout.getLineTop(line) + layout.getLineBottom(line)) / 2f + view.getTotalPaddingTop() - view.getScrollY();
        long now = SystemClock.uptimeMillis();
        // DOWN and UP at the same point 50 ms apart, both sent to the view; idle then runs
        // whatever the up event posted.
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Only requests answered with 200 count. A null param accepts any params; otherwise value must
     * equal that param's value, so value must be non-null whenever param is given.
     */
    private boolean seen(String path, String param, String value) {
        for (BackendStub.Seen each : backend.seen) {
            if (each.path.equals(path) && each.status == 200 && (param == null || value.equals(each.params.get(param)))) {
                return true;
            }
        }
        return false;
    }

    /**
     * Same climb to a clickable ancestor as in the other tests; waitFor has already asserted the
     * label is there before find runs again.
     */
    private static void click(Activity screen, String label) throws InterruptedException {
        waitFor(screen, () -> find(screen.getWindow().getDecorView(), label) != null);
        View view = find(screen.getWindow().getDecorView(), label);
        while (!view.isClickable()) {
            view = (View) view.getParent();
        }
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Each turn advances the looper 100 ms and sleeps 20 ms; the final assert prints the screen's
     * text if two minutes ran out.
     */
    private static void waitFor(Activity screen, BooleanSupplier condition) throws InterruptedException {
        // The answers come from the stand-in's thread, slow on a loaded machine.
        long end = System.nanoTime() + Duration.ofMinutes(2).toNanos();
        while (!condition.getAsBoolean() && System.nanoTime() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
        }
        assertTrue("waited for the screen: " + text(screen), condition.getAsBoolean());
    }

    private static List<String> text(Activity screen) {
        return text(screen.getWindow().getDecorView(), new ArrayList<>());
    }

    /**
     * Depth-first in child order, skipping empty texts and any subtree under a hidden view.
     */
    private static List<String> text(View view, List<String> into) {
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

    /**
     * Depth-first and first match; a hidden view ends its subtree, and the text must equal the
     * label in full.
     */
    private static View find(View view, String label) {
        if (!view.isShown()) {
            return null;
        }
        if (view instanceof TextView && label.equals(((TextView) view).getText().toString())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), label);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static <T extends View> T find(Activity screen, Class<T> type) {
        // No span filter, and no assertion: null comes back when no view matches.
        return find(screen.getWindow().getDecorView(), type, null);
    }

    private static <T extends View> T find(Activity screen, Class<T> type, Class<?> span) {
        // Asserts the view exists, naming the type and the screen in the failure message.
        T found = find(screen.getWindow().getDecorView(), type, span);
        assertNotNull("no " + type.getSimpleName() + " on " + screen, found);
        return found;
    }

    private static <T extends View> T find(View view, Class<T> type, Class<?> span) {
        // Unlike the label search, this one also looks inside hidden views. With a span class, the
        // view's text must be Spanned and hold at least one such span; the text is read through a
        // TextView cast, so type should be a TextView kind whenever span is given.
        if (type.isInstance(view) && (span == null || (((TextView) view).getText() instanceof Spanned
                && ((Spanned) ((TextView) view).getText()).getSpans(0, ((TextView) view).getText().length(), span).length > 0))) {
            return type.cast(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), type, span);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
