/*
 * Drives the numerology screens against the stub started by MatchmakingJobTest.start, reusing that
 * class's click, find, settle and waitFor helpers. Most tests go through openForm, which taps the
 * Read tab's Numerology tile on a fresh MainActivity. submit then fills in the name, picks the
 * date on the date sheet and waits for the intent of the next screen. open builds each intent as
 * an activity and records its controller, so stopBackend can tear it down. Results pass between
 * screens through static fields of Commonutilnumerology, which are reset after every test.
 * Expected numbers are worked out with root, a digital root.
 */
package com.telvavia.phone.advice.numerology;

import static com.telvavia.phone.advice.matchmaking.MatchmakingJobTest.click;
import static com.telvavia.phone.advice.matchmaking.MatchmakingJobTest.find;
import static com.telvavia.phone.advice.matchmaking.MatchmakingJobTest.settle;
import static com.telvavia.phone.advice.matchmaking.MatchmakingJobTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import backendstub.BackendStub;

import com.telvavia.phone.advice.R;
import com.telvavia.phone.advice.main.ui.activity.MainActivity;
import com.telvavia.phone.advice.matchmaking.MatchmakingJobTest;
import com.telvavia.phone.advice.numerology.interfaces.Commonutilnumerology;
import com.telvavia.phone.advice.numerology.ui.activity.NumerologyMainScreen;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.temporal.IsoFields;
import java.util.ArrayList;
import java.util.List;

