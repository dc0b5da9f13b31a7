/*
 * Checks the rules-warning dialog end to end. Constructing it is all the test does to show it; the
 * test then reads the message view, tries back, and taps the close control while counting calls to
 * the overridden onClickOk.
 */
package com.telvavia.phone.advice.liveShow.custom;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Looper;
import android.widget.TextView;

import com.telvavia.phone.advice.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * The live-show rules warning: building it shows the message at once; only the close control ends
 * it, and that tells the caller.
 */
@RunWith(RobolectricTestRunner.class)
public class ViolateDialogTest {

    @Test
    public void showsTheMessageAndTheCloseControlDismissesAndReports() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // A one-element array lets the anonymous subclass count calls, since a captured local must
        // be effectively final.
        int[] okClicks = {0};
        new ViolateDialog(activity, "Please keep the comments respectful") {
            @Override
            public void onClickOk() {
                okClicks[0]++;
            }
        };
        // Idling the main looper runs any show the constructor posted before the dialog is looked
        // up.
        shadowOf(Looper.getMainLooper()).idle();

        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("Please keep the comments respectful",
                ((TextView) dialog.findViewById(R.id.messageTextView)).getText().toString());

        // Back does not close it: the dialog is not cancelable.
        dialog.onBackPressed();
        assertTrue(dialog.isShowing());

        // Exactly one callback is expected, so a single close tap must both dismiss and report.
        dialog.findViewById(R.id.closeButtonLinearLayout).performClick();
        assertFalse(dialog.isShowing());
        assertEquals(1, okClicks[0]);
    }
}
