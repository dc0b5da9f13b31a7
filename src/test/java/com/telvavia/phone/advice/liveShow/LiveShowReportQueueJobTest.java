package com.telvavia.phone.advice.liveShow;

import static com.telvavia.phone.advice.liveShow.LiveShowSteps.find;
import static com.telvavia.phone.advice.liveShow.LiveShowSteps.openMeerasShow;
import static com.telvavia.phone.advice.liveShow.LiveShowSteps.shownDetail;
import static com.telvavia.phone.advice.liveShow.LiveShowSteps.text;
import static com.telvavia.phone.advice.liveShow.LiveShowSteps.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import backendstub.BackendStub;
import backendstub.LiveEndpoints;
import backendstub.PusherSocket;
import backendstub.RotgEndpoints;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.telvavia.phone.advice.JobScreens;
import com.telvavia.phone.advice.R;
import com.telvavia.phone.advice.liveShow.bottomSheet.RechargeOnTheGoBottomSheetDialog;
import com.telvavia.phone.advice.liveShow.bottomSheet.ViewWaitingListBottomSheet;
import com.telvavia.phone.advice.liveShow.dialogs.CallSummariesBottomSheetDialog;
import com.telvavia.phone.advice.liveShow.dialogs.DialogInQueueExitShow;
import com.telvavia.phone.advice.liveShow.dialogs.DialogLiveLeaveQueue;
import com.telvavia.phone.advice.liveShow.dialogs.DialogLiveShowAccept;
import com.telvavia.phone.advice.liveShow.swipeLiveShow.LiveDetailFragment;
import com.telvavia.phone.advice.liveShow.swipeLiveShow.LiveStreamingActivity;
import com.telvavia.phone.advice.utils.ApiClients;

import java.util.function.Predicate;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * On the watch screen of Meera's show, opened from main through the home's live banner and the
 * list: the viewer reports the show from its menu; while Meera is on another caller's call, asks for
 * a call, waits in her queue and leaves it; in her own call, is offered a recharge when the wallet
 * runs short, and Meera ends the call; or ends it herself with End call.
 */
