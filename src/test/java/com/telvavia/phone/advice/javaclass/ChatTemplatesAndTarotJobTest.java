/*
 * Robolectric test that drives the app against a local BackendStub through a chat opened from the
 * main screen. First the user picks a message template, then answers a tarot card request pushed
 * over the stub's Pusher socket. The setup seeds an app user and tokens, clears static client
 * singletons and fakes an internet connection. The test then moves through activities by catching
 * each started intent and building the next screen from it by hand. The helper until pumps the
 * main looper between checks, so every wait sees the stub's replies and posted UI work.
 */
package com.telvavia.phone.advice.javaclass;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.channel.CacheScope;
import app.preferences.AppPreferences;

import backendstub.BackendStub;
import backendstub.ChatTarotEndpoints;
import backendstub.PusherSocket;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.telvavia.phone.advice.R;
import com.telvavia.phone.advice.baseclass.PusherManager;
import com.telvavia.phone.advice.dialoginterface.AcceptChatDialog;
import com.telvavia.phone.advice.dialoginterface.ChatMsgTemplateDialog;
import com.telvavia.phone.advice.main.ui.activity.MainActivity;
import com.telvavia.phone.advice.tarotSelection.TarotCardActivity;
import com.telvavia.phone.advice.tarotSelection.TarotCardSelectionRequestDialog;
import com.telvavia.phone.advice.utils.ApiClients;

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
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkCapabilities;

import sendbird.chat.ChatInitializer;

/**
 * In a chat consultation reached from main (the astrologers tab's chat button, the details form, the
 * confirm, the astrologer's accept, as ChatConsultationJobTest walks it): the chat screen's templates
 * (the stand-in's chatTemplates) put a picked message into the text field, and the astrologer's tarot
 * card request (ChatTarotEndpoints.askCards) asks the user to pick cards; the picked cards are kept by
 * the stand-in and go into the chat, and the request is marked as picked.
 */
@RunWith(RobolectricTestRunner.class)
public class ChatTemplatesAndTarotJobTest {

    /**
     * Stub backend started fresh for each test; its state() JSON is both seeded by setup and
     * inspected by the assertions.
     */
    private BackendStub backend;
    private Application app;
    /**
     * Kept as a field only so stop() can tear the chat screen down; it stays null when the test
     * fails before the chat opens.
     */
    private ActivityController<ChatScreenActivity> chatScreen;

    @Before
    public void start() throws Exception {
        // The stub starts first so its URL can be published through the system property before any
        // app code builds a client.
        backend = BackendStub.start();
        System.setProperty(BackendStub.URL_PROPERTY, backend.url());
        // Static state from an earlier test is cleared: the Retrofit field, the Pusher instance
        // and the chat initializer's instance.
        ApiClients.apiRetrofit = null;
        PusherManager.INSTANCE.setPusherInstance(null);
        ChatInitializer.INSTANCE.resetInstance(CacheScope.DB_ONLY);
        app = RuntimeEnvironment.getApplication();
        // Seeds an app user whose AccessToken matches the splash token stored below, both
        // "app-token-1".
        JsonObject appUser = new JsonObject();
        appUser.addProperty("Id", 1001);
        appUser.addProperty("DeviceId", "device-1");
        appUser.addProperty("AccessToken", "app-token-1");
        backend.state().getAsJsonArray("appUsers").add(appUser);
        AppPreferences.setSplashToken(app, "app-token-1");
        AppPreferences.setRealToken(app, "seed-token-asha");
        // The login id 501 is the suffix of the channel names this test later waits on, such as
        // ChatStatus-501 and NotifySelectTarotCardChannel-501.
        AppPreferences.setUserLoginId(app, "501");
        // Gives the active network the INTERNET capability in the Robolectric shadow, so
        // connectivity checks see a connection.
        ConnectivityManager connectivity = app.getSystemService(ConnectivityManager.class);
        NetworkCapabilities internet = ShadowNetworkCapabilities.newInstance();
        shadowOf(internet).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        shadowOf(connectivity).setNetworkCapabilities(connectivity.getActiveNetwork(), internet);
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
    }

