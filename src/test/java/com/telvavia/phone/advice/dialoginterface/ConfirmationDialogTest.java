/*
 * Shows ConfirmationDialog over an AppCompat host activity, idling the main looper after showing
 * it and after OK, then checks its message text and that OK dismisses it.
 */
package com.telvavia.phone.advice.dialoginterface;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.telvavia.phone.advice.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** A plain message dialog: it shows the message as given and OK closes it. */
@RunWith(RobolectricTestRunner.class)
public class ConfirmationDialogTest {

    /**
     * Public and static so Robolectric can create it by reflection as the dialog's host.
     */
    public static class Host extends AppCompatActivity {
        @Override
        protected void onCreate(android.os.Bundle savedInstanceState) {
            // The theme is set before super.onCreate, since AppCompat activities need an AppCompat
            // theme by then.
            setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light_NoActionBar);
            super.onCreate(savedInstanceState);
        }
    }

    @Test
    public void showsTheMessageAndOkClosesIt() {
        Activity host = Robolectric.buildActivity(Host.class).setup().get();
        ConfirmationDialog dialog = new ConfirmationDialog(host, "You are already in the queue <b>twice</b>");
        dialog.show();
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(dialog.isShowing());
        // The tags come back as literal characters, so the message is shown exactly as passed,
        // with no HTML applied to it.
        assertEquals("You are already in the queue <b>twice</b>",
                ((TextView) dialog.findViewById(R.id.message_text)).getText().toString());
        dialog.findViewById(R.id.ok_button).performClick();
        // Idled again so the dismissal from the click is complete before isShowing is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
    }
}
