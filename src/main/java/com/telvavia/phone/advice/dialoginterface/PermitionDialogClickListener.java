/*
 * Reports the user's answer from PermitionDialog to its PermissionListener and closes the dialog.
 * Index 0 passes false and any other index passes true, each with the dialog's detail value. A
 * null listener skips the callback, but the dialog is dismissed in every case.
 */
package com.telvavia.phone.advice.dialoginterface;

import android.view.View;

import app.listeners4.PermissionListener;

public final class PermitionDialogClickListener implements View.OnClickListener {
    public final int index;
    public final PermitionDialog dialog;

    public PermitionDialogClickListener(PermitionDialog dialog, int index) {
        this.index = index;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        PermitionDialog dialog;
        switch (this.index) {
            case 0: {
                dialog = this.dialog;
                PermissionListener listener = dialog.listener;
                if (listener != null) {
                    // The callback runs before dismiss, while the dialog is still showing.
                    listener.permitionGrantedCheck(false, dialog.detail);
                }
                dialog.dismiss();
                return;
            }
            default: {
                dialog = this.dialog;
                PermissionListener listener = dialog.listener;
                if (listener != null) {
                    listener.permitionGrantedCheck(true, dialog.detail);
                }
                dialog.dismiss();
                return;
            }
        }
    }
}
