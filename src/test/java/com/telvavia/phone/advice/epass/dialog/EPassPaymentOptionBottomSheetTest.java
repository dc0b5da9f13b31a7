package com.telvavia.phone.advice.epass.dialog;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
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

/**
 * Paying for the e-passes an express consultation needs: unchecked, the full required quantity is priced, and when
 * the wallet cannot pay without the current e-pass only the loyalty choice is offered. (The sheet's view is built
 * directly: attaching it would need the Hilt component, which is not in the build yet.)
 */
@RunWith(RobolectricTestRunner.class)
public class EPassPaymentOptionBottomSheetTest {

    @Test
    public void walletShortOffersOnlyLoyaltyPointsForTheFullQuantity() {
        Activity host = Robolectric.buildActivity(EPassQueuePaymentConfirmDialogTest.Host.class).setup().get();
        Dataresponse response = new Gson().fromJson("{\"PassPrice\":20,\"RequiredLoyaltyPoint\":15,"
                + "\"RequiredEpassQuantity\":4,\"UserCurrenrEpassQuantity\":1,\"AvailableLoyaltyPoint\":100,"
                + "\"IsLoyaltyPayableAvailable\":true,\"IsWalletPayableAvailable\":true,"
                + "\"IsWalletPayableAvailableExludeCurrentEPass\":false}", Dataresponse.class);
        List<String> chosen = new ArrayList<>();

        EPassPaymentOptionBottomSheet sheet = new EPassPaymentOptionBottomSheet(host, response, chosen::add, false);
        View root = sheet.onCreateView(LayoutInflater.from(host), null, null);

        assertEquals("Qty : 4", ((TextView) root.findViewById(R.id.tvPointsQuantity)).getText().toString());
        assertEquals("Required Points : 60", ((TextView) root.findViewById(R.id.tvRequiredPoints)).getText().toString());
        assertEquals(View.GONE, root.findViewById(R.id.btnPayByWallet).getVisibility());
        assertEquals(View.VISIBLE, root.findViewById(R.id.btnPayByLoyalty).getVisibility());
        root.findViewById(R.id.btnPayByLoyalty).performClick();
        assertEquals(List.of("paybyloyaltypoints"), chosen);
    }
}
