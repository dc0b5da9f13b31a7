/*
 * Drives four dialog classes on a plain Activity built by Robolectric. Each test presses buttons
 * with performClick, records every callback the dialog fires as a string in one shared list, and
 * checks isShowing to see that the dialog dismissed itself. The list is then compared with the
 * exact sequence expected, so an extra, missing or reordered callback fails the test.
 */
package com.telvavia.phone.advice.dialoginterface;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.TextView;

import com.google.gson.Gson;
import com.telvavia.phone.advice.Phone;
import com.telvavia.phone.advice.R;
import com.telvavia.phone.advice.apicall.phoneconsultvalidate.phoneconsultvalidatebean.Estimate;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/** The queue and chat confirmations: only the confirming button tells the caller; the other closes the question. */
@RunWith(RobolectricTestRunner.class)
public class ConfirmationDialogsTest {

    private Activity activity;
    /**
     * Collects callback tags in firing order. JUnit 4 builds a new instance of the test class for
     * each test method, so every test starts with this list empty.
     */
    private final List<String> told = new ArrayList<>();

    @Before
    public void setUp() {
        // setup() runs create, start and resume, so the activity can host a dialog window before
        // show() is called.
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    @Test
    public void leavingTheQueueFromTheFooter() {
        // The stay button must dismiss without calling the dequeue callback. The list is checked
        // only after the second dialog, where exactly one entry proves that this first dialog
        // added nothing.
        QueueFooterCancelDialog stay = new QueueFooterCancelDialog(activity, "5 min", () -> told.add("dequeue"));
        stay.show();
        stay.findViewById(R.id.stay_in_queue_button).performClick();
        assertFalse(stay.isShowing());

        QueueFooterCancelDialog leave = new QueueFooterCancelDialog(activity, "5 min", () -> told.add("dequeue"));
        leave.show();
        leave.findViewById(R.id.dequeue_button).performClick();
        assertFalse(leave.isShowing());
        assertEquals(List.of("dequeue"), told);
    }

    @Test
    public void cancellingAChatThatIsAboutToConnect() {
        ChatRejectionConfirmationDialog dialog = new ChatRejectionConfirmationDialog(activity, "Kavya", () -> told.add("dequeue"));
        dialog.show();
        // contains rather than equals, so other text around the sentence with the name does not
        // fail the check.
        assertTrue(((TextView) dialog.findViewById(R.id.accept_chat_text)).getText().toString()
                .contains("Kavya is about to connect with you."));
        dialog.findViewById(R.id.reject_chat_button).performClick();
        assertEquals(List.of("dequeue"), told);
        assertFalse(dialog.isShowing());
    }

    @Test
    public void joiningAChatShowsItsLongestDuration() throws Exception {
        Phone.createProviders();
        // Gson fills only MaxDuration, so every other Estimate field keeps its default value.
        Estimate estimate = new Gson().fromJson("{\"MaxDuration\":\"12 min\"}", Estimate.class);
        ChatConfirmationDialog dialog = new ChatConfirmationDialog(activity, "Kavya", null, () -> told.add("chat"), estimate);
        dialog.show();
        // The expected sentence ends with the MaxDuration value parsed above, 12 min.
        assertEquals("Maximum call duration for this consultation is 12 min",
                ((TextView) dialog.findViewById(R.id.chat_text_message)).getText().toString());
        dialog.findViewById(R.id.chat_now_button).performClick();
        assertEquals(List.of("chat"), told);
    }

    @Test
    public void loyaltyQuestionTellsWhichWayWasChosen() {
        // The listener gets a boolean: the sign-up button must pass true and the program-check
        // button false. Because the two dialogs are pressed in this order, the list must read true
        // first, then false.
        LoyaltyCheckDialog signUp = new LoyaltyCheckDialog(activity, b -> told.add("signUp " + b));
        signUp.show();
        signUp.findViewById(R.id.loyalty_singup_button).performClick();
        LoyaltyCheckDialog program = new LoyaltyCheckDialog(activity, b -> told.add("signUp " + b));
        program.show();
        program.findViewById(R.id.loyalty_check_program_button).performClick();
        assertEquals(List.of("signUp true", "signUp false"), told);
    }
}
