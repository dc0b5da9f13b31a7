/*
 * Dispatches a bottom-sheet click to a static handler on one of three screen classes, picked by
 * the id given at construction, and passes the stored dialog rather than an activity.
 */
package com.telvavia.phone.advice.numerology.ui.activity;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetDialog;

public final class BottomSheetClickListener implements View.OnClickListener {

    public final int id;
    public final BottomSheetDialog dialog;

    public BottomSheetClickListener(BottomSheetDialog bottomSheetDialog, int id) {
        this.id = id;
        this.dialog = bottomSheetDialog;
    }

    @Override
    public final void onClick(View view) {
        // Id 0 goes to NumerologyBirthPathScreen and 1 to NumerologyCompatability; any other id
        // falls through to NumerologyMainScreen.dismissDialog.
        switch (this.id) {
            case 0:
                NumerologyBirthPathScreen.dismissDialogClick(this.dialog, view);
                return;
            case 1:
                NumerologyCompatability.onDialogCloseClick(this.dialog, view);
                return;
            default:
                NumerologyMainScreen.dismissDialog(this.dialog, view);
                return;
        }
    }
}
