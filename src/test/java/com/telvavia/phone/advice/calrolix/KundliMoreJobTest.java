/*
 * Drives three more kundli sections end to end under Robolectric with KundliJobTest's helpers and
 * stub backend. Each test opens the kundli screen, adds a profile named Ravi, opens it and enters
 * one section. It waits for that section's text to render, then checks both what is shown and the
 * query the backend received. A shared KundliJobTest instance starts the backend before each test
 * and stops it after.
 */
package com.telvavia.phone.advice.calrolix;

import static com.telvavia.phone.advice.calrolix.KundliJobTest.addProfile;
import static com.telvavia.phone.advice.calrolix.KundliJobTest.asked;
import static com.telvavia.phone.advice.calrolix.KundliJobTest.openProfile;
import static com.telvavia.phone.advice.calrolix.KundliJobTest.openSection;
import static com.telvavia.phone.advice.calrolix.KundliJobTest.texts;
import static com.telvavia.phone.advice.calrolix.KundliJobTest.waitFor;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.telvavia.phone.advice.calrolixSectionFragment.KundaliSectionMainActivity;

import java.time.LocalDate;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * More kundli sections from main, through KundliJobTest's steps (the Read tab's tile, the form, the
 * profile's sections): the remedies' sade sati page, the favourable points, the daily nakshatra.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp")
public class KundliMoreJobTest {

    /**
     * Used only for the backend lifecycle and openKundli; the other steps are static helpers.
     */
    private final KundliJobTest job = new KundliJobTest();

    @Before
    public void start() throws Exception {
        job.startBackend();
    }

    @After
    public void stop() {
        job.stopBackend();
    }

    @Test
    public void theRemediesSadeSatiPageExplainsItForTheMoon() throws Exception {
        KundaliSectionMainActivity kundli = job.openKundli();
        addProfile(kundli, "Ravi", 8);
        // The profile screen that openProfile returns is where openSection finds and enters the
        // Remedies section.
        Activity remedies = openSection(openProfile(kundli, "Ravi"), "Remedies");
        // the birth's moon in Sagittarius, and the seed's remedies as the list's rows
        waitFor("the sade sati page's text", () -> texts(remedies.getWindow().getDecorView()).contains("Moon in Sagittarius, Saturn now in"));
        // Checked only after waitFor has seen the page render, so the remedy rows are already
        // present.
        assertTrue(texts(remedies.getWindow().getDecorView()).contains("Recite the Hanuman Chalisa on Saturdays."));
        // The remedies request must carry the saved profile's birth date and time.
        assertTrue(asked("/api/VedicPanchang/GetSadhesatiRemedies").contains("day=14, month=5, year=1990, hour=8, min=30"));
    }

    @Test
    public void theFavourablePointsFollowTheNameAndBirthDate() throws Exception {
        KundaliSectionMainActivity kundli = job.openKundli();
        addProfile(kundli, "Ravi", 8);
        Activity favourable = openSection(openProfile(kundli, "Ravi"), "Favourable");
        // born on the 14th: radical number 5, ruled by Mercury, its colour, day and mantra
        waitFor("the favourable points", () -> texts(favourable.getWindow().getDecorView()).contains("| Mercury |"));
        String shown = texts(favourable.getWindow().getDecorView());
        // shown doubles as the failure message, so a failed check prints the whole rendered text.
        assertTrue(shown, shown.contains("| Green |") && shown.contains("| Wednesday |") && shown.contains("| Om Budhaya Namah |"));
        // The name must reach the backend too, not just the birth date.
        assertTrue(asked("/api/VedicPanchang/GetNumeroTable").contains("name=Ravi"));
    }

    @Test
    public void theDailyNakshatraCountsTodaysMoonFromTheBirths() throws Exception {
        KundaliSectionMainActivity kundli = job.openKundli();
        addProfile(kundli, "Ravi", 8);
        Activity daily = openSection(openProfile(kundli, "Ravi"), "Daily");
        waitFor("today's prediction", () -> texts(daily.getWindow().getDecorView()).contains("tara from your Purva Ashadha: "));
        LocalDate today = LocalDate.now();
        // The date has no zero padding: the 5th of the third month reads "| 5-3-" followed by the
        // year.
        assertTrue(texts(daily.getWindow().getDecorView()).contains("| " + today.getDayOfMonth() + "-" + today.getMonthValue() + "-" + today.getYear() + " |"));
        assertTrue(asked("/api/VedicPanchang/GetDailyNakshatraPredictionDetail").contains("day=14, month=5, year=1990, hour=8, min=30"));
    }
}
