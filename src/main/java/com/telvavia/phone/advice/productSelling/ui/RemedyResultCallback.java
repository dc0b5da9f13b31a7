/*
 * Activity-result callback that casts the raw result to ActivityResult and forwards it to
 * RemedyDetailsActivity.onAddressResult; the mode does not change the outcome, since both branches
 * make the same call.
 */
package com.telvavia.phone.advice.productSelling.ui;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

public final class RemedyResultCallback implements ActivityResultCallback {
    public final int mode;
    public final RemedyDetailsActivity activity;

    public RemedyResultCallback(RemedyDetailsActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    /**
     * A result of any other type fails the cast with ClassCastException.
     */
    @Override
    public final void onActivityResult(Object result) {
        switch (mode) {
            case 0:
                // This screen has one address launcher: an edited address returns the same way.
                activity.onAddressResult((ActivityResult) result);
                return;
            default:
                activity.onAddressResult((ActivityResult) result);
        }
    }
}
