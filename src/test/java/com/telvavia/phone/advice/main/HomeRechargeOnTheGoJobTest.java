package com.telvavia.phone.advice.main;

import static com.telvavia.phone.advice.JobScreens.find;
import static com.telvavia.phone.advice.JobScreens.shownOn;
import static com.telvavia.phone.advice.JobScreens.text;
import static com.telvavia.phone.advice.JobScreens.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.app.Dialog;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import backendstub.BackendStub;
import backendstub.CallEndpoints;
import backendstub.PusherSocket;
import backendstub.RotgEndpoints;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.telvavia.phone.advice.R;
import com.telvavia.phone.advice.SignedInStart;
import com.telvavia.phone.advice.main.ui.activity.MainActivity;
import com.telvavia.phone.advice.main.ui.dialog.ROTGAlertDialog;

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
 * A recharge on the go while the user is on the home tab during a call, from main as the splash
 * leaves it: Devika took the user's call from her queue and the user answered it; the home's queue
 * strip shows the call on and listens on its CallSession-<session> channel. When the talk time the
 * wallet bought is nearly used, the backend's RotgTriggered comes there and the home offers the
 * recharge packs for the call (GetTopRechargePacksByAstrologerPrice), each priced in rupees.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeRechargeOnTheGoJobTest {

    private BackendStub backend;
    private Application app;

    @Before
    public void signedInUser() throws Exception {
        backend = SignedInStart.arrange();
        app = RuntimeEnvironment.getApplication();
    }

    @After
    public void stop() {
        SignedInStart.stop(backend);
    }

    @Test
    public void aCallsRechargeOnTheGoIsOfferedOnTheHome() throws Exception {
        JsonObject waiting = new JsonObject();
        waiting.addProperty("UserLoginId", "501");
        waiting.addProperty("ConsultationType", "Call");
        waiting.addProperty("CallSessionId", 9501);
        backend.state().getAsJsonObject("consultQueues").add("504", new JsonArray());
        backend.state().getAsJsonObject("consultQueues").getAsJsonArray("504").add(waiting);
        // The call Devika took and the user answered, as the in-app call leaves it (VoipCallJobTest).
        CallEndpoints.astrologerTakesCall(backend, 504);
        JsonObject call = backend.state().getAsJsonObject("activeCalls").getAsJsonObject("501");
        call.addProperty("AcceptedAt", System.currentTimeMillis());
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();
        until(() -> find(main.getWindow().getDecorView(), text("Chat now")));
        PusherSocket pusher = PusherSocket.of(backend);
        until(() -> pusher.subscribed("RedialConsultation-501") ? true : null);
        until(() -> backend.seen.stream().anyMatch(s -> s.path.endsWith("/GetUserActiveChatCall")) ? true : null);
        // The user comes back to the app during the call: the home reads the queue strip again.
        controller.pause().resume();
        until(() -> pusher.subscribed("CallSession-9501") ? true : null);

        RotgEndpoints.balanceRunningLow(backend, 501);
        // The offer shown on this home, once the packs came (a later read of the active call closes it).
        Dialog offer = until(() -> ShadowDialog.getShownDialogs().stream().filter(d -> d instanceof ROTGAlertDialog
                && shownOn(d, main) && ((RadioGroup) d.findViewById(R.id.packGroup)).getChildCount() == 2).findFirst().orElse(null));
        assertEquals("Recharge to keep talking", ((TextView) offer.findViewById(R.id.titleText)).getText().toString());
        RadioGroup packs = offer.findViewById(R.id.packGroup);
        assertEquals("\u20b9 100", ((RadioButton) packs.getChildAt(0)).getText().toString());
        assertEquals("\u20b9 500", ((RadioButton) packs.getChildAt(1)).getText().toString());
        assertTrue(backend.seen.stream().anyMatch(s -> s.path.endsWith("/GetTopRechargePacksByAstrologerPrice")
                && "9501".equals(s.params.get("CallSessionId")) && s.status == 200));
        assertTrue(call.get("RotgActive").getAsBoolean());
    }
}
