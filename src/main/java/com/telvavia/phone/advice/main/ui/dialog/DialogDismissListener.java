/*
 * Forwards a dialog's dismissal to a static handler on one of three screens, chosen by
 * listenerType. The dismissed DialogInterface is passed on unchanged.
 */
package com.telvavia.phone.advice.main.ui.dialog;

import android.content.DialogInterface;

import com.telvavia.phone.advice.session_booking.ui.activity.RaiseIssueActivity;
import com.telvavia.phone.advice.session_booking.ui.activity.SelectImagesActivity;

public final class DialogDismissListener implements DialogInterface.OnDismissListener {
    // Selects which screen's dismiss handler is called
    public final int listenerType;

    public DialogDismissListener(int listenerType) {
        this.listenerType = listenerType;
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        // Type 0 reaches FeedbackToCeoBottomSheet and type 1 reaches RaiseIssueActivity. Any other
        // value, such as 2, falls through the default to SelectImagesActivity.
        switch (this.listenerType) {
            case 0: {
                FeedbackToCeoBottomSheet.onOpenSettingDismissed(dialogInterface);
                return;
            }
            case 1: {
                RaiseIssueActivity.onOpenSettingDismissed(dialogInterface);
                return;
            }
            default:
        }
        SelectImagesActivity.onOpenSettingsDismissed(dialogInterface);
    }
}
