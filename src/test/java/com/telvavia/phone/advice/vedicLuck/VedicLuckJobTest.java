package com.telvavia.phone.advice.vedicLuck;

import static com.telvavia.phone.advice.matchmaking.MatchmakingJobTest.find;
import static com.telvavia.phone.advice.matchmaking.MatchmakingJobTest.follow;
import static com.telvavia.phone.advice.matchmaking.MatchmakingJobTest.settle;
import static com.telvavia.phone.advice.matchmaking.MatchmakingJobTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import androidx.recyclerview.widget.RecyclerView;
import android.widget.EditText;
import android.widget.DatePicker;
import android.graphics.drawable.ColorDrawable;
import android.widget.TextView;

import androidx.constraintlayout.motion.widget.MotionLayout;

import backendstub.BackendStub;

import com.google.gson.JsonObject;
import com.telvavia.phone.advice.JobScreens;
import com.telvavia.phone.advice.R;
import com.telvavia.phone.advice.main.ui.activity.MainActivity;
import com.telvavia.phone.advice.matchmaking.MatchmakingJobTest;
import com.telvavia.phone.advice.vedicLuck.dialog.DateOfBirthDialog;

import java.time.Duration;
import java.time.LocalDate;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/**
 * Vedic luck from main as the splash leaves it, signed in (the seed's user 501, born 12 April 1990):
 * the Read tab's vedic luck banner, the greeting, the slider swiped to subscribe, the congratulations'
 * OK, and the day's readings of the detail screen.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp")
public class VedicLuckJobTest {

    private BackendStub backend;

    @Before
    public void startBackend() throws Exception {
        backend = MatchmakingJobTest.start(true);
    }

    @After
    public void stopBackend() {
        System.clearProperty(BackendStub.URL_PROPERTY);
        backend.stop();
    }

    @Test
    public void aSwipeSubscribesAndShowsTodaysReadings() throws Exception {
        Activity home = openVedicHome();
        TextView greeting = home.findViewById(R.id.greetingText);
        waitFor(backend, "the greeting", () -> greeting.getText().length() > 0);
        assertEquals("Hello Asha,", greeting.getText().toString());
        assertTrue(((TextView) home.findViewById(R.id.birthDateText)).getText().length() > 0);
        swipe(home);
        JsonObject user = backend.state().getAsJsonArray("users").get(0).getAsJsonObject();
        waitFor(backend, "the subscription kept", () -> user.has("VedicSubscription"));
        assertEquals(LocalDate.now().plusMonths(6).toString(), user.getAsJsonObject("VedicSubscription").get("Until").getAsString());
        waitFor(backend, "the congratulations", () -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().isShowing() && ShadowDialog.getLatestDialog().findViewById(R.id.button_ok) != null);
        ShadowDialog.getLatestDialog().findViewById(R.id.button_ok).performClick();
        Activity detail = follow(home);
        assertTrue(detail instanceof VedicDetailActivity);
        waitFor(backend, "today's prediction", () -> find(detail.getWindow().getDecorView(), "Today's prediction") != null);
        View page = detail.findViewById(R.id.vedicDetailPager);
        waitFor(backend, "the moon's reading", () -> texts(page).contains("The Moon is in "));
        assertTrue(texts(page).contains("from your moon sign"));
    }

    /**
     * A user the seed knows without a birth date (as a sign-up leaves one) swipes and gets the birth details dialog,
     * fills it by finger taps where its controls show (Male, the date and time rows, their OK, a place and Submit):
     * the date and place are kept and the swipe subscribes.
     */
    @Test
    public void aUserWithoutABirthDateGivesItInTheDialogByTaps() throws Exception {
        JsonObject user = backend.state().getAsJsonArray("users").get(0).getAsJsonObject();
        user.remove("BirthDate");
        Activity home = openVedicHome();
        waitFor(backend, "the greeting", () -> ((TextView) home.findViewById(R.id.greetingText)).getText().length() > 0);
        swipe(home);
        DateOfBirthDialog dialog = JobScreens.until(() -> ShadowDialog.getLatestDialog() instanceof DateOfBirthDialog
                && ShadowDialog.getLatestDialog().isShowing() ? (DateOfBirthDialog) ShadowDialog.getLatestDialog() : null);
        View root = dialog.getWindow().getDecorView();
        settle();
        ((EditText) root.findViewById(R.id.nameEditText)).setText("Mira");
        TextView male = root.findViewById(R.id.firstGenderOption);
        assertEquals("Male", male.getText().toString());
        JobScreens.tap(male);
        assertEquals("Male is marked", home.getColor(R.color.first_tab_text_color), ((ColorDrawable) male.getBackground()).getColor());
        JobScreens.tap(root.findViewById(R.id.dateLayout));
        ((DatePicker) root.findViewById(R.id.datePicker)).updateDate(1992, 6, 15);
        JobScreens.tap(root.findViewById(R.id.confirmDateLayout));
        assertEquals("15/Jul/1992", ((TextView) root.findViewById(R.id.dateText)).getText().toString());
        JobScreens.tap(root.findViewById(R.id.timeLayout));
        JobScreens.tap(root.findViewById(R.id.confirmTimeLayout));
        assertEquals("12:00 AM", ((TextView) root.findViewById(R.id.timeText)).getText().toString());
        EditText place = root.findViewById(R.id.placeEditText);
        // typed as a finger types: the dialog's watcher searches from the second change on
        place.setText("Del");
        place.setText("Delhi");
        RecyclerView places = root.findViewById(R.id.placeRecyclerView);
        View first = JobScreens.until(() -> places.isShown() && places.getChildCount() > 0 ? places.getChildAt(0) : null);
        JobScreens.tap(first);
        JobScreens.tap(root.findViewById(R.id.submitLayout));
        waitFor(backend, "the subscription kept", () -> user.has("VedicSubscription"));
        assertEquals("1992-07-15", user.get("BirthDate").getAsString().substring(0, 10));
    }

    /** From main as the splash leaves it: the Read tab's vedic luck banner opens its home. */
    private Activity openVedicHome() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        settle();
        main.findViewById(R.id.menu_read).performClick();
        // the tiles and banners come in one answer: the third banner is vedic luck's
        waitFor(backend, "the Read tab's tiles", () -> find(main.getWindow().getDecorView(), "Numerology") != null);
        // Until the banners' answer hands the third banner its action, the same place opens the yearly horoscope.
        Intent opened = null;
        for (long end = System.nanoTime() + Duration.ofMinutes(2).toNanos(); opened == null && System.nanoTime() < end; settle()) {
            main.findViewById(R.id.layout_youni).performClick();
            Intent started = shadowOf(main).getNextStartedActivity();
            opened = started != null && VedicHomeActivity.class.getName().equals(started.getComponent().getClassName()) ? started : null;
        }
        assertNotNull("the banner opened no vedic luck", opened);
        Activity home = Robolectric.buildActivity(VedicHomeActivity.class, opened).setup().get();
        settle();
        return home;
    }

    /** The slider swiped to its end, its frames drawn as the screen draws them. */
    private void swipe(Activity home) throws Exception {
        MotionLayout slider = home.findViewById(R.id.motionLayout);
        assertTrue("the slider offered", slider.isShown());

        slider.transitionToEnd();
        Canvas screen = new Canvas(Bitmap.createBitmap(411, 891, Bitmap.Config.ARGB_8888));
        waitFor(backend, "the swipe's end", () -> {
            home.getWindow().getDecorView().draw(screen);
            return slider.getProgress() == 1f;
        });
    }

    private static String texts(View view) {
        StringBuilder out = new StringBuilder();
        if (view instanceof TextView && view.isShown()) {
            out.append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                out.append(texts(((android.view.ViewGroup) view).getChildAt(i)));
            }
        }
        return out.toString();
    }
}
