package com.telvavia.phone.advice.liveShow;

import static com.telvavia.phone.advice.liveShow.LiveShowSteps.find;
import static com.telvavia.phone.advice.liveShow.LiveShowSteps.openMeerasShow;
import static com.telvavia.phone.advice.liveShow.LiveShowSteps.shownDetail;
import static com.telvavia.phone.advice.liveShow.LiveShowSteps.text;
import static com.telvavia.phone.advice.liveShow.LiveShowSteps.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.app.Dialog;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.viewpager2.widget.ViewPager2;

import backendstub.BackendStub;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.telvavia.phone.advice.JobScreens;
import com.telvavia.phone.advice.R;
import com.telvavia.phone.advice.liveShow.dialogs.ExitLiveStreamDialog;
import com.telvavia.phone.advice.liveShow.swipeLiveShow.LiveDetailFragment;
import com.telvavia.phone.advice.liveShow.swipeLiveShow.LiveStreamingActivity;
import com.telvavia.phone.advice.utils.ApiClients;

import io.agora.rtm.RtmChannel;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/**
 * On the watch screen of Meera's show, opened from main through the home's live banner and the
 * list: the viewer follows Meera, swipes up to the next show on air, turns the video off and on, and
 * leaves the show.
 */
@RunWith(RobolectricTestRunner.class)
public class LiveShowFollowLeaveJobTest {

    private static final String MEERAS_TOPIC = "Saturn transit: what it means for you";

    private BackendStub backend;
    private Application app;

    @Before
    public void signedInUser() throws Exception {
        backend = BackendStub.start();
        app = RuntimeEnvironment.getApplication();
        LiveShowSteps.signedInOnline(app, backend);
    }

    @After
    public void stop() {
        System.clearProperty(BackendStub.URL_PROPERTY);
        ApiClients.apiRetrofit = null;
        backend.stop();
    }

    @Test
    public void followingMeeraIsKeptAndHerFollowButtonTurnsToUnfollow() throws Exception {
        LiveStreamingActivity show = openMeerasShow(app).get();
        until(() -> show.getMRtmChannel());
        LiveDetailFragment detail = shownDetail(show, MEERAS_TOPIC);
        TextView follow = detail.requireView().findViewById(R.id.detailScreen).findViewById(R.id.tvFollow);
        until(() -> "Follow".contentEquals(follow.getText()) ? true : null);

        // Followed: the stand-in keeps Asha among Meera's followers, the button offers to unfollow and
        // Meera's channel hears of the new follower.
        JobScreens.tap(follow);
        until(() -> "Unfollow".contentEquals(follow.getText()) ? true : null);
        assertTrue(meera().getAsJsonArray("FollowerIds").contains(new JsonPrimitive("user:501")));
        assertTrue(RtmChannel.history("live-801").stream()
                .anyMatch(each -> each[2] != null && "FOLLOW_MESSAGE".equals(new String((byte[]) each[2]))));
    }

    @Test
    public void swipingUpOpensTheNextShowOnAir() throws Exception {
        LiveStreamingActivity show = openMeerasShow(app).get();
        until(() -> show.getMRtmChannel());
        shownDetail(show, MEERAS_TOPIC);
        ViewPager2 pager = show.findViewById(R.id.viewPager);
        until(() -> pager.isUserInputEnabled() ? true : null);

        // The viewer drags the page up: Kavya's show is checked against its block list and its
        // channel joined.
        drag(pager, pager.getHeight() * 3 / 4, pager.getHeight() / 8);
        until(() -> pager.getCurrentItem() == 1 ? true : null);
        until(() -> show.getMRtmChannel() != null && "live-802".equals(show.getMRtmChannel().getId()) ? true : null);
        assertEquals(1, backend.seen.stream().filter(each -> each.path.endsWith("/GetLiveStreamBlcokedUser")
                && "802".equals(each.params.get("liveStreamId")) && each.status == 200).count());
        shownDetail(show, "Tarot for the week");
    }

