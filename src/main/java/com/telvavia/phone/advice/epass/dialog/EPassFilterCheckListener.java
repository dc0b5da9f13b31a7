/*
 * Routes a compound button's checked-state change to one of four static handlers on
 * EPassFilterBottomSheet, chosen by the index fixed at construction.
 */
package com.telvavia.phone.advice.epass.dialog;

import android.widget.CompoundButton;

public final class EPassFilterCheckListener implements CompoundButton.OnCheckedChangeListener {
    public final int index;
    public final EPassFilterBottomSheet sheet;

    public EPassFilterCheckListener(EPassFilterBottomSheet sheet, int index) {
        this.index = index;
        this.sheet = sheet;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        // Only 0, 1 and 2 have their own cases, so any other index, such as 3 or 7, reaches the
        // purchased handler.
        switch (this.index) {
            case 0:
                EPassFilterBottomSheet.handleRedeemedChecked(sheet, compoundButton, isChecked);
                return;
            case 1:
                EPassFilterBottomSheet.handleGiftedChecked(sheet, compoundButton, isChecked);
                return;
            case 2:
                EPassFilterBottomSheet.handleReturnedChecked(sheet, compoundButton, isChecked);
                return;
            default:
                EPassFilterBottomSheet.handlePurchasedChecked(sheet, compoundButton, isChecked);
                return;
        }
    }
}
