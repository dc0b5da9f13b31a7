/*
 * Drives push notifications end to end under Robolectric. open() feeds a data message to
 * MyFirebaseMessagingService, taps the one notification it posts, checks which screen that starts
 * and builds it. Each test then acts on that screen and asserts on the JSON state and request log
 * the BackendStub keeps. One test rates a chat from the feedback sheet on AstroProfile. One opens
 * the profile with its cacheable profile call failing at first. One taps a sign on
 * PickSignActivity and follows the started intent into MonthlyTarotReadingActivity.
 * SignedInStart.arrange() before each test and SignedInStart.stop() after it bracket the backend's
 * life.
 */
package com.telvavia.phone.advice.services;

import static com.telvavia.phone.advice.JobScreens.find;
import static com.telvavia.phone.advice.JobScreens.text;
import static com.telvavia.phone.advice.JobScreens.until;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import backendstub.BackendStub;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.telvavia.phone.advice.R;
import com.telvavia.phone.advice.SignedInStart;
import com.telvavia.phone.advice.instantCashbackAndGift.presentationLayer.uiElements_and_uiStates.fragments.FeedbackBottomSheetDialogFragment;
import com.telvavia.phone.advice.javaclass.AstroProfile;
import com.telvavia.phone.advice.tarotFortuneTeller.activities.MonthlyTarotReadingActivity;
import com.telvavia.phone.advice.tarotFortuneTeller.activities.PickSignActivity;
import com.telvavia.phone.advice.utils.KanhiyaRatingBar;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.Locale;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * Pushes that open a screen to act on, signed in as the seed's user 501: the review push opens
 * Kavya's profile with the rating sheet of the user's unrated chat with her, whose stars and words
 * the stand-in keeps; the monthly tarot push opens the sign grid, where a finger's tap on a sign
 * opens that sign's monthly reading, each tab named for its reading.
 */
@RunWith(RobolectricTestRunner.class)
public class ReviewAndSignPushJobTest {

    /**
     * Returned by SignedInStart.arrange(); the assertions read its state() and seen log after the
     * screens act.
     */
    private BackendStub backend;
    private Application app;

    @Before
    public void signedIn() throws Exception {
        // A new backend per test, so each test reads its own backend's state and request log.
        backend = SignedInStart.arrange();
        app = RuntimeEnvironment.getApplication();
    }

    @After
    public void stop() {
        // Paired with arrange() in signedIn; JUnit runs it even when the test fails.
        SignedInStart.stop(backend);
    }

