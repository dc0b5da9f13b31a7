/*
 * Shows YearListDalog on a host with an AppCompat theme and lays out its RecyclerView by hand so
 * the first row exists as a child view. It then clicks that row's year text to check that the year
 * reaches the listener and that the dialog closes.
 */
package com.telvavia.phone.advice.dialoginterface;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.telvavia.phone.advice.R;
import com.telvavia.phone.advice.utils.CommenUtil;

import java.util.Calendar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Picking a birth year from the year list, as the user does it. */
@RunWith(RobolectricTestRunner.class)
public class YearListDalogTest {

    /**
     * The AppCompat theme is applied before super.onCreate so that AppCompat views can inflate.
     */
    public static class Host extends AppCompatActivity {
        @Override
        protected void onCreate(android.os.Bundle savedInstanceState) {
            setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light_NoActionBar);
            super.onCreate(savedInstanceState);
        }
    }

    @Test
    public void tappingAYearPassesItOnAndCloses() {
        Activity host = Robolectric.buildActivity(Host.class).setup().get();
        int[] picked = {0};
        YearListDalog dialog = new YearListDalog(host, (pos, year) -> picked[0] = year);
        dialog.show();
        shadowOf(Looper.getMainLooper()).idle();

        RecyclerView list = dialog.findViewById(R.id.reclvYearList);
        int now = Calendar.getInstance().get(Calendar.YEAR);
        // The expected count is the current year minus 1850, so it follows the clock rather than
        // being fixed.
        assertEquals(now - 1850, list.getAdapter().getItemCount());
        // Measuring and laying out the list creates its child views, so getChildAt(0) has a row to
        // return.
        list.measure(0, 0);
        list.layout(0, 0, 480, 800);
        TextView first = list.getChildAt(0).findViewById(R.id.tvYear);
        // The first row must show the current year.
        assertEquals(String.valueOf(now), first.getText().toString());

        // The flag is static and process-wide: it is set to true before the click and keeps that
        // value for later tests in the same process.
        CommenUtil.networkConnectionCheck = true;
        first.performClick();
        // The listener's second argument, the year, must equal the current year.
        assertEquals(now, picked[0]);
        assertFalse(dialog.isShowing());
    }
}
