package com.telvavia.phone.advice.javaclass;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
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

import app.preferences.AppPreferences;

import backendstub.BackendStub;
import backendstub.PusherSocket;

import com.google.gson.JsonObject;
import com.telvavia.phone.advice.R;
import com.telvavia.phone.advice.baseclass.PusherManager;
import com.telvavia.phone.advice.dialoginterface.AcceptChatDialog;
import com.telvavia.phone.advice.main.ui.activity.MainActivity;

import java.time.Duration;
import java.util.function.Supplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkCapabilities;
import org.robolectric.shadows.ShadowDialog;
import com.telvavia.phone.advice.utils.ApiClients;

/**
 * The chat consultation from main as the splash leaves it, for a signed-in user whose location the
 * consultation's location check has already sent (its permissions granted, IS_LOCATION_SENT kept): an
 * astrologer's chat button on the astrologers tab checks the profile and validates the join with the
 * stand-in; a chat the wallet covers asks for the birth details to share, confirms the charge and joins the
 * astrologer's chat queue; a chat the wallet can't pay for opens the recharge dialog with the answer's words.
 */
@RunWith(RobolectricTestRunner.class)
public class ChatConsultationJobTest {

    private BackendStub backend;
    private Application app;

    @Before
    public void start() throws Exception {
        backend = BackendStub.start();
        System.setProperty(BackendStub.URL_PROPERTY, backend.url());
        ApiClients.apiRetrofit = null;
        // The Pusher client is built for the backend address of its first use.
        PusherManager.INSTANCE.setPusherInstance(null);
        app = RuntimeEnvironment.getApplication();
        JsonObject appUser = new JsonObject();
        appUser.addProperty("Id", 1001);
        appUser.addProperty("DeviceId", "device-1");
        appUser.addProperty("AccessToken", "app-token-1");
        backend.state().getAsJsonArray("appUsers").add(appUser);
        AppPreferences.setSplashToken(app, "app-token-1");
        AppPreferences.setRealToken(app, "seed-token-asha");
        AppPreferences.setUserLoginId(app, "501");
        ConnectivityManager connectivity = app.getSystemService(ConnectivityManager.class);
        NetworkCapabilities internet = ShadowNetworkCapabilities.newInstance();
        shadowOf(internet).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        shadowOf(connectivity).setNetworkCapabilities(connectivity.getActiveNetwork(), internet);
        // What the location check leaves behind: both location permissions and the sent flag.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        app.getSharedPreferences("IS_LOCATION_SENT", 0).edit().putBoolean("IS_LOCATION_SENT", true).commit();
    }

    @After
    public void stop() {
        if (PusherManager.INSTANCE.getPusherInstance() != null) {
            PusherManager.INSTANCE.getPusherInstance().disconnect();
        }
        PusherManager.INSTANCE.setPusherInstance(null);
        PusherManager.INSTANCE.setPusherKey(null);
        PusherManager.INSTANCE.setClusterKey(null);
        System.clearProperty(BackendStub.URL_PROPERTY);
        backend.stop();
    }

    @Test
    public void aChatForMoreThanTheWalletHoldsAsksForARecharge() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        until(() -> text(main, "Chat now"));
        main.findViewById(R.id.menu_astrologers).performClick();
        RecyclerView list = until(() -> rows(main, 8));

