package com.telvavia.phone.advice.liveShow;

import static com.telvavia.phone.advice.liveShow.LiveShowSteps.find;
import static com.telvavia.phone.advice.liveShow.LiveShowSteps.openMeerasShow;
import static com.telvavia.phone.advice.liveShow.LiveShowSteps.text;
import static com.telvavia.phone.advice.liveShow.LiveShowSteps.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Rect;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import backendstub.BackendStub;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.telvavia.phone.advice.JobScreens;
import com.telvavia.phone.advice.R;
import com.telvavia.phone.advice.liveShow.dialogs.CallSummariesBottomSheetDialog;
import com.telvavia.phone.advice.liveShow.dialogs.DialogInQueueExitShow;
import com.telvavia.phone.advice.liveShow.dialogs.DialogLiveShowAccept;
import com.telvavia.phone.advice.liveShow.dialogs.GiftingBottomSheetDialog;
import com.telvavia.phone.advice.liveShow.dialogs.LiveChatTextDialog;
import com.telvavia.phone.advice.liveShow.swipeLiveShow.LiveDetailFragment;
import com.telvavia.phone.advice.liveShow.swipeLiveShow.LiveStreamingActivity;
import com.telvavia.phone.advice.livestream.LiveStreamAstrologerListActivity;
import com.telvavia.phone.advice.main.ui.activity.MainActivity;
import com.telvavia.phone.advice.utils.ApiClients;

import io.agora.rtm.RtmChannel;

import java.util.function.Supplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * Live shows from main as the splash and the sign-in leave it: the home's live banner opens the
 * list of shows on air, a live show's card opens the watch screen with the show's details, and the
 * viewer joins the show's real-time channel; there the viewer comments, sends a gift charged to the
 * wallet and asks the astrologer for a call.
 */
@RunWith(RobolectricTestRunner.class)
public class LiveShowJobTest {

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

        // Her Follow follows; followed, it opens the follower's sheet: Apply changes keeps the switched
        // mute, Unfollow stops following and her card offers Follow; each closes the sheet.
        TextView follow = card.findViewById(R.id.txt_follow);
        follow.performClick();
        until(() -> "Following".contentEquals(follow.getText()) ? true : null);
        follow.performClick();
        Dialog sheet = until(() -> ShadowDialog.getLatestDialog() instanceof BottomSheetDialog && ShadowDialog.getLatestDialog().isShowing() ? ShadowDialog.getLatestDialog() : null);
        until(() -> find(sheet.getWindow().getDecorView(), text("When they go live"))).performClick();
        sheet.findViewById(R.id.applyChanges).performClick();
        until(() -> meera().contains("\"MutedNotifications\":[\"user:501#2\"]") ? true : null);
        assertFalse(sheet.isShowing());
        follow.performClick();
        Dialog again = until(() -> ShadowDialog.getLatestDialog() != sheet && ShadowDialog.getLatestDialog().isShowing() ? ShadowDialog.getLatestDialog() : null);
        again.findViewById(R.id.unfollowAstrologer).performClick();
        assertFalse(again.isShowing());
        until(() -> "Follow".contentEquals(follow.getText()) && meera().contains("\"FollowerIds\":[]") ? true : null);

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
        LiveStreamingActivity show = openMeerasShow(app).get();
        until(() -> show.getMRtmChannel());
        LiveDetailFragment detail = shownDetail(show);

        // The comment bar opens the chat sheet; the viewer's comment goes out on the show's channel.
        JobScreens.tap(detail.requireView().findViewById(R.id.footerLayout));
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
        View answer = until(() -> find(detail.requireView(), text("Yes, from March onwards")));

