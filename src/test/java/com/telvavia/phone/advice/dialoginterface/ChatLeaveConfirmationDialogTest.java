/*
 * Opens ChatLeaveConfirmationDialog twice on a plain activity, counting calls to its end callback;
 * the first dialog is cancelled and the second confirmed.
 */
package com.telvavia.phone.advice.dialoginterface;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Activity;
import android.widget.TextView;

import com.telvavia.phone.advice.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Ending a chat: only the confirm button ends it; cancel just closes the question. */
@RunWith(RobolectricTestRunner.class)
public class ChatLeaveConfirmationDialogTest {

    @Test
    public void onlyTheConfirmButtonEndsTheChat() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // A one-element array lets the lambda increment a counter that the test reads afterwards.
        int[] ended = {0};

        ChatLeaveConfirmationDialog dialog = new ChatLeaveConfirmationDialog(activity, () -> ended[0]++, "Kavya");
        dialog.show();
        // The name passed to the constructor appears at the end of the question text.
        assertEquals("Are you sure you want to end the chat session with Kavya.",
                ((TextView) dialog.findViewById(R.id.chat_leave_text)).getText().toString());
        dialog.findViewById(R.id.cancel_button).performClick();
        assertFalse(dialog.isShowing());
        assertEquals(0, ended[0]);

        // A second dialog is built for the confirm path, so the count reaching 1 comes from
        // ok_button alone.
        dialog = new ChatLeaveConfirmationDialog(activity, () -> ended[0]++, "Kavya");
        dialog.show();
        dialog.findViewById(R.id.ok_button).performClick();
        assertEquals(1, ended[0]);
        assertFalse(dialog.isShowing());
    }
}
