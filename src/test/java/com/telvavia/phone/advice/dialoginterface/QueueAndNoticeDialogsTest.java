/*
 * Shows each dialog on a host activity with an AppCompat theme and idles the main looper so queued
 * work runs. It then reads the text the user would see and presses the buttons. DequeueDialog is
 * checked in both modes, chosen by its last boolean argument, with a counter recording how often
 * the leave callback runs. The two busy notices are checked for the message built from the name
 * parts, and the notification dialog is checked with a null image.
 */
package com.telvavia.phone.advice.dialoginterface;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.telvavia.phone.advice.Phone;
import com.telvavia.phone.advice.R;
import com.telvavia.phone.advice.apicall.astrologerslist.beandata.astrolistbrifv2api.astrobrifesummeryv2bean.Mainlist;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Leaving the queue, the busy/offline notice and a pushed notification, as the user sees them. */
@RunWith(RobolectricTestRunner.class)
public class QueueAndNoticeDialogsTest {

    /**
     * AppCompatActivity needs an AppCompat theme, and the theme must be applied before
     * super.onCreate so that AppCompat views can inflate.
     */
    public static class Host extends AppCompatActivity {
        @Override
        protected void onCreate(android.os.Bundle savedInstanceState) {
            setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light_NoActionBar);
            super.onCreate(savedInstanceState);
        }
    }

    /**
     * Each call builds and resumes a new Host, so no two tests share a window.
     */
    private Activity host() {
        return Robolectric.buildActivity(Host.class).setup().get();
    }

    @Test
    public void onlyCancelQueueLeavesTheQueue() throws Exception {
        Phone.createProviders();
        Activity host = host();
        // A one-element array lets the lambda raise the count, because a captured local variable
        // must be effectively final.
        int[] left = {0};

        DequeueDialog dialog = new DequeueDialog(host, "5", "Kavya", () -> left[0]++, "k.png", false);
        dialog.show();
        // Runs the work that show() queued on the main looper before the text is read.
        shadowOf(Looper.getMainLooper()).idle();
        // With the last argument false, the wait "5" appears as "5 min" in the sentence, and the
        // name comes at the end.
        assertEquals("You are just 5 min away from getting connected to Kavya",
                ((TextView) dialog.findViewById(R.id.confirmation_dequeue_text)).getText().toString());
        dialog.findViewById(R.id.stay_in_queue_button).performClick();
        assertFalse(dialog.isShowing());
        assertEquals(0, left[0]);

        dialog = new DequeueDialog(host, "5", "Kavya", () -> left[0]++, "k.png", true);
        dialog.show();
        shadowOf(Looper.getMainLooper()).idle();
        // With true, the wording changes to the in-queue sentence and no longer mentions the time.
        assertEquals("You are in queue with Kavya. Are you sure you want to cancel.",
                ((TextView) dialog.findViewById(R.id.confirmation_dequeue_text)).getText().toString());
        // Only this button raises the count, from 0 to 1; the stay button above left it at 0.
        dialog.findViewById(R.id.cancel_queue_button).performClick();
        assertEquals(1, left[0]);
        assertFalse(dialog.isShowing());
    }

    @Test
    public void busyNoticeNamesTheAstrologerAndOkCloses() {
        Mainlist astrologer = new Mainlist();
        // The first name has spaces on both sides. The expected message starts with no space and
        // has exactly one space before the last name, so the padding must not reach the text.
        astrologer.setFirstName(" Kavya ");
        astrologer.setLastName("Rao");

        AstroBusyDialog dialog = new AstroBusyDialog(host(), astrologer, "busy");
        dialog.show();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Kavya Rao is busy with another consultation at the moment. Please try after some time.",
                ((TextView) dialog.findViewById(R.id.tvMessage)).getText().toString());
        // This notice hides its header view, leaving only the message.
        assertEquals(View.GONE, dialog.findViewById(R.id.tvHeader).getVisibility());
        dialog.findViewById(R.id.btvOk).performClick();
        assertFalse(dialog.isShowing());
    }

    @Test
    public void busyNoticeShowsForAnAstrologerWithoutAFirstName() {
        // This Mainlist comes from a different package than the one imported above. Only the last
        // name is set, so the first name stays unset.
        com.telvavia.phone.advice.apicall.astrologerslist.astrolistbrifv2api.astrobrifesummeryv2bean.Mainlist astrologer =
                new com.telvavia.phone.advice.apicall.astrologerslist.astrolistbrifv2api.astrobrifesummeryv2bean.Mainlist();
        astrologer.setLastName("Rao");

        // The cast is needed because host() returns Activity, while this dialog takes an
        // AppCompatActivity.
        AstrologerBusyDialog dialog = new AstrologerBusyDialog((AppCompatActivity) host(), astrologer, "Busy");
        dialog.show();
        shadowOf(Looper.getMainLooper()).idle();
        // The dialog must still be showing with no first name set. contains allows whatever the
        // dialog places before the last name.
        assertTrue(dialog.isShowing());
        assertTrue(((TextView) dialog.findViewById(R.id.profile_card_action_text)).getText().toString()
                .contains("Rao is busy with another consultation"));
    }

    @Test
    public void notificationWithoutImageShowsTextOnlyAndOkCloses() {
        // The last argument, the image, is null.
        NoteFicationDialog dialog = new NoteFicationDialog(host(), "Your report is ready", "Kundli", null);
        dialog.show();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(dialog.isShowing());
        assertEquals("Kundli", ((TextView) dialog.findViewById(R.id.tvHeading)).getText().toString());
        assertEquals("Your report is ready", ((TextView) dialog.findViewById(R.id.tvTitalText)).getText().toString());
        // With no image, the image view is GONE, so it takes no space in the layout.
        assertEquals(View.GONE, dialog.findViewById(R.id.imgvOfferImage).getVisibility());
        dialog.findViewById(R.id.btvok).performClick();
        assertFalse(dialog.isShowing());
    }
}