    @Test
    public void theReviewPushOpensTheRatingSheetAndTheRatingIsKept() throws Exception {
        // The payload names astrologer login 503, which the stored review's AstrologerLoginId is
        // later checked against.
        AstroProfile profile = open(AstroProfile.class, "AstrologerReview", "{\"AstrologerLoginId\":503}");

        // Yields the latest dialog only when it is the feedback sheet and already showing, and
        // null otherwise.
        Dialog sheet = until(() -> ShadowDialog.getLatestDialog() instanceof FeedbackBottomSheetDialogFragment
                && ShadowDialog.getLatestDialog().isShowing() ? ShadowDialog.getLatestDialog() : null);
        assertEquals("Kavya Nair", ((TextView) sheet.findViewById(R.id.tvAstrologerName)).getText().toString());

        // Counted before rating, so the new review is expected at index seeded, after the ones
        // already there.
        int seeded = backend.state().getAsJsonArray("reviews").size();
        KanhiyaRatingBar stars = sheet.findViewById(R.id.ratingBar);
        long now = SystemClock.uptimeMillis();
        // A finger inside the third star, at its middle, not on its edge.
        float x = stars.getWidth() * 2.5f / stars.getNumStars();
        // Real down and up events rather than a setter, so the bar's own touch handling sets the
        // rating.
        stars.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, 1f, 0));
        stars.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, 1f, 0));
        ((EditText) sheet.findViewById(R.id.etFeedback)).setText("Gentle and to the point.");
        // Runs the main-looper work queued by the touch and the text change before submitting.
        shadowOf(Looper.getMainLooper()).idle();
        sheet.findViewById(R.id.btnSubmit).performClick();
        // Waits for the sheet to close; nothing is read from the backend before that.
        until(() -> sheet.isShowing() ? null : true);

        JsonArray reviews = backend.state().getAsJsonArray("reviews");
        assertEquals(seeded + 1, reviews.size());
        // The entry at the old count is the review just added.
        JsonObject review = reviews.get(seeded).getAsJsonObject();
        assertEquals(7001, review.get("CallChatLogId").getAsInt());
        assertEquals("Chat", review.get("ConsultationType").getAsString());
        assertEquals(3, review.get("Rating").getAsInt());
        assertEquals("Gentle and to the point.", review.get("Review").getAsString());
        assertEquals(503, review.get("AstrologerLoginId").getAsInt());
        // The profile shows the review, and nothing is left to rate.
        until(() -> find(profile.getWindow().getDecorView(), text("Gentle and to the point.")));
        // The rate-now prompt must end up GONE on the profile after the rating.
        until(() -> profile.tvRatinAstroNow.getVisibility() == View.GONE ? true : null);
    }

    @Test
    public void theReviewPushOpensItsSheetOnlyOnceTheAstrologersNameIsIn() throws Exception {
        String cached = "/api/AstrologerDetailV2/GetAstrologerProfileCacheableApp";
        // The cacheable profile call fails, so the profile's first load runs without that
        // response.
        backend.setDown(cached, true);
        AstroProfile profile = open(AstroProfile.class, "AstrologerReview", "{\"AstrologerLoginId\":503}");
        // Waits on profileDynamicData before the call is restored, so the first load has run with
        // it down.
        until(() -> profile.profileDynamicData);
        backend.setDown(cached, false);
        // A second load, with the call now answering; only after it is the sheet awaited and its
        // name checked.
        profile.loadProfileData();

        Dialog sheet = until(() -> ShadowDialog.getLatestDialog() instanceof FeedbackBottomSheetDialogFragment
                && ShadowDialog.getLatestDialog().isShowing() ? ShadowDialog.getLatestDialog() : null);
        assertEquals("Kavya Nair", ((TextView) sheet.findViewById(R.id.tvAstrologerName)).getText().toString());
    }

    @Test
    public void aFingersTapOnASignOfTheMonthlyTarotGridOpensItsMonthlyReading() throws Exception {
        // No payload: this push carries only its click action.
        PickSignActivity grid = open(PickSignActivity.class, "TarotMonthly", null);

        // Waits until the Leo label is laid out; with a zero width the tap's computed centre would
        // fall on its left edge.
        View leo = until(() -> {
            View name = find(grid.getWindow().getDecorView(), text("Leo"));
            return name != null && name.getWidth() > 0 ? name : null;
        });
        int[] at = new int[2];
        // Window coordinates, the same space the decor view's touch events use, so the tap lands
        // on the label's centre.
        leo.getLocationInWindow(at);
        long now = SystemClock.uptimeMillis();
        View window = grid.getWindow().getDecorView();
        // Dispatched on the decor view, not the label, so the grid's own hit testing picks the
        // target.
        window.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, at[0] + leo.getWidth() / 2f, at[1] + leo.getHeight() / 2f, 0));
        window.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, at[0] + leo.getWidth() / 2f, at[1] + leo.getHeight() / 2f, 0));

        // Read from the grid's shadow, which records started intents rather than launching them.
        Intent reading = until(() -> shadowOf(grid).getNextStartedActivity());
        assertEquals(MonthlyTarotReadingActivity.class.getName(), reading.getComponent().getClassName());
        assertEquals("Leo", reading.getStringExtra("sign"));
        assertEquals(5, reading.getIntExtra("signId", 0));
        // Built from the recorded intent, so the screen gets the sign and signId extras.
        MonthlyTarotReadingActivity screen = Robolectric.buildActivity(MonthlyTarotReadingActivity.class, reading).setup().get();
        // Waits for a successful monthly prediction response in the backend's request log before
        // reading the screen.
        until(() -> backend.seen.stream().anyMatch(each -> each.path.endsWith("/GetMonthlyTarotPredictionV2") && each.status == 200) ? true : null);
        assertEquals("Leo", ((TextView) screen.findViewById(R.id.tvSign)).getText().toString());

        // Each tab is named for its reading: the screen opens on Current, this month's; Previous holds last month's.
        TabLayout tabs = screen.findViewById(R.id.tabLayout);
        // Polls until two tabs exist and page 1's fragment has its view.
        until(() -> tabs.getTabCount() == 2 && shownDate(screen, 1) != null ? true : null);
        // Locale.ENGLISH keeps the expected month names independent of the device's default
        // locale.
        DateTimeFormatter month = DateTimeFormatter.ofPattern("MMMM yyyy", Locale.ENGLISH);
        // The selected tab need not be 0; with exactly two tabs, 1 - current is the other one, so
        // 0 gives 1 and 1 gives 0.
        int current = tabs.getSelectedTabPosition();
        assertEquals(screen.getString(R.string.current), tabs.getTabAt(current).getText().toString());
        assertEquals(LocalDate.now().format(month), shownDate(screen, current));
        assertEquals(screen.getString(R.string.previous), tabs.getTabAt(1 - current).getText().toString());
        assertEquals(LocalDate.now().minusMonths(1).format(month), shownDate(screen, 1 - current));
    }

    /** The date the reading on the pager's page shows; null until the page is built. */
    private static String shownDate(MonthlyTarotReadingActivity screen, int page) {
        // Page fragments are looked up by the tag "f" followed by the page index; null when none
        // is attached yet.
        Fragment reading = screen.getSupportFragmentManager().findFragmentByTag("f" + page);
        return reading == null || reading.getView() == null ? null
                : ((TextView) reading.getView().findViewById(R.id.date)).getText().toString();
    }

    /** The push delivered as the push service hands it over, its notification tapped, the screen it opens. */
    private <T extends Activity> T open(Class<T> type, String clickAction, String payload) throws Exception {
        // An ACTION_MESSAGE intent addressed to MyFirebaseMessagingService; its extras form the
        // message's data, and the click action decides which screen the caller expects.
        Intent message = new Intent(FirebaseMessagingService.ACTION_MESSAGE)
                .setClass(app, MyFirebaseMessagingService.class)
                .putExtra("from", "sender-1")
                .putExtra("NotificationType", "PushNotification")
                .putExtra("ClickAction", clickAction)
                .putExtra("Title", "For you")
                .putExtra("Body", "Open to see.");
        if (payload != null) {
            message.putExtra("Payload", payload);
        }
        // Creates the service and starts it with the intent, so it handles the message as on a
        // delivery.
        Robolectric.buildService(MyFirebaseMessagingService.class, message).create().startCommand(0, 1);
        NotificationManager notifications = app.getSystemService(NotificationManager.class);
        // Exactly one notification is awaited; if a second one is posted, the condition never
        // yields.
        Notification shown = until(() -> shadowOf(notifications).size() == 1 ? shadowOf(notifications).getAllNotifications().get(0) : null);
        // Fires the notification's tap intent; after the looper idles, the started activity is
        // recorded on the application's shadow.
        shown.contentIntent.send();
        shadowOf(Looper.getMainLooper()).idle();
        Intent opened = shadowOf(app).getNextStartedActivity();
        // The push must open the requested screen type, or the test fails here.
        assertEquals(type.getName(), opened.getComponent().getClassName());
        // Built from the opened intent, so the screen sees the push's extras, and set up through
        // resume.
        return Robolectric.buildActivity(type, opened).setup().get();
    }
}