@RunWith(RobolectricTestRunner.class)
public class LiveShowReportQueueJobTest {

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
    public void aReportWithItsReasonIsSentAndOtherWithoutWordsIsRefused() throws Exception {
        LiveStreamingActivity show = openMeerasShow(app).get();
        until(() -> show.getMRtmChannel());
        LiveDetailFragment detail = shownDetail(show, MEERAS_TOPIC);

        // The show's menu offers Report, which opens the report form.
        JobScreens.tap(detail.requireView().findViewById(R.id.detail).findViewById(R.id.iconFifth));
        View menu = until(() -> ShadowDialog.getLatestDialog() instanceof BottomSheetDialog
                && ShadowDialog.getLatestDialog().isShowing() ? ShadowDialog.getLatestDialog().getWindow().getDecorView() : null);
        JobScreens.tap(clickable(until(() -> find(menu, text("Report")))));
        View form = until(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                ? find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), text("Report this live show")) : null).getRootView();

        // Other asks for words: sent without them, the form says so and nothing is reported.
        form.findViewById(R.id.otherRadioButton).performClick();
        TextView message = form.findViewById(R.id.editTextMessage);
        until(() -> message.isShown() ? true : null);
        form.findViewById(R.id.conTextView).performClick();
        assertEquals("Please enter message.", ShadowToast.getTextOfLatestToast());
        assertFalse(meerasShow().has("Reports"));

        // With them, the report is kept by the stand-in and the form closes with the screen's word.
        message.setText("He shouts at callers");
        form.findViewById(R.id.conTextView).performClick();
        until(() -> ShadowToast.showedToast("Reported Successfully.") ? true : null);
        JsonObject report = meerasShow().getAsJsonArray("Reports").get(0).getAsJsonObject();
        assertEquals(501, report.get("UserLoginId").getAsInt());
        assertTrue(report.get("Remark").getAsString().endsWith("He shouts at callers"));
        assertFalse(form.isShown());
    }

    @Test
    public void aCallAskedWhileMeeraIsOnAnotherCallWaitsInHerQueueUntilLeft() throws Exception {
        // Meera takes Ravi's call on her show before Asha asks for one.
        LiveEndpoints.astrologerTakesLiveCall(backend, 801, 601);
        LiveStreamingActivity show = openMeerasShow(app).get();
        until(() -> show.getMRtmChannel());
        LiveDetailFragment detail = shownDetail(show, MEERAS_TOPIC);
        askForTheAudioCall(detail);

        // Meera is busy: Asha waits in her queue behind Ravi, and the strip over the comments shows both.
        until(() -> ShadowToast.showedToast("You are added in queue with Meera Iyer.") ? true : null);
        assertEquals("Requested", request(501).get("Status").getAsString());
        // While she waits, the panel's Share shares the show as the bar's Share does.
        JobScreens.tap(detail.requireView().findViewById(R.id.detailScreen).findViewById(R.id.shareButton));
        until(() -> {
            Intent next = shadowOf(app).getNextStartedActivity();
            return next != null && Intent.ACTION_CHOOSER.equals(next.getAction()) ? true : null;
        });
        RecyclerView strip = detail.requireView().findViewById(R.id.detailBinding).findViewById(R.id.gridView);
        until(() -> strip.isShown() && strip.getChildCount() == 2 ? true : null);
        assertEquals("R", ((TextView) strip.getChildAt(0).findViewById(R.id.textView)).getText().toString());
        assertEquals("A", ((TextView) strip.getChildAt(1).findViewById(R.id.textView)).getText().toString());

        // The strip opens the waiting list, Asha second; Exit queue asks first and Leave takes her out.
        strip.getChildAt(1).performClick();
        ViewWaitingListBottomSheet list = until(() -> (ViewWaitingListBottomSheet) detail.getChildFragmentManager()
                .findFragmentByTag("joinedQueueDialog"));
        View waiting = until(() -> list.getView() != null && find(list.getView(), text("Asha")) != null ? list.getView() : null);
        View asha = clickable(find(waiting, text("Asha")), v -> v.findViewById(R.id.txt_queue_position) != null);
        assertEquals("02", ((TextView) asha.findViewById(R.id.txt_queue_position)).getText().toString());
        waiting.findViewById(R.id.btn_exit_queue).performClick();
        View asked = until(() -> ShadowDialog.getLatestDialog() instanceof DialogLiveLeaveQueue
                && ShadowDialog.getLatestDialog().isShowing() ? ShadowDialog.getLatestDialog().getWindow().getDecorView() : null);
        until(() -> find(asked, text("Do you confirm to leave the queue? You will have to wait again.")));
        clickable(find(asked, text("Leave"))).performClick();

        // Out of the queue: Meera is told, and the strip is left with Ravi's call.
        until(() -> "Cancelled".equals(request(501).get("Status").getAsString()) ? true : null);
        until(() -> show.getMRtmClient().sentToPeers.stream()
                .anyMatch(each -> each[0].equals("501") && each[1].contains("\"UserCancelledQueue\"")) ? true : null);
        until(() -> strip.getChildCount() == 1 ? true : null);
    }

    @Test
    public void aLiveCallRunningShortOffersRechargeAndMeerasEndClosesAndChargesIt() throws Exception {
        LiveStreamingActivity show = openMeerasShow(app).get();
        until(() -> show.getMRtmChannel());
        LiveDetailFragment detail = shownDetail(show, MEERAS_TOPIC);
        askForTheAudioCall(detail);
        until(() -> find(detail.requireView(), text("Connecting...")));
        show.getMRtmClient().receiveFromPeer(meerasShow().get("AstrologerLoginId").getAsString(),
                "{\"Status\":\"AstrologerCallAccepted\",\"SessionId\":" + request(501).get("SessionId").getAsInt() + "}");
        View offer = until(() -> ShadowDialog.getLatestDialog() instanceof DialogLiveShowAccept
                && ShadowDialog.getLatestDialog().isShowing() ? ShadowDialog.getLatestDialog().getWindow().getDecorView() : null);
        offer.findViewById(R.id.accept_card_view).performClick();
        until(() -> "Accepted".equals(request(501).get("Status").getAsString()) ? true : null);
        until(() -> find(detail.requireView(), v -> v.getId() == R.id.ratingText
                && ((TextView) v).getText().toString().matches("\\d\\d:\\d\\d")));

        // The wallet runs short: the backend's push brings the recharge, its packs priced at Meera's charge.
        until(() -> PusherSocket.of(backend).subscribed("yogiliveTriggerrotgChannel") ? true : null);
        assertNotNull(RotgEndpoints.liveBalanceRunningLow(backend, 501));
        View packs = until(() -> ShadowDialog.getLatestDialog() instanceof RechargeOnTheGoBottomSheetDialog
                && ShadowDialog.getLatestDialog().isShowing() ? ShadowDialog.getLatestDialog().getWindow().getDecorView() : null);
        until(() -> find(packs, text("₹ 100")));
        assertNotNull(find(packs, text("2 min talk time")));
        packs.findViewById(R.id.closeButton).performClick();

        // Closed, the show's panel keeps the talk time left and a Recharge that offers the packs again.
        View recharge = detail.requireView().findViewById(R.id.detailScreen).findViewById(R.id.buttonText);
        until(() -> !packs.isShown() && recharge.isShown() ? true : null);
        assertEquals("Recharge", ((TextView) recharge).getText().toString());
        recharge.performClick();
        until(() -> ShadowDialog.getLatestDialog() instanceof RechargeOnTheGoBottomSheetDialog && ShadowDialog.getLatestDialog().isShowing()
                ? find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), text("₹ 100")) : null);

        // Meera ends the call from her side: the show's end shows, the call is closed and its minute charged.
        int session = request(501).get("SessionId").getAsInt();
        LiveEndpoints.astrologerEndsLiveCall(backend, 801);
        until(() -> "Completed".equals(request(501).get("Status").getAsString()) ? true : null);
        until(() -> ShadowDialog.getLatestDialog().isShowing()
                ? find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), text("This live show has ended.")) : null);
        JsonObject spent = null;
        for (JsonElement each : backend.state().getAsJsonArray("users")) {
            if (each.getAsJsonObject().get("UserLoginId").getAsInt() == 501) {
                JsonArray all = each.getAsJsonObject().getAsJsonArray("Spent");
                spent = all.get(all.size() - 1).getAsJsonObject();
            }
        }
        assertEquals("live call " + session, spent.get("For").getAsString());
        assertEquals(35.0, spent.get("Amount").getAsDouble(), 0.001);
    }

    @Test
    public void theViewersEndCallEndsHerCallWhichIsChargedOnce() throws Exception {
        LiveStreamingActivity show = openMeerasShow(app).get();
        until(() -> show.getMRtmChannel());
        LiveDetailFragment detail = shownDetail(show, MEERAS_TOPIC);
        View endCall = detail.requireView().findViewById(R.id.detailScreen).findViewById(R.id.iconThird);
        assertFalse(endCall.isShown());
        askForTheAudioCall(detail);
        until(() -> find(detail.requireView(), text("Connecting...")));
        String meera = meerasShow().get("AstrologerLoginId").getAsString();
        int session = request(501).get("SessionId").getAsInt();
        show.getMRtmClient().receiveFromPeer(meera, "{\"Status\":\"AstrologerCallAccepted\",\"SessionId\":" + session + "}");
        View offer = until(() -> ShadowDialog.getLatestDialog() instanceof DialogLiveShowAccept
                && ShadowDialog.getLatestDialog().isShowing() ? ShadowDialog.getLatestDialog().getWindow().getDecorView() : null);
        offer.findViewById(R.id.accept_card_view).performClick();
        until(() -> find(detail.requireView(), v -> v.getId() == R.id.ratingText
                && ((TextView) v).getText().toString().matches("\\d\\d:\\d\\d")));

        // In her call End call shows (Connecting... gone); it asks first, and Leave ends the call: Meera is
        // told, the call's controls go and the show stays on screen.
        assertEquals("End call", ((TextView) endCall).getText().toString());
        assertFalse(detail.requireView().findViewById(R.id.detailScreen).findViewById(R.id.reviewCountText).isShown());
        JobScreens.tap(endCall);
        View asked = until(() -> ShadowDialog.getLatestDialog() instanceof DialogInQueueExitShow
                && ShadowDialog.getLatestDialog().isShowing() ? ShadowDialog.getLatestDialog().getWindow().getDecorView() : null);
        until(() -> find(asked, text("Do you confirm to leave the call? You are in consultation right now.")));
        clickable(find(asked, text("Leave"))).performClick();
        until(() -> show.getMRtmClient().sentToPeers.stream()
                .anyMatch(each -> each[0].equals(meera) && each[1].contains("\"UserEndingCall\"")) ? true : null);
        until(() -> endCall.isShown() ? null : true);
        assertFalse(show.isFinishing());

        // Meera's app closes the call with the backend and tells Asha: its minute is charged, once.
        show.getMRtmClient().receiveFromPeer(meera, LiveEndpoints.astrologerClosesEndedLiveCall(backend, 801));
        until(() -> "Completed".equals(request(501).get("Status").getAsString()) ? true : null);
        JsonArray charged = new JsonArray();
        for (JsonElement each : backend.state().getAsJsonArray("users")) {
            if (each.getAsJsonObject().get("UserLoginId").getAsInt() == 501) {
                for (JsonElement spent : each.getAsJsonObject().getAsJsonArray("Spent")) {
                    if (("live call " + session).equals(spent.getAsJsonObject().get("For").getAsString())) {
                        charged.add(spent);
                    }
                }
            }
        }
        assertEquals(1, charged.size());
        assertEquals(35.0, charged.get(0).getAsJsonObject().get("Amount").getAsDouble(), 0.001);
        assertFalse(endCall.isShown());
    }

    /** The show's call button, then the audio call's Call Now. */
    private static void askForTheAudioCall(LiveDetailFragment detail) throws InterruptedException {
        detail.requireView().findViewById(R.id.detail).findViewById(R.id.originalPriceText).performClick();
        View sheet = until(() -> ShadowDialog.getLatestDialog() instanceof CallSummariesBottomSheetDialog
                && ShadowDialog.getLatestDialog().isShowing() ? ShadowDialog.getLatestDialog().getWindow().getDecorView() : null);
        View audio = until(() -> find(sheet, text("Audio call at ₹ 35/min")));
        ((View) audio.getParent()).findViewById(R.id.primary_button_2).performClick();
    }

    private static View clickable(View view) {
        return clickable(view, View::hasOnClickListeners);
    }

    /** The view or the nearest of its parents that the test holds for wanted. */
    private static View clickable(View view, Predicate<View> wanted) {
        while (!wanted.test(view)) {
            view = (View) view.getParent();
        }
        return view;
    }

    private JsonObject meerasShow() {
        for (JsonElement each : backend.state().getAsJsonArray("liveShows")) {
            if (each.getAsJsonObject().get("AstrologerLiveStreamId").getAsInt() == 801) {
                return each.getAsJsonObject();
            }
        }
        throw new AssertionError("no show 801");
    }

    /** The latest call request of a viewer on Meera's show. */
    private JsonObject request(int viewer) {
        JsonObject found = null;
        for (JsonElement each : meerasShow().getAsJsonArray("CallRequests")) {
            if (each.getAsJsonObject().get("UserLoginId").getAsInt() == viewer) {
                found = each.getAsJsonObject();
            }
        }
        return found;
    }
}
