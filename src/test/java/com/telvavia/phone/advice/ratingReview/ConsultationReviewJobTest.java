package com.telvavia.phone.advice.ratingReview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import app.preferences.AppPreferences;

import backendstub.BackendStub;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.telvavia.phone.advice.R;
import com.telvavia.phone.advice.javaclass.AstroProfile;
import com.telvavia.phone.advice.main.ui.activity.MainActivity;
import com.telvavia.phone.advice.utils.AdviceUtils;
import com.telvavia.phone.advice.utils.KanhiyaRatingBar;
import com.telvavia.phone.advice.utils.UiHelper;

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
 * Rating a consultation from main as the sign-in leaves it: the home asks for a rating of the user's
 * last unrated consultation (a chat with Kavya); the stars open the feedback sheet, which refuses a
 * message without stars with its own message, sends the stars and the message, and the stand-in
 * keeps them; Kavya's profile then shows the review. Five stars offer a gift and ask Play for a
 * store review. The consultation history's row of a rated consultation shows the rating given, and its Rate &
 * review shows it back.
 */
@RunWith(RobolectricTestRunner.class)
public class ConsultationReviewJobTest {

    private BackendStub backend;
    private boolean fetchReview;

    @Before
    public void signedInUser() throws Exception {
        backend = BackendStub.start();
        System.setProperty(BackendStub.URL_PROPERTY, backend.url());
        ApiClients.apiRetrofit = null;
        Application app = RuntimeEnvironment.getApplication();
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
        // A fresh start of the program asks once for a rating; an earlier test of this process may have asked.
        fetchReview = AdviceUtils.shouldFetchReview;
        AdviceUtils.shouldFetchReview = true;
    }

    @After
    public void stop() {
        AdviceUtils.shouldFetchReview = fetchReview;
        System.clearProperty(BackendStub.URL_PROPERTY);
        backend.stop();
    }

    @Test
    public void theHomesRatingIsSentKeptAndShownInTheAstrologersReviews() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();

        // The home's rating bar names the astrologer of the unrated chat; no stars open the sheet at none.
        View prompt = until(() -> UiHelper.snackbar != null && UiHelper.snackbar.isShown() ? UiHelper.snackbar.getView() : null);
        assertNotNull(find(prompt, text("Kavya Nair")));
        tap((KanhiyaRatingBar) prompt.findViewById(R.id.starRatingBar), 0);
        Dialog sheet = until(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                ? ShadowDialog.getLatestDialog() : null);
        assertEquals("Kavya Nair", ((TextView) sheet.findViewById(R.id.tvAstrologerName)).getText().toString());

        // A message without stars: the sheet's own message, and nothing is sent.
        int seeded = backend.state().getAsJsonArray("reviews").size();
        ((EditText) sheet.findViewById(R.id.etFeedback)).setText("Clear and kind about my career.");
        shadowOf(Looper.getMainLooper()).idle();
        sheet.findViewById(R.id.btnSubmit).performClick();
        assertEquals(main.getString(R.string.empty_rating), ShadowToast.getTextOfLatestToast());
        assertEquals(seeded, backend.state().getAsJsonArray("reviews").size());

        // Three stars and the message: the stand-in keeps them, the sheet closes and the home thanks the user.
        KanhiyaRatingBar stars = sheet.findViewById(R.id.ratingBar);
        tap(stars, 3);
        shadowOf(Looper.getMainLooper()).idle();
        sheet.findViewById(R.id.btnSubmit).performClick();
        until(() -> sheet.isShowing() ? null : true);
        JsonArray reviews = backend.state().getAsJsonArray("reviews");
        assertEquals(seeded + 1, reviews.size());
        JsonObject review = reviews.get(seeded).getAsJsonObject();
        assertEquals(7001, review.get("CallChatLogId").getAsInt());
        assertEquals("Chat", review.get("ConsultationType").getAsString());
        assertEquals(3, review.get("Rating").getAsInt());
        assertEquals("Clear and kind about my career.", review.get("Review").getAsString());
        assertEquals(503, review.get("AstrologerLoginId").getAsInt());
        until(() -> find(main.getWindow().getDecorView(), text(main.getString(R.string.thanks_for_feedback))));

