/*
 * Routes clicks from three views of a RedialBottomSheet to its handlers, chosen by the kind given
 * at construction, so one listener class serves all three buttons and passes on the clicked view.
 */
package com.telvavia.phone.advice.reDial;

import android.view.View;

public final class RedialBottomSheetClickListener implements View.OnClickListener
{
    public final int kind;
    public final RedialBottomSheet sheet;

    public RedialBottomSheetClickListener(RedialBottomSheet redialBottomSheet, int kind) {
        this.kind = kind;
        this.sheet = redialBottomSheet;
    }

    @Override
    public final void onClick(View view) {
        // Kind 0 cancels and 1 redials; any other value, such as 2 or -1, goes to the cross
        // handler.
        switch (this.kind) {
            case 0:
                this.sheet.handleCancelClick(view);
                break;
            case 1:
                this.sheet.handleRedialClick(view);
                break;
            default:
                this.sheet.handleCrossClick(view);
                break;
        }
    }
}
