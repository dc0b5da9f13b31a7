/*
 * Applies setup to a dialog when it is shown, chosen by a type code. Code 0 and any code other
 * than 1 or 2 make a BottomSheetDialog's sheet container transparent and open it fully expanded.
 * Codes 1 and 2 delegate to LiveChatTextDialog and FeedbackToCeoBottomSheet. PhoneVerifySheet
 * registers code 0.
 */
package com.telvavia.phone.advice.dialoginterface;

import android.content.DialogInterface;
import android.view.View;

import com.google.android.material.R;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.telvavia.phone.advice.liveShow.dialogs.LiveChatTextDialog;
import com.telvavia.phone.advice.main.ui.dialog.FeedbackToCeoBottomSheet;

public final class DialogShowListener implements DialogInterface.OnShowListener {
    public final int type;

    public DialogShowListener(int i) {
        this.type = i;
    }

    @Override 
    public final void onShow(DialogInterface dialogInterface) {
        switch (this.type) {
            case 0:
                // This cast throws ClassCastException if the listener is attached to a dialog that
                // is not a BottomSheetDialog.
                BottomSheetDialog dialog = (BottomSheetDialog) dialogInterface;
                View findViewById2 = dialog.findViewById(R.id.design_bottom_sheet);
                // design_bottom_sheet is the Material library's sheet container. If it is absent,
                // the dialog is left unchanged.
                if (findViewById2 != null) {
                    findViewById2.setBackgroundResource(android.R.color.transparent);
                    // State 3 is BottomSheetBehavior.STATE_EXPANDED, so the sheet opens at full
                    // height. For PhoneVerifySheet this overrides the collapsed state set in
                    // onCreateDialog.
                    BottomSheetBehavior.from(findViewById2).setState(3);
                    return;
                }
                return;
            case 1:
                LiveChatTextDialog.onSheetShow(dialogInterface);
                return;
            case 2:
                FeedbackToCeoBottomSheet.onBottomSheetShown(dialogInterface);
                return;
            default:
                BottomSheetDialog dialog2 = (BottomSheetDialog) dialogInterface;
                View findViewById3 = dialog2.findViewById(R.id.design_bottom_sheet);
                if (findViewById3 != null) {
                    findViewById3.setBackgroundResource(android.R.color.transparent);
                    BottomSheetBehavior.from(findViewById3).setState(3);
                    return;
                }
                return;
        }
    }
}
