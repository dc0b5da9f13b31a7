package com.telvavia.phone.advice.calrolix;

import static com.telvavia.phone.advice.calrolix.KundliJobTest.addProfile;
import static com.telvavia.phone.advice.calrolix.KundliJobTest.asked;
import static com.telvavia.phone.advice.calrolix.KundliJobTest.click;
import static com.telvavia.phone.advice.calrolix.KundliJobTest.openProfile;
import static com.telvavia.phone.advice.calrolix.KundliJobTest.openSection;
import static com.telvavia.phone.advice.calrolix.KundliJobTest.texts;
import static com.telvavia.phone.advice.calrolix.KundliJobTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.telvavia.phone.advice.R;
import com.telvavia.phone.advice.calrolixSectionFragment.KundaliSectionMainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The kundli's dosha section from main, through KundliJobTest's steps (the Read tab's tile, the form,
 * the profile's sections): its titled tabs, each page what the stand-in computes for the profile's
 * birth, and the sade sati tab a user taps.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp")
public class KundliDoshaJobTest {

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
    public void theDoshaTabsShowTheProfilesDoshas() throws Exception {
        KundaliSectionMainActivity kundli = job.openKundli();
        addProfile(kundli, "Ravi", 8);
        Activity dosha = openSection(openProfile(kundli, "Ravi"), "Dosha");
        String titles = texts(dosha.findViewById(R.id.toolbar_view)) + texts(dosha.findViewById(R.id.tab_layout));
        assertTrue(titles, titles.contains("| Dosha") && titles.contains("| Manglik |") && titles.contains("|   Kalsarp   |")
                && titles.contains("|   Pitra   |") && titles.contains("|   Sade Sati"));

        // Gemini rising with Mars in Capricorn: house 8 from the ascendant, 2 from the moon (manglik, exalted so cancelled)
        waitFor("the doshas' answers", () -> texts(dosha.getWindow().getDecorView()).contains("Pitra dosha is not present."));
        String shown = texts(dosha.getWindow().getDecorView());
        assertTrue(shown, shown.contains("| Present | Yes |"));
        assertTrue(shown, shown.contains("| By house | Mars is in house 8 from the ascendant.\nMars is in house 2 from the moon."));
        assertTrue(shown, shown.contains("| Dosha percentage | 75.0% |"));
        assertTrue(shown, shown.contains("Mars in its own sign or exalted cancels the dosha."));
        assertTrue(shown, shown.contains("Kalsarp dosha is not present."));
        assertTrue(asked("/api/VedicPanchang/GetPitraDoshReport").contains("day=14, month=5, year=1990, hour=8, min=30"));

        // The sade sati tab: the birth's moon in Sagittarius, today's mean Saturn
        click(dosha, "Sade Sati");
        assertEquals(3, ((ViewPager) dosha.findViewById(R.id.viewPager)).getCurrentItem());
        waitFor("the sade sati page", () -> dosha.findViewById(R.id.moonSignText) != null
                && "Sagittarius".contentEquals(((TextView) dosha.findViewById(R.id.moonSignText)).getText()));
        assertTrue(dosha.findViewById(R.id.moonSignText).isShown());
        assertTrue(asked("/api/VedicPanchang/GetSadhesatiCurrentStatus").contains("day=14, month=5, year=1990, hour=8, min=30"));
    }
}
