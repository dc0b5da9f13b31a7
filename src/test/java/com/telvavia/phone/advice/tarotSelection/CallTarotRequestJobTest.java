package com.telvavia.phone.advice.tarotSelection;

import static com.telvavia.phone.advice.JobScreens.find;
import static com.telvavia.phone.advice.JobScreens.rowOf;
import static com.telvavia.phone.advice.JobScreens.text;
import static com.telvavia.phone.advice.JobScreens.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import backendstub.BackendStub;
import backendstub.CallEndpoints;
import backendstub.ChatTarotEndpoints;
import backendstub.PusherSocket;

import com.google.gson.JsonObject;
import com.telvavia.phone.advice.R;
import com.telvavia.phone.advice.SignedInStart;
import com.telvavia.phone.advice.main.ui.activity.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/**
 * The tarot card request of a call, from main as the splash leaves it: the user joins Devika's call
 * queue from the astrologers tab; once she takes the call the list shows it on, and her request for a
 * card (ChatTarotEndpoints.askCards) asks the user to pick one; the pick is kept by the stand-in, and
 * the list's tarot strip opens the call's requests (CallTarotRequestActivity) with the card drawn.
 */
@RunWith(RobolectricTestRunner.class)
public class CallTarotRequestJobTest {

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
    public void theAstrologersCardRequestDuringACallIsPickedAndListed() throws Exception {
        ActivityController<MainActivity> mainScreen = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = mainScreen.get();
        until(() -> find(main.getWindow().getDecorView(), text("Chat now")));
        main.findViewById(R.id.menu_astrologers).performClick();
        View devika = until(() -> find(main.getWindow().getDecorView(), v -> v.getId() == R.id.nameText && text("Devika Sen").test(v)));
        rowOf(devika).findViewById(R.id.callButton).performClick();
        SignedInStart.shareLocation(main);
        rowOf(devika).findViewById(R.id.callButton).performClick();
        Dialog confirm = until(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.tvBtnConfirmJoin) != null ? ShadowDialog.getLatestDialog() : null);
        confirm.findViewById(R.id.tvBtnConfirmJoin).performClick();
        JsonObject entry = until(() -> { synchronized (backend) { return backend.state().getAsJsonObject("consultQueues").has("504")
                && backend.state().getAsJsonObject("consultQueues").getAsJsonArray("504").size() == 1
                ? backend.state().getAsJsonObject("consultQueues").getAsJsonArray("504").get(0).getAsJsonObject() : null; } });

        // Devika takes the call: the list, told her queue changed, reads the call on and listens for
        // her card requests.
        PusherSocket pusher = PusherSocket.of(backend);
        until(() -> pusher.subscribed("UserQueueEstimateChannel-504-501") ? true : null);
        CallEndpoints.astrologerTakesCall(backend, 504);
        until(() -> pusher.subscribed("NotifySelectTarotCardChannel-501") ? true : null);

        // She asks for one card: the list asks the user to pick it.
        ChatTarotEndpoints.askCards(backend, 504, 1);
        Dialog ask = until(() -> ShadowDialog.getLatestDialog() instanceof TarotCardSelectionRequestDialog
                && ShadowDialog.getLatestDialog().isShowing() ? ShadowDialog.getLatestDialog() : null);
        assertEquals("Devika Sen", ((TextView) ask.findViewById(R.id.text_row_name_text)).getText().toString());
        ask.findViewById(R.id.detail_text).performClick();
        Intent toCards = until(() -> started(TarotCardActivity.class));
        assertEquals(1, toCards.getIntExtra("cardToBeSelect", 0));
        TarotCardActivity cards = Robolectric.buildActivity(TarotCardActivity.class, toCards).setup().get();
        RecyclerView grid = cards.findViewById(R.id.tarotRecyclerView);
        until(() -> grid.findViewHolderForAdapterPosition(30) != null ? true : null);
        grid.findViewHolderForAdapterPosition(30).itemView.findViewById(R.id.cardFrame).performClick();
        until(() -> cards.isFinishing() ? true : null);
        JsonObject kept = backend.state().getAsJsonArray("tarotSelections").get(0).getAsJsonObject();
        assertTrue(kept.get("IsCardSelected").getAsBoolean());
        assertEquals(entry.get("CallSessionId"), kept.get("CallSessionId"));
        String card = kept.getAsJsonArray("SelectedCardsDetail").get(0).getAsJsonObject().get("CardName").getAsString();

        // She asks for another card: the list shows its tarot button, which opens the call's requests:
        // the first done with the card drawn, the second to pick.
        ChatTarotEndpoints.askCards(backend, 504, 1);
        View button = until(() -> main.findViewById(R.id.tarotButton).isShown() ? main.findViewById(R.id.tarotButton) : null);
        button.performClick();
        Intent toRequests = until(() -> started(CallTarotRequestActivity.class));
        CallTarotRequestActivity requests = Robolectric.buildActivity(CallTarotRequestActivity.class, toRequests).setup().get();
        until(() -> find(requests.getWindow().getDecorView(), text("I. " + card)));
        assertTrue(find(requests.getWindow().getDecorView(), text("You have Selected 1 Card")) != null);
        assertTrue(find(requests.getWindow().getDecorView(), text("Done")) != null);
        assertTrue(find(requests.getWindow().getDecorView(), text("Show Cards")) != null);
    }

    private Intent started(Class<?> screen) {
        Intent next = shadowOf(app).getNextStartedActivity();
        return next != null && next.getComponent() != null && next.getComponent().getClassName().equals(screen.getName()) ? next : null;
    }
}
