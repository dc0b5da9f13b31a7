/*
 * Runs the app under Robolectric against a local backend stub. Each test starts the stub, puts its
 * URL in a system property, seeds a user matching the splash token and marks the network as up. It
 * then goes from the main screen's read tab through "View all" into the section activity and
 * checks the blog list there. Setup and teardown share the stub and the property with every test,
 * and they reset ApiClients.apiRetrofit to null on both sides. The private helpers find shown text
 * in a view tree and pump the main looper until a condition yields a value.
 */
package com.telvavia.phone.advice.main;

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

import androidx.recyclerview.widget.RecyclerView;

import app.blog.BlogListFragment;
import app.preferences.AppPreferences;

import backendstub.BackendStub;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.telvavia.phone.advice.R;
import com.telvavia.phone.advice.calrolixSectionFragment.KundaliSectionMainActivity;
import com.telvavia.phone.advice.javaclass.BlogDescription;
import com.telvavia.phone.advice.main.ui.activity.MainActivity;
import com.telvavia.phone.advice.utils.AdviceUtils;
import com.telvavia.phone.advice.utils.ApiClients;

import java.time.Duration;
import java.util.function.Supplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkCapabilities;

/**
 * The read tab's "View all" from main as the splash leaves it: the articles tab lists the blog's
 * first page of ten, scrolled to its end it asks for the next page, and an article of that page
 * opens with its text.
 */
@RunWith(RobolectricTestRunner.class)
public class BlogPagingJobTest {

    /**
     * A fresh stub is made in each setup and stopped in teardown; tests change its state() JSON
     * before building activities and read its seen log of answered requests afterwards.
     */
    private BackendStub backend;
    private Application app;

    @Before
    public void startFromTheSplashToken() throws Exception {
        backend = BackendStub.start();
        System.setProperty(BackendStub.URL_PROPERTY, backend.url());
        ApiClients.apiRetrofit = null;
        app = RuntimeEnvironment.getApplication();
        // The AccessToken string is the same one saved as the splash token below, so the app
        // starts with a token the seeded user 1001 carries.
        JsonObject appUser = new JsonObject();
        appUser.addProperty("Id", 1001);
        appUser.addProperty("DeviceId", "device-1");
        appUser.addProperty("AccessToken", "app-token-1");
        backend.state().getAsJsonArray("appUsers").add(appUser);
        AppPreferences.setSplashToken(app, "app-token-1");
        // The connectivity shadow gets an active network with the internet capability, and the
        // app's own static flags in AdviceUtils are set as well, so both the platform's view and
        // the app's view report a connection.
        ConnectivityManager connectivity = app.getSystemService(ConnectivityManager.class);
        NetworkCapabilities internet = ShadowNetworkCapabilities.newInstance();
        shadowOf(internet).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        shadowOf(connectivity).setNetworkCapabilities(connectivity.getActiveNetwork(), internet);
        AdviceUtils.isNetworkConnected = true;
        AdviceUtils.isInternetAvailable = true;
    }

    @After
    public void stop() {
        // The property is cleared and the client reset before the stub stops, so nothing left in
        // the JVM points at a stopped server.
        System.clearProperty(BackendStub.URL_PROPERTY);
        ApiClients.apiRetrofit = null;
        backend.stop();
    }

