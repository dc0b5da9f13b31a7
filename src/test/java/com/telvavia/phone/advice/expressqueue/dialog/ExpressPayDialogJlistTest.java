/*
 * Opens the list-side express pay dialog from a queue answer where only the wallet is payable and
 * checks its texts. It then taps loyalty and wallet, in that order. Only the way string of the
 * callback is recorded; the price argument is ignored.
 */
package com.telvavia.phone.advice.expressqueue.dialog;

import static org.junit.Assert.assertEquals;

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

/** Paying for an express pass from the queue list: the price in rupees and the points needed, and only an offered way answers. */
@RunWith(RobolectricTestRunner.class)
public class ExpressPayDialogJlistTest {

    @Test
    public void onlyTheOfferedWayOfPayingAnswers() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        GetUserQueListResponse queue = new Gson().fromJson("{\"Data\":{\"PassPrice\":49,\"RequiredLoyaltyPoint\":20,"
                + "\"AvailableLoyaltyPoint\":35,\"IsLoyaltyPayableAvailable\":false,\"IsWalletPayableAvailable\":true,"
                + "\"Estimate\":{\"UserWallet\":{\"Amount\":{\"Value\":250}}}}}", GetUserQueListResponse.class);
        List<String> chosen = new ArrayList<>();

        ExpressPayDialogJlist dialog = new ExpressPayDialogJlist(activity, queue, (way, price) -> chosen.add(way));
        dialog.show();
        // The JSON has no CurrencySign, yet the price shows with the rupee sign before the
        // PassPrice of 49.
        assertEquals("\u20b949", ((TextView) dialog.findViewById(R.id.priceText)).getText().toString());
        // Required points appear as the bare number, while the available 35 gets the 'My Loyalty
        // points' prefix.
        assertEquals("20", ((TextView) dialog.findViewById(R.id.requiredPointsText)).getText().toString());
        assertEquals("My Loyalty points 35", ((TextView) dialog.findViewById(R.id.loyaltyBalanceText)).getText().toString());
        dialog.findViewById(R.id.loyaltyButton).performClick();
        dialog.findViewById(R.id.walletButton).performClick();
        // The loyalty tap is dropped because IsLoyaltyPayableAvailable is false.
        assertEquals(List.of("paybywallet"), chosen);
    }
}
