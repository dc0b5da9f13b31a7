package com.telvavia.phone.advice.multiQueue;

import static com.telvavia.phone.advice.JobScreens.find;
import static com.telvavia.phone.advice.JobScreens.rowOf;
import static com.telvavia.phone.advice.JobScreens.rows;
import static com.telvavia.phone.advice.JobScreens.text;
import static com.telvavia.phone.advice.JobScreens.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import backendstub.BackendStub;
import backendstub.MultiQueueEndpoints;
import backendstub.PusherSocket;

import com.google.gson.JsonObject;
import com.telvavia.phone.advice.R;
import com.telvavia.phone.advice.SignedInStart;
import com.telvavia.phone.advice.astrologerlist.MultiQueueAstrologerActivity;
import com.telvavia.phone.advice.javaclass.AstroProfile;
import com.telvavia.phone.advice.main.ui.activity.MainActivity;
import com.telvavia.phone.advice.multiQueue.dialogs.JoinMultipleAstrologerDialog;
import com.telvavia.phone.advice.multiQueue.dialogs.MultiQueueSuccessDialog;
import com.telvavia.phone.advice.reDial.RedialBottomSheet;
import com.telvavia.phone.advice.reDial.RedialingDialog;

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
 * Joining several astrologers' queues, from main as the splash and the sign-in leave it: the
 * astrologers tab's call button joins Devika's queue, and the dialog that follows lists the
 * astrologers the user may join while waiting (AstrologerSummaryJoinMQ); its call button on
 * Vikram joins his queue too, and the stand-in keeps the user in both. A joined queue shows on the home
 * under "Your queues", its entry's name opening the astrologer's profile. The dialog's "View all" opens
 * the multi-queue list, where the redial sheet of a call the user missed redials it: the user is
 * first in the astrologer's queue again.
 */
@RunWith(RobolectricTestRunner.class)
public class MultiQueueJoinJobTest {

    private BackendStub backend;
    private Application app;

    @Before
    public void signedInUser() throws Exception {
        backend = SignedInStart.arrange(Manifest.permission.FOREGROUND_SERVICE_MICROPHONE);
        app = RuntimeEnvironment.getApplication();
    }

    @After
    public void stop() {
        SignedInStart.stop(backend);
    }

    @Test
    public void whileWaitingForOneAstrologerTheUserJoinsAnothersQueue() throws Exception {
        MainActivity main = homeStarted();
        // No queue yet: the home's queue block, its heading ("Your queues") with it, stays hidden.
        TextView heading = until(() -> ((TextView) main.findViewById(R.id.carouselTitle)).length() > 0
                ? (TextView) main.findViewById(R.id.carouselTitle) : null);
        assertFalse(heading.isShown());
        main.findViewById(R.id.menu_astrologers).performClick();
        RecyclerView list = until(() -> rows(main, 8));

        row(list, "Devika Sen").findViewById(R.id.callButton).performClick();
        SignedInStart.shareLocation(main);
        row(list, "Devika Sen").findViewById(R.id.callButton).performClick();
        confirmTheJoin();
        Dialog more = until(() -> ShadowDialog.getLatestDialog() instanceof JoinMultipleAstrologerDialog
                && ShadowDialog.getLatestDialog().isShowing() ? ShadowDialog.getLatestDialog() : null);
        assertTrue(((TextView) more.findViewById(R.id.messageText)).getText().toString().contains("Devika Sen"));
        RecyclerView others = more.findViewById(R.id.recyclerView);
        // Those taking a call or a chat now, Devika's queue being the user's already.
        assertEquals(5, others.getAdapter().getItemCount());
        View vikram = row(others, "Vikram Joshi");
        assertEquals("Call", ((TextView) vikram.findViewById(R.id.tvCall)).getText().toString());
        vikram.findViewById(R.id.tvCall).performClick();
        confirmTheJoin();

        // The join's answer shows, and the stand-in keeps the user in both queues.
        Dialog joined = until(() -> ShadowDialog.getLatestDialog() instanceof MultiQueueSuccessDialog
                && ShadowDialog.getLatestDialog().isShowing() ? ShadowDialog.getLatestDialog() : null);
        assertEquals("You are number 1 in the queue of Vikram.", ((TextView) joined.findViewById(R.id.messageView)).getText().toString());
        JsonObject queues = backend.state().getAsJsonObject("consultQueues");
        assertEquals("501", queues.getAsJsonArray("507").get(0).getAsJsonObject().get("UserLoginId").getAsString());
        assertEquals("501", queues.getAsJsonArray("504").get(0).getAsJsonObject().get("UserLoginId").getAsString());
    }

    @Test
    public void aJoinedQueueShowsOnTheHomeUnderYourQueues() throws Exception {
        MainActivity main = homeStarted();
        main.findViewById(R.id.menu_astrologers).performClick();
        RecyclerView list = until(() -> rows(main, 8));
        row(list, "Devika Sen").findViewById(R.id.callButton).performClick();
        SignedInStart.shareLocation(main);
        row(list, "Devika Sen").findViewById(R.id.callButton).performClick();
        confirmTheJoin();
        Dialog more = until(() -> ShadowDialog.getLatestDialog() instanceof JoinMultipleAstrologerDialog
                && ShadowDialog.getLatestDialog().isShowing() ? ShadowDialog.getLatestDialog() : null);
        more.findViewById(R.id.closeButton).performClick();

        // Home: under "Your queues (01)" the carousel's page shows Devika, the user's place and the wait.
        main.findViewById(R.id.menu_home).performClick();
        View page = until(() -> {
            View carousel = main.findViewById(R.id.carouselList);
            View name = carousel == null ? null : find(carousel, text("Devika Sen"));
            return name != null ? rowOf(name) : null;
        });
        assertEquals("Your queues (01)", ((TextView) main.findViewById(R.id.carouselTitle)).getText().toString());
        assertEquals("1", ((TextView) page.findViewById(R.id.queueNumberText)).getText().toString());
        assertTrue(page.findViewById(R.id.waitTimeText).isShown());
        // Her name opens her profile, as on the astrologers tab.
        page.findViewById(R.id.astrologerNameText).performClick();
        Intent profile = until(() -> {
            Intent next = shadowOf(app).getNextStartedActivity();
            return next != null && next.getComponent() != null
                    && next.getComponent().getClassName().equals(AstroProfile.class.getName()) ? next : null;
        });
        assertEquals(504, profile.getIntExtra("AstrologerLoginId", 0));
    }

