/*
 * Puts TodayPredictionAdapter into a RecyclerView on a bare Activity and lays it out at 1080 by
 * 1920. It checks that each HTML string becomes one row whose label shows the text with tags
 * dropped and entities decoded.
 */
package com.telvavia.phone.advice.vedicLuck.adapters;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.telvavia.phone.advice.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/** The day's predictions: each line the server sends as HTML is shown as text. */
@RunWith(RobolectricTestRunner.class)
public class TodayPredictionAdapterTest {

    @Test
    public void showsEachPredictionAsText() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        list.setAdapter(new TodayPredictionAdapter(activity, List.of("<b>Career:</b> a good day to start", "Health &amp; rest")));
        // Attaching the list to a window before measuring lets the layout below create its rows.
        activity.setContentView(list);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        // The explicit measure and layout make the RecyclerView bind its rows now, so both
        // children exist for the checks.
        list.layout(0, 0, 1080, 1920);

        assertEquals(2, list.getChildCount());
        // The bold tags are removed, and "&amp;" shows as "&" in the second row.
        assertEquals("Career: a good day to start", ((TextView) list.getChildAt(0).findViewById(R.id.label)).getText().toString());
        assertEquals("Health & rest", ((TextView) list.getChildAt(1).findViewById(R.id.label)).getText().toString());
    }
}
