package com.telvavia.phone.advice.astrologerlist;

import static com.telvavia.phone.advice.JobScreens.find;
import static com.telvavia.phone.advice.JobScreens.rowOf;
import static com.telvavia.phone.advice.JobScreens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.channel.CacheScope;

import backendstub.BackendStub;
import backendstub.CallEndpoints;
import backendstub.ChatSocket;
import backendstub.PusherSocket;
import backendstub.RotgEndpoints;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.telvavia.phone.advice.R;
import com.telvavia.phone.advice.SignedInStart;
import com.telvavia.phone.advice.dialoginterface.AcceptChatDialog;
import com.telvavia.phone.advice.javaclass.ChatScreenActivity;
import com.telvavia.phone.advice.javaclass.UserAndPartnerDetailActivity;
import com.telvavia.phone.advice.main.ui.activity.MainActivity;
import com.telvavia.phone.advice.services.MyFirebaseMessagingService;
import com.telvavia.phone.advice.voip.AgoraForegroundService;
import com.telvavia.phone.advice.voip.VoipCallingRepository;
import com.telvavia.phone.advice.voip.VoipFullScreenActivity;
import com.telvavia.phone.advice.voip.dialogs.ExtensionDialogVoip;
import com.telvavia.phone.advice.voip.dialogs.SuccessDialogVoip;

import sendbird.chat.ChatInitializer;

import java.time.Duration;
import java.util.function.Supplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;

/**
 * A try-and-buy call, from main as the splash and the sign-in leave it, for a user who has not consulted yet:
 * the astrologers tab lists the astrologers offering a trial call (the stand-in's TnbList) under its title and
 * count, where Meera followed is unfollowed from her follower's sheet; Vikram's call button joins his queue as a
 * try-and-buy call (no balance needed); he takes the call, the user answers; as the trial nears its end the
 * backend's push has the call screen offer the extension, and Extend buys three more minutes from the wallet. A
 * try-and-buy chat (Meera) runs the same way on the chat screen: the backend's notice in the chat offers the
 * extension, and its Extend buys three more minutes from the wallet.
 */
@RunWith(RobolectricTestRunner.class)
public class TryAndBuyCallJobTest {

    private BackendStub backend;
    private Application app;
    private ActivityController<ChatScreenActivity> chatScreen;
    private ServiceController<AgoraForegroundService> voiceCall;

    @Before
    public void signedInUserWhoHasNotConsulted() throws Exception {
        backend = SignedInStart.arrange(Manifest.permission.FOREGROUND_SERVICE_MICROPHONE);
        app = RuntimeEnvironment.getApplication();
        backend.state().add("chatRooms", new JsonArray());
    }

    @After
    public void stop() {
        if (chatScreen != null) {
            chatScreen.pause().stop().destroy();
        }
        // The call is still on at the end: its service ends with the test, as with the process, so no later
        // test finds a call on (AdviceUtils.isVoipCallActive).
        if (voiceCall != null) {
            voiceCall.destroy();
        }
        // The chat client is made for the backend address of its first use.
        ChatInitializer.INSTANCE.resetInstance(CacheScope.DB_ONLY);
        VoipCallingRepository.INSTANCE.resetStates();
        SignedInStart.stop(backend);
    }

