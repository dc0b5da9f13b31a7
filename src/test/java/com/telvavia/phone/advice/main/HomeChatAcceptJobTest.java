package com.telvavia.phone.advice.main;

import static com.telvavia.phone.advice.JobScreens.find;
import static com.telvavia.phone.advice.JobScreens.shownOn;
import static com.telvavia.phone.advice.JobScreens.text;
import static com.telvavia.phone.advice.JobScreens.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import backendstub.BackendStub;
import backendstub.PusherSocket;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.telvavia.phone.advice.R;
import com.telvavia.phone.advice.SignedInStart;
import com.telvavia.phone.advice.dialoginterface.AcceptChatDialog;
import com.telvavia.phone.advice.javaclass.ChatScreenActivity;
import com.telvavia.phone.advice.main.ui.activity.MainActivity;
import com.telvavia.phone.advice.main.network.ApiState;
import com.telvavia.phone.advice.main.ui.fragments.FragmentHome4;
import com.telvavia.phone.advice.multiQueue.dialogs.MultiQueueErrorDialog;
import com.telvavia.phone.advice.multiQueue.dialogs.MultiQueueSuccessDialog;

import java.time.Duration;
import java.util.List;
import java.util.stream.Collectors;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * A chat accept that comes while the user is on the home tab, from main as the splash leaves it: the
 * user waits in Devika's chat queue; her accept comes on the user's ChatStatus-<user> channel, the
 * home reads the waiting chat again (GetUserActiveChatCall) and asks the user to accept; accepting
 * starts the chat (UserAcceptChat) and opens the chat screen on the consultation's channel, once,
 * with no notice of the answer (the multi-queue success or error dialog) left over main.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeChatAcceptJobTest {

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
    public void anAcceptOnTheHomeTabOpensTheChat() throws Exception {
        JsonObject waiting = new JsonObject();
        waiting.addProperty("UserLoginId", "501");
        waiting.addProperty("ConsultationType", "Chat");
        waiting.addProperty("CallSessionId", 9401);
        backend.state().getAsJsonObject("consultQueues").add("504", new JsonArray());
        backend.state().getAsJsonObject("consultQueues").getAsJsonArray("504").add(waiting);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        until(() -> find(main.getWindow().getDecorView(), text("Chat now")));
        FragmentHome4 home = (FragmentHome4) main.getSupportFragmentManager().findFragmentByTag("tab0");

        // The user waits in the queue past the home's read of it 15 seconds after the start
        // (getQueueEstimateTime's timer): read before the accept, it can't open the chat again after it.
        until(() -> home.getMultiQueueEstimatePusher() != null || readsOfTheWaitingChat() > 0 ? true : null);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(16));
        until(() -> readsOfTheWaitingChat() > 0 && !(home.getMHomeViewModel().getMqActiveChatCall().getValue() instanceof ApiState.Loading) ? true : null);

        PusherSocket pusher = PusherSocket.of(backend);
        until(() -> pusher.subscribed("ChatStatus-501") ? true : null);
        JsonObject accept = pusher.acceptChat(504);
        Dialog dialog = until(() -> ShadowDialog.getShownDialogs().stream().filter(d -> d instanceof AcceptChatDialog && d.isShowing()
                && shownOn(d, main)).findFirst().orElse(null));
        assertEquals("Devika Sen", ((TextView) dialog.findViewById(R.id.text_row_name_text)).getText().toString());
        dialog.findViewById(R.id.primary_action).performClick();

        Intent chat = until(() -> {
            Intent started = shadowOf(app).getNextStartedActivity();
            return started != null && started.getComponent() != null
                    && started.getComponent().getClassName().equals(ChatScreenActivity.class.getName()) ? started : null;
        });
        assertEquals(accept.get("ChannelUrl").getAsString(), chat.getStringExtra("ChannelName"));
        until(() -> waiting.has("StartedAt") ? true : null);
        assertTrue(waiting.get("UserAccepted").getAsBoolean());

        // The home reads the accept's answer: no notice stays over main, and the chat screen opens once
        // (the answers the accept sets off have had a few seconds to come back).
        until(() -> home.getMHomeViewModel().getMqUserAcceptRejectChat().getValue() instanceof ApiState.Success ? true : null);
        int[] ticks = {0};
        until(() -> ++ticks[0] > 30 ? true : null);
        // The answer's notices are the multi-queue success and error dialogs (FragmentHome4ObserverLambda34).
        List<String> notices = ShadowDialog.getShownDialogs().stream()
                .filter(d -> d.isShowing() && shownOn(d, main) && (d instanceof MultiQueueSuccessDialog || d instanceof MultiQueueErrorDialog))
                .map(d -> d.getClass().getSimpleName()).collect(Collectors.toList());
        assertTrue("notices over main: " + notices, notices.isEmpty());
        for (Intent more = shadowOf(app).getNextStartedActivity(); more != null; more = shadowOf(app).getNextStartedActivity()) {
            assertNotEquals(ChatScreenActivity.class.getName(), more.getComponent() == null ? null : more.getComponent().getClassName());
        }
    }

    /** The home's reads of the waiting chat (GetUserActiveChatCall) the stand-in has answered. */
    private long readsOfTheWaitingChat() {
        return backend.seen.stream().filter(s -> s.path.endsWith("/GetUserActiveChatCall")).count();
    }
}
