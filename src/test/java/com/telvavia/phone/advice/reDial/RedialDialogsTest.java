/*
 * Builds redial responses through Gson and checks, on a Robolectric activity, that both redial
 * dialogs show the wait time and react to their OK buttons.
 */
package com.telvavia.phone.advice.reDial;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Activity;
import android.widget.TextView;

import com.google.gson.Gson;
import com.telvavia.phone.advice.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The redial notices tell the user how long a dropped call can be redialled, from the server's wait time. */
@RunWith(RobolectricTestRunner.class)
public class RedialDialogsTest {

    /**
     * Parses JSON rather than calling setters, so the response gets its fields under the server's
     * JSON names. A null wait is written as JSON null and any other wait is quoted, so
     * response("00:01:30") parses from {"RedialWaitTime":"00:01:30","IsAllowedRedial":true}.
     */
    private static RedialCallResponse response(String wait) {
        return new Gson().fromJson("{\"RedialWaitTime\":" + (wait == null ? "null" : "\"" + wait + "\"") + ",\"IsAllowedRedial\":true}",
                RedialCallResponse.class);
    }

    @Test
    public void showsTheRedialWindowAndHandsOnTheOk() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

        ReDialingInfoDialog info = new ReDialingInfoDialog(activity, response("00:01:30"));
        info.show();
        // A wait of one minute thirty seconds is expected to read as 90 seconds.
        assertEquals("NOW REDIAL WITHIN 90 SECONDS", ((TextView) info.findViewById(R.id.titleText)).getText().toString());
        info.findViewById(R.id.okButton).performClick();
        assertFalse(info.isShowing());

        // A one-element array is a counter the lambda can change, since lambdas capture only
        // effectively final locals.
        int[] accepted = {0};
        RedialingQueueInfoDialog queue = new RedialingQueueInfoDialog(activity, "You left the queue.", response(null), () -> accepted[0]++);
        queue.show();
        assertEquals("If your network drops, \nyou can reconnect using this \nfeature within 60s of disconnection.",
                ((TextView) queue.findViewById(R.id.descriptionText)).getText().toString());
        queue.findViewById(R.id.okButton).performClick();
        assertEquals(1, accepted[0]);
    }
}
