/*
 * Sends clicks from FeedbackToCeoBottomSheet's buttons to its static handlers, with clickType
 * choosing which one.
 */
package com.telvavia.phone.advice.main.ui.dialog;

import android.view.View;

public final class FeedbackToCeoClickListener implements View.OnClickListener {
    // Selects which button handler this instance forwards to
    public final int clickType;
    public final FeedbackToCeoBottomSheet sheet;

    public FeedbackToCeoClickListener(FeedbackToCeoBottomSheet feedbackToCeoBottomSheet, int clickType) {
        this.clickType = clickType;
        this.sheet = feedbackToCeoBottomSheet;
    }

    @Override
    public final void onClick(View view) {
        int n = this.clickType;
        // Type 0 selects an image and type 1 closes the sheet. Every other value, such as 2,
        // submits, so an unexpected type triggers a submit rather than being ignored.
        if (n != 0) {
            if (n != 1) {
                FeedbackToCeoBottomSheet.onSubmitClick(this.sheet, view);
                return;
            }
            FeedbackToCeoBottomSheet.onCloseClick(this.sheet, view);
            return;
        }
        FeedbackToCeoBottomSheet.onSelectImageClick(this.sheet, view);
    }
}
