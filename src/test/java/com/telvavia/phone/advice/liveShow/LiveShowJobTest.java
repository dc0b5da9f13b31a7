package com.telvavia.phone.advice.liveShow;

import static org.junit.Assert.assertEquals;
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
import com.telvavia.phone.advice.liveShow.dialogs.LiveChatTextDialog;
import com.telvavia.phone.advice.liveShow.swipeLiveShow.LiveDetailFragment;
import com.telvavia.phone.advice.liveShow.swipeLiveShow.LiveStreamingActivity;
import com.telvavia.phone.advice.livestream.LiveStreamAstrologerListActivity;
import com.telvavia.phone.advice.main.ui.activity.MainActivity;
import com.telvavia.phone.advice.utils.ApiClients;

import io.agora.rtm.RtmChannel;

import java.time.Duration;
import java.util.function.Predicate;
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
 * Live shows from main as the splash and the sign-in leave it: the home's live banner opens the
 * list of shows on air, a live show's card opens the watch screen with the show's details, and the
 * viewer joins the show's real-time channel.
 */
@RunWith(RobolectricTestRunner.class)
public class LiveShowJobTest {

    private BackendStub backend;
    private Application app;

    @Before
    public void signedInUser() throws Exception {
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
        AppPreferences.setRealToken(app, "seed-token-asha");
        AppPreferences.setUserLoginId(app, "501");
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO, Manifest.permission.POST_NOTIFICATIONS);
        ConnectivityManager connectivity = app.getSystemService(ConnectivityManager.class);
        NetworkCapabilities internet = ShadowNetworkCapabilities.newInstance();
        shadowOf(internet).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        shadowOf(connectivity).setNetworkCapabilities(connectivity.getActiveNetwork(), internet);
    }

    @After
    public void stop() {
        System.clearProperty(BackendStub.URL_PROPERTY);
        ApiClients.apiRetrofit = null;
        backend.stop();
    }

    @Test
    public void liveBannerOpensTheListWhoseLiveShowOpensWithItsDetails() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();

        // The home's top banners: the seed's live-shows banner is the last of them (the home asks for
        // the banners again as it pages, and the list may change with what the app has learnt by then).
        ViewPager2 banners = main.findViewById(R.id.bannerViewPager);
        RecyclerView pages = (RecyclerView) banners.getChildAt(0);
        Intent opened = until(() -> {
            int count = banners.getAdapter() == null ? 0 : banners.getAdapter().getItemCount();
            if (count == 0) {
                return null;
            }
            banners.setCurrentItem(count - 1, false);
            RecyclerView.ViewHolder last = pages.findViewHolderForAdapterPosition(count - 1);
            if (last != null) {
                last.itemView.findViewById(R.id.firstImage).performClick();
            }
            Intent started = shadowOf(app).getNextStartedActivity();
            return started != null && started.getComponent() != null
                    && LiveStreamAstrologerListActivity.class.getName().equals(started.getComponent().getClassName()) ? started : null;
        });
        Activity list = Robolectric.buildActivity(LiveStreamAstrologerListActivity.class, opened).setup().get();

        // The list: the shows of Meera and Kavya, both on air; Meera's card opens the watch screen.
        View card = until(() -> find(list.getWindow().getDecorView(), text("Meera Iyer")));
        until(() -> find(list.getWindow().getDecorView(), text("Kavya Nair")));
        while (!card.isClickable()) {
            card = (View) card.getParent();
        }
        card.performClick();
        Intent watch = until(() -> {
            Intent started = shadowOf(app).getNextStartedActivity();
            return started != null && LiveStreamingActivity.class.getName().equals(started.getComponent().getClassName()) ? started : null;
        });
        assertEquals(801, watch.getIntExtra("liveStreamId", 0));
        LiveStreamingActivity show = Robolectric.buildActivity(LiveStreamingActivity.class, watch).setup().get();

        // The watch screen pages through the shows on air, Meera's first, with her show's details;
        // the viewer is checked against the show's block list and joins its real-time channel.
        until(() -> find(show.getWindow().getDecorView(), text("Saturn transit: what it means for you")));
        until(() -> find(show.getWindow().getDecorView(), text("Yogi Live on 16th Dec at 06:30 PM.")));
        until(() -> find(show.getWindow().getDecorView(), text("12 Years")));
        until(() -> show.getMRtmChannel());
        assertEquals("live-801", show.getMRtmChannel().getId());
        assertEquals(1, backend.seen.stream().filter(each -> each.path.endsWith("/GetLiveStreamBlcokedUser")
                && "801".equals(each.params.get("liveStreamId")) && each.status == 200).limit(1).count());
    }

    @Test
    public void aViewersCommentGoesOutOnTheShowsChannelAndAnotherMembersCommentShows() throws Exception {
        LiveStreamingActivity show = openMeerasShow();
        until(() -> show.getMRtmChannel());
        LiveDetailFragment detail = until(() -> show.getSupportFragmentManager().getFragments().stream()
                .filter(each -> each instanceof LiveDetailFragment && each.getView() != null && each.getView().isShown())
                .map(each -> (LiveDetailFragment) each).findFirst().orElse(null));

        // The comment bar opens the chat sheet; the viewer's comment goes out on the show's channel.
        detail.requireView().findViewById(R.id.footerLayout).performClick();
        LiveChatTextDialog sheet = until(() -> (LiveChatTextDialog) detail.getChildFragmentManager()
                .findFragmentByTag("LiveChatFragmentDialog"));
        View sheetView = until(sheet::getView);
        ((TextView) sheetView.findViewById(R.id.messageInput)).setText("Will Saturn affect my job?");
        sheetView.findViewById(R.id.sendButton).performClick();
        until(() -> find(detail.requireView(), text("Will Saturn affect my job?")));
        assertEquals(1, RtmChannel.history("live-801").stream()
                .filter(each -> "Will Saturn affect my job?".equals(each[1])
                        && each[0].equals(show.getUniqueNameYogiLive())).count());

        // The astrologer answers on the channel and the answer shows among the comments.
        RtmChannel.postAsMember("live-801", "501", "Yes, from March onwards");
        until(() -> find(detail.requireView(), text("Yes, from March onwards")));
    }

    /** Main, the home's live banner, the list, Meera's card: her show's watch screen with its details. */
    private LiveStreamingActivity openMeerasShow() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ViewPager2 banners = main.findViewById(R.id.bannerViewPager);
        RecyclerView pages = (RecyclerView) banners.getChildAt(0);
        Intent opened = until(() -> {
            int count = banners.getAdapter() == null ? 0 : banners.getAdapter().getItemCount();
            if (count == 0) {
                return null;
            }
            banners.setCurrentItem(count - 1, false);
            RecyclerView.ViewHolder last = pages.findViewHolderForAdapterPosition(count - 1);
            if (last != null) {
                last.itemView.findViewById(R.id.firstImage).performClick();
            }
            Intent started = shadowOf(app).getNextStartedActivity();
            return started != null && started.getComponent() != null
                    && LiveStreamAstrologerListActivity.class.getName().equals(started.getComponent().getClassName()) ? started : null;
        });
        Activity list = Robolectric.buildActivity(LiveStreamAstrologerListActivity.class, opened).setup().get();
        View card = until(() -> find(list.getWindow().getDecorView(), text("Meera Iyer")));
        while (!card.isClickable()) {
            card = (View) card.getParent();
        }
        card.performClick();
        Intent watch = until(() -> {
            Intent started = shadowOf(app).getNextStartedActivity();
            return started != null && LiveStreamingActivity.class.getName().equals(started.getComponent().getClassName()) ? started : null;
        });
        LiveStreamingActivity show = Robolectric.buildActivity(LiveStreamingActivity.class, watch).setup().get();
        until(() -> find(show.getWindow().getDecorView(), text("Saturn transit: what it means for you")));
        return show;
    }

    private static Predicate<View> text(String text) {
        return v -> v instanceof TextView && text.equals(((TextView) v).getText().toString().trim());
    }

    private static View find(View view, Predicate<View> wanted) {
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
    private static <T> T until(Supplier<T> condition) throws InterruptedException {
        for (long end = System.nanoTime() + Duration.ofMinutes(2).toNanos(); System.nanoTime() < end; ) {
            T value = condition.get();
            if (value != null) {
                return value;
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(10);
        }
        throw new AssertionError("the condition was not met");
    }
}