    @Test
    public void aTrialCallIsJoinedAndExtendedFromTheWallet() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        until(() -> find(main.getWindow().getDecorView(), text("Chat now")));
        main.findViewById(R.id.menu_astrologers).performClick();
        RecyclerView offers = until(() -> main.findViewById(R.id.tryBuyRecyclerView) != null
                && find(main.findViewById(R.id.tryBuyRecyclerView), text("Vikram Joshi")) != null ? (RecyclerView) main.findViewById(R.id.tryBuyRecyclerView) : null);
        // Meera's Follow, once followed, is a coloured mark on the white row (not a white oval), so it can be found to undo.
        rowOf(find(offers, text("Meera Iyer"))).findViewById(R.id.followButton).performClick();
        TextView followed = until(() -> { TextView f = rowOf(find(offers, text("Meera Iyer"))).findViewById(R.id.followButton); return f.getText().length() == 0 ? f : null; });
        assertNotEquals(Color.WHITE, ((GradientDrawable) followed.getBackground()).getColor().getDefaultColor());
        // Tapped again, the follower's sheet: its Unfollow sends the toggle and closes it; the row reads Follow again.
        followed.performClick();
        Dialog sheet = until(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.unfollowAstrologer) != null ? ShadowDialog.getLatestDialog() : null);
        sheet.findViewById(R.id.unfollowAstrologer).performClick();
        until(() -> "Follow".contentEquals(((TextView) rowOf(find(offers, text("Meera Iyer"))).findViewById(R.id.followButton)).getText()) ? true : null);
        assertFalse(sheet.isShowing());
        synchronized (backend) {
            assertEquals(0, backend.state().getAsJsonArray("astrologers").get(0).getAsJsonObject().getAsJsonArray("FollowerIds").size());
        }
        View vikram = find(offers, text("Vikram Joshi"));
        assertTrue(find(offers, text("Try and buy (2)")) != null && find(offers, text("Meera Iyer")) != null);

        rowOf(vikram).findViewById(R.id.callButton).performClick();
        SignedInStart.shareLocation(main);
        rowOf(find(offers, text("Vikram Joshi"))).findViewById(R.id.callButton).performClick();
        Dialog confirm = until(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.tvBtnConfirmJoin) != null ? ShadowDialog.getLatestDialog() : null);
        assertEquals(main.getString(R.string.exit_tnb_call_dialog_top), ((TextView) confirm.findViewById(R.id.exitTnb)).getText().toString());
        confirm.findViewById(R.id.tvBtnConfirmJoin).performClick();
        JsonObject waiting = until(() -> {
            synchronized (backend) {
                JsonObject queues = backend.state().getAsJsonObject("consultQueues");
                return queues.has("507") && queues.getAsJsonArray("507").size() > 0 ? queues.getAsJsonArray("507").get(0).getAsJsonObject() : null;
            }
        });
        assertEquals(3, waiting.get("TnbMinutes").getAsInt());
        int session = waiting.get("CallSessionId").getAsInt();

        // Vikram takes the call: its push rings the call screen; the user answers.
        Intent message = new Intent(FirebaseMessagingService.ACTION_MESSAGE).setClass(app, MyFirebaseMessagingService.class);
        CallEndpoints.astrologerTakesCall(backend, 507).forEach(message::putExtra);
        Robolectric.buildService(MyFirebaseMessagingService.class, message).create().startCommand(0, 1);
        Intent ringing = until(() -> {
            Intent next = shadowOf(app).getNextStartedActivity();
            return next != null && next.getBooleanExtra("voipNotification", false) ? next : null;
        });
        VoipFullScreenActivity call = Robolectric.buildActivity(VoipFullScreenActivity.class, ringing).setup().get();
        until(() -> call.binding.ivAccept.isShown() ? true : null);
        call.binding.ivAccept.performClick();
        Intent voice = until(() -> {
            Intent started = shadowOf(app).getNextStartedService();
            return started != null && started.getComponent() != null
                    && started.getComponent().getClassName().equals(AgoraForegroundService.class.getName()) ? started : null;
        });
        voiceCall = Robolectric.buildService(AgoraForegroundService.class, voice).create().startCommand(0, 1);
        AgoraForegroundService voiceService = voiceCall.get();
        until(() -> PusherSocket.of(backend).subscribed("CallSession-" + session) ? true : null);

        // The trial nears its end: the backend's push offers the extension; Extend buys 3 minutes at ₹15.
        RotgEndpoints.balanceRunningLow(backend, 501);
        ExtensionDialogVoip offer = until(() -> ShadowDialog.getLatestDialog() instanceof ExtensionDialogVoip
                && ShadowDialog.getLatestDialog().isShowing() ? (ExtensionDialogVoip) ShadowDialog.getLatestDialog() : null);
        assertEquals("Keep talking with Vikram", ((TextView) offer.findViewById(R.id.heading)).getText().toString());
        offer.findViewById(R.id.button).performClick();
        until(() -> ShadowDialog.getLatestDialog() instanceof SuccessDialogVoip && ShadowDialog.getLatestDialog().isShowing() ? true : null);
        synchronized (backend) {
            assertEquals("00:06:00", backend.state().getAsJsonObject("activeCalls").getAsJsonObject("501").get("TalkTime").getAsString());
            JsonArray spent = null;
            for (JsonElement user : backend.state().getAsJsonArray("users")) {
                spent = user.getAsJsonObject().get("UserLoginId").getAsInt() == 501 ? user.getAsJsonObject().getAsJsonArray("Spent") : spent;
            }
            JsonObject paid = spent.get(spent.size() - 1).getAsJsonObject();
            assertEquals("extend call " + session, paid.get("For").getAsString());
            assertEquals(45.0, paid.get("Amount").getAsDouble(), 0);
        }
        // The call runs the minutes bought: its time left goes past the trial's 3 minutes, and the voice stays on.
        until(() -> call.binding.tvTimer.getText().toString().compareTo("00:05:00") > 0 ? true : null);
        assertTrue(call.binding.tvTimer.getText().toString().compareTo("00:06:00") <= 0);
        assertFalse(VoipCallingRepository.INSTANCE.getTimeEnd().getValue() || shadowOf(voiceService).isStoppedBySelf());
    }

    @Test
    public void aTrialChatIsJoinedAndExtendedFromTheWallet() throws Exception {
        ChatInitializer.INSTANCE.resetInstance(CacheScope.DB_ONLY);
        synchronized (backend) {
            // A wallet of ₹160: the extension (3 min at Meera's ₹35) costs ₹105.
            JsonObject recharge = backend.state().getAsJsonArray("users").get(0).getAsJsonObject().getAsJsonArray("Recharges").get(0).getAsJsonObject().deepCopy();
            recharge.addProperty("UserRechargeId", 9003);
            backend.state().getAsJsonArray("users").get(0).getAsJsonObject().getAsJsonArray("Recharges").add(recharge);
        }
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        until(() -> find(main.getWindow().getDecorView(), text("Chat now")));
        main.findViewById(R.id.menu_astrologers).performClick();
        RecyclerView offers = until(() -> main.findViewById(R.id.tryBuyRecyclerView) != null
                && find(main.findViewById(R.id.tryBuyRecyclerView), text("Meera Iyer")) != null ? (RecyclerView) main.findViewById(R.id.tryBuyRecyclerView) : null);
        rowOf(find(offers, text("Meera Iyer"))).findViewById(R.id.chatButton).performClick();
        SignedInStart.shareLocation(main);
        rowOf(find(offers, text("Meera Iyer"))).findViewById(R.id.chatButton).performClick();

        // The details the chat shares, then the join dialog's trial line; confirming joins her chat queue as a trial.
        Intent toDetails = until(() -> {
            Intent started = shadowOf(app).getNextStartedActivity();
            return started != null && started.getComponent().getClassName().equals(UserAndPartnerDetailActivity.class.getName()) ? started : null;
        });
        UserAndPartnerDetailActivity details = Robolectric.buildActivity(UserAndPartnerDetailActivity.class, toDetails).setup().get();
        until(() -> find(details.getWindow().getDecorView(), text("12/Apr/1990")));
        details.findViewById(R.id.submitLayout).performClick();
        until(() -> details.isFinishing() ? true : null);
        shadowOf(main).receiveResult(toDetails, shadowOf(details).getResultCode(), shadowOf(details).getResultIntent());
        Dialog confirm = until(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.tvBtnConfirmJoin) != null ? ShadowDialog.getLatestDialog() : null);
        assertEquals(main.getString(R.string.exit_tnb_chat_dialog_top), ((TextView) confirm.findViewById(R.id.exitTnb)).getText().toString());
        confirm.findViewById(R.id.tvBtnConfirmJoin).performClick();
        until(() -> {
            synchronized (backend) {
                JsonObject queues = backend.state().getAsJsonObject("consultQueues");
                return queues.has("501") && queues.getAsJsonArray("501").size() > 0 ? true : null;
            }
        });

        RecyclerView queue = main.findViewById(R.id.multiQueueRecyclerView);
        until(() -> queue.isShown() && queue.getAdapter() != null && queue.getAdapter().getItemCount() == 1 ? true : null);

        // Meera accepts, the user too: the chat screen opens for the three trial minutes.
        until(() -> PusherSocket.of(backend).subscribed("ChatStatus-501") ? true : null);
        PusherSocket.of(backend).acceptChat(501);
        Dialog accept = until(() -> ShadowDialog.getShownDialogs().stream().filter(d -> d instanceof AcceptChatDialog && d.isShowing()).reduce((under, top) -> top).orElse(null));
        accept.findViewById(R.id.primary_action).performClick();
        Intent toChat = until(() -> {
            Intent started = shadowOf(app).getNextStartedActivity();
            return started != null && started.getComponent().getClassName().equals(ChatScreenActivity.class.getName()) ? started : null;
        });
        assertEquals("00:03:00", toChat.getStringExtra("ChatTime"));
        chatScreen = Robolectric.buildActivity(ChatScreenActivity.class, toChat).setup();
        ChatScreenActivity chat = chatScreen.get();
        TextView timer = chat.findViewById(R.id.timer_text);
        until(() -> timer.getText().toString().startsWith("00:02:") && ChatSocket.of(backend).connectionsOf("user-501") > 0 ? true : null);

        // The trial nears its end: the backend's notice offers the extension; Extend buys 3 minutes at ₹35.
        // Its row's bar fills over the time left; Robolectric's frames would otherwise each move the clock on,
        // running the whole bar, and with it the chat's countdown, within one step of the looper.
        ShadowChoreographer.setPaused(true);
        assertTrue(RotgEndpoints.balanceRunningLow(backend, 501) != null);
        View offer = until(() -> find(chat.findViewById(R.id.message_list), text("Your free trial ends soon. Extend the chat by 3 min for ₹105 from your wallet.")));
        rowOf(offer).findViewById(R.id.button).performClick();
        until(() -> timer.getText().toString().startsWith("00:05:") ? true : null);
        synchronized (backend) {
            JsonObject entry = backend.state().getAsJsonObject("consultQueues").getAsJsonArray("501").get(0).getAsJsonObject();
            assertEquals(6, entry.get("MaxMinutes").getAsInt());
            JsonArray spent = backend.state().getAsJsonArray("users").get(0).getAsJsonObject().getAsJsonArray("Spent");
            JsonObject paid = spent.get(spent.size() - 1).getAsJsonObject();
            assertEquals("extend chat " + entry.get("CallSessionId").getAsInt(), paid.get("For").getAsString());
            assertEquals(105.0, paid.get("Amount").getAsDouble(), 0);
        }
        // Extension_Success takes the offer out of the chat.
        until(() -> find(chat.findViewById(R.id.message_list), text("Your free trial ends soon. Extend the chat by 3 min for ₹105 from your wallet.")) == null ? true : null);
    }

    /** Runs the main looper in step with the wall clock (the call's timers read it) until the condition gives a value. */
    private static <T> T until(Supplier<T> condition) throws InterruptedException {
        for (long last = System.nanoTime(), end = last + Duration.ofMinutes(2).toNanos(); System.nanoTime() < end; ) {
            T value = condition.get();
            if (value != null) {
                return value;
            }
            long now = System.nanoTime();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofNanos(Math.max(Duration.ofMillis(100).toNanos(), now - last)));
            last = now;
            Thread.sleep(50);
        }
        throw new AssertionError("the condition was not met");
    }
}
