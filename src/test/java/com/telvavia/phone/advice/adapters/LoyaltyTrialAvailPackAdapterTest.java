/*
 * Builds a LoyaltyTrialAvailPackAdapter over a one-item list, creates and binds its holder inside
 * a bare FrameLayout, then reads the row's texts and colour and clicks it. The listener lambdas
 * copy their arguments into a small array, so the assertions can check what a tap reports. One
 * test covers an available pack and one covers a locked pack, and they differ in label colour and
 * the flag reported.
 */
package com.telvavia.phone.advice.adapters;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.graphics.Typeface;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.telvavia.phone.advice.R;
import com.telvavia.phone.advice.beans.LoyaltyModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;

/** A trial pack row: its layout inflates, its texts are shown, and a tap hands the pack to the listener. */
@RunWith(RobolectricTestRunner.class)
public class LoyaltyTrialAvailPackAdapterTest {

    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * Both tests use this one pack; only avail changes, setting both the flag and the label text
     * (Avail or Locked).
     */
    private LoyaltyModel pack(boolean avail) {
        LoyaltyModel model = new LoyaltyModel("Recharge 100", "50", false, 7);
        model.setAvail(avail);
        model.setmAvailText(avail ? "Avail" : "Locked");
        return model;
    }

    @Test
    public void availablePackShowsGreenAndReportsItsValuesOnTap() {
        ArrayList<LoyaltyModel> packs = new ArrayList<>();
        packs.add(pack(true));
        // One slot per listener argument, in order: ischeck, id, point, price.
        Object[] got = new Object[4];
        LoyaltyTrialAvailPackAdapter adapter = new LoyaltyTrialAvailPackAdapter(
                (ischeck, id, point, price) -> { got[0] = ischeck; got[1] = id; got[2] = point; got[3] = price; },
                packs, context, Typeface.DEFAULT);

        // A plain FrameLayout is enough as the parent for inflation, and view type 0 is passed for
        // the single row.
        LoyaltyTrialAvailPackAdapter.LoyaltyTrialAvailPackViewHolder holder =
                adapter.onCreateViewHolder(new FrameLayout(context), 0);
        adapter.onBindViewHolder(holder, 0);

        TextView packText = holder.itemView.findViewById(R.id.trial_pack_text);
        TextView availText = holder.itemView.findViewById(R.id.trial_avail_pack_text);
        assertEquals("Recharge 100", packText.getText().toString());
        assertEquals("Avail", availText.getText().toString());
        // An available pack's label takes the loyalty_green colour; the locked test expects red
        // instead.
        assertEquals(ContextCompat.getColor(context, R.color.loyalty_green), availText.getCurrentTextColor());

        // The click goes to the row's item_trial_pack_relative view, not to the holder's root.
        holder.itemView.findViewById(R.id.item_trial_pack_relative).performClick();
        // ischeck carries the pack's avail flag, true here.
        assertTrue((Boolean) got[0]);
        // The tap reports 7 as id, the points text 50 as point, and the title text as the price
        // argument.
        assertEquals(7, got[1]);
        assertEquals("50", got[2]);
        assertEquals("Recharge 100", got[3]);
    }

    @Test
    public void lockedPackIsShownRedAndStillReportsItsFlag() {
        ArrayList<LoyaltyModel> packs = new ArrayList<>();
        packs.add(pack(false));
        // Only ischeck is recorded here, so a single slot is enough.
        Object[] got = new Object[1];
        LoyaltyTrialAvailPackAdapter adapter = new LoyaltyTrialAvailPackAdapter(
                (ischeck, id, point, price) -> got[0] = ischeck, packs, context, Typeface.DEFAULT);

        LoyaltyTrialAvailPackAdapter.LoyaltyTrialAvailPackViewHolder holder =
                adapter.onCreateViewHolder(new FrameLayout(context), 0);
        adapter.onBindViewHolder(holder, 0);

        TextView availText = holder.itemView.findViewById(R.id.trial_avail_pack_text);
        assertEquals(ContextCompat.getColor(context, R.color.red), availText.getCurrentTextColor());
        holder.itemView.findViewById(R.id.item_trial_pack_relative).performClick();
        // A locked pack still passes the tap to the listener; the only difference is that it
        // reports false.
        assertFalse((Boolean) got[0]);
    }
}
