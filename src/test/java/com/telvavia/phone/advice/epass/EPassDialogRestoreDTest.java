/*
 * Covers two dialogs shown over an EPassFaqActivity and then rebuilt by the system. The upgrade
 * dialog keeps its newInstance values in static fields. The first test therefore saves the
 * screen's state, sets those fields to null through reflection so they are empty as in a new
 * process, and builds a new activity from the saved bundle. The second test recreates the screen
 * while the multi-queue payment sheet is open. Both require that no fragment with the dialog's tag
 * is left afterwards.
 */
package com.telvavia.phone.advice.epass;

import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.os.Looper;

import com.google.gson.Gson;
import com.telvavia.phone.advice.epass.activity.EPassFaqActivity;
import com.telvavia.phone.advice.epass.dialog.EPassUpGradeDialog;
import com.telvavia.phone.advice.epass.dialog.MQEPassPaymentOptionBottomSheet;
import com.telvavia.phone.advice.expressqueue.apicall.getusersinqueuelistjava.userquelistbean.GetUserQueListResponse;
import com.telvavia.phone.advice.expressqueue.dialog.MqEPressPayDialogInterface;
import com.telvavia.phone.advice.multiQueue.apiCall.ePassValidation.EPassValidationResponse;
import com.telvavia.phone.advice.multiQueue.apiCall.joinQueueValidation.dataClasses.JoinQueueValidationSummary;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Field;

/** The upgrade confirmation and the multi-queue payment sheet, built again by the system, close instead of crashing. */
@RunWith(RobolectricTestRunner.class)
public class EPassDialogRestoreDTest {

    /**
     * Runs the work queued on the main looper, including the fragment transactions started by
     * show().
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void anUpgradeDialogRestoredInANewProcessCloses() throws Exception {
        ActivityController<EPassFaqActivity> screen = Robolectric.buildActivity(EPassFaqActivity.class).setup();
        // Only RequiredEpassQuantity inside Data is set; the other fields of the response keep
        // their defaults.
        GetUserQueListResponse queue = new Gson().fromJson("{\"Data\":{\"RequiredEpassQuantity\":3}}", GetUserQueListResponse.class);
        EPassUpGradeDialog.Companion.newInstance((message, response) -> { }, "Upgrade", "Upgrade", queue)
                .show(screen.get().getSupportFragmentManager(), EPassUpGradeDialog.TAG);
        idle();
        Bundle saved = new Bundle();
        // The state is saved while the dialog is showing, so the bundle includes it among the
        // fragment manager's fragments for the restore below.
        screen.saveInstanceState(saved);

        // The process is killed: a new one has none of newInstance's values when the screen is restored.
        for (String name : new String[] {"mMessage", "mFrom", "mGetUserQueListResponse"}) {
            // getDeclaredField throws NoSuchFieldException if a field is renamed, which fails the
            // test instead of silently skipping the reset.
            Field field = EPassUpGradeDialog.class.getDeclaredField(name);
            field.setAccessible(true);
            // A null target works only for static fields; on an instance field this call would
            // throw NullPointerException.
            field.set(null, null);
        }
        // A new controller built with setup(saved) passes the bundle to onCreate, so the fragment
        // manager restores the dialog from it.
        EPassFaqActivity restored = Robolectric.buildActivity(EPassFaqActivity.class).setup(saved).get();
        idle();
        // The lookup runs on the restored activity, not on the first one, which still has its own
        // dialog.
        assertNull(restored.getSupportFragmentManager().findFragmentByTag(EPassUpGradeDialog.TAG));
    }

    @Test
    public void theMultiQueuePaymentOptionSheetClosesWhenTheScreenTurns() {
        ActivityController<EPassFaqActivity> screen = Robolectric.buildActivity(EPassFaqActivity.class).setup();
        // Both callbacks are empty because only the sheet's survival is under test.
        MqEPressPayDialogInterface choices = new MqEPressPayDialogInterface() {
            @Override
            public void getBuyEPass(int doctorId) {
            }

            @Override
            public void getMqClickDetails(String msg, JoinQueueValidationSummary data, EPassValidationResponse ePassValidationData,
                    Integer shotsQuantity, Boolean isEpass, Integer walletMoney, Integer pay) {
            }
        };
        // An empty JSON object gives a summary with every field at its default value.
        JoinQueueValidationSummary summary = new Gson().fromJson("{}", JoinQueueValidationSummary.class);
        // The third argument is null and the next-to-last is 0; the sheet is shown with these
        // values before the rebuild.
        new MQEPassPaymentOptionBottomSheet(screen.get(), summary, null, choices, 0, true)
                .show(screen.get().getSupportFragmentManager(), "EPassPaymentOption");
        idle();

        screen.recreate();
        idle();
        assertNull(screen.get().getSupportFragmentManager().findFragmentByTag("EPassPaymentOption"));
    }
}
