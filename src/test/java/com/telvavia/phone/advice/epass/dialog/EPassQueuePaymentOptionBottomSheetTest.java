/*
 * Shows the e-pass payment option sheet in a fragment host and checks what it offers and what it
 * hands back. Each test parses a queue answer with Gson and opens the sheet through the host's
 * support fragment manager. It then idles the main looper so the show transaction runs and the
 * sheet's view exists before it is read. The sheet's callback receives the chosen way and the
 * caller tag, which the first test records as one string.
 */
package com.telvavia.phone.advice.epass.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.google.gson.Gson;
import com.telvavia.phone.advice.R;
import com.telvavia.phone.advice.expressqueue.apicall.getusersinqueuelistjava.userquelistbean.GetUserQueListResponse;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

/** Choosing how to pay for the e-passes a queue needs: the wallet price for the passes missing, and the wallet choice. */
@RunWith(RobolectricTestRunner.class)
public class EPassQueuePaymentOptionBottomSheetTest {

    @Test
    public void walletOnlyOffersTheWalletPrice() {
        // Borrows the Host activity from the confirm dialog test, which has to offer
        // getSupportFragmentManager for the sheet.
        EPassQueuePaymentConfirmDialogTest.Host host = Robolectric.buildActivity(EPassQueuePaymentConfirmDialogTest.Host.class).setup().get();
        GetUserQueListResponse queue = new Gson().fromJson("{\"Data\":{\"PassPrice\":20,\"RequiredLoyaltyPoint\":15,"
                + "\"RequiredEpassQuantity\":4,\"UserCurrenrEpassQuantity\":1,"
                + "\"IsLoyaltyPayableAvailable\":false,\"IsWalletPayableAvailable\":true}}", GetUserQueListResponse.class);
        List<String> chosen = new ArrayList<>();

        EPassQueuePaymentOptionBottomSheet sheet = new EPassQueuePaymentOptionBottomSheet(host, queue,
                (way, from) -> chosen.add(way + "/" + from), "queueList");
        sheet.show(host.getSupportFragmentManager(), "EPassQueuePaymentOption");
        shadowOf(Looper.getMainLooper()).idle();

        View root = sheet.requireView();
        // Worked numbers: 4 passes required less 1 held gives Qty 3, and 3 passes at a PassPrice
        // of 20 give the ₹60 required balance. With IsLoyaltyPayableAvailable false, the loyalty
        // button is expected to be gone.
        assertEquals("Qty : 3", ((TextView) root.findViewById(R.id.walletQty)).getText().toString());
        assertEquals("Required Balance : \u20b960", ((TextView) root.findViewById(R.id.walletRequiredPointsTxt)).getText().toString());
        assertEquals(View.GONE, root.findViewById(R.id.imgBtnLoylity).getVisibility());
        root.findViewById(R.id.imgBtnwallet).performClick();
        assertEquals(List.of("paybywallet/queueList"), chosen);
    }

    @Test
    public void theSheetClosesWhenTheScreenTurns() {
        ActivityController<EPassQueuePaymentConfirmDialogTest.Host> screen =
                Robolectric.buildActivity(EPassQueuePaymentConfirmDialogTest.Host.class).setup();
        GetUserQueListResponse queue = new Gson().fromJson("{\"Data\":{\"PassPrice\":20,"
                + "\"RequiredEpassQuantity\":1,\"UserCurrenrEpassQuantity\":0}}", GetUserQueListResponse.class);
        new EPassQueuePaymentOptionBottomSheet(screen.get(), queue, (way, from) -> { }, "queueList")
                .show(screen.get().getSupportFragmentManager(), "EPassQueuePaymentOption");
        shadowOf(Looper.getMainLooper()).idle();

        // recreate destroys the activity and builds a new one from saved state. The idle lets the
        // restored fragment manager settle before the tag lookup, which must find no sheet.
        screen.recreate();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(screen.get().getSupportFragmentManager().findFragmentByTag("EPassQueuePaymentOption"));
    }
}
