/*
 * Passes activity results from two launchers to FeedbackToCeoBottomSheet, with callbackType
 * picking the handler.
 */
package com.telvavia.phone.advice.main.ui.dialog;

import android.net.Uri;

import androidx.activity.result.ActivityResultCallback;

import java.util.Map;

public final class FeedbackToCeoCallback implements ActivityResultCallback {
    // Selects which sheet handler this instance forwards to
    public final int callbackType;
    public final FeedbackToCeoBottomSheet sheet;

    public FeedbackToCeoCallback(FeedbackToCeoBottomSheet feedbackToCeoBottomSheet, int callbackType) {
        this.callbackType = callbackType;
        this.sheet = feedbackToCeoBottomSheet;
    }

    @Override
    public final void onActivityResult(Object object) {
        int n = this.callbackType;
        // Type 0 expects a permission result Map, and any nonzero type expects a Uri. Each
        // launcher must therefore be registered with the matching type, or the cast fails.
        if (n != 0) {
            FeedbackToCeoBottomSheet.onPickMediaResult(this.sheet, (Uri) object);
            return;
        }
        FeedbackToCeoBottomSheet.handlePermissionResult(this.sheet, (Map) object);
    }
}
