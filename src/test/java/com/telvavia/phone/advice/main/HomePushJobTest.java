/*
 * Three Robolectric tests on a signed-in start from SignedInStart. One puts saved consultation
 * languages on user 501 and reads them back through the onboarding view model. The other two put
 * user 501 waiting for a call in Devika's queue 504, fake a missed call with MultiQueueEndpoints,
 * and check which redial sheet class shows and what its Redial does to the queue. Each test waits
 * with the shared JobScreens.until and checks the stub's seen log for answered requests. The
 * missed call is sent only once the RedialConsultation-501 subscription is seen on the socket.
 */
package com.telvavia.phone.advice.main;

import static com.telvavia.phone.advice.JobScreens.find;
import static com.telvavia.phone.advice.JobScreens.text;
import static com.telvavia.phone.advice.JobScreens.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import backendstub.BackendStub;
import backendstub.MultiQueueEndpoints;
import backendstub.PusherSocket;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.telvavia.phone.advice.R;
import com.telvavia.phone.advice.SignedInStart;
import com.telvavia.phone.advice.main.ui.activity.MainActivity;
import com.telvavia.phone.advice.JobScreens;
import com.telvavia.phone.advice.reDial.RedialBottomSheet;
import com.telvavia.phone.advice.reDial.RedialingDialog;
import com.telvavia.phone.advice.userOnboarding.viewmodel.UserOnboardingViewModel;

import java.time.Duration;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * The home of a signed-in user, from main as the splash leaves it: it reads the user's saved
 * consultation languages (GetIsLanguageSelected), and the user's pushes reach it: a call the user
 * missed while on the astrologers tab offers one redial sheet, the tab's, whose Redial puts the user
 * back first in the queue; once the user has gone back home from the tab, the one sheet is the home's.
 */
@RunWith(RobolectricTestRunner.class)
public class HomePushJobTest {

    /**
     * Built by SignedInStart.arrange in setup and handed back to SignedInStart.stop in teardown;
     * tests change its state() before building main.
     */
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
    public void theHomeReadsTheUsersSavedLanguages() throws Exception {
        // The languages are put on user 501's record before main is built, so the first
        // GetIsLanguageSelected answer already carries them.
        JsonArray saved = new JsonArray();
        saved.add("Hindi");
        saved.add("English");
        user().add("ConsultationLanguages", saved);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // ViewModelProvider returns the instance already held in main's store and creates one only
        // if none exists; the test reads the value that main's own work posts there.
        UserOnboardingViewModel onboarding = new ViewModelProvider(main).get(UserOnboardingViewModel.class);
        // until returns the first non-null value posted, a map keyed by language names.
        Map<?, ?> languages = until(() -> onboarding.getSelectedLanguage().getValue());
        assertEquals(2, languages.size());
        assertTrue(languages.containsKey("Hindi") && languages.containsKey("English"));
        assertTrue(backend.seen.stream().anyMatch(s -> s.path.endsWith("/GetIsLanguageSelected") && s.status == 200));
    }