    @Test
    public void viewAllPagesThroughTheBlogAndOpensAnArticleOfTheSecondPage() throws Exception {
        // setup() takes main through create, start and resume; waiting for "Chat now" makes sure
        // the home has drawn before the read tab is clicked.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        until(() -> find(main.getWindow().getDecorView(), "Chat now"));
        main.findViewById(R.id.menu_read).performClick();
        until(() -> find(main.getWindow().getDecorView(), "Saturn return explained"));
        main.findViewById(R.id.view_all_text).performClick();
        // Robolectric records started intents instead of launching them, so the section activity
        // is built by hand from the popped intent.
        Intent viewAll = until(() -> shadowOf(app).getNextStartedActivity());
        assertEquals(KundaliSectionMainActivity.class.getName(), viewAll.getComponent().getClassName());
        KundaliSectionMainActivity section = Robolectric.buildActivity(KundaliSectionMainActivity.class, viewAll).setup().get();

        // The articles tab: the first page, ten of the seed blog's thirteen, newest first.
        BlogListFragment blogs = until(() -> {
            // A fragment counts only once its adapter is set, so the RecyclerView read below is
            // already bound.
            for (androidx.fragment.app.Fragment each : section.getSupportFragmentManager().getFragments()) {
                if (each instanceof BlogListFragment && ((BlogListFragment) each).getAdapter() != null) {
                    return (BlogListFragment) each;
                }
            }
            return null;
        });
        RecyclerView rows = blogs.getRecyclerView();
        // The ternary yields null rather than false because until treats any non-null value, false
        // included, as done.
        until(() -> rows.getAdapter().getItemCount() == 10 ? true : null);

        // Scrolled to its last row, the list asks for the second page and shows all thirteen.
        rows.scrollToPosition(9);
        until(() -> {
            // Each poll nudges the list one pixel, giving it a scroll event while the looper runs
            // between checks; the wait ends when 13 rows are bound.
            rows.scrollBy(0, 1);
            return rows.getAdapter().getItemCount() == 13 ? true : null;
        });
        // The request log must show page 2 asked for with page size 10 and answered 200, so rows
        // 11 to 13 came from a second request.
        assertTrue(backend.seen.stream().anyMatch(seen -> seen.path.equals("/api/article/GetArticleFeedEn")
                && "2".equals(seen.params.get("pageNumber")) && "10".equals(seen.params.get("pageSize")) && seen.status == 200));
        rows.scrollToPosition(12);
        View last = until(() -> find(rows, "Nakshatra note 1"));
        // The match is the title TextView; the loop climbs to its first clickable ancestor, the
        // row that takes the click.
        while (!last.isClickable()) {
            last = (View) last.getParent();
        }
        last.performClick();
        // Intents for other activities are popped and skipped until the one for BlogDescription
        // comes.
        Intent opened = until(() -> {
            Intent started = shadowOf(app).getNextStartedActivity();
            return started != null && started.getComponent() != null
                    && BlogDescription.class.getName().equals(started.getComponent().getClassName()) ? started : null;
        });
        // 0 is the default getIntExtra returns when the ArticleId extra is absent, so a missing
        // extra fails here rather than matching.
        assertEquals(9011, opened.getIntExtra("ArticleId", 0));
        BlogDescription article = Robolectric.buildActivity(BlogDescription.class, opened).setup().get();
        until(() -> find(article.getWindow().getDecorView(), "Nakshatra number 1 explained."));
    }

    @Test
    public void viewAllListsAnArticleThatHasNoThumbnail() throws Exception {
        // The thumbnail is removed in the stub's state before any activity is built, so the first
        // feed answer already lacks it for article 9003.
        for (JsonElement each : backend.state().getAsJsonArray("articles")) {
            if (each.getAsJsonObject().get("ArticleId").getAsInt() == 9003) {
                each.getAsJsonObject().remove("ThumbnailImage");
            }
        }
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        until(() -> find(main.getWindow().getDecorView(), "Chat now"));
        main.findViewById(R.id.menu_read).performClick();
        until(() -> find(main.getWindow().getDecorView(), "Saturn return explained"));
        main.findViewById(R.id.view_all_text).performClick();
        Intent viewAll = until(() -> shadowOf(app).getNextStartedActivity());
        KundaliSectionMainActivity section = Robolectric.buildActivity(KundaliSectionMainActivity.class, viewAll).setup().get();

        // The first page still lists all ten, the article without a thumbnail among them.
        BlogListFragment blogs = until(() -> {
            for (androidx.fragment.app.Fragment each : section.getSupportFragmentManager().getFragments()) {
                if (each instanceof BlogListFragment && ((BlogListFragment) each).getAdapter() != null) {
                    return (BlogListFragment) each;
                }
            }
            return null;
        });
        RecyclerView rows = blogs.getRecyclerView();
        until(() -> rows.getAdapter().getItemCount() == 10 ? true : null);
        // Position 2 brings the third row on screen; find also checks isShown, so a row outside
        // the visible part of the list would not match.
        rows.scrollToPosition(2);
        until(() -> find(rows, "Gemstones for the new year"));
    }

    /**
     * Searches depth-first and returns the first TextView in child order whose trimmed text equals
     * the target and that is shown. It returns null if nothing matches, which until reads as not
     * yet.
     */
    private static View find(View view, String text) {
        if (view instanceof TextView && ((TextView) view).getText().toString().trim().equals(text) && view.isShown()) {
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

    /** Runs the main looper, letting the stand-in's answers arrive, until the condition gives a value. */
    private static <T> T until(Supplier<T> condition) throws InterruptedException {
        // The deadline is two minutes of wall time. Each pass checks the condition before
        // advancing, so a condition that is already true returns without idling, and a timeout
        // throws an AssertionError.
        for (long end = System.nanoTime() + Duration.ofMinutes(2).toNanos(); System.nanoTime() < end; ) {
            T value = condition.get();
            if (value != null) {
                return value;
            }
            // Idling advances the looper's clock by 100 ms, which runs posted and delayed
            // main-thread work. The 10 ms real sleep gives background threads time to deliver
            // network answers.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(10);
        }
        throw new AssertionError("the condition was not met");
    }
}
