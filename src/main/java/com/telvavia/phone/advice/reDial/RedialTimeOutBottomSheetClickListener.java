/*
 * Routes clicks from three views of a RedialTimeOutBottomSheet to its handlers by the kind fixed
 * at construction, passing on the clicked view.
 */
package com.telvavia.phone.advice.reDial;

import android.view.View;

public final class RedialTimeOutBottomSheetClickListener implements View.OnClickListener
{
    public final int kind;
    public final RedialTimeOutBottomSheet sheet;

    public RedialTimeOutBottomSheetClickListener(RedialTimeOutBottomSheet redialTimeOutBottomSheet, int kind) {
        this.kind = kind;
        this.sheet = redialTimeOutBottomSheet;
    }

    @Override
    public final void onClick(View view) {
        // Kind 0 means cancel and 1 means redial; every other value falls through to onCrossClick,
        // so an unexpected kind reaches the cross handler rather than failing.
        switch (this.kind) {
            case 0:
                this.sheet.onCancelClick(view);
                break;
            case 1:
                this.sheet.onRedialClick(view);
                break;
            default:
                this.sheet.onCrossClick(view);
                break;
        }
    }
}
