/*
 * Drives the consultation-history screen under Robolectric against a BackendStub seeded for a
 * signed-in user 501, then checks what the screen shows against the stub's JSON state. Every test
 * reaches the screen through history(), which starts MainActivity, waits until main has replaced
 * the seeded real token, and follows My Account into ActivityMyConsultationNew. runUntil pumps the
 * main looper so answers from the stub reach the views. find and shows search only visible
 * TextViews, by exact trimmed text. start() must point the app at the stub before any activity is
 * built, and stop() clears that pointer and shuts the stub.
 */
package com.telvavia.phone.advice.javaclass;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.media.MediaPlayer;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.preferences.AppPreferences;

import backendstub.BackendStub;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.telvavia.phone.advice.R;
import com.telvavia.phone.advice.main.ui.dialog.PlayAudioBottomSheet;
import com.telvavia.phone.advice.main.ui.activity.MainActivity;
import com.telvavia.phone.advice.utils.AdviceUtils;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowNetworkCapabilities;
import com.telvavia.phone.advice.utils.ApiClients;

/**
 * The consultation history from the start of a signed-in user (the state the OTP login leaves):
 * My Account, consultation history lists the user's own consultations from the stand-in's state;
 * the Chat tab shows only the chat ones, and a chat deleted from its row leaves the list and the state;
 * a seeded chat's View chat shows its room's messages.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp")
public class ConsultationHistoryTest {

    /**
     * A new stub per test: start() creates it and stop() shuts it, and tests read and edit its
     * state() JSON directly to seed data or check results.
     */
    private BackendStub backend;
    private Application app;

    @Before
    public void start() throws Exception {
        backend = BackendStub.start();
        // The system property carries the stub's url to the app. Nulling ApiClients.apiRetrofit
        // discards the client kept from any earlier test, whose stub has since stopped.
        System.setProperty(BackendStub.URL_PROPERTY, backend.url());
        ApiClients.apiRetrofit = null;
        app = RuntimeEnvironment.getApplication();
        // The device-level app user whose AccessToken matches the splash token stored below.
        JsonObject appUser = new JsonObject();
        appUser.addProperty("Id", 1001);
        appUser.addProperty("DeviceId", "device-1");
        appUser.addProperty("AccessToken", "app-token-1");
        backend.state().getAsJsonArray("appUsers").add(appUser);
        // Preferences as a signed-in user 501 holds them: the splash token, a seeded real token
        // and the login id, which loadUserSession then reads.
        AppPreferences.setSplashToken(app, "app-token-1");
        AppPreferences.setRealToken(app, "seed-token-asha");
        AppPreferences.setUserLoginId(app, "501");
        AdviceUtils.loadUserSession(app);
        // Gives the active network the internet capability, so the app's connectivity checks see a
        // connection.
        ConnectivityManager connectivity = app.getSystemService(ConnectivityManager.class);
        NetworkCapabilities internet = ShadowNetworkCapabilities.newInstance();
        shadowOf(internet).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        shadowOf(connectivity).setNetworkCapabilities(connectivity.getActiveNetwork(), internet);
    }

    @After
    public void stop() {
        // Cleared so a later test cannot pick up the URL of this stopped stub.
        System.clearProperty(BackendStub.URL_PROPERTY);
        backend.stop();
    }

    @Test
    public void historyListsTheUsersConsultationsAndTheChatTabOnlyChats() throws Exception {
        ActivityMyConsultationNew history = history();
        View screen = history.getWindow().getDecorView();

        // Waits for all three rows to show, plus runUntil's extra settling steps, before
        // asserting.
        runUntil(() -> shows(screen, "Kavya Nair") && shows(screen, "Arjun Rao") && shows(screen, "Meera Iyer"));
        assertTrue(shows(screen, "Arjun Rao"));
        // A name that is not among user 501's consultations must not appear.
        assertFalse(shows(screen, "Devika Sen"));
        // 3 is the count of user 501's consultations across all types, before any tab filters
        // them.
        assertEquals(3, history.getConsultationAdapter().getItemCount());

        // third_tab is the Chat filter, so the wait is for a non-chat row to drop out of the
        // visible list.
        history.findViewById(R.id.third_tab).performClick();
        runUntil(() -> !shows(screen, "Arjun Rao"));
        assertFalse(shows(screen, "Arjun Rao"));
        assertTrue(shows(screen, "Kavya Nair") && shows(screen, "Meera Iyer"));
        assertTrue(shows(screen, "Chat Log ID"));
        // Counts user 501's Chat consultations in the stub state, so the filtered adapter is
        // checked against the data and not against a fixed number.
        int chats = 0;
        for (JsonElement each : backend.state().getAsJsonArray("consultations")) {
            JsonObject row = each.getAsJsonObject();
            if (row.get("UserLoginId").getAsInt() == 501 && "Chat".equals(row.get("ConsultationType").getAsString())) {
                chats++;
            }
        }
        assertEquals(chats, history.getConsultationAdapter().getItemCount());

        // The first child of recycler_view_6 is the top chat row, expected to be consultation
        // 7001, whose name and id are asserted gone below.
        ViewGroup list = history.findViewById(R.id.recycler_view_6);
        list.getChildAt(0).findViewById(R.id.deleteButton).performClick();
        // Delete asks first in a dialog, and second_button is the choice that confirms the
        // removal.
        runUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        assertTrue(shows(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Remove this chat from your consultations?"));
        ShadowDialog.getLatestDialog().findViewById(R.id.second_button).performClick();
        runUntil(() -> !shows(screen, "Kavya Nair"));
        assertFalse(shows(screen, "Kavya Nair"));
        assertTrue(shows(screen, "Meera Iyer"));
        // The removal must reach the stub too: no consultation with UserConsultationId 7001 is
        // left.
        for (JsonElement each : backend.state().getAsJsonArray("consultations")) {
            assertFalse(each.getAsJsonObject().get("UserConsultationId").getAsInt() == 7001);
        }
    }

    /** A chat of the seed (Meera's, room-7003): its row's View chat shows the room's messages. */
    @Test
    public void aSeededChatsViewChatShowsItsMessages() throws Exception {
        ActivityMyConsultationNew history = history();
        ViewGroup list = history.findViewById(R.id.recycler_view_6);
        runUntil(() -> shows(list, "Meera Iyer"));
        // find returns the name's TextView. Climbing parents until the direct child of the list
        // gives the whole row, whose own buttons are then looked up.
        View meera = find(list, "Meera Iyer");
        while (meera.getParent() != list) {
            meera = (View) meera.getParent();
        }
        meera.findViewById(R.id.viewChatButton).performClick();
        // The application shadow records the started intent, which is then used to build
        // ChatHistoryActivity the way a real start would.
        Intent toChat = shadowOf(app).getNextStartedActivity();
        assertEquals(ChatHistoryActivity.class.getName(), toChat.getComponent().getClassName());
        ChatHistoryActivity chat = Robolectric.buildActivity(ChatHistoryActivity.class, toChat).setup().get();
        // Both a reply and the question seeded for room-7003 must appear in the chat screen.
        runUntil(() -> shows(chat.getWindow().getDecorView(), "After Jupiter enters your tenth house in March."));
        assertTrue(shows(chat.getWindow().getDecorView(), "When should I start my new shop?"));
    }

    /** A consultation the stand-in keeps without a date still lists beside the others, its date blank. */
    @Test
    public void aConsultationWithoutADateStillLists() throws Exception {
        // Removing ConsultationDate from row 7001 before history() runs means the screen's fetch
        // sees the row without a date.
        for (JsonElement each : backend.state().getAsJsonArray("consultations")) {
            if (each.getAsJsonObject().get("UserConsultationId").getAsInt() == 7001) {
                each.getAsJsonObject().remove("ConsultationDate");
            }
        }
        ActivityMyConsultationNew history = history();
        ViewGroup list = history.findViewById(R.id.recycler_view_6);
        runUntil(() -> shows(list, "Kavya Nair") && shows(list, "Arjun Rao") && shows(list, "Meera Iyer"));
        View kavya = find(list, "Kavya Nair");
        while (kavya.getParent() != list) {
            kavya = (View) kavya.getParent();
        }
        // The missing date renders as an empty dateText, and the row still counts toward the
        // three.
        assertEquals("", ((TextView) kavya.findViewById(R.id.dateText)).getText().toString());
        assertEquals(3, history.getConsultationAdapter().getItemCount());
    }

    /** A row's astrologer name opens her profile. */
    @Test
    public void aRowsAstrologerNameOpensHerProfile() throws Exception {
        ActivityMyConsultationNew history = history();
        ViewGroup list = history.findViewById(R.id.recycler_view_6);
        runUntil(() -> shows(list, "Meera Iyer"));
        // The click goes to the name TextView itself. The 0 default of getIntExtra would show that
        // AstrologerLoginId was missing.
        find(list, "Meera Iyer").performClick();
        Intent profile = shadowOf(app).getNextStartedActivity();
        assertEquals(AstroProfile.class.getName(), profile.getComponent().getClassName());
        assertEquals(501, profile.getIntExtra("AstrologerLoginId", 0));
    }

    /** A page the stand-in fails to answer leaves the list free to ask for the next one. */
    @Test
    public void aFailedPageLoadLeavesTheListFreeToLoadMore() throws Exception {
        ActivityMyConsultationNew history = history();
        ViewGroup list = history.findViewById(R.id.recycler_view_6);
        runUntil(() -> shows(list, "Meera Iyer"));
        // setDown makes the stub fail the summary endpoint. Requesting page 2 directly then has to
        // end with isLoading false, so the failure path releases the flag that guards further page
        // loads.
        backend.setDown("/api/UserMyConsultation/GetUserConsultationDetailSummary", true);
        history.loadConsultations(2, "501");
        runUntil(() -> !history.isLoading());
        assertFalse(history.isLoading());
    }

    /**
     * A call's recording that can't be reached fails while it loads: the sheet gives the play
     * button back, and the next tap loads the recording again.
     */
    @Test
    public void aRecordingThatFailsToLoadCanBePlayedAgain() throws Exception {
        // Recordings start loading and stay loading until the player reports how it ends.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, -1));
        ActivityMyConsultationNew history = history();
        ViewGroup list = history.findViewById(R.id.recycler_view_6);
        runUntil(() -> shows(list, "Arjun Rao"));
        View arjun = find(list, "Arjun Rao");
        while (arjun.getParent() != list) {
            arjun = (View) arjun.getParent();
        }
        // audioButton opens the activity's PlayAudioBottomSheet. The sheet's play button then
        // starts a MediaPlayer that stays preparing under the provider set above.
        arjun.findViewById(R.id.audioButton).performClick();
        PlayAudioBottomSheet sheet = history.getMPlayAudioBottomSheetDialog();
        View play = sheet.findViewById(R.id.playAudioButton);
        View loading = sheet.findViewById(R.id.playAudioLoading);
        play.performClick();
        // Kept so the retry can be shown to use a different player instance.
        MediaPlayer failed = sheet.getMediaPlayer();
        assertEquals(View.VISIBLE, loading.getVisibility());

        // Fires the error listener the sheet registered on that player, as an I/O failure would.
        shadowOf(failed).invokeErrorListener(MediaPlayer.MEDIA_ERROR_UNKNOWN, MediaPlayer.MEDIA_ERROR_IO);
        assertEquals(View.GONE, loading.getVisibility());
        assertEquals(View.VISIBLE, play.getVisibility());

        // A second tap must build a new MediaPlayer rather than reuse the failed one, and must
        // show loading again.
        play.performClick();
        assertNotNull(sheet.getMediaPlayer());
        assertNotSame(failed, sheet.getMediaPlayer());
        assertEquals(View.VISIBLE, loading.getVisibility());
    }

    /** My Account's consultation history, from main as the signed-in start leaves it. */
    private ActivityMyConsultationNew history() throws Exception {
        // MainActivity's startup replaces the seeded real token. Waiting for that change lets
        // main's startup calls finish before the account menu is used.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        runUntil(() -> !"seed-token-asha".equals(AppPreferences.getRealToken(app)));
        main.findViewById(R.id.menu_account).performClick();
        // tvMyConsultation exists and shows only after the account page is displayed, so both null
        // and visibility are polled.
        runUntil(() -> main.findViewById(R.id.tvMyConsultation) != null && main.findViewById(R.id.tvMyConsultation).isShown());
        main.findViewById(R.id.tvMyConsultation).performClick();
        // Main starts the history for a result, so its intent is in the for-result queue, not the
        // plain one.
        Intent opened = shadowOf(main).getNextStartedActivityForResult().intent;
        assertEquals(ActivityMyConsultationNew.class.getName(), opened.getComponent().getClassName());
        return Robolectric.buildActivity(ActivityMyConsultationNew.class, opened).setup().get();
    }

    /**
     * True when find locates a shown TextView with exactly this trimmed text.
     */
    private static boolean shows(View view, String text) {
        return find(view, text) != null;
    }

    /** The shown text view of that text, or null. */
    private static View find(View view, String text) {
        // isShown needs the view and every ancestor to be visible, so rows hidden by a tab do not
        // match. Matching is exact after trimming, never a substring.
        if (view instanceof TextView && view.isShown() && ((TextView) view).getText().toString().trim().equals(text)) {
            return view;
        }
        // Depth-first in child order, so a repeated name yields its earliest occurrence.
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The main looper in 100 ms steps until done holds (at most two minutes), and a second more. */
    private static void runUntil(BooleanSupplier done) throws InterruptedException {
        // last stays -1 while waiting, so the loop runs on the clock. If done first holds after
        // the idle of step 4, last becomes 14, and steps 5 to 13 run nine more 100 ms idles. If
        // done never holds, the loop just ends after two minutes without failing, and the caller's
        // own asserts report it.
        long end = System.nanoTime() + Duration.ofMinutes(2).toNanos();
        int last = -1;
        for (int step = 0; last < 0 ? System.nanoTime() < end : step < last; step++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            // The real sleep gives the stub's threads wall-clock time, which idleFor's looper time
            // does not advance.
            Thread.sleep(20);
            if (last < 0 && done.getAsBoolean()) {
                last = step + 10;
            }
        }
    }
}