    @Test
    public void aMissedCallIsRedialedFromTheAstrologersTab() throws Exception {
        // User 501 waits for a call, not a chat, at the head of queue 504 with session 9301; the
        // next test seeds the same entry.
        JsonObject waiting = new JsonObject();
        waiting.addProperty("UserLoginId", "501");
        waiting.addProperty("ConsultationType", "Call");
        waiting.addProperty("CallSessionId", 9301);
        backend.state().getAsJsonObject("consultQueues").add("504", new JsonArray());
        backend.state().getAsJsonObject("consultQueues").getAsJsonArray("504").add(waiting);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        until(() -> find(main.getWindow().getDecorView(), text("Chat now")));
        main.findViewById(R.id.menu_astrologers).performClick();
        // Waits until the astrologers tab lists eight rows, so the tab is loaded before the push
        // arrives.
        until(() -> JobScreens.rows(main, 8));

        // Devika calls; the user misses it: the backend offers the redial on the user's channel.
        PusherSocket pusher = PusherSocket.of(backend);
        // Sending the missed call before this subscription is seen could deliver the push with no
        // listener.
        until(() -> pusher.subscribed("RedialConsultation-501") ? true : null);
        MultiQueueEndpoints.callNotAnswered(backend, 504);
        RedialBottomSheet sheet = until(() -> {
            Fragment shown = main.getSupportFragmentManager().findFragmentByTag("redialBottomSheet");
            return shown instanceof RedialBottomSheet && shown.getView() != null ? (RedialBottomSheet) shown : null;
        });
        // One sheet for the offer, its offer above its buttons.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(1, main.getSupportFragmentManager().getFragments().stream().filter(f -> f instanceof DialogFragment).count());
        View redial = sheet.getView().findViewById(R.id.textView6);
        assertEquals("Redial", ((TextView) redial).getText().toString());
        assertTrue(redial.isShown() && redial.getWidth() > 0 && redial.getHeight() > 0);
        // The Redial button's parent must start below the bottom of ll2, so the offer block lies
        // above the buttons.
        assertTrue(((View) redial.getParent()).getTop() > sheet.getView().findViewById(R.id.ll2).getBottom());
        redial.performClick();

        Dialog redialing = until(() -> ShadowDialog.getLatestDialog() instanceof RedialingDialog
                && ShadowDialog.getLatestDialog().isShowing() ? ShadowDialog.getLatestDialog() : null);
        // The redialing dialog names the astrologer from the queue, Devika Sen.
        assertEquals("We are calling Devika Sen again for you.", ((TextView) redialing.findViewById(R.id.profile_card_action_text)).getText().toString());
        assertTrue(backend.seen.stream().anyMatch(r -> r.path.endsWith("/RedialConsultation") && r.status == 200));
        // After the redial, user 501 must be first in queue 504 again and the stub must hold no
        // redial offer for 501.
        JsonObject first = backend.state().getAsJsonObject("consultQueues").getAsJsonArray("504").get(0).getAsJsonObject();
        assertEquals("501", first.get("UserLoginId").getAsString());
        assertFalse(backend.state().getAsJsonObject("redialOffers").has("501"));
    }

    /**
     * Same seed as the previous test, but the user visits the astrologers tab and returns home
     * before the push, so the expected sheet is the class from main.ui.dialog, not the one from
     * reDial.
     */
    @Test
    public void aMissedCallAfterAVisitToTheAstrologersTabOffersTheHomesSheet() throws Exception {
        JsonObject waiting = new JsonObject();
        waiting.addProperty("UserLoginId", "501");
        waiting.addProperty("ConsultationType", "Call");
        waiting.addProperty("CallSessionId", 9301);
        backend.state().getAsJsonObject("consultQueues").add("504", new JsonArray());
        backend.state().getAsJsonObject("consultQueues").getAsJsonArray("504").add(waiting);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        until(() -> find(main.getWindow().getDecorView(), text("Chat now")));
        main.findViewById(R.id.menu_astrologers).performClick();
        until(() -> JobScreens.rows(main, 8));
        main.findViewById(R.id.menu_home).performClick();
        until(() -> find(main.getWindow().getDecorView(), text("Chat now")));

        PusherSocket pusher = PusherSocket.of(backend);
        until(() -> pusher.subscribed("RedialConsultation-501") ? true : null);
        MultiQueueEndpoints.callNotAnswered(backend, 504);
        com.telvavia.phone.advice.main.ui.dialog.RedialBottomSheet sheet = until(() -> {
            Fragment shown = main.getSupportFragmentManager().findFragmentByTag("redialBottomSheet");
            return shown instanceof com.telvavia.phone.advice.main.ui.dialog.RedialBottomSheet && shown.getView() != null
                    ? (com.telvavia.phone.advice.main.ui.dialog.RedialBottomSheet) shown : null;
        });
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(1, main.getSupportFragmentManager().getFragments().stream().filter(f -> f instanceof DialogFragment).count());
        // The Redial button is found by its shown text here rather than by its id.
        find(sheet.getView(), text("Redial")).performClick();

        until(() -> ShadowDialog.getLatestDialog() instanceof RedialingDialog && ShadowDialog.getLatestDialog().isShowing() ? true : null);
        assertTrue(backend.seen.stream().anyMatch(r -> r.path.endsWith("/RedialConsultation") && r.status == 200));
    }

    /**
     * Finds user 501 in the stub's users array by numeric UserLoginId and throws an AssertionError
     * if the signed-in seed lacks it.
     */
    private JsonObject user() {
        for (var each : backend.state().getAsJsonArray("users")) {
            if (each.getAsJsonObject().get("UserLoginId").getAsInt() == 501) {
                return each.getAsJsonObject();
            }
        }
        throw new AssertionError("no user 501");
    }
}
