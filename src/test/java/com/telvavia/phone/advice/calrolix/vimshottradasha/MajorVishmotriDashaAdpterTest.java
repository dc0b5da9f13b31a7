/*
 * Builds the major-dasha adapter on a plain Robolectric activity inside a RecyclerView. The list
 * is measured and laid out at a fixed size so both rows exist as children. It then checks each
 * row's text, picks the row's text colour by whether its period is current, and checks that a tap
 * on a row's main view passes that row's period to the click callback.
 */
package com.telvavia.phone.advice.calrolix.vimshottradasha;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.telvavia.phone.advice.R;
import com.telvavia.phone.advice.calrolix.apicall.vimshottaridashaapi.vimshottaridashabean.DashaPeriod;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/** The major dasha periods: each row shows its planet and start, the current one stands out, a tap opens a period. */
@RunWith(RobolectricTestRunner.class)
public class MajorVishmotriDashaAdpterTest {

    /**
     * Fills only the three fields this test's rows are checked on: planet name, start and whether
     * the period is current; the rest are left unset.
     */
    private static DashaPeriod period(String planet, String start, boolean current) {
        DashaPeriod period = new DashaPeriod();
        period.setPlanetsubnames(planet);
        period.setStart(start);
        period.setCurrentDate(current);
        return period;
    }

    @Test
    public void listsThePeriodsAndOpensTheTappedOne() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ArrayList<DashaPeriod> periods = new ArrayList<>();
        periods.add(period("Ke", "12-3-1990 6:45", false));
        periods.add(period("Ve", "12-3-1997 6:45", true));
        List<DashaPeriod> opened = new ArrayList<>();

        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        // The callback records each period it is handed, so the tap can later be checked by
        // identity against the list entry.
        list.setAdapter(new MajorVishmotriDashaAdpter(activity, periods, (period, position) -> opened.add(period)));
        activity.setContentView(list);
        // A RecyclerView creates no child rows until it is measured and laid out, and getChildAt
        // would give null without this; here both rows end up as children 0 and 1.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);

        TextView pastName = list.getChildAt(0).findViewById(R.id.tvKeyName);
        TextView currentName = list.getChildAt(1).findViewById(R.id.tvKeyName);
        assertEquals("Ke", pastName.getText().toString());
        assertEquals("12-3-1997 6:45", ((TextView) list.getChildAt(1).findViewById(R.id.tvKeyValue)).getText().toString());
        // Row 0 is not current and expects textColorPrimary, while row 1 is current and expects
        // primaryTextColorDark, which is how the current period stands out.
        assertEquals(ContextCompat.getColor(activity, R.color.textColorPrimary), pastName.getCurrentTextColor());
        assertEquals(ContextCompat.getColor(activity, R.color.primaryTextColorDark), currentName.getCurrentTextColor());

        // assertSame requires the callback to get the very object at index 1 of the list, not an
        // equal one.
        list.getChildAt(1).findViewById(R.id.relvMain).performClick();
        assertSame(periods.get(1), opened.get(0));
    }
}
