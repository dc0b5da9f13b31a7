/*
 * Bottom-sheet callback that holds the BottomSheetBehavior it was built from, so it can change
 * that same sheet's state from inside its own state callback. PhoneVerifySheet registers it in
 * onCreateDialog.
 */
package com.telvavia.phone.advice.dialoginterface;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

public final class SheetStateCallback extends BottomSheetBehavior.BottomSheetCallback {
    public final BottomSheetBehavior behavior;

    public SheetStateCallback(BottomSheetBehavior behavior) {
        this.behavior = behavior;
    }

    /**
     * Slide offsets are ignored; only state changes are acted on.
     */
    @Override
    public final void onSlide( View view, float f) {
    }

    // Dragging snaps the sheet back to expanded
    @Override
    public final void onStateChanged( View view, int newState) {
        if (newState == BottomSheetBehavior.STATE_DRAGGING) {
            this.behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        }
    }
}
