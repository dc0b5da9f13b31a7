/*
 * Walks from a freshly built MainActivity through the kundli profile list to the biorhythm screen,
 * then checks its three readings against values computed locally. Before the test, a stub backend
 * starts and is seeded with one profile. That profile's birth date drives both the expected
 * percentages and the request check. The matchmaking test's helpers click, follow started
 * activities and let the main looper settle.
 */
package com.telvavia.phone.advice.calrolix.biorhythm;

import static com.telvavia.phone.advice.matchmaking.MatchmakingJobTest.click;
import static com.telvavia.phone.advice.matchmaking.MatchmakingJobTest.follow;
import static com.telvavia.phone.advice.matchmaking.MatchmakingJobTest.settle;
import static com.telvavia.phone.advice.matchmaking.MatchmakingJobTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.blog.CalrolixListFragment;

import backendstub.BackendStub;

import com.telvavia.phone.advice.R;
import com.telvavia.phone.advice.main.ui.activity.MainActivity;
import com.telvavia.phone.advice.matchmaking.MatchmakingJobTest;

import java.time.LocalDate;
import java.time.temporal.ChronoUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The biorhythm chart from main as the splash leaves it, signed in, with a saved kundli profile: the
 * Read tab's kundli tile, the profile opened from the list, its Biorhythm tile; the three cycles'
 * readings for the days from the profile's birth date to today.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp")
public class BiorhythmJobTest {

    private BackendStub backend;

    @Before
    public void startBackend() throws Exception {
        backend = MatchmakingJobTest.start(true);
        // Seeded before MainActivity is built, so the profile list fetched later already contains
        // it.
        backend.state().getAsJsonArray("calrolixProfiles").add(MatchmakingJobTest.profile(1, "Arjun", "Male", "Profile1", "1991-07-09T04:20:00", 19.9975, 73.7898));
    }

    @After
    public void stopBackend() {
        // Cleared so the stub's URL does not carry into later tests in the same JVM.
        System.clearProperty(BackendStub.URL_PROPERTY);
        backend.stop();
    }

    @Test
    public void aProfilesCyclesShowForToday() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        settle();
        main.findViewById(R.id.menu_read).performClick();
        settle();
        click(main, main.getString(2132018466));
        Activity kundli = follow(main);
        // The tag follows FragmentPagerAdapter's android:switcher:<pager id>:<position> form, here
        // position 2.
        CalrolixListFragment list = (CalrolixListFragment) ((androidx.fragment.app.FragmentActivity) kundli).getSupportFragmentManager()
                .findFragmentByTag("android:switcher:2131367035:2");
        RecyclerView rows = list.requireView().findViewById(R.id.profileRecycler);
        // Rows load from the backend asynchronously, so row 0 is clicked only once its holder
        // exists.
        waitFor(backend, "the saved profile listed", () -> rows.findViewHolderForAdapterPosition(0) != null);
        rows.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.manageProfileCardView).performClick();
        settle();
        click(kundli, kundli.getString(R.string.kundli_open_profile));
        Activity details = follow(kundli);
        // the tile shows the title's first word over the rest
        click(details, details.getString(R.string.txt_heading_biorhythm).split(" ")[0]);
        Activity biorhythm = follow(details);
        assertTrue(biorhythm instanceof biorhythmdetailsActivity);
        TextView physical = biorhythm.findViewById(R.id.valueText);
        waitFor(backend, "the cycles shown", () -> physical.isShown() && physical.getText().length() > 0);

        // Whole days from the seeded birth date to today.
        long days = ChronoUnit.DAYS.between(LocalDate.of(1991, 7, 9), LocalDate.now());
        // Periods 23, 28 and 33 map to valueText, titleText and subtitleText in that order.
        assertEquals(cycle(days, 23), physical.getText().toString());
        assertEquals(cycle(days, 28), ((TextView) biorhythm.findViewById(R.id.titleText)).getText().toString());
        assertEquals(cycle(days, 33), ((TextView) biorhythm.findViewById(R.id.subtitleText)).getText().toString());
        // Passes if any recorded request hit the biorhythm path with status 200 and the birth date
        // in its params; |= keeps a match once found.
        boolean asked = false;
        for (BackendStub.Seen seen : backend.seen) {
            asked |= seen.path.equals("/api/VedicPanchang/GetBiorhythm") && seen.status == 200
                    && String.valueOf(seen.params).contains("day=9, month=7, year=1991");
        }
        assertTrue("the profile's birth date asked", asked);
    }

    /**
     * Rounds 100·sin(2π·days/period) to a whole percent. The multiply makes days a double, so the
     * division is not integer division. For days=100 and period=23: 100 mod 23 = 8, 2π·8/23 ≈
     * 2.185 rad, sine ≈ 0.817, giving "82%".
     */
    private static String cycle(long days, int period) {
        return Math.round(100 * Math.sin(2 * Math.PI * days / period)) + "%";
    }
}
