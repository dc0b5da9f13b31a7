/*
 * Tests for the free call/chat confirmation dialog, each built by show() from one fixed validation
 * reply and one consultation type. The listener is the test's own list, so every flag the dialog
 * hands on is recorded in order; each test clicks one button, then checks the views, that exactly
 * one flag arrived and that the dialog closed.
 */
package com.telvavia.phone.advice.astrologerlist.freeFiveMin.ui.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.google.gson.Gson;
import com.telvavia.phone.advice.R;
import com.telvavia.phone.advice.multiQueue.apiCall.joinFreeValidation.JoinFreeValidationResponse;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The free call/chat confirmation shows the free-queue validation reply (the number only for a
 * call) and tells the listener whether the user consulted or closed it.
 */
@RunWith(RobolectricTestRunner.class)
public class MultiQueueNewFreeFiveCallChatDialogTest {
    /**
     * Gson maps this isSuccess/data/response nesting onto JoinFreeValidationResponse; the name and
     * number here are the values the tests expect to see on screen.
     */
    private static final String REPLY = "{\"isSuccess\":true,\"data\":{\"response\":{\"astrologerName\":\"Asha Rao\","
            + "\"promoMaxDuration\":\"5\",\"userPhoneNumber\":\"9876543210\"}}}";

    private MultiQueueNewFreeFiveCallChatDialog show(Activity activity, List<Boolean> clicks, String type) {
        JoinFreeValidationResponse reply = new Gson().fromJson(REPLY, JoinFreeValidationResponse.class);
        MultiQueueNewFreeFiveCallChatDialog dialog = new MultiQueueNewFreeFiveCallChatDialog(activity, null, clicks::add, reply, type);
        dialog.show();
        // Idling the main looper runs any work the dialog posted while showing, so the views are
        // settled before the asserts read them.
        shadowOf(Looper.getMainLooper()).idle();
        return dialog;
    }

    @Test
    public void callShowsTheNumberAndConsultingReportsNotCross() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        List<Boolean> clicks = new ArrayList<>();
        MultiQueueNewFreeFiveCallChatDialog dialog = show(activity, clicks, "Call");

        assertEquals("Asha Rao", ((TextView) dialog.findViewById(R.id.freeFiveAstroName)).getText().toString());
        TextView phone = dialog.findViewById(R.id.freeFivePhone);
        assertEquals(View.VISIBLE, phone.getVisibility());
        assertEquals("9876543210", phone.getText().toString());
        assertEquals(activity.getString(R.string.free_five_call_now),
                ((TextView) dialog.findViewById(R.id.freeFiveConsultNow)).getText().toString());

        dialog.findViewById(R.id.freeFiveConsultNow).performClick();
        // The consult button hands on false; with the cross test's true, the flag tells the two
        // ways of closing apart.
        assertEquals(Collections.singletonList(false), clicks);
        assertFalse(dialog.isShowing());
    }

    @Test
    public void chatHidesTheNumberAndTheCrossReportsCross() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        List<Boolean> clicks = new ArrayList<>();
        MultiQueueNewFreeFiveCallChatDialog dialog = show(activity, clicks, "Chat");

        // For a chat the number view is gone, not merely empty, so it takes no space in the
        // layout.
        assertEquals(View.GONE, dialog.findViewById(R.id.freeFivePhone).getVisibility());
        dialog.findViewById(R.id.freeFiveCross).performClick();
        assertEquals(Collections.singletonList(true), clicks);
        assertFalse(dialog.isShowing());
    }
}
