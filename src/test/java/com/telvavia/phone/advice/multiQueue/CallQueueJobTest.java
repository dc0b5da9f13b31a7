/*
 * Drives the call-queue flow under Robolectric against a BackendStub. Setup seeds the backend's
 * app user, tokens, login id 501, permissions and an internet-capable network, then each test
 * starts MainActivity through SignedInStart.homeStarted. callFromTheHomeSection finds an
 * astrologer's card under the "Talk on call" title, builds the AstroProfile it starts, waits until
 * the astrologer is online and presses call. confirmTheJoin presses join on the newest
 * QueueJoinConfirmDialog. Assertions read the profile's footer views and the backend's
 * consultQueues state. Every wait goes through until, which pumps the main looper so HTTP answers
 * reach the UI.
 */
package com.telvavia.phone.advice.multiQueue;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.preferences.AppPreferences;

import backendstub.BackendStub;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.telvavia.phone.advice.R;
import com.telvavia.phone.advice.SignedInStart;
import com.telvavia.phone.advice.dialoginterface.QueueJoinConfirmDialog;
import com.telvavia.phone.advice.javaclass.AstroProfile;
import com.telvavia.phone.advice.main.ui.activity.MainActivity;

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
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkCapabilities;
import org.robolectric.shadows.ShadowToast;
import com.telvavia.phone.advice.utils.ApiClients;

/**
 * Talk on call from main as the splash and the sign-in leave it (the user's token and login id):
 * a card of the home's "Talk on call" section opens the astrologer's profile, whose call button
 * validates the join and, confirmed, joins the astrologer's queue at the stand-in and shows the place and the wait; a wallet that
 * does not cover the astrologer's minimum minutes gets the answer's message and no place; the
 * footer's cancel button and the leave dialog take the user out of the queue again.
 */
@RunWith(RobolectricTestRunner.class)
public class CallQueueJobTest {

    /**
     * Started fresh for each test and stopped after it; its state() JSON is both seeded and
     * inspected by the tests.
     */
    private BackendStub backend;
    private Application app;

