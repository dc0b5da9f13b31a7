/*
 * Feeds parsed pass history into ExpressPassHistoryAdapter inside a real RecyclerView and reads
 * the four texts of a bound row. The rows are parsed with a TypeToken so Gson builds an ArrayList
 * of Listpasshis. A row with AstroStatus 'Redeem Pass' shows its ReduceQueueTime. A bought row
 * with PurchasedFrom 'Gifted' shows as free, with that source as its status.
 */
package com.telvavia.phone.advice.expressqueue;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.telvavia.phone.advice.R;
import com.telvavia.phone.advice.expressqueue.apicall.expresspasshistoryapicall.expresspasshistorybeans.Listpasshis;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;

/** The express pass history: a redeemed pass shows the queue time it saved, a gifted one shows as free. */
@RunWith(RobolectricTestRunner.class)
public class ExpressPassHistoryAdapterTest {

    /** The row at [position], laid out in a list scrolled to it (each row fills the list). */
    private static View shown(ArrayList<Listpasshis> history, int position) {
        Context context = ApplicationProvider.getApplicationContext();
        RecyclerView list = new RecyclerView(context);
        list.setLayoutManager(new LinearLayoutManager(context));
        list.setAdapter(new ExpressPassHistoryAdapter(context, history));
        // A RecyclerView binds rows only during layout, so the helper measures it at a fixed 1080
        // by 1920 and lays it out. Scrolling first makes the layout start at the wanted position.
        // If that row were not laid out, findViewHolderForAdapterPosition would return null and
        // the helper would throw.
        list.scrollToPosition(position);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String texts(View item) {
        // Joins title, date, amount and status with '|'. An empty status still leaves a trailing
        // bar, as in 'Redeemed|'.
        return ((TextView) item.findViewById(R.id.titleText)).getText() + "|"
                + ((TextView) item.findViewById(R.id.dateText)).getText() + "|"
                + ((TextView) item.findViewById(R.id.amountText)).getText() + "|"
                + ((TextView) item.findViewById(R.id.statusText)).getText();
    }

    @Test
    public void redeemedAndGiftedPassesShowWhatHappened() {
        ArrayList<Listpasshis> history = new Gson().fromJson("["
                + "{\"AstroStatus\":\"Redeem Pass\",\"TransactionDate\":{\"DateStr\":\"Mon, Jan 01, 2024\",\"TimeStr\":\"10:30 AM\"},"
                + "\"ReduceQueueTime\":{\"TimeInMinStr\":\"5\"}},"
                + "{\"AstroStatus\":\"BuyEPass\",\"PurchasedFrom\":\"Gifted\","
                + "\"TransactionDate\":{\"DateStr\":\"Tue, Feb 13, 2024\",\"TimeStr\":\"9:00 PM\"}}]",
                new TypeToken<ArrayList<Listpasshis>>() { }.getType());

        View redeemed = shown(history, 0);
        assertEquals("Express Pass on consultation|1 Jan, 10:30 AM|Redeemed|", texts(redeemed));
        assertEquals(View.VISIBLE, redeemed.findViewById(R.id.reducedTimeLayout).getVisibility());
        // The saved time is the TimeInMinStr of 5 with a leading space and ' mins' added around
        // it.
        assertEquals(" 5 mins", ((TextView) redeemed.findViewById(R.id.reducedTimeText)).getText().toString());
        assertEquals("Free Standard Express Pass|13 Feb, 9:00 PM|FREE|Gifted", texts(shown(history, 1)));
    }

    @Test
    public void aDateThatDoesNotParseShowsOnlyTheTime() {
        ArrayList<Listpasshis> history = new Gson().fromJson("["
                + "{\"AstroStatus\":\"Redeem Pass\",\"TransactionDate\":{\"DateStr\":\"2024-01-01\",\"TimeStr\":\"10:30 AM\"},"
                + "\"ReduceQueueTime\":{\"TimeInMinStr\":\"5\"}}]",
                new TypeToken<ArrayList<Listpasshis>>() { }.getType());

        // A DateStr written in digits and dashes yields no day and month, so the date text keeps
        // only the TimeStr.
        assertEquals("Express Pass on consultation|10:30 AM|Redeemed|", texts(shown(history, 0)));
    }
}