        // Meera's chat (2 minutes at ₹35) costs more than the ₹60 the wallet holds: the validation's
        // answer opens the recharge dialog with its words, and no queue is joined.
        row(list, "Meera Iyer").findViewById(R.id.chatButton).performClick();
        android.app.Dialog recharge = until(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing() ? ShadowDialog.getLatestDialog() : null);
        assertNotNull(find(recharge.getWindow().getDecorView(), v -> v instanceof TextView
                && ((TextView) v).getText().toString().equals("A balance of ₹70 (2 min) is needed to consult Meera.")));
        assertTrue(backend.seen.stream().anyMatch(r -> r.path.equals("/api/UserComm/JoinQueueValidation")));
        assertTrue(backend.seen.stream().noneMatch(r -> r.path.equals("/api/UserComm/JoinConsultQueue")));
        assertEquals(0, backend.state().getAsJsonObject("consultQueues").size());
    }

    @Test
    public void aChatGoesThroughTheDetailsFormAndTheConfirmIntoTheAstrologersQueue() throws Exception {
        joinKavyasChatQueue();
    }

    @Test
    public void theAstrologersAcceptOnTheUsersChatChannelOpensTheChatScreen() throws Exception {
        joinKavyasChatQueue();

        // The list listens on the user's chat status channel once a chat waits; Kavya's accept comes
        // there and the app asks the user to accept too; accepting opens the chat screen on the
        // consultation's channel for the minutes the wallet buys (₹60 at ₹25/min).
        PusherSocket pusher = PusherSocket.of(backend);
        until(() -> pusher.subscribed("ChatStatus-501") ? true : null);
        JsonObject accept = pusher.acceptChat(503);
        android.app.Dialog dialog = until(() -> ShadowDialog.getLatestDialog() instanceof AcceptChatDialog
                && ShadowDialog.getLatestDialog().isShowing() ? ShadowDialog.getLatestDialog() : null);
        assertEquals("Kavya Nair", ((TextView) dialog.findViewById(R.id.text_row_name_text)).getText().toString());
        dialog.findViewById(R.id.primary_action).performClick();
        Intent chat = until(() -> {
            Intent started = shadowOf(app).getNextStartedActivity();
            return started != null && started.getComponent().getClassName().equals(ChatScreenActivity.class.getName()) ? started : null;
        });
        assertEquals(accept.get("ChannelUrl").getAsString(), chat.getStringExtra("ChannelName"));
        assertEquals("00:02:00", chat.getStringExtra("ChatTime"));
        assertEquals("astro-503", chat.getStringExtra("AstroChatId"));
        assertTrue(backend.state().getAsJsonArray("chatChannels").toString().contains("\"" + accept.get("ChannelUrl").getAsString() + "\""));
        assertTrue(backend.state().getAsJsonObject("consultQueues").getAsJsonArray("503").get(0).getAsJsonObject().get("AstrologerAccepted").getAsBoolean());
    }

    /** From main to Kavya's chat queue: her chat button, the details form, the confirm. */
    private void joinKavyasChatQueue() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        until(() -> text(main, "Chat now"));
        main.findViewById(R.id.menu_astrologers).performClick();
        RecyclerView list = until(() -> rows(main, 8));

        // Kavya's chat (₹25/min) is within the ₹60 wallet, and no one waits for her: the list asks
        // for the birth details the chat shares, prefilled from the stand-in's profile.
        row(list, "Kavya Nair").findViewById(R.id.chatButton).performClick();
        Intent toDetails = until(() -> {
            Intent started = shadowOf(app).getNextStartedActivity();
            return started != null && started.getComponent().getClassName().equals(UserAndPartnerDetailActivity.class.getName()) ? started : null;
        });
        UserAndPartnerDetailActivity details = Robolectric.buildActivity(UserAndPartnerDetailActivity.class, toDetails).setup().get();
        until(() -> text(details, "12/Apr/1990"));
        assertNotNull(text(details, "New Delhi, Delhi, India"));
        details.findViewById(R.id.submitLayout).performClick();
        until(() -> details.isFinishing() ? true : null);
        assertEquals(Activity.RESULT_OK, shadowOf(details).getResultCode());
        shadowOf(main).receiveResult(toDetails, shadowOf(details).getResultCode(), shadowOf(details).getResultIntent());

        // The confirm dialog shows her charge and the minutes the wallet buys; confirming joins her
        // chat queue, which the stand-in keeps and the list's queue panel lists.
        android.app.Dialog confirm = until(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing() ? ShadowDialog.getLatestDialog() : null);
        assertNotNull(find(confirm.getWindow().getDecorView(), v -> v instanceof TextView && ((TextView) v).getText().toString().equals("Chat with Kavya Nair now?")));
        assertNotNull(find(confirm.getWindow().getDecorView(), v -> v instanceof TextView && ((TextView) v).getText().toString().equals("2 Mins")));
        confirm.findViewById(R.id.tvBtnConfirmJoin).performClick();
        JsonObject entry = until(() -> backend.state().getAsJsonObject("consultQueues").has("503")
                && backend.state().getAsJsonObject("consultQueues").getAsJsonArray("503").size() == 1
                ? backend.state().getAsJsonObject("consultQueues").getAsJsonArray("503").get(0).getAsJsonObject() : null);
        assertEquals("501", entry.get("UserLoginId").getAsString());
        assertEquals("Chat", entry.get("ConsultationType").getAsString());
        RecyclerView queue = main.findViewById(R.id.multiQueueRecyclerView);
        until(() -> queue.isShown() && queue.getAdapter() != null && queue.getAdapter().getItemCount() == 1 ? true : null);
    }

    // ---- helpers ----

    private static RecyclerView rows(Activity activity, int count) {
        View name = find(activity.getWindow().getDecorView(), v -> v.getId() == R.id.nameText);
        if (name == null) {
            return null;
        }
        RecyclerView list = (RecyclerView) rowOf(name).getParent();
        return list.getAdapter().getItemCount() == count ? list : null;
    }

    /** The list's row showing the name, scrolled to as a user would. */
    private static View row(RecyclerView list, String name) throws InterruptedException {
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            list.scrollToPosition(i);
            shadowOf(Looper.getMainLooper()).idle();
            View found = find(list, v -> v instanceof TextView && name.equals(((TextView) v).getText().toString().trim()));
            if (found != null) {
                return rowOf(found);
            }
        }
        throw new AssertionError("no row " + name);
    }

    private static View rowOf(View view) {
        View row = view;
        while (!(row.getParent() instanceof RecyclerView)) {
            row = (View) row.getParent();
        }
        return row;
    }

    private static TextView text(Activity activity, String text) {
        return (TextView) find(activity.getWindow().getDecorView(),
                v -> v instanceof TextView && text.equals(((TextView) v).getText().toString().trim()));
    }

    private static View find(View view, java.util.function.Predicate<View> wanted) {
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
        long end = System.nanoTime() + Duration.ofMinutes(2).toNanos();
        while (System.nanoTime() < end) {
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