    @Before
    public void signedInUser() throws Exception {
        backend = BackendStub.start();
        System.setProperty(BackendStub.URL_PROPERTY, backend.url());
        // Clearing ApiClients.apiRetrofit drops any client built for an earlier backend, so the
        // next request builds one after the URL property above is set.
        ApiClients.apiRetrofit = null;
        app = RuntimeEnvironment.getApplication();
        JsonObject appUser = new JsonObject();
        // The AccessToken equals the splash token set below, tying this backend user record to the
        // app's stored token.
        appUser.addProperty("Id", 1001);
        appUser.addProperty("DeviceId", "device-1");
        appUser.addProperty("AccessToken", "app-token-1");
        backend.state().getAsJsonArray("appUsers").add(appUser);
        AppPreferences.setSplashToken(app, "app-token-1");
        AppPreferences.setRealToken(app, "seed-token-asha");
        // Login id 501 is the value later expected as UserLoginId in the queue entries.
        AppPreferences.setUserLoginId(app, "501");
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO, Manifest.permission.POST_NOTIFICATIONS);
        // Gives the active network the internet capability so connectivity checks under
        // Robolectric see a connection.
        ConnectivityManager connectivity = app.getSystemService(ConnectivityManager.class);
        NetworkCapabilities internet = ShadowNetworkCapabilities.newInstance();
        shadowOf(internet).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        shadowOf(connectivity).setNetworkCapabilities(connectivity.getActiveNetwork(), internet);
    }

    @After
    public void stop() {
        // Clears the property before stopping so a later test cannot pick up this backend's URL.
        System.clearProperty(BackendStub.URL_PROPERTY);
        backend.stop();
    }

    @Test
    public void talkOnCallJoinsTheQueueAndShowsTheWaitOrTellsOfTooLowABalance() throws Exception {
        MainActivity main = SignedInStart.homeStarted();

        // Devika (₹25/min, online): the ₹60 wallet covers two minutes; the user is first in her queue.
        AstroProfile devika = callFromTheHomeSection(main, "Devika Sen");
        // The confirmation dialog appears only once the join validation answer arrives;
        // confirmTheJoin waits for it.
        confirmTheJoin();
        // The footer turns visible once the join answer is applied, so the checks below run only
        // after that.
        until(() -> devika.mQueueFooterRelative.getVisibility() == View.VISIBLE ? true : null);
        assertEquals(devika.getString(R.string.screens_queue_joined), ShadowToast.getTextOfLatestToast());
        assertEquals("1", devika.mQueueNumberText.getText().toString());
        // The expected text uses an en dash between 0 and 5, and the character must match exactly.
        assertEquals("0–5 min", devika.mWaitTimeText.getText().toString());
        assertEquals("Devika Sen", devika.mAstrologerNameText.getText().toString());
        // The array under "504" is the one the join with Devika fills; it must hold only the
        // user's entry, with ConsultationType "Call".
        JsonArray queue = backend.state().getAsJsonObject("consultQueues").getAsJsonArray("504");
        assertEquals(1, queue.size());
        assertEquals("501", queue.get(0).getAsJsonObject().get("UserLoginId").getAsString());
        assertEquals("Call", queue.get(0).getAsJsonObject().get("ConsultationType").getAsString());

        // Meera (₹35/min): two minutes are ₹70, more than the wallet holds; the answer's message shows.
        AstroProfile meera = callFromTheHomeSection(main, "Meera Iyer");
        String message = "A balance of ₹70 (2 min) is needed to consult Meera.";
        // The message comes from the backend's answer, so the whole text is compared exactly.
        until(() -> message.equals(ShadowToast.getTextOfLatestToast()) ? true : null);
        assertFalse(backend.state().getAsJsonObject("consultQueues").has("501"));
        // Her profile's footer shows the queue the user is in: Devika's.
        until(() -> "Devika Sen".equals(meera.mAstrologerNameText.getText().toString()) ? true : null);
    }

    @Test
    public void theQueueFootersCancelLeavesTheQueueAndThoseBehindMoveUp() throws Exception {
        MainActivity main = SignedInStart.homeStarted();
        AstroProfile devika = callFromTheHomeSection(main, "Devika Sen");
        confirmTheJoin();
        // Both conditions are polled together so the click below happens only once the cancel
        // button is on screen.
        until(() -> "1".equals(devika.mQueueNumberText.getText().toString()) && devika.mCancelQueueButton.isShown() ? true : null);
        JsonArray queue = backend.state().getAsJsonObject("consultQueues").getAsJsonArray("504");
        // Adds a second entry straight into the backend's queue behind the user. After the user
        // leaves, only that entry, 777, must remain, and it must be at the front.
        JsonObject behind = new JsonObject();
        behind.addProperty("UserLoginId", "777");
        behind.addProperty("ConsultationType", "Call");
        behind.addProperty("CallSessionId", 900);
        queue.add(behind);

        devika.mCancelQueueButton.performClick();
        // getLatestDialog returns null until a dialog is shown, so until waits for the leave
        // dialog.
        Dialog leave = until(ShadowDialog::getLatestDialog);
        assertTrue(((TextView) leave.findViewById(R.id.messageText)).getText().toString().contains("Devika Sen"));
        leave.findViewById(R.id.leaveButton).performClick();
        // The footer goes GONE once the leave answer is applied; only then is the queue array
        // checked.
        until(() -> devika.mQueueFooterRelative.getVisibility() == View.GONE ? true : null);
        assertEquals(1, queue.size());
        assertEquals("777", queue.get(0).getAsJsonObject().get("UserLoginId").getAsString());
    }

    /** Main, the astrologer's card in the home's "Talk on call" section, the profile's call button. */
    private AstroProfile callFromTheHomeSection(MainActivity main, String name) throws Exception {
        // Walks up from the "Talk on call" title until an ancestor contains the named card, and
        // that ancestor is the section. If the card is not loaded yet, the walk passes the decor
        // view, whose parent is not a View, so title becomes null and until retries.
        View section = until(() -> {
            View title = find(main.getWindow().getDecorView(), text("Talk on call"));
            while (title != null && find(title, text(name)) == null) {
                title = title.getParent() instanceof View ? (View) title.getParent() : null;
            }
            return title;
        });
        View card = find(section, text(name));
        // The match is the name TextView, so the loop climbs to the first clickable ancestor, the
        // card that takes the click.
        while (!card.isClickable()) {
            card = (View) card.getParent();
        }
        card.performClick();
        // getNextStartedActivity consumes each recorded intent, so intents for other activities
        // are discarded while waiting for the AstroProfile one.
        Intent next = until(() -> {
            Intent started = shadowOf(main.getApplication()).getNextStartedActivity();
            return started != null && started.getComponent() != null
                    && started.getComponent().getClassName().equals(AstroProfile.class.getName()) ? started : null;
        });
        // Building from that intent gives the profile the same extras the card put in.
        AstroProfile profile = Robolectric.buildActivity(AstroProfile.class, next).setup().get();
        // Call is pressed only after phoneStatus reads "Online", which happens once the profile's
        // own status answer has been applied.
        until(() -> "Online".equals(profile.phoneStatus) ? true : null);
        profile.tvCall.performClick();
        return profile;
    }

    /** The join's validation found the queue empty: its confirmation dialog's join button. */
    private static void confirmTheJoin() throws Exception {
        // Of all dialogs shown so far, reduce keeps the last one that is a showing
        // QueueJoinConfirmDialog, so an older confirmation still on screen is passed over.
        Dialog confirm = until(() -> ShadowDialog.getShownDialogs().stream()
                .filter(d -> d instanceof QueueJoinConfirmDialog && d.isShowing()).reduce((first, last) -> last).orElse(null));
        confirm.findViewById(R.id.tvBtnConfirmJoin).performClick();
    }

    /**
     * Compares trimmed text, so surrounding whitespace does not stop a match, but case does.
     */
    private static Predicate<View> text(String text) {
        return v -> v instanceof TextView && text.equals(((TextView) v).getText().toString().trim());
    }

    /**
     * Depth-first search that returns the first match. A view that is not shown is skipped with
     * its whole subtree, so hidden copies of a text are never found.
     */
    private static View find(View view, Predicate<View> wanted) {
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
        // Polls for at most two minutes of wall time. Each round advances the main looper by 100
        // ms, running posted and due delayed work, then sleeps 50 ms so HTTP threads can post
        // their results.
        for (long end = System.nanoTime() + Duration.ofMinutes(2).toNanos(); System.nanoTime() < end; ) {
            T value = condition.get();
            if (value != null) {
                return value;
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(50);
        }
        // Reaching the deadline fails the test instead of returning null.
        throw new AssertionError("the condition was not met");
    }
}
