/*
 * Shows the help dialog on a host activity taken from another test, checks its cancelable flag and
 * then taps its close button.
 */
package com.telvavia.phone.advice.productSelling.ui;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.telvavia.phone.advice.R;
import com.telvavia.phone.advice.epass.dialog.EPassQueuePaymentConfirmDialogTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The ring size help: it can't be cancelled by back or an outside tap, only by its close button. */
@RunWith(RobolectricTestRunner.class)
public class DoNotKnowRingSizeDialogTest {

    @Test
    public void onlyTheCloseButtonClosesIt() {
        EPassQueuePaymentConfirmDialogTest.Host host = Robolectric.buildActivity(EPassQueuePaymentConfirmDialogTest.Host.class).setup().get();
        DoNotKnowRingSizeDialog dialog = DoNotKnowRingSizeDialog.Companion.newInstance();
        dialog.show(host.getSupportFragmentManager(), "DoNotKnowRingSize");
        // The show is a fragment transaction; idling commits it so the dialog is added and its
        // view exists before requireView.
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(dialog.isAdded());
        // The flag is what blocks back and outside taps; the test checks it rather than sending
        // either event.
        assertFalse(dialog.isCancelable());
        dialog.requireView().findViewById(R.id.closeButton).performClick();
        // Dismissal is also queued on the main looper, so it is idled again before the dialog is
        // checked as removed.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isAdded());
    }
}