    @After
    public void stop() {
        // Teardown runs in reverse: the chat activity goes first, then the Pusher connection and
        // its keys, then the chat initializer, and the stub stops last.
        if (chatScreen != null) {
            chatScreen.pause().stop().destroy();
        }
        if (PusherManager.INSTANCE.getPusherInstance() != null) {
            PusherManager.INSTANCE.getPusherInstance().disconnect();
        }
        PusherManager.INSTANCE.setPusherInstance(null);
        PusherManager.INSTANCE.setPusherKey(null);
        PusherManager.INSTANCE.setClusterKey(null);
        ChatInitializer.INSTANCE.resetInstance(CacheScope.DB_ONLY);
        System.clearProperty(BackendStub.URL_PROPERTY);
        backend.stop();
    }

    @Test
    public void aTemplateFillsTheMessageAndTheAstrologersTarotRequestIsAnsweredWithPickedCards() throws Exception {
        ChatScreenActivity chat = openKavyasChat();
        String channel = chat.channelUrl;

        // The template icon lists the stand-in's templates; a picked one goes into the text field
        // and is sent as the user's message.
        until(() -> chat.templateList.size() == 4 ? true : null);
        // The wait just above returns true only once the chat screen holds exactly four templates,
        // so the dialog this click opens has them all.
        chat.findViewById(R.id.send_image).performClick();
        // The wait accepts only a showing ChatMsgTemplateDialog; any other latest dialog keeps it
        // polling.
        Dialog templates = until(() -> ShadowDialog.getLatestDialog() instanceof ChatMsgTemplateDialog
                && ShadowDialog.getLatestDialog().isShowing() ? ShadowDialog.getLatestDialog() : null);
        // Clicks the parent of the matching text, so the click lands on the row that holds the
        // label and not on the label alone.
        View married = until(() -> find(templates.getWindow().getDecorView(), v -> v instanceof TextView
                && ((TextView) v).getText().toString().equals("When will I get married?")));
        ((View) married.getParent()).performClick();
        EditText input = chat.findViewById(R.id.message_edit_text);
        assertEquals("When will I get married?", input.getText().toString().trim());
        // The send is confirmed by polling the stub's last stored chat message under the backend's
        // monitor, until its text equals the template.
        chat.findViewById(R.id.menu_image).performClick();
        until(() -> { synchronized (backend) { return lastMessage().get("message").getAsString().equals("When will I get married?") ? true : null; } });

        // Kavya asks for three tarot cards: her request shows in the chat and the screen asks the
        // user to pick them.
        PusherSocket pusher = PusherSocket.of(backend);
        // Waits until the app subscribes to the user's tarot channel before the request is pushed;
        // sent earlier, the push could reach no listener.
        until(() -> pusher.subscribed("NotifySelectTarotCardChannel-501") ? true : null);
        // Asks for 3 cards on behalf of astrologer 503; the returned request's
        // TarotCardSelectionId is compared later with the stub's stored selection.
        JsonObject request = ChatTarotEndpoints.askCards(backend, 503, 3);
        until(() -> text(chat, "Please Select 3 cards from the deck to get your reading"));
        Dialog ask = until(() -> ShadowDialog.getLatestDialog() instanceof TarotCardSelectionRequestDialog
                && ShadowDialog.getLatestDialog().isShowing() ? ShadowDialog.getLatestDialog() : null);
        assertEquals("Kavya Nair", ((TextView) ask.findViewById(R.id.text_row_name_text)).getText().toString());
        ask.findViewById(R.id.detail_text).performClick();
        // Polls the chat's started-for-result intents until one targets TarotCardActivity; polling
        // consumes any intent for another screen.
        Intent toCards = until(() -> {
            ShadowActivity.IntentForResult started = shadowOf(chat).getNextStartedActivityForResult();
            return started != null && started.intent.getComponent().getClassName().equals(TarotCardActivity.class.getName()) ? started.intent : null;
        });
        // The count of 3 passed to askCards arrives as the cardToBeSelect extra; the default 0
        // shows up if the extra is missing.
        assertEquals(3, toCards.getIntExtra("cardToBeSelect", 0));

        // Three face-down cards picked: the stand-in keeps them as the deck's cards, and the screen
        // closes with them.
        TarotCardActivity cards = Robolectric.buildActivity(TarotCardActivity.class, toCards).setup().get();
        // The wait below requires more than ten laid-out children before the cards at adapter
        // positions 4, 9 and 17 are clicked.
        RecyclerView grid = cards.findViewById(R.id.tarotRecyclerView);
        until(() -> grid.getChildCount() > 10 ? true : null);
        for (int position : new int[] {4, 9, 17}) {
            grid.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.cardFrame).performClick();
        }
        // No confirm button is pressed: after the third pick the wait expects the activity to
        // finish by itself.
        until(() -> cards.isFinishing() ? true : null);
        // The first entry of tarotSelections is taken as the selection this request produced.
        JsonObject kept = backend.state().getAsJsonArray("tarotSelections").get(0).getAsJsonObject();
        assertEquals(request.get("TarotCardSelectionId"), kept.get("TarotCardSelectionId"));
        assertTrue(kept.get("IsCardSelected").getAsBoolean());
        // Gson prints the array compactly, so clicking positions 4, 9 and 17 in that order is
        // stored as "[4,9,17]".
        assertEquals("[4,9,17]", kept.get("Cards").toString());
        // Joins the stored CardName values with ", ": three names A, B, C give "A, B, C", because
        // the first append adds an empty prefix.
        StringBuilder names = new StringBuilder();
        for (JsonElement card : kept.getAsJsonArray("SelectedCardsDetail")) {
            names.append(names.length() == 0 ? "" : ", ").append(card.getAsJsonObject().get("CardName").getAsString());
        }