    @Test
    public void aMissedCallIsRedialedFromTheMultiQueueList() throws Exception {
        MainActivity main = homeStarted();
        main.findViewById(R.id.menu_astrologers).performClick();
        RecyclerView list = until(() -> rows(main, 8));
        row(list, "Devika Sen").findViewById(R.id.callButton).performClick();
        SignedInStart.shareLocation(main);
        row(list, "Devika Sen").findViewById(R.id.callButton).performClick();
        confirmTheJoin();
        Dialog more = until(() -> ShadowDialog.getLatestDialog() instanceof JoinMultipleAstrologerDialog
                && ShadowDialog.getLatestDialog().isShowing() ? ShadowDialog.getLatestDialog() : null);
        assertEquals("View all", ((TextView) more.findViewById(R.id.viewAllButton)).getText().toString());
        more.findViewById(R.id.viewAllButton).performClick();
        Intent all = until(() -> {
            Intent next = shadowOf(app).getNextStartedActivity();
            return next != null && next.getComponent() != null
                    && next.getComponent().getClassName().equals(MultiQueueAstrologerActivity.class.getName()) ? next : null;
        });
        MultiQueueAstrologerActivity multi = Robolectric.buildActivity(MultiQueueAstrologerActivity.class, all).setup().get();
        until(() -> find(multi.getWindow().getDecorView(), text("Vikram Joshi")));

        // Devika calls; the user misses it: the backend offers the redial on the user's channel.
        PusherSocket pusher = PusherSocket.of(backend);
        until(() -> pusher.subscribed("RedialConsultation-501") ? true : null);
        assertNotNull(MultiQueueEndpoints.callNotAnswered(backend, 504));
        RedialBottomSheet sheet = until(() -> multi.getSupportFragmentManager().findFragmentByTag("redialBottomSheet") instanceof RedialBottomSheet
                && multi.getSupportFragmentManager().findFragmentByTag("redialBottomSheet").getView() != null
                ? (RedialBottomSheet) multi.getSupportFragmentManager().findFragmentByTag("redialBottomSheet") : null);
        assertTrue(backend.state().getAsJsonObject("consultQueues").getAsJsonArray("504").isEmpty());
        sheet.getView().findViewById(R.id.textView6).performClick();

        Dialog redialing = until(() -> ShadowDialog.getLatestDialog() instanceof RedialingDialog
                && ShadowDialog.getLatestDialog().isShowing() ? ShadowDialog.getLatestDialog() : null);
        assertEquals("We are calling Devika Sen again for you.", ((TextView) redialing.findViewById(R.id.profile_card_action_text)).getText().toString());
        JsonObject first = backend.state().getAsJsonObject("consultQueues").getAsJsonArray("504").get(0).getAsJsonObject();
        assertEquals("501", first.get("UserLoginId").getAsString());
        assertFalse(backend.state().getAsJsonObject("redialOffers").has("501"));
    }

    /** A join check that the backend refuses with an empty answer tells the user, who is not left waiting. */
    @Test
    public void aJoinCheckRefusedWithAnEmptyAnswerSaysSo() throws Exception {
        backend.route("POST", "/api/UserComm/JoinQueueValidation", (request, state) -> {
            BackendStub.Reply refused = new BackendStub.Reply(400, null);
            refused.file = new byte[0];
            refused.fileType = "application/json; charset=utf-8";
            return refused;
        });
        MainActivity main = homeStarted();
        main.findViewById(R.id.menu_astrologers).performClick();
        RecyclerView list = until(() -> rows(main, 8));
        row(list, "Devika Sen").findViewById(R.id.callButton).performClick();
        SignedInStart.shareLocation(main);
        ShadowToast.reset();
        row(list, "Devika Sen").findViewById(R.id.callButton).performClick();
        String generic = app.getString(R.string.messageSomethingWentWrong);
        until(() -> ShadowToast.showedToast(generic) ? true : null);
    }

    /** Main once its home shows and has applied the start-up answer, whose keys the user's channels need. */
    private MainActivity homeStarted() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        until(() -> find(main.getWindow().getDecorView(), text("Chat now")));
        until(() -> PusherSocket.of(backend).subscribed("ChatStatus-501") ? true : null);
        return main;
    }

    /** The join's confirmation dialog's join button. */
    private static void confirmTheJoin() throws Exception {
        Dialog confirm = until(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.tvBtnConfirmJoin) != null ? ShadowDialog.getLatestDialog() : null);
        confirm.findViewById(R.id.tvBtnConfirmJoin).performClick();
    }

    /** The list's row showing the name, scrolled to as a user would. */
    private static View row(RecyclerView list, String name) {
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            list.scrollToPosition(i);
            shadowOf(Looper.getMainLooper()).idle();
            View found = find(list, text(name));
            if (found != null) {
                return rowOf(found);
            }
        }
        throw new AssertionError("no row " + name);
    }
}
