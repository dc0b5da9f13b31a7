/*
 * Opens the express pay dialog from a Gson-parsed Dataresponse and taps its wallet and loyalty
 * buttons. IsLoyaltyPayableAvailable and IsWalletPayableAvailable decide which tap reaches the
 * callback. The callback receives the chosen way's string. The balances come from
 * AvailableLoyaltyPoint and from the wallet's ValueStr.
 */
package com.telvavia.phone.advice.expressqueue.dialog;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.widget.TextView;

import com.google.gson.Gson;
import com.telvavia.phone.advice.R;
import com.telvavia.phone.advice.apicall.phoneconsultvalidate.phoneconsultvalidatebean.Dataresponse;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/** Paying for an express pass: the dialog shows the price and balances, and only an offered way of paying answers a tap. */
@RunWith(RobolectricTestRunner.class)
public class ExpressPayDialogJTest {

    /**
     * Prices and balances stay fixed and only the two availability flags vary. The booleans are
     * spliced into the JSON as the words true or false.
     */
    private static Dataresponse estimate(boolean loyalty, boolean wallet) {
        return new Gson().fromJson("{\"RequiredLoyaltyPoint\":50,\"AvailableLoyaltyPoint\":120,\"PassPrice\":99,"
                + "\"IsLoyaltyPayableAvailable\":" + loyalty + ",\"IsWalletPayableAvailable\":" + wallet + ","
                + "\"Estimate\":{\"UserWallet\":{\"Amount\":{\"CurrencySign\":\"\u20b9\",\"Value\":250,\"ValueStr\":\"\u20b9250\"}}}}",
                Dataresponse.class);
    }

    @Test
    public void onlyTheOfferedWayOfPayingAnswers() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        List<String> chosen = new ArrayList<>();

        ExpressPayDialogJ dialog = new ExpressPayDialogJ(activity, estimate(true, false), chosen::add);
        dialog.show();
        assertEquals("\u20b999", ((TextView) dialog.findViewById(R.id.priceText)).getText().toString());
        assertEquals("My Loyalty points 120", ((TextView) dialog.findViewById(R.id.loyaltyBalanceText)).getText().toString());
        // The balance text wraps the ValueStr ₹250 with 'Current Balance ' before it and '/-'
        // after it.
        assertEquals("Current Balance \u20b9250/-", ((TextView) dialog.findViewById(R.id.balanceText)).getText().toString());
        dialog.findViewById(R.id.walletButton).performClick();
        dialog.findViewById(R.id.loyaltyButton).performClick();
        // The wallet is not offered, so its tap is ignored and only the loyalty way is recorded.
        assertEquals(List.of("paybyloyaltypoints"), chosen);

        chosen.clear();
        // This second dialog offers both ways. The list was cleared first, so only this dialog's
        // taps count.
        dialog = new ExpressPayDialogJ(activity, estimate(true, true), chosen::add);
        dialog.show();
        dialog.findViewById(R.id.walletButton).performClick();
        assertEquals(List.of("paybywallet"), chosen);
    }

    @Test
    public void opensWithoutLoyaltyPoints() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        List<String> chosen = new ArrayList<>();
        // This JSON has no RequiredLoyaltyPoint or AvailableLoyaltyPoint, so Gson leaves those
        // fields at their defaults. The dialog must still open and take a wallet tap.
        Dataresponse noPoints = new Gson().fromJson("{\"PassPrice\":99,"
                + "\"IsLoyaltyPayableAvailable\":false,\"IsWalletPayableAvailable\":true,"
                + "\"Estimate\":{\"UserWallet\":{\"Amount\":{\"CurrencySign\":\"\u20b9\",\"Value\":250,\"ValueStr\":\"\u20b9250\"}}}}",
                Dataresponse.class);

        ExpressPayDialogJ dialog = new ExpressPayDialogJ(activity, noPoints, chosen::add);
        dialog.show();
        assertEquals("Current Balance \u20b9250/-", ((TextView) dialog.findViewById(R.id.balanceText)).getText().toString());
        dialog.findViewById(R.id.walletButton).performClick();
        assertEquals(List.of("paybywallet"), chosen);
    }
}
