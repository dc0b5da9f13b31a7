/*
 * Drives the live-show tests' shared path through the app under Robolectric. signedInOnline points
 * the API client and pusher at a fresh backend stub and seeds a signed-in, online user;
 * openMeerasShow then goes from main's banner through the astrologer list to the watch screen.
 * Each hop waits with until, which runs the main looper in steps so the stub's answers can land,
 * and finds views with find and text, which search only shown views. signedInOnline must run
 * first, because the screens read the client, tokens and network flags it sets.
 */
package com.telvavia.phone.advice.liveShow;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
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
import com.telvavia.phone.advice.baseclass.PusherManager;
import com.telvavia.phone.advice.liveShow.swipeLiveShow.LiveDetailFragment;
import com.telvavia.phone.advice.liveShow.swipeLiveShow.LiveStreamingActivity;
import com.telvavia.phone.advice.livestream.LiveStreamAstrologerListActivity;
import com.telvavia.phone.advice.main.ui.activity.MainActivity;
import com.telvavia.phone.advice.utils.AdviceUtils;
import com.telvavia.phone.advice.utils.ApiClients;

import java.time.Duration;
import java.util.function.Predicate;
import java.util.function.Supplier;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowNetworkCapabilities;

/** The live-show job tests' shared steps: Asha signed in and online, Meera's show opened from main, waits. */
final class LiveShowSteps {

    /**
     * Holds static helpers only, so it is never instantiated.
     */
    private LiveShowSteps() {}

