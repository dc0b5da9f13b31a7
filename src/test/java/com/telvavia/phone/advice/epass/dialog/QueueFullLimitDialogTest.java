/*
 * Opens the queue-full notice through its newInstance factory in a fragment host and reads its
 * message text. The first test taps OK and expects the dialog to be no longer added. The second
 * turns the screen and expects the restored dialog, found again under TAG, to carry the message it
 * was first built with.
 */
package com.telvavia.phone.advice.epass.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;

import com.telvavia.phone.advice.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** The queue-full notice shows the server's message, keeps it when the screen turns, and closes on OK. */
@RunWith(RobolectricTestRunner.class)
public class QueueFullLimitDialogTest {

    @Test
    public void showsTheMessageAndClosesOnOk() {
        EPassQueuePaymentConfirmDialogTest.Host host = Robolectric.buildActivity(EPassQueuePaymentConfirmDialogTest.Host.class).setup().get();
        QueueFullLimitDialog dialog = QueueFullLimitDialog.Companion.newInstance("You can join at most 3 queues at a time.");
        dialog.show(host.getSupportFragmentManager(), QueueFullLimitDialog.TAG);
        // Idling runs the show transaction so requireView has a view to return; without it,
        // requireView would throw.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("You can join at most 3 queues at a time.",
                ((TextView) dialog.requireView().findViewById(R.id.tvMessage)).getText().toString());
        dialog.requireView().findViewById(R.id.btnOk).performClick();
        // The dismiss from OK is also a fragment transaction, so isAdded is checked only after the
        // looper has run it.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isAdded());
    }

    @Test
    public void anEarlierNoticeKeepsItsMessageWhenTheScreenTurns() {
        ActivityController<EPassQueuePaymentConfirmDialogTest.Host> screen =
                Robolectric.buildActivity(EPassQueuePaymentConfirmDialogTest.Host.class).setup();
        QueueFullLimitDialog.Companion.newInstance("You can join at most 3 queues at a time.")
                .show(screen.get().getSupportFragmentManager(), QueueFullLimitDialog.TAG);
        shadowOf(Looper.getMainLooper()).idle();
        // A later notice is built but not shown; the one on screen keeps its own message.
        QueueFullLimitDialog.Companion.newInstance("This astrologer's queue is full.");

        // The restored dialog must show the first message. So it cannot take its text from state
        // shared with instances built later, like the one just above.
        screen.recreate();
        shadowOf(Looper.getMainLooper()).idle();
        QueueFullLimitDialog restored = (QueueFullLimitDialog) screen.get().getSupportFragmentManager().findFragmentByTag(QueueFullLimitDialog.TAG);
        assertEquals("You can join at most 3 queues at a time.",
                ((TextView) restored.requireView().findViewById(R.id.tvMessage)).getText().toString());
    }
}