/**
 * Numerology from main as the splash leaves it (a new user, not signed in): the Read tab's
 * Numerology tile opens the details form; a name and a date picked on the date sheet give the
 * numbers of that name and date. Signed in, the numbers are kept on the user for the next visit.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp")
public class NumerologyJobTest {

    private BackendStub backend;
    /**
     * Every screen that open builds is added at index 0. The teardown loop therefore destroys
     * screens in the reverse of the order they were opened.
     */
    private final List<ActivityController<? extends Activity>> opened = new ArrayList<>();
    /** The main screen the last openForm tapped Numerology on. */
    private MainActivity main;

    @Before
    public void startBackend() throws Exception {
        // Started with false here; the signed-in test stops this stub and starts another with
        // true.
        backend = MatchmakingJobTest.start(false);
    }

    @After
    public void stopBackend() {
        for (ActivityController<? extends Activity> screen : opened) {
            // Each controller goes through pause, stop and destroy in that order, matching the
            // lifecycle a closing screen passes through.
            screen.pause().stop().destroy();
        }
        System.clearProperty(BackendStub.URL_PROPERTY);
        backend.stop();
        // the form fills itself from the last numbers' name and date
        Commonutilnumerology.name = "";
        Commonutilnumerology.dateOfBirth = "";
        Commonutilnumerology.dateOfBirthentry = null;
    }

    @Test
    public void aNameAndDateGiveTheirNumbers() throws Exception {
        // The static ids are set by the time the numbers screen's intent is seen.
        submit();
        // 14 -> 5; 1+4+0+5+1+9+9+0 = 29 -> 2; A1 S3 H5 A1 = 10 -> 1
        assertEquals("5", Commonutilnumerology.psychicNumberId);
        assertEquals("2", Commonutilnumerology.rulingNumberId);
        assertEquals("1", Commonutilnumerology.numerologyNumberId);
        assertEquals("Asha", Commonutilnumerology.name);
    }

    @Test
    public void theDayWeekAndYearReadingsOfTheBirthDate() throws Exception {
        Activity numbers = open(submit());
        // The day, week and year readings depend on the current date, so the expected values are
        // computed at run time. For example, with root(year) = 3, the personal year is root(14 + 5
        // + 3) = root(22) = 4.
        LocalDate today = LocalDate.now();
        // the personal year: birth day and month with the year's digits; the day: with today's month and day
        int year = root(14 + 5 + root(today.getYear()));
        int day = root(year + today.getMonthValue() + today.getDayOfMonth());
        // The week reading uses this week's Monday, taking that Monday's year and its ISO week
        // number. Near a year boundary this can differ from today's calendar year.
        LocalDate monday = today.with(DayOfWeek.MONDAY);
        int week = root(14 + 5 + root(monday.getYear()) + monday.get(IsoFields.WEEK_OF_WEEK_BASED_YEAR));
        TextView ruling = numbers.findViewById(R.id.tvRulingNumber);
        // Waits for both the day number and the lucky colour. These come from separate requests
        // and may arrive in either order.
        waitFor(backend, "today's number and the luck of ruling number 2", () -> String.valueOf(day).equals(ruling.getText().toString())
                && "White".equals(((TextView) numbers.findViewById(R.id.tvLuckyColor)).getText().toString()));
        assertEquals("Pearl", ((TextView) numbers.findViewById(R.id.tvLuckyGemstone)).getText().toString());
        assertEquals("1, 2, 5", ((TextView) numbers.findViewById(R.id.tvLuckyNumber)).getText().toString());
        String[][] readings = {{"Daily", "Day number " + day}, {"Weekly", "Week number " + week}, {"Yearly", "Year number " + year}};
        // For each tab, the test taps the label and lets it settle, then taps Read more. The
        // screen that opens must contain a shown text starting with that reading's prefix.
        for (String[] reading : readings) {
            click(numbers, reading[0]);
            settle();
            numbers.findViewById(R.id.tvReadMore).performClick();
            Activity screen = open(shadowOf(numbers).getNextStartedActivity());
            waitFor(backend, reading[0] + " shows " + reading[1], () -> startingWith(screen.getWindow().getDecorView(), reading[1]) != null);
        }
        // Every yearly, weekly or daily request must carry the birth date in ISO date-time form
        // with a midnight time. If no such request was made, this loop asserts nothing.
        for (BackendStub.Seen seen : backend.seen) {
            if (seen.path.endsWith("GetNumerologyForYearlyWeeklyDailyV1")) {
                assertEquals("1990-05-14T00:00:00", seen.params.get("dateOfBirth"));
            }
        }
    }

    @Test
    public void aLuckWithNoEntryLeavesTheNumbersOpen() throws Exception {
        // the luck of the ruling number answered with an empty list
        backend.route("GET", "/api/NumerologyV2/GetNumerologyLuck", (request, state) -> {
            com.google.gson.JsonObject body = new com.google.gson.JsonObject();
            body.addProperty("Status", "success");
            body.addProperty("Message", "Success");
            body.add("Data", new com.google.gson.JsonArray());
            return BackendStub.Reply.ok(body);
        });
        Activity numbers = open(submit());
        // The test waits for the stub's 200 answer to the luck request itself, not for any view.
        // Only then is the screen checked for still being open.
        waitFor(backend, "the luck answered", () -> backend.seen.stream().anyMatch(seen -> seen.path.endsWith("GetNumerologyLuck") && seen.status == 200));
        settle();
        // isFinishing stays false unless the activity has called finish, so this would catch the
        // screen closing itself on the empty list.
        assertTrue("the numbers still open", !numbers.isFinishing());
    }

    @Test
    public void aPathRowShowsItsSection() throws Exception {
        Activity numbers = open(submit());
        // another date on the screen's date sheet: the path rows then read that date's numbers
        numbers.findViewById(R.id.ivEditDob).performClick();
        settle();
        android.app.Dialog sheet = ShadowDialog.getLatestDialog();
        ((DatePicker) sheet.findViewById(R.id.mDatePicker)).updateDate(2000, 0, 1);
        sheet.findViewById(R.id.mBtnConfirm).performClick();
        // The new date must reach the profile endpoint and be answered with 200 before the path
        // rows are read.
        waitFor(backend, "the new date's numbers", () -> backend.seen.stream().anyMatch(seen -> seen.path.endsWith("GetNumerologyProfileForNewUser")
                && "2000-01-01".equals(seen.params.get("dateOfBirth")) && seen.status == 200));
        settle();
        click(numbers, "Life Path Number");
        Activity path = open(shadowOf(numbers).getNextStartedActivity());
        TextView description = path.findViewById(R.id.txtDescription);
        // 1, 1, 2000 -> 2: 4, Rahu's
        waitFor(backend, "the life path", () -> description.getText().toString().startsWith("Life path 4 (Rahu)"));
        assertEquals("01 Jan 2000", ((TextView) path.findViewById(R.id.txtDob)).getText().toString());
        // each number of the scroller under its name (Asha: A1 S3 H5 A1 -> 1; the day 1)
        RecyclerView scroller = path.findViewById(R.id.discreteScrollView);
        // Each expected label is a name and a number separated by a newline. The test scrolls to
        // each position first, because a RecyclerView only binds the rows near the visible area.
        String[] named = {"Life Path\n4", "Birth Path\n4", "Ruling Number\n4", "Numerology Number\n1", "Psychic Number\n1"};
        for (int i = 0; i < named.length; i++) {
            String name = named[i];
            scroller.scrollToPosition(i);
            waitFor(backend, name, () -> find(scroller, name) != null);
        }
        // a tap on a number brings it to the centre and shows its section
        TextView title = path.findViewById(R.id.txtTitle);
        scroller.scrollToPosition(0);
        waitFor(backend, "the life path's section", () -> "Life Path".equals(title.getText().toString()));
        // The tap goes to the label's parent view, which is the row holding the number.
        com.telvavia.phone.advice.JobScreens.tap((View) find(scroller, "Birth Path\n4").getParent());
        waitFor(backend, "the birth path's section", () -> "Birth Path".equals(title.getText().toString()));
    }

    @Test
    public void theCompatibilityOfThePsychicNumberAndAnother() throws Exception {
        Activity numbers = open(submit());
        ((RecyclerView) numbers.findViewById(R.id.rvPathNumbers)).scrollToPosition(5);
        settle();
        click(numbers, "Compatibility");
        Activity compatibility = open(shadowOf(numbers).getNextStartedActivity());
        TextView prediction = compatibility.findViewById(R.id.predictionText);
        waitFor(backend, "psychic number 5's match", () -> prediction.getText().toString().startsWith("Psychic number 5 (Mercury) gets on best with 1, 4, 5, 6"));
        RecyclerView others = compatibility.findViewById(R.id.numberRecyclerView);
        // Eight rows: the nine single-digit numbers minus the psychic number 5, which is shown as
        // the subject.
        assertEquals("the other eight numbers", 8, others.getAdapter().getItemCount());
        click(others, "9");
        waitFor(backend, "number 9's match", () -> prediction.getText().toString().startsWith("Psychic number 9 (Mars)"));
        assertEquals("9", ((TextView) compatibility.findViewById(R.id.psychicNumberText)).getText().toString());
        // After 9 is picked, 9 leaves the list and 5 comes back into it, so the list always offers
        // the numbers other than the shown one.
        assertTrue("5 offered now", find(others, "5") != null && find(others, "9") == null);
    }

    @Test
    public void aMissingDateShowsTheFormsMessage() throws Exception {
        // No date is picked here. The loop below checks that no request path containing Numerology
        // was sent, so the missing date is caught before any call.
        Activity form = openForm();
        ((EditText) form.findViewById(R.id.nameEdit)).setText("Asha");
        form.findViewById(R.id.submit_layout).performClick();
        settle();
        assertEquals("Please Enter Date of Birth.", ShadowToast.getTextOfLatestToast());
        for (BackendStub.Seen seen : backend.seen) {
            assertTrue(seen.path, !seen.path.contains("Numerology"));
        }
    }

    @Test
    public void aSignedInUsersNumbersAreKeptForTheNextVisit() throws Exception {
        // The default stub is stopped and replaced by one started with true. Its URL is set by
        // start, and the old stub's port is no longer used.
        backend.stop();
        backend = MatchmakingJobTest.start(true);
        // the name the login keeps beside the token
        app.preferences.AppPreferences.setLoggedInUserName(org.robolectric.RuntimeEnvironment.getApplication(), "Asha");
        // none kept yet: the form, whose numbers are saved on the user, then the splash and the numbers
        Activity splash = open(submit(openForm(), com.telvavia.phone.advice.numerology.ui.activity.NumerologySplash.class));
        Intent numbers = waitForStart(splash, NumerologyMainScreen.class);
        assertNotNull(numbers);
        // The check reads the stub's users while holding the backend's monitor. It looks up the
        // NumerologyProfile object that the save put on user 501.
        synchronized (backend) {
            com.google.gson.JsonObject kept = null;
            for (com.google.gson.JsonElement user : backend.state().getAsJsonArray("users")) {
                if (user.getAsJsonObject().get("UserLoginId").getAsInt() == 501) {
                    kept = user.getAsJsonObject().getAsJsonObject("NumerologyProfile");
                }
            }
            assertEquals("Asha", kept.get("Name").getAsString());
            assertEquals("1990-05-14", kept.get("DateOfBirth").getAsString());
        }
        // the next tap on the same Read tab goes straight to the splash with the kept numbers, once
        Commonutilnumerology.psychicNumberId = null;
        click(main, "Numerology");
        List<String> started = new ArrayList<>();
        String splashName = com.telvavia.phone.advice.numerology.ui.activity.NumerologySplash.class.getName();
        // Start intents of numerology screens are collected until the splash appears. After
        // settle, the list must hold the splash exactly once and nothing else, so the form is
        // skipped.
        waitFor(backend, "the splash", () -> startedNumerology(started).contains(splashName));
        settle();
        assertEquals(List.of(splashName), startedNumerology(started));
        assertEquals("5", Commonutilnumerology.psychicNumberId);
    }

    /** The numerology screens main has started since the last call, added to the list. */
    private List<String> startedNumerology(List<String> started) {
        // Each getNextStartedActivity call takes one intent off main's queue. Intents outside the
        // numerology package are dropped, and the whole queue is drained on each call.
        for (Intent next = shadowOf(main).getNextStartedActivity(); next != null; next = shadowOf(main).getNextStartedActivity()) {
            if (next.getComponent() != null && next.getComponent().getClassName().contains(".numerology.")) {
                started.add(next.getComponent().getClassName());
            }
        }
        return started;
    }

    /** The form filled with Asha, 14 May 1990 (picked on the date sheet) and sent: the screen it opens. */
    private Intent submit() throws Exception {
        return submit(openForm(), NumerologyMainScreen.class);
    }

    private Intent submit(Activity form, Class<? extends Activity> next) throws Exception {
        ((EditText) form.findViewById(R.id.nameEdit)).setText("Asha");
        form.findViewById(R.id.dob_layout).performClick();
        settle();
        // The date sheet is taken to be the first fragment in the form's support fragment manager;
        // the dob tap has just shown it.
        DialogFragment sheet = (DialogFragment) ((FragmentActivity) form).getSupportFragmentManager().getFragments().get(0);
        ((DatePicker) sheet.requireView().findViewById(R.id.datePicker)).updateDate(1990, 4, 14);
        sheet.requireView().findViewById(R.id.submitText).performClick();
        settle();
        assertEquals("14/5/1990", ((TextView) form.findViewById(R.id.dobText)).getText().toString());
        form.findViewById(R.id.submit_layout).performClick();
        return waitForStart(form, next);
    }

    /** The screen of that class the activity starts. */
    private Intent waitForStart(Activity from, Class<? extends Activity> screen) throws Exception {
        // A one-element array lets the lambda hand its result out. The loop drains every started
        // intent and keeps the last one whose class matches exactly.
        Intent[] opened = new Intent[1];
        waitFor(backend, screen.getSimpleName() + " opened", () -> {
            for (Intent next = shadowOf(from).getNextStartedActivity(); next != null; next = shadowOf(from).getNextStartedActivity()) {
                if (next.getComponent() != null && screen.getName().equals(next.getComponent().getClassName())) {
                    opened[0] = next;
                }
            }
            return opened[0] != null;
        });
        return opened[0];
    }

    /** Starts the screen as the system would, to be destroyed after the test (their pages are shared fragments). */
    private Activity open(Intent intent) throws Exception {
        assertNotNull("nothing started", intent);
        // The activity class is loaded from the intent's component name, so any screen the app
        // starts can be built without naming its type here.
        ActivityController<? extends Activity> screen = Robolectric.buildActivity(
                Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup();
        opened.add(0, screen);
        settle();
        return screen.get();
    }

    private static int root(int value) {
        // Digital root for positive values: 29 gives (28 % 9) + 1 = 2, 18 gives 9, and 0 stays 0.
        return value == 0 ? 0 : (value - 1) % 9 + 1;
    }

    /**
     * Depth-first search that returns the first shown TextView whose text starts with the prefix.
     * A view that is not shown stops the search of its whole subtree.
     */
    private static View startingWith(View view, String prefix) {
        if (view.isShown() && view instanceof TextView && ((TextView) view).getText().toString().startsWith(prefix)) {
            return view;
        }
        for (int i = 0; view.isShown() && view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = startingWith(((ViewGroup) view).getChildAt(i), prefix);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    private Activity openForm() throws Exception {
        // Assigns the field, so later taps and startedNumerology act on this instance of main.
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        settle();
        main.findViewById(R.id.menu_read).performClick();
        waitFor(backend, "the Numerology tile", () -> find(main.getWindow().getDecorView(), "Numerology") != null);
        click(main, "Numerology");
        // a signed-in user's tile first asks for the kept numbers
        Intent[] next = new Intent[1];
        // Any screen in the numerology package is accepted. For a signed-in user, the tile first
        // asks for the kept numbers and may start a different screen than the form.
        waitFor(backend, "a numerology screen opened", () -> {
            for (Intent started = shadowOf(main).getNextStartedActivity(); started != null; started = shadowOf(main).getNextStartedActivity()) {
                if (started.getComponent() != null && started.getComponent().getClassName().contains(".numerology.")) {
                    next[0] = started;
                }
            }
            return next[0] != null;
        });
        return open(next[0]);
    }
}