        // The chat gets the picked cards and their names, and Kavya's request is marked picked.
        shadowOf(chat).receiveResult(toCards, shadowOf(cards).getResultCode(), shadowOf(cards).getResultIntent());
        until(() -> { synchronized (backend) { return lastMessage().get("message").getAsString().equals(names.toString()) ? true : null; } });
        JsonArray messages = backend.state().getAsJsonArray("chatMessages");
        // The names message is the newest, so the tarot message is second to last: with n messages
        // it sits at index n - 2.
        JsonObject picked = messages.get(messages.size() - 2).getAsJsonObject();
        assertEquals("SendBirdUserTarot", picked.get("custom_type").getAsString());
        // The message body is itself a JSON string, so it is parsed again before totalCards is
        // read.
        assertEquals(3, com.google.gson.JsonParser.parseString(picked.get("message").getAsString()).getAsJsonObject().get("totalCards").getAsInt());
        assertEquals(channel, picked.get("channel_url").getAsString());
        // The request is marked as picked for the chat's rows (shown as Done).
        assertTrue(chat.getSelectedCardIds().contains(request.get("TarotCardSelectionId").getAsInt()));
    }

    /**
     * Expects chatMessages to hold at least one entry, because get(size - 1) on an empty array
     * throws.
     */
    private JsonObject lastMessage() {
        JsonArray messages = backend.state().getAsJsonArray("chatMessages");
        return messages.get(messages.size() - 1).getAsJsonObject();
    }

    /** From main to the chat screen: Kavya's chat button, the details form, the confirm, her accept. */
    private ChatScreenActivity openKavyasChat() throws Exception {
        // setup() takes the main activity through create, start and resume before the waits begin.
        ActivityController<MainActivity> mainScreen = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = mainScreen.get();
        until(() -> text(main, "Chat now"));
        // The home has applied the start-up answer, whose keys the list's channels need, before the user leaves it.
        until(() -> PusherSocket.of(backend).subscribed("ChatStatus-501") ? true : null);
        main.findViewById(R.id.menu_astrologers).performClick();
        View kavya = until(() -> find(main.getWindow().getDecorView(), v -> v.getId() == R.id.nameText
                && "Kavya Nair".equals(((TextView) v).getText().toString().trim())));
        View row = kavya;
        // Climbs from the name text to the view whose parent is the RecyclerView, so the chat
        // button found next is in the same astrologer's row.
        while (!(row.getParent() instanceof RecyclerView)) {
            row = (View) row.getParent();
        }
        // The chat button is clicked once before SignedInStart.shareLocation and once after it;
        // only after the second click is a details screen start awaited.
        row.findViewById(R.id.chatButton).performClick();
        com.telvavia.phone.advice.SignedInStart.shareLocation(main);
        row.findViewById(R.id.chatButton).performClick();
        Intent toDetails = until(() -> started(UserAndPartnerDetailActivity.class));
        UserAndPartnerDetailActivity details = Robolectric.buildActivity(UserAndPartnerDetailActivity.class, toDetails).setup().get();
        until(() -> text(details, "12/Apr/1990"));
        details.findViewById(R.id.submitLayout).performClick();
        until(() -> details.isFinishing() ? true : null);
        // Hands the details screen's result back to main, which is expected to answer with a
        // confirm dialog.
        shadowOf(main).receiveResult(toDetails, shadowOf(details).getResultCode(), shadowOf(details).getResultIntent());
        // Any showing latest dialog is taken as the confirm; its type is not checked.
        Dialog confirm = until(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing() ? ShadowDialog.getLatestDialog() : null);
        confirm.findViewById(R.id.tvBtnConfirmJoin).performClick();
        // Her accept only once the chat waits in her queue and the list, showing it, listens on the
        // user's chat status channel anew (the home listens there from the start).
        until(() -> { synchronized (backend) { return backend.state().getAsJsonObject("consultQueues").has("503") ? true : null; } });
        // Waits for the queue list to be visible with one item, then for the Pusher channel
        // ChatStatus-501 to report itself subscribed.
        RecyclerView queue = main.findViewById(R.id.multiQueueRecyclerView);
        until(() -> queue.isShown() && queue.getAdapter() != null && queue.getAdapter().getItemCount() == 1 ? true : null);
        until(() -> PusherManager.INSTANCE.getPusherInstance().getChannel("ChatStatus-501").isSubscribed() ? true : null);
        // The stub pushes the accept for astrologer 503 over the socket; a null return fails the
        // assertion.
        assertNotNull(PusherSocket.of(backend).acceptChat(503));
        // Among all shown dialogs, takes the first AcceptChatDialog that is showing and whose
        // context chain reaches main.
        Dialog accept = until(() -> ShadowDialog.getShownDialogs().stream().filter(d -> d instanceof AcceptChatDialog
                && d.isShowing() && shownOn(d, main)).findFirst().orElse(null));
        accept.findViewById(R.id.primary_action).performClick();
        Intent toChat = until(() -> started(ChatScreenActivity.class));
        // The chat screen covers main, as on a phone.
        mainScreen.pause().stop();
        // The chat screen is built from the intent main started, so its extras are what the app
        // supplied.
        chatScreen = Robolectric.buildActivity(ChatScreenActivity.class, toChat).setup();
        ChatScreenActivity chat = chatScreen.get();
        TextView timer = chat.findViewById(R.id.timer_text);
        // Waits until the timer text starts with "00:01:" before handing the chat to the test.
        until(() -> timer.getText().toString().startsWith("00:01:") ? true : null);
        return chat;
    }

    /** Whether the dialog shows on the activity (earlier tests' screens may show theirs too). */
    private static boolean shownOn(Dialog dialog, Activity activity) {
        // Dialog contexts are often wrappers such as a themed context, so the loop unwraps
        // getBaseContext until it meets the activity or a non-wrapper.
        for (android.content.Context c = dialog.getContext(); c instanceof android.content.ContextWrapper; c = ((android.content.ContextWrapper) c).getBaseContext()) {
            if (c == activity) {
                return true;
            }
        }
        return false;
    }

    private Intent started(Class<? extends Activity> screen) {
        // getNextStartedActivity removes the intent from the shadow's queue, so an intent for a
        // different screen is dropped while polling.
        Intent started = shadowOf(app).getNextStartedActivity();
        return started != null && started.getComponent().getClassName().equals(screen.getName()) ? started : null;
    }

    private static TextView text(Activity activity, String text) {
        return (TextView) find(activity.getWindow().getDecorView(),
                v -> v instanceof TextView && text.equals(((TextView) v).getText().toString().trim()));
    }

    private static View find(View view, Predicate<View> wanted) {
        // A hidden view ends the search for its whole subtree, so matches under hidden parents are
        // never returned.
        if (!view.isShown()) {
            return null;
        }
        if (wanted.test(view)) {
            return view;
        }
        // Depth-first search in child order: the first match found wins, and a parent that matches
        // is returned before its children.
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
        // Two minutes of wall-clock time bound the wait; the looper's simulated clock advances
        // separately.
        long end = System.nanoTime() + Duration.ofMinutes(2).toNanos();
        while (System.nanoTime() < end) {
            T value = condition.get();
            if (value != null) {
                return value;
            }
            // Each round moves the main looper's clock 100 ms and runs what is due, then sleeps 10
            // ms of real time so other threads can run. The condition must return null to keep
            // waiting, so callers write "? true : null"; a Boolean false would end the wait at
            // once.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(10);
        }
        // The timeout surfaces as an AssertionError, so JUnit reports it as a test failure.
        throw new AssertionError("the condition was not met");
    }
}
