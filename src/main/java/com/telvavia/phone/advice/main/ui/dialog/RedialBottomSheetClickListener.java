/*
 * Relays button clicks on RedialBottomSheet to its static handlers, chosen by clickType.
 */
package com.telvavia.phone.advice.main.ui.dialog;

import android.view.View;

public final class RedialBottomSheetClickListener implements View.OnClickListener {
    // Selects which button handler this instance forwards to
    public final int clickType;
    public final RedialBottomSheet sheet;

    public RedialBottomSheetClickListener(RedialBottomSheet redialBottomSheet, int clickType) {
        this.clickType = clickType;
        this.sheet = redialBottomSheet;
    }

    @Override
    public final void onClick(View view) {
        // Type 0 breaks out to onCancelClick and type 1 returns via onRedialClick. The default,
        // though written first, catches every other value, such as 2, and calls onCrossClick.
        switch (this.clickType) {
            default: {
                RedialBottomSheet.onCrossClick(this.sheet, view);
                return;
            }
            case 1: {
                RedialBottomSheet.onRedialClick(this.sheet, view);
                return;
            }
            case 0:
        }
        RedialBottomSheet.onCancelClick(this.sheet, view);
    }
}
