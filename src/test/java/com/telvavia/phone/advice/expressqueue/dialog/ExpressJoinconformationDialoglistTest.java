/*
 * Shows the list-side express join confirmation twice on one activity, once for 'wallet' and once
 * for 'loyalty', from one Gson-parsed queue answer. The way string given to the constructor
 * changes what the price text shows. It comes back unchanged as the callback status.
 */
package com.telvavia.phone.advice.expressqueue.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Activity;
import android.widget.TextView;

import com.google.gson.Gson;
import com.telvavia.phone.advice.R;
import com.telvavia.phone.advice.expressqueue.apicall.getusersinqueuelistjava.userquelistbean.GetUserQueListResponse;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/** Confirming an express pass from the queue list: the price for the way of paying, the longest talk, then the choice. */
@RunWith(RobolectricTestRunner.class)
public class ExpressJoinconformationDialoglistTest {

    @Test
    public void showsThePriceAndConfirmsTheWayOfPaying() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        GetUserQueListResponse queue = new Gson().fromJson(
                "{\"Data\":{\"PassPrice\":49,\"RequiredLoyaltyPoint\":20,\"Estimate\":{\"MaxDuration\":\"01:05:00\"}}}",
                GetUserQueListResponse.class);
        List<String> confirmed = new ArrayList<>();

        ExpressJoinconformationDialoglist wallet = new ExpressJoinconformationDialoglist(activity, queue, "wallet",
                (status, response, info) -> confirmed.add(status));
        wallet.show();
        assertEquals("\u20b949", ((TextView) wallet.findViewById(R.id.priceText)).getText().toString());
        // MaxDuration 01:05:00 is one hour and five minutes, so 60 + 5 gives 65 mins.
        assertEquals("65 mins.", ((TextView) wallet.findViewById(R.id.durationText)).getText().toString());
        wallet.findViewById(R.id.confirmButton).performClick();
        // Confirming also closes the dialog.
        assertFalse(wallet.isShowing());

        ExpressJoinconformationDialoglist points = new ExpressJoinconformationDialoglist(activity, queue, "loyalty",
                (status, response, info) -> confirmed.add(status));
        points.show();
        // The loyalty price comes from RequiredLoyaltyPoint, 20, not from PassPrice.
        assertEquals("20 Points", ((TextView) points.findViewById(R.id.priceText)).getText().toString());
        points.findViewById(R.id.confirmButton).performClick();
        // Each confirm reports once, in tap order.
        assertEquals(List.of("wallet", "loyalty"), confirmed);
    }
}