    /** The stand-in answers; Asha (user 501) is signed in, online, with the show's permissions granted. */
    static void signedInOnline(Application app, BackendStub backend) {
        // The URL is set before the cached client is cleared, so the client built on the next call
        // uses this test's stub.
        System.setProperty(BackendStub.URL_PROPERTY, backend.url());
        ApiClients.apiRetrofit = null;
        // The process's one pusher may still be connected to an earlier test's stand-in.
        PusherManager.INSTANCE.setPusherInstance(null);
        // The stub's app user carries the same access token as the splash token stored below, so
        // the app and the stub agree on the app-level credential.
        JsonObject appUser = new JsonObject();
        appUser.addProperty("Id", 1001);
        appUser.addProperty("DeviceId", "device-1");
        appUser.addProperty("AccessToken", "app-token-1");
        backend.state().getAsJsonArray("appUsers").add(appUser);
        AppPreferences.setSplashToken(app, "app-token-1");
        // The real token and login id are what the app reads as the signed-in user, here 501.
        AppPreferences.setRealToken(app, "seed-token-asha");
        AppPreferences.setUserLoginId(app, "501");
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA, Manifest.permission.POST_NOTIFICATIONS);
        ConnectivityManager connectivity = app.getSystemService(ConnectivityManager.class);
        // A capabilities object with only INTERNET, set on the active network, makes the
        // connectivity checks report a connection.
        NetworkCapabilities internet = ShadowNetworkCapabilities.newInstance();
        shadowOf(internet).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        shadowOf(connectivity).setNetworkCapabilities(connectivity.getActiveNetwork(), internet);
        // An earlier test's screens may have left the process-wide network flags off.
        AdviceUtils.isNetworkConnected = true;
        AdviceUtils.isInternetAvailable = true;
    }

    /** Main, the home's live banner, the list, Meera's card: her show's watch screen with its details. */
    static ActivityController<LiveStreamingActivity> openMeerasShow(Application app) throws Exception {
        // setup() takes main through create, start and resume and makes it visible, so its banner
        // pager is laid out.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ViewPager2 banners = main.findViewById(R.id.bannerViewPager);
        // ViewPager2 keeps its pages in an internal RecyclerView as its first child; holding that
        // view lets the banner's view holder be found by position.
        RecyclerView pages = (RecyclerView) banners.getChildAt(0);
        // Each round retries the whole sequence, because the banners may not have loaded yet and
        // the last page may not be bound until the pager has moved to it.
        Intent opened = until(() -> {
            int count = banners.getAdapter() == null ? 0 : banners.getAdapter().getItemCount();
            if (count == 0) {
                return null;
            }
            // The target is the last banner (with three banners, position 2), set without smooth
            // scrolling so the page is bound in the same pass.
            banners.setCurrentItem(count - 1, false);
            RecyclerView.ViewHolder last = pages.findViewHolderForAdapterPosition(count - 1);
            if (last != null) {
                last.itemView.findViewById(R.id.firstImage).performClick();
            }
            // getNextStartedActivity takes the intent off the queue, so a start that is not the
            // list screen is dropped and the next round looks at newer ones.
            Intent started = shadowOf(app).getNextStartedActivity();
            return started != null && started.getComponent() != null
                    && LiveStreamAstrologerListActivity.class.getName().equals(started.getComponent().getClassName()) ? started : null;
        });
        // The shadow only records the start, so the list screen is built here from the captured
        // intent.
        Activity list = Robolectric.buildActivity(LiveStreamAstrologerListActivity.class, opened).setup().get();
        View card = until(() -> find(list.getWindow().getDecorView(), text("Meera Iyer")));
        // The match is the name's TextView; climbing to the first clickable ancestor reaches the
        // card that handles the tap.
        while (!card.isClickable()) {
            card = (View) card.getParent();
        }
        card.performClick();
        Intent watch = until(() -> {
            Intent started = shadowOf(app).getNextStartedActivity();
            return started != null && LiveStreamingActivity.class.getName().equals(started.getComponent().getClassName()) ? started : null;
        });
        // The controller is returned rather than the activity, so callers can still move the
        // screen through its lifecycle.
        ActivityController<LiveStreamingActivity> show = Robolectric.buildActivity(LiveStreamingActivity.class, watch).setup();
        // The topic appearing shows that the details have loaded from the stub before the test
        // goes on.
        until(() -> find(show.get().getWindow().getDecorView(), text("Saturn transit: what it means for you")));
        return show;
    }

    /** The page of the watch screen that shows the given topic. */
    static LiveDetailFragment shownDetail(LiveStreamingActivity show, String topic) throws InterruptedException {
        // The fragment manager can hold more than one detail page, so the match is by the topic
        // shown inside a page's view; fragments without a view are skipped, and null keeps until
        // waiting.
        return until(() -> show.getSupportFragmentManager().getFragments().stream()
                .filter(each -> each instanceof LiveDetailFragment && each.getView() != null
                        && find(each.getView(), text(topic)) != null)
                .map(each -> (LiveDetailFragment) each).findFirst().orElse(null));
    }

    /**
     * Matches only TextViews whose trimmed text equals the string exactly: "  Live  " matches
     * "Live" but "Live now" does not.
     */
    static Predicate<View> text(String text) {
        return v -> v instanceof TextView && text.equals(((TextView) v).getText().toString().trim());
    }

    /**
     * A depth-first, pre-order search that returns the first match; a view that is not shown ends
     * the search of its whole subtree.
     */
    static View find(View view, Predicate<View> wanted) {
        if (!view.isShown()) {
            return null;
        }
        if (wanted.test(view)) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), wanted);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Runs the main looper, letting the stand-in's answers arrive, until the condition gives a value. */
    static <T> T until(Supplier<T> condition) throws InterruptedException {
        // The deadline is two minutes of real time; the condition is checked before each idle, so
        // one already met returns without running the looper.
        for (long end = System.nanoTime() + Duration.ofMinutes(2).toNanos(); System.nanoTime() < end; ) {
            T value = condition.get();
            if (value != null) {
                return value;
            }
            // Each round advances the main looper's clock by 100 ms and fires due posts and
            // timers, then sleeps 10 ms so the stub's replies on other threads can reach the
            // looper.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(10);
        }
        // A timeout fails the test the same way a failed assertion does.
        throw new AssertionError("the condition was not met");
    }
}

