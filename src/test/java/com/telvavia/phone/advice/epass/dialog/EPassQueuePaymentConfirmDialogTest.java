/*
 * Each test hosts the e-pass confirmation dialog in a themed activity, shows it through the host's
 * fragment manager and idles the main looper before reading its view. The first test checks the
 * quantities and prices the dialog renders from a parsed queue response, then the arguments its
 * confirm callback receives. The second saves the host's state, nulls the dialog class's static
 * fields to mimic a process where newInstance never ran, restores a new host from that state and
 * expects no dialog under the tag.
 */
package com.telvavia.phone.advice.epass.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.gson.Gson;
import com.telvavia.phone.advice.R;
import com.telvavia.phone.advice.expressqueue.apicall.getusersinqueuelistjava.userquelistbean.GetUserQueListResponse;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/** Confirming the e-passes a queue needs: only the passes missing are bought, and confirming hands the choice on. */
@RunWith(RobolectricTestRunner.class)
public class EPassQueuePaymentConfirmDialogTest {

    /** A host with the app's theme, as the e-pass screens are. */
    public static class Host extends AppCompatActivity {
        @Override
        protected void onCreate(Bundle savedInstanceState) {
            // The theme is set before super.onCreate so views inflated afterwards resolve the
            // app's attributes.
            setTheme(R.style.AppTheme);
            super.onCreate(savedInstanceState);
        }
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    @Test
    public void buysOnlyTheMissingPasses() {
        Host host = Robolectric.buildActivity(Host.class).setup().get();
        // The JSON is parsed with Gson, so field names must match the response class exactly,
        // including the misspelled UserCurrenrEpassQuantity.
        GetUserQueListResponse queue = new Gson().fromJson("{\"Data\":{\"PassPrice\":50,\"RequiredLoyaltyPoint\":20,"
                + "\"RequiredEpassQuantity\":5,\"UserCurrenrEpassQuantity\":2,"
                + "\"Estimate\":{\"MaxDuration\":\"00:40:00\"}}}", GetUserQueListResponse.class);
        List<String> confirmed = new ArrayList<>();

        EPassQueuePaymentConfirmDialog dialog = EPassQueuePaymentConfirmDialog.Companion.newInstance(queue, "Pay by wallet",
                (status, response, from) -> confirmed.add(status + "/" + from), "queueList");
        dialog.show(host.getSupportFragmentManager(), EPassQueuePaymentConfirmDialog.TAG);
        // Idling lets the show transaction commit and the view be created; requireView throws
        // before that.
        shadowOf(Looper.getMainLooper()).idle();

        View root = dialog.requireView();
        // 5 required minus 2 held leaves 3 passes to buy.
        assertEquals("3", text(root, R.id.tvEpassCount));
        assertEquals("\u20b9 50", text(root, R.id.tvPointPerEpassCount));
        // The MaxDuration of 00:40:00 renders as 40 minutes.
        assertEquals("40 mins.", text(root, R.id.tvMinCount));
        assertEquals(host.getString(R.string.total_price), text(root, R.id.tvTotalPoint));
        // 3 passes at ₹50 each give ₹150.
        assertEquals("\u20b9 150", text(root, R.id.tvTotalPointCount));

        root.findViewById(R.id.btnConfirm).performClick();
        // The callback joins status and from, ignoring the response; the message given to
        // newInstance arrives as the status.
        assertEquals(List.of("Pay by wallet/queueList"), confirmed);
    }

    @Test
    public void aDialogRestoredInANewProcessCloses() throws Exception {
        ActivityController<Host> screen = Robolectric.buildActivity(Host.class).setup();
        GetUserQueListResponse queue = new Gson().fromJson("{\"Data\":{\"PassPrice\":50,\"RequiredLoyaltyPoint\":20,"
                + "\"RequiredEpassQuantity\":5,\"UserCurrenrEpassQuantity\":2}}", GetUserQueListResponse.class);
        EPassQueuePaymentConfirmDialog.Companion.newInstance(queue, "Pay by wallet", (status, response, from) -> { }, "queueList")
                .show(screen.get().getSupportFragmentManager(), EPassQueuePaymentConfirmDialog.TAG);
        shadowOf(Looper.getMainLooper()).idle();
        Bundle saved = new Bundle();
        screen.saveInstanceState(saved);

        // The process is killed: a new one has none of newInstance's values when the screen is restored.
        for (String name : new String[] {"mMessage", "mFrom", "mGetUserQueListResponse"}) {
            Field field = EPassQueuePaymentConfirmDialog.class.getDeclaredField(name);
            field.setAccessible(true);
            // Passing null as the target works only because these fields are static.
            field.set(null, null);
        }
        // setup(saved) recreates the saved fragments, so the dialog would come back unless it
        // dismisses itself.
        Host restored = Robolectric.buildActivity(Host.class).setup(saved).get();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(restored.getSupportFragmentManager().findFragmentByTag(EPassQueuePaymentConfirmDialog.TAG));
    }
}