    @Test
    public void backAsksBeforeLeavingAndLeaveClosesTheShow() throws Exception {
        ActivityController<LiveStreamingActivity> screen = openMeerasShow(app);
        LiveStreamingActivity show = screen.get();
        RtmChannel channel = until(() -> show.getMRtmChannel());
        LiveDetailFragment detail = shownDetail(show, MEERAS_TOPIC);
        until(() -> show.isHyperSDKReady() ? true : null);
        // Her show is on air: the video engine tells of her stream, and the cover gives way to it.
        until(() -> detail.requireView().findViewById(R.id.coverImage).getVisibility() == View.INVISIBLE ? true : null);

        // Back asks first, offering to follow Meera on the way out (the show on air, leaving misses
        // the rest of it); Leave closes the screen, which leaves her channel as the system destroys it.
        show.onBackPressed();
        View asked = until(() -> ShadowDialog.getLatestDialog() instanceof ExitLiveStreamDialog
                && ShadowDialog.getLatestDialog().isShowing() ? ShadowDialog.getLatestDialog().getWindow().getDecorView() : null);
        until(() -> find(asked, text("Follow & exit")));
        assertTrue(find(asked, text("You will miss the rest of this session with Meera Iyer.")) != null);
        asked.findViewById(R.id.leaveButton).performClick();
        until(() -> show.isFinishing() ? true : null);
        screen.pause().stop().destroy();
        assertTrue(!channel.isJoined());
    }

    @Test
    public void backBeforeThePaymentServiceIsReadyStillAsksBeforeLeaving() throws Exception {
        // The payment service never gets its start-up payload, so it is never ready; back still asks.
        backend.setDown("/api/UserMyRecharge/GetJusPayInitSdkPayload", true);
        LiveStreamingActivity show = openMeerasShow(app).get();
        until(() -> show.getMRtmChannel());
        shownDetail(show, MEERAS_TOPIC);
        assertTrue(!show.isHyperSDKReady());

        show.onBackPressed();
        until(() -> ShadowDialog.getLatestDialog() instanceof ExitLiveStreamDialog
                && ShadowDialog.getLatestDialog().isShowing() ? true : null);
    }

    @Test
    public void theShowStartsWithVideoAndVoiceOnlyCoversItUntilShowVideo() throws Exception {
        LiveStreamingActivity show = openMeerasShow(app).get();
        until(() -> show.getMRtmChannel());
        LiveDetailFragment detail = shownDetail(show, MEERAS_TOPIC);
        View placeholder = detail.requireView().findViewById(R.id.videoImage);
        View video = detail.requireView().findViewById(R.id.videoGridContainer);

        // The video shows, so More offers Voice only, which lays the placeholder over the whole video;
        // the next More offers Show video, which takes it away.
        assertTrue(!placeholder.isShown());
        chooseInMore(detail, R.id.menu_item_voice_only);
        until(() -> placeholder.isShown() && placeholder.getHeight() == video.getHeight() ? true : null);
        chooseInMore(detail, R.id.menu_item_show_video);
        until(() -> !placeholder.isShown() ? true : null);
    }

    /**
     * The bar's More (tapped again until a new sheet opens: it takes no tap within 600 ms of the last),
     * then the sheet's item, which must be offered.
     */
    private static void chooseInMore(LiveDetailFragment detail, int item) throws InterruptedException {
        Dialog before = ShadowDialog.getLatestDialog();
        JobScreens.tap(until(() -> {
            Dialog sheet = ShadowDialog.getLatestDialog();
            if (sheet == before) {
                JobScreens.tap(detail.requireView().findViewById(R.id.detail).findViewById(R.id.iconFifth));
                return null;
            }
            return sheet instanceof BottomSheetDialog && sheet.isShowing() && sheet.findViewById(item).getHeight() > 0
                    ? sheet.findViewById(item) : null;
        }));
    }

    private JsonObject meera() {
        for (JsonElement each : backend.state().getAsJsonArray("astrologers")) {
            if (each.getAsJsonObject().get("AstrologerLoginId").getAsInt() == 501) {
                return each.getAsJsonObject();
            }
        }
        throw new AssertionError("no astrologer 501");
    }

    /** A finger's drag on the pager from one height to another, in small steps, then lifted. */
    private static void drag(View pager, int fromY, int toY) throws InterruptedException {
        long down = SystemClock.uptimeMillis();
        float x = pager.getWidth() / 2f;
        pager.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, fromY, 0));
        for (int step = 1; step <= 10; step++) {
            pager.dispatchTouchEvent(MotionEvent.obtain(down, down + step * 10, MotionEvent.ACTION_MOVE, x, fromY + (toY - fromY) * step / 10f, 0));
        }
        pager.dispatchTouchEvent(MotionEvent.obtain(down, down + 110, MotionEvent.ACTION_UP, x, toY, 0));
    }
}
