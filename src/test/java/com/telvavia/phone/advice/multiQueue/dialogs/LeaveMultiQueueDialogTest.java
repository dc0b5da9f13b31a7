/*
 * A bare Activity hosts the dialog, and its listener appends each reported code to a list; four
 * taps, two of them on leave, must leave exactly three codes in tap order and the dialog still
 * showing.
 */
package com.telvavia.phone.advice.multiQueue.dialogs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.TextView;

import com.telvavia.phone.advice.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The leave-queue confirmation: it names the astrologer, and each button tells the listener its
 * code (0 cancel, 1 cross, 2 leave) without closing the dialog; a double tap reports once.
 */
@RunWith(RobolectricTestRunner.class)
public class LeaveMultiQueueDialogTest {

    @Test
    public void eachButtonReportsItsCodeOnce() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        List<Integer> codes = new ArrayList<>();
        LeaveMultiQueueDialog dialog = new LeaveMultiQueueDialog(activity, "Asha Rao", codes::add);
        dialog.show();
        // Idling the main looper runs whatever the show posted before the views are read.
        shadowOf(Looper.getMainLooper()).idle();

        TextView message = dialog.findViewById(R.id.messageText);
        assertTrue(message.getText().toString().contains("Asha Rao"));

        dialog.findViewById(R.id.leaveButton).performClick();
        // The second leave tap in a row is the double tap that must go unreported.
        dialog.findViewById(R.id.leaveButton).performClick();
        dialog.findViewById(R.id.cancelButton).performClick();
        dialog.findViewById(R.id.crossButton).performClick();

        // Taps on leave, leave, cancel and cross give 2, 0, 1.
        assertEquals(Arrays.asList(2, 0, 1), codes);
        assertTrue(dialog.isShowing());
    }
}
