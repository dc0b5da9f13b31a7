/*
 * The tip dialog is shown on a bare Activity, and its text is read as a Spanned to find the one
 * drawable span that stands for the arrow.
 */
package com.telvavia.phone.advice.multiQueue.dialogs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Activity;
import android.text.Spanned;
import android.widget.TextView;

import com.telvavia.phone.advice.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import utils.DrawableSpan;

/** The multi-queue tip: its text shows the card menu's arrow in place, and it closes on dismiss. */
@RunWith(RobolectricTestRunner.class)
public class MultiQueueToolTipDialogTest {

    @Test
    public void showsTheArrowInTheTipAndCloses() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        MultiQueueToolTipDialog dialog = new MultiQueueToolTipDialog(activity);
        dialog.show();

        CharSequence tip = ((TextView) dialog.findViewById(R.id.tvToolTip)).getText();
        Spanned spanned = (Spanned) tip;
        DrawableSpan[] arrows = spanned.getSpans(0, tip.length(), DrawableSpan.class);
        assertEquals(1, arrows.length);
        // Index 7 is the length of "Tap on ", so the arrow sits right after those words, as the
        // next line checks.
        assertEquals(7, spanned.getSpanStart(arrows[0]));
        assertEquals("Tap on ", tip.subSequence(0, 7).toString());

        // Dismiss must close the dialog at once, with no looper idling.
        dialog.findViewById(R.id.btnDismiss).performClick();
        assertFalse(dialog.isShowing());
    }
}
