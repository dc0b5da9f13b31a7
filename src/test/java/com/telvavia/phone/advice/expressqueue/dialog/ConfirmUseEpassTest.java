/*
 * Opens the confirm-use dialog on the ConfirmationDialogTest host with an empty queue answer and
 * taps its two buttons. The callback's message and response are recorded in order. The expected
 * list therefore checks both the caller tag and that the same queue object is passed back.
 */
package com.telvavia.phone.advice.expressqueue.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.telvavia.phone.advice.R;
import com.telvavia.phone.advice.dialoginterface.ConfirmationDialogTest;
import com.telvavia.phone.advice.expressqueue.apicall.getusersinqueuelistjava.userquelistbean.GetUserQueListResponse;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/** Moving to the express queue with an E-Pass: upgrade hands the queue on and keeps the dialog open; cancel closes it. */
@RunWith(RobolectricTestRunner.class)
public class ConfirmUseEpassTest {

    @Test
    public void upgradeHandsTheQueueOnAndCancelCloses() {
        Activity host = Robolectric.buildActivity(ConfirmationDialogTest.Host.class).setup().get();
        GetUserQueListResponse queue = new GetUserQueListResponse();
        List<Object> chosen = new ArrayList<>();
        ConfirmUseEpass dialog = new ConfirmUseEpass(host, (message, response) -> {
            chosen.add(message);
            chosen.add(response);
        }, "queueList", queue);
        dialog.show();
        shadowOf(Looper.getMainLooper()).idle();

        dialog.findViewById(R.id.yesupgrade).performClick();
        assertEquals(List.of("queueList", queue), chosen);
        // Upgrade must leave the dialog showing after it reports the choice.
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.canceluseepass).performClick();
        // Idling runs any main-looper work that cancel left pending before isShowing is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
    }
}
