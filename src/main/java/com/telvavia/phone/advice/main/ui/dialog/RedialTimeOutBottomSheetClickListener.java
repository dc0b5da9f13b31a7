/*
 * Relays button clicks to the listener fields held by RedialTimeOutBottomSheet, chosen by
 * clickType.
 */
package com.telvavia.phone.advice.main.ui.dialog;

import android.view.View;

public final class RedialTimeOutBottomSheetClickListener implements View.OnClickListener {
    // Selects which button handler this instance forwards to
    public final int clickType;
    public final RedialTimeOutBottomSheet sheet;

    public RedialTimeOutBottomSheetClickListener(RedialTimeOutBottomSheet redialTimeOutBottomSheet, int clickType) {
        this.clickType = clickType;
        this.sheet = redialTimeOutBottomSheet;
    }

    @Override
    public final void onClick(View view) {
        // Type 0 reaches onCancelClick, type 1 reaches onRedialClick, and any other value reaches
        // onCrossClick. The fields are read at click time, so whichever listener the sheet holds
        // at that moment is the one invoked.
        switch (this.clickType) {
            default: {
                this.sheet.onCrossClick.onClick(view);
                return;
            }
            case 1: {
                this.sheet.onRedialClick.onClick(view);
                return;
            }
            case 0:
        }
        this.sheet.onCancelClick.onClick(view);
    }
}