        // Both lines are drawn on the screen, and so is the show's Follow beside them.
        until(() -> answer.getGlobalVisibleRect(new Rect()) ? true : null);
        assertTrue(find(detail.requireView(), text("Will Saturn affect my job?")).getGlobalVisibleRect(new Rect()));
        assertTrue(detail.requireView().findViewById(R.id.tvFollow).getGlobalVisibleRect(new Rect()));
    }

    @Test
    public void aGiftIsChargedToTheWalletAndShowsAmongTheComments() throws Exception {
        LiveStreamingActivity show = openMeerasShow(app).get();
        until(() -> show.getMRtmChannel());
        LiveDetailFragment detail = shownDetail(show);

        // The gift button opens the sheet of the show's gifts; picking the rose checks it against
        // the wallet (60 of 100 left), which shows the balance and offers to send it.
        JobScreens.tap(detail.requireView().findViewById(R.id.detail).findViewById(R.id.pulseAnimation));
        View sheet = until(() -> ShadowDialog.getLatestDialog() instanceof GiftingBottomSheetDialog
                && ShadowDialog.getLatestDialog().isShowing() ? ShadowDialog.getLatestDialog().getWindow().getDecorView() : null);
        TextView send = sheet.findViewById(R.id.actionButton);
        pick(sheet, "Rose", () -> send.isShown() && "Send Now".contentEquals(send.getText()));
        assertEquals("Wallet balance: ₹ 60.00", ((TextView) sheet.findViewById(R.id.balanceText)).getText().toString());

        // Sent: the price leaves the wallet, the show keeps the gift and its line shows in the comments.
        send.performClick();
        until(() -> find(detail.requireView(), text("Asha sent Rose")));
        assertEquals(39.0, balance(), 0.001);
        assertEquals(1, meerasShow().getAsJsonArray("Gifts").size());
        assertEquals(1, RtmChannel.history("live-801").stream().filter(each -> "Asha sent Rose".equals(each[1])).count());
    }

    @Test
    public void aGiftBeyondTheBalanceAsksForARechargeAndSpendsNothing() throws Exception {
        LiveStreamingActivity show = openMeerasShow(app).get();
        until(() -> show.getMRtmChannel());
        LiveDetailFragment detail = shownDetail(show);
        detail.requireView().findViewById(R.id.detail).findViewById(R.id.pulseAnimation).performClick();
        View sheet = until(() -> ShadowDialog.getLatestDialog() instanceof GiftingBottomSheetDialog
                && ShadowDialog.getLatestDialog().isShowing() ? ShadowDialog.getLatestDialog().getWindow().getDecorView() : null);
        TextView action = sheet.findViewById(R.id.actionButton);

        // The crown costs 501: the sheet turns to recharging, with the packs that would cover it.
        pick(sheet, "Crown", () -> action.isShown() && "Recharge".contentEquals(action.getText()));
        until(() -> find(sheet, text("₹ 500")));
        assertEquals("Wallet balance: ₹ 60.00", ((TextView) sheet.findViewById(R.id.balanceText)).getText().toString());
        assertEquals(60.0, balance(), 0.001);
    }

    @Test
    public void theShowsCallButtonOffersItsCallsAndCallNowAsksTheAstrologer() throws Exception {
        LiveStreamingActivity show = openMeerasShow(app).get();
        until(() -> show.getMRtmChannel());
        LiveDetailFragment detail = shownDetail(show);

        // The call button lists the show's calls with their charges; the audio call goes out now.
        JobScreens.tap(detail.requireView().findViewById(R.id.detail).findViewById(R.id.originalPriceText));
        View sheet = until(() -> ShadowDialog.getLatestDialog() instanceof CallSummariesBottomSheetDialog
                && ShadowDialog.getLatestDialog().isShowing() ? ShadowDialog.getLatestDialog().getWindow().getDecorView() : null);
        View audio = until(() -> find(sheet, text("Audio call at ₹ 35/min")));
        View row = (View) audio.getParent();
        assertEquals("Call Now", ((TextView) row.findViewById(R.id.primary_button_2)).getText().toString());
        row.findViewById(R.id.primary_button_2).performClick();

        // The stand-in keeps the request; the screen waits for the astrologer's answer.
        until(() -> find(detail.requireView(), text("Connecting...")));
        JsonObject call = meerasShow().getAsJsonArray("CallRequests").get(0).getAsJsonObject();
        assertEquals(501, call.get("UserLoginId").getAsInt());
        assertEquals(1, call.get("ConsultationType").getAsInt());
    }

    @Test
    public void theAstrologersAcceptanceOffersTheCallAcceptingStartsItAndBackLeavesIt() throws Exception {
        LiveStreamingActivity show = openMeerasShow(app).get();
        until(() -> show.getMRtmChannel());
        LiveDetailFragment detail = shownDetail(show);
        detail.requireView().findViewById(R.id.detail).findViewById(R.id.originalPriceText).performClick();
        View sheet = until(() -> ShadowDialog.getLatestDialog() instanceof CallSummariesBottomSheetDialog
                && ShadowDialog.getLatestDialog().isShowing() ? ShadowDialog.getLatestDialog().getWindow().getDecorView() : null);
        View audio = until(() -> find(sheet, text("Audio call at ₹ 35/min")));
        ((View) audio.getParent()).findViewById(R.id.primary_button_2).performClick();
        until(() -> find(detail.requireView(), text("Connecting...")));
        int session = meerasShow().getAsJsonArray("CallRequests").get(0).getAsJsonObject().get("SessionId").getAsInt();

        // Meera accepts over the real-time service; the viewer is offered the call and accepts it.
        String astrologer = meerasShow().get("AstrologerLoginId").getAsString();
        show.getMRtmClient().receiveFromPeer(astrologer, "{\"Status\":\"AstrologerCallAccepted\",\"SessionId\":" + session + "}");
        View offer = until(() -> ShadowDialog.getLatestDialog() instanceof DialogLiveShowAccept
                && ShadowDialog.getLatestDialog().isShowing() ? ShadowDialog.getLatestDialog().getWindow().getDecorView() : null);
        until(() -> find(offer, text("Meera Iyer")));
        offer.findViewById(R.id.accept_card_view).performClick();

        // The stand-in starts the call for the minutes the wallet covers; Meera is told, and the call's
        // clock runs on the watch screen.
        until(() -> show.getMRtmClient().sentToPeers.stream()
                .anyMatch(each -> each[0].equals(astrologer) && each[1].contains("\"UserAcceptedCall\"")) ? true : null);
        assertEquals("Accepted", meerasShow().getAsJsonArray("CallRequests").get(0).getAsJsonObject().get("Status").getAsString());
        until(() -> find(detail.requireView(), v -> v.getId() == R.id.ratingText
                && ((TextView) v).getText().toString().matches("\\d\\d:\\d\\d")));

        // Back during the call asks first; Leave ends the call (Meera is told) and closes the show.
        until(() -> show.isHyperSDKReady() ? true : null);
        show.onBackPressed();
        View asked = until(() -> ShadowDialog.getLatestDialog() instanceof DialogInQueueExitShow
                && ShadowDialog.getLatestDialog().isShowing() ? ShadowDialog.getLatestDialog().getWindow().getDecorView() : null);
        until(() -> find(asked, text("Do you confirm to leave the call? You are in consultation right now.")));
        View leave = find(asked, text("Leave"));
        while (!leave.hasOnClickListeners()) {
            leave = (View) leave.getParent();
        }
        leave.performClick();
        until(() -> show.getMRtmClient().sentToPeers.stream()
                .anyMatch(each -> each[0].equals(astrologer) && each[1].contains("\"UserEndingCall\"")) ? true : null);
        until(() -> show.isFinishing() ? true : null);
    }

    @Test
    public void theHomesLiveCardNotifiesTheViewerOfTheScheduledShow() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();

        // The home's live card names the coming show; Notify me is kept by the stand-in and the card
        // then offers it no more.
        until(() -> find(main.getWindow().getDecorView(), text("Arjun Rao: Vastu for a new home, 17:00")));
        View notify = until(() -> find(main.getWindow().getDecorView(), text("Notify me")));
        notify.performClick();
        until(() -> ShadowToast.showedToast("We will notify you when the live show starts.") ? true : null);
        JsonObject scheduled = null;
        for (JsonElement each : backend.state().getAsJsonArray("liveShows")) {
            if (each.getAsJsonObject().get("AstrologerLiveStreamId").getAsInt() == 803) {
                scheduled = each.getAsJsonObject();
            }
        }
        assertEquals(501, scheduled.getAsJsonArray("NotifyUserIds").get(0).getAsInt());
        until(() -> notify.isShown() ? null : true);
    }

    @Test
    public void aListOfShowsThatFailsToLoadSaysSoAndStopsItsSpinner() throws Exception {
        backend.setDown("/api/AstrologerLiveStream/GetAstrologerLiveStreamSummaryV2", true);
        Activity list = Robolectric.buildActivity(LiveStreamAstrologerListActivity.class).setup().get();

        until(() -> ShadowToast.showedToast("Please try again later") ? true : null);
        assertFalse(list.findViewById(R.id.progress_bar_2).isShown());
    }
    private static LiveDetailFragment shownDetail(LiveStreamingActivity show) throws InterruptedException {
        return LiveShowSteps.shownDetail(show, "Saturn transit: what it means for you");
    }

    /** Taps the gift's tile until the sheet has the wallet's answer (a tile ignores taps in its first 300 ms). */
    private static void pick(View sheet, String gift, Supplier<Boolean> answered) throws InterruptedException {
        View tile = until(() -> find(sheet, text(gift)));
        while (!tile.isClickable()) {
            tile = (View) tile.getParent();
        }
        View row = tile;
        until(() -> {
            row.performClick();
            return answered.get() ? true : null;
        });
    }

    /** Meera's entry among the stand-in's astrologers (the seed's first), as text. */
    private String meera() {
        synchronized (backend) {
            return backend.state().getAsJsonArray("astrologers").get(0).toString();
        }
    }

    private JsonObject meerasShow() {
        for (JsonElement each : backend.state().getAsJsonArray("liveShows")) {
            if (each.getAsJsonObject().get("AstrologerLiveStreamId").getAsInt() == 801) {
                return each.getAsJsonObject();
            }
        }
        throw new AssertionError("no show 801");
    }

    /** Asha's wallet in the stand-in: her successful recharges less what she spent. */
    private double balance() {
        double balance = 0;
        for (JsonElement each : backend.state().getAsJsonArray("users")) {
            JsonObject user = each.getAsJsonObject();
            if (user.get("UserLoginId").getAsInt() == 501) {
                for (JsonElement recharge : user.getAsJsonArray("Recharges")) {
                    if ("Success".equals(recharge.getAsJsonObject().get("TransactionStatus").getAsString())) {
                        balance += recharge.getAsJsonObject().get("Amount").getAsDouble();
                    }
                }
                for (JsonElement spent : user.getAsJsonArray("Spent")) {
                    balance -= spent.getAsJsonObject().get("Amount").getAsDouble();
                }
            }
        }
        return balance;
    }
}