        // Kavya's profile, from the astrologers tab, shows the review.
        main.findViewById(R.id.menu_astrologers).performClick();
        View tab = until(() -> {
            Fragment astrologers = main.getSupportFragmentManager().findFragmentByTag("tab" + MainActivity.TAB_ASTROLOGERS);
            return astrologers != null && astrologers.isResumed() ? astrologers.getView() : null;
        });
        // The user scrolls the list down to Kavya's row.
        RecyclerView list = (RecyclerView) rowOf(until(() -> find(tab, v -> v.getId() == R.id.nameText))).getParent();
        View kavyaName = null;
        for (int i = 0; kavyaName == null && i < list.getAdapter().getItemCount(); i++) {
            list.scrollToPosition(i);
            shadowOf(Looper.getMainLooper()).idle();
            kavyaName = find(tab, text("Kavya Nair").and(v -> v.getId() == R.id.nameText));
        }
        rowOf(kavyaName).performClick();
        AstroProfile kavya = open(main, AstroProfile.class);
        until(() -> find(kavya.getWindow().getDecorView(), text("Clear and kind about my career.")));

        // My consultations: the chat's row (Kavya's 7001, the newest) shows the rating given, and its Rate & review shows it back.
        Activity history = history(main);
        View chat = rowOf(until(() -> find(history.getWindow().getDecorView(), text("7001"))));
        assertEquals("Kavya Nair", ((TextView) chat.findViewById(R.id.astroName)).getText().toString());
        assertEquals("You Rated 3.0", ((TextView) chat.findViewById(R.id.userRatingText)).getText().toString());
        assertTrue(chat.findViewById(R.id.userRatingText).isShown());
        chat.findViewById(R.id.rateReviewButton).performClick();
        Dialog given = until(() -> ShadowDialog.getLatestDialog() != sheet && ShadowDialog.getLatestDialog().isShowing()
                ? ShadowDialog.getLatestDialog() : null);
        assertEquals(history.getString(R.string.your_submitted_rating), ((TextView) given.findViewById(R.id.tvTitle)).getText().toString());
        until(() -> ((KanhiyaRatingBar) given.findViewById(R.id.ratingBar)).getRating() == 3f ? true : null);
    }

    /** Five stars: the gift sheet, and the home asks Play for a store review (here Play answers that its store is missing). */
    @Test
    public void aFiveStarRatingOffersAGiftAndAsksPlayForAReview() throws Exception {
        FirebaseAnalytics analytics = FirebaseAnalytics.getInstance(RuntimeEnvironment.getApplication());
        int logged = analytics.events.size();
        giftSheetAfterFiveStars();
        JsonArray reviews = backend.state().getAsJsonArray("reviews");
        assertEquals(5, reviews.get(reviews.size() - 1).getAsJsonObject().get("Rating").getAsInt());
        until(() -> analytics.events.subList(logged, analytics.events.size()).stream()
                .anyMatch(event -> event.name.equals("in_play_error")) ? true : null);
    }

    /** Five stars, then a gift the wallet covers (Rose, ₹21 of ₹60): Send Now sends it, the wallet pays, Kavya's thanks show. */
    @Test
    public void aGiftAfterAFiveStarRatingIsSentAndPaidFromTheWallet() throws Exception {
        Dialog gifts = giftSheetAfterFiveStars();
        JsonArray spent = backend.state().getAsJsonArray("users").get(0).getAsJsonObject().getAsJsonArray("Spent");
        int before = spent.size();
        View rose = rowOf(find(gifts.getWindow().getDecorView(), text("Rose")));
        // The tile takes a tap once it has been on screen a moment; the stand-in's check finds the wallet covers it.
        View send = until(() -> {
            rose.performClick();
            View button = gifts.findViewById(R.id.tvSendGift);
            return button.isShown() ? button : null;
        });
        send.performClick();
        until(() -> find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), text("Kavya thanks you for the Rose, Asha. Blessings to you!")));
        assertEquals(before + 1, spent.size());
        JsonObject gift = spent.get(before).getAsJsonObject();
        assertEquals(21.0, gift.get("Amount").getAsDouble(), 0.01);
        assertEquals("gift 61 chat 7001", gift.get("For").getAsString());
    }

    /** From main: the home's rating bar, five stars on the sheet, submitted; the gift sheet that follows, with its gifts. */
    private Dialog giftSheetAfterFiveStars() throws Exception {
        Robolectric.buildActivity(MainActivity.class).setup();
        View prompt = until(() -> UiHelper.snackbar != null && UiHelper.snackbar.isShown() ? UiHelper.snackbar.getView() : null);
        tap((KanhiyaRatingBar) prompt.findViewById(R.id.starRatingBar), 0);
        Dialog sheet = until(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                ? ShadowDialog.getLatestDialog() : null);
        shadowOf(Looper.getMainLooper()).idle();
        tap((KanhiyaRatingBar) sheet.findViewById(R.id.ratingBar), 5);
        shadowOf(Looper.getMainLooper()).idle();
        sheet.findViewById(R.id.btnSubmit).performClick();

        Dialog gifts = until(() -> ShadowDialog.getLatestDialog() != sheet && ShadowDialog.getLatestDialog().isShowing()
                ? ShadowDialog.getLatestDialog() : null);
        until(() -> find(gifts.getWindow().getDecorView(), text("Send Kavya a gift")));
        until(() -> find(gifts.getWindow().getDecorView(), text("Rose")));
        return gifts;
    }

    /** A rated consultation's Rate & review in the consultation history shows the rating the user gave. */
    @Test
    public void theHistorysRateAndReviewOfARatedCallShowsTheGivenRating() throws Exception {
        Activity history = history(Robolectric.buildActivity(MainActivity.class).setup().get());
        history.findViewById(R.id.second_tab).performClick();
        // Arjun's call, rated 4 stars: the sheet shows the stars the stand-in gives back for it.
        View arjun = until(() -> find(history.getWindow().getDecorView(), text("Arjun Rao")));
        rowOf(arjun).findViewById(R.id.rateReviewButton).performClick();
        Dialog sheet = until(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                ? ShadowDialog.getLatestDialog() : null);
        assertEquals(history.getString(R.string.your_submitted_rating), ((TextView) sheet.findViewById(R.id.tvTitle)).getText().toString());
        until(() -> ((KanhiyaRatingBar) sheet.findViewById(R.id.ratingBar)).getRating() == 4f ? true : null);
        assertTrue(sheet.isShowing());
    }

    /** My Account's My consultations, from main. */
    private static Activity history(MainActivity main) throws Exception {
        main.findViewById(R.id.menu_account).performClick();
        until(() -> main.findViewById(R.id.tvMyConsultation) != null && main.findViewById(R.id.tvMyConsultation).isShown() ? true : null);
        main.findViewById(R.id.tvMyConsultation).performClick();
        Intent toHistory = until(() -> {
            org.robolectric.shadows.ShadowActivity.IntentForResult started = shadowOf(main).getNextStartedActivityForResult();
            return started != null && started.intent.getComponent().getClassName().endsWith(".ActivityMyConsultationNew") ? started.intent : null;
        });
        return Robolectric.buildActivity(com.telvavia.phone.advice.javaclass.ActivityMyConsultationNew.class, toHistory).setup().get();
    }

    /** A finger put down and lifted inside the star of the given count, at its middle (0: left of the first star). */
    private static void tap(KanhiyaRatingBar bar, int stars) {
        float x = stars == 0 ? 0f : bar.getWidth() * (stars - 0.5f) / bar.getNumStars();
        long now = SystemClock.uptimeMillis();
        bar.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, 1f, 0));
        bar.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, 1f, 0));
    }

    private static <T extends Activity> T open(Activity from, Class<T> type) throws Exception {
        Intent next = until(() -> {
            Intent started = shadowOf(from.getApplication()).getNextStartedActivity();
            return started != null && started.getComponent() != null && started.getComponent().getClassName().equals(type.getName()) ? started : null;
        });
        return Robolectric.buildActivity(type, next).setup().get();
    }

    private static View rowOf(View view) {
        View row = view;
        while (!(row.getParent() instanceof RecyclerView)) {
            row = (View) row.getParent();
        }
        return row;
    }

    private static Predicate<View> text(String text) {
        return v -> v instanceof TextView && text.equals(((TextView) v).getText().toString().trim());
    }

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
        for (long end = System.nanoTime() + Duration.ofMinutes(2).toNanos(); System.nanoTime() < end; ) {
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
