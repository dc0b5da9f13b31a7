/*
 * Opens the join queue dialog from a Gson-parsed answer and reads its queue place, wait times,
 * express button and longest talk time. The two answers differ only in whether Estimate is
 * present, so the second test checks the fallback when it is missing. Choices turns each callback
 * into a string. Tapping join queue must report the astrologer's id with the consultation type
 * given to the constructor, then close the dialog.
 */
package com.telvavia.phone.advice.expressqueue.expreessqueuedialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.google.gson.Gson;
import com.telvavia.phone.advice.R;
import com.telvavia.phone.advice.apicall.phoneconsultvalidate.phoneconsultvalidatebean.Dataresponse;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;


/** Joining an astrologer's queue: the dialog shows the place, waits and balance, and hands on the queue chosen. */
@RunWith(RobolectricTestRunner.class)
public class JoinExpressQueueDialogTest {

    /**
     * QueueNumber 3 and the TimeInMinStr values 12 and 2 feed the queue and wait texts.
     * MaxDuration 00:25:00 feeds the longest talk as 25 minutes.
     */
    private static final String ANSWER = "{\"HasAstrologerOptinEpass\":true,\"IsUserAvailableForEpassJoin\":0,"
            + "\"IsPassAvailable\":true,\"PassPrice\":49,\"PackAmount\":99,"
            + "\"CallQueuedEstimate\":{\"AstrologerLoginId\":9001,\"QueueNumber\":3,\"WaitTime\":{\"TimeInMinStr\":\"12\"}},"
            + "\"ExpressQueuedEstimate\":{\"WaitTime\":{\"TimeInMinStr\":\"2\"}},"
            + "\"Estimate\":{\"MaxDuration\":\"00:25:00\",\"UserWallet\":{\"Amount\":{\"CurrencySign\":\"\u20b9\",\"ValueStr\":\"\u20b9250\"}}}}";

    /**
     * Same as ANSWER with the Estimate object left out, so MaxDuration and the wallet amount are
     * absent.
     */
    private static final String ANSWER_WITHOUT_ESTIMATE = "{\"HasAstrologerOptinEpass\":true,\"IsUserAvailableForEpassJoin\":0,"
            + "\"IsPassAvailable\":true,\"PassPrice\":49,\"PackAmount\":99,"
            + "\"CallQueuedEstimate\":{\"AstrologerLoginId\":9001,\"QueueNumber\":3,\"WaitTime\":{\"TimeInMinStr\":\"12\"}},"
            + "\"ExpressQueuedEstimate\":{\"WaitTime\":{\"TimeInMinStr\":\"2\"}}}";

    /**
     * Recharge and express choices are recorded too, so any stray callback shows up in the
     * compared list.
     */
    private static final class Choices implements JoinQueueActionInterface {
        final List<String> made = new ArrayList<>();

        @Override
        public void onRechargeClick() {
            made.add("recharge");
        }

        @Override
        public void onExpresspassClick(String astrologerLoginId, Dataresponse response, String consultationType, boolean fromExpressPage) {
            made.add("express " + astrologerLoginId + " " + consultationType);
        }

        @Override
        public void onJoinQueueClick(String astrologerLoginId, Dataresponse response, String consultationType) {
            made.add("queue " + astrologerLoginId + " " + consultationType);
        }
    }

    private static String text(JoinExpressQueueDialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    @Test
    public void showsTheQueueAndJoinsTheChosenOne() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        Dataresponse answer = new Gson().fromJson(ANSWER, Dataresponse.class);
        Choices choices = new Choices();

        JoinExpressQueueDialog dialog = new JoinExpressQueueDialog(activity, choices, false, answer, "Call");
        dialog.show();
        // The queue number text may hold line breaks or runs of spaces, so whitespace is collapsed
        // and trimmed before comparing.
        assertEquals("Queue No. 3", text(dialog, R.id.queueNumberText).replaceAll("\\s+", " ").trim());
        assertEquals("12 mins", text(dialog, R.id.normalWaitTimeText));
        assertEquals("2 mins", text(dialog, R.id.expressWaitTimeText));
        assertEquals("Use E-pass", text(dialog, R.id.expressButtonText));
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.expressJoinButton).getVisibility());
        assertEquals("25 mins.", text(dialog, R.id.maxTalkTimeText));

        dialog.findViewById(R.id.joinQueueButton).performClick();
        // The numeric AstrologerLoginId 9001 is handed on as the string '9001', and 'Call' is the
        // consultation type given to the constructor.
        assertEquals(List.of("queue 9001 Call"), choices.made);
        assertFalse(dialog.isShowing());
    }

    @Test
    public void showsDashesWhenTheAnswerHasNoEstimate() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        Dataresponse answer = new Gson().fromJson(ANSWER_WITHOUT_ESTIMATE, Dataresponse.class);
        Choices choices = new Choices();

        JoinExpressQueueDialog dialog = new JoinExpressQueueDialog(activity, choices, false, answer, "Call");
        dialog.show();
        assertEquals("12 mins", text(dialog, R.id.normalWaitTimeText));
        // With no Estimate, the talk time shows a dash instead of a number.
        assertEquals("- mins.", text(dialog, R.id.maxTalkTimeText));

        dialog.findViewById(R.id.joinQueueButton).performClick();
        // Joining still works without an Estimate and reports the same id and type.
        assertEquals(List.of("queue 9001 Call"), choices.made);
    }
}
