/*
 * Routes two callbacks to one held activity. An activity result goes to
 * SelectDeliveryAddressActivity's static address handler, and a completed task goes to
 * ProductBookingNRIPayment.onFuidTaskComplete.
 */
package com.telvavia.phone.advice.productSelling.ui;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.telvavia.phone.advice.baseclass.BaseActivityMain;

public final class ActivityCallbackAdapter implements ActivityResultCallback, OnCompleteListener {
    public final BaseActivityMain activity;

    public ActivityCallbackAdapter(BaseActivityMain activity) {
        this.activity = activity;
    }

    @Override
    public void onActivityResult(Object result) {
        // The held activity must be a SelectDeliveryAddressActivity here, or the cast throws
        // ClassCastException.
        SelectDeliveryAddressActivity.handleAddAddressResult((SelectDeliveryAddressActivity) activity, (ActivityResult) result);
    }

    /**
     * Here the same field must be a ProductBookingNRIPayment instead.
     */
    @Override
    public void onComplete(Task task) {
        ((ProductBookingNRIPayment) activity).onFuidTaskComplete(task);
    }
}
