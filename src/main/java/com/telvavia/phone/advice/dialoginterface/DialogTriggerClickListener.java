/*
 * Click handler bound to a BirthDetailDialog. With action 0 it shows the dialog's
 * CountryCodeDialog, creating it on first use. Any other action runs the dialog's back-press
 * handling.
 */
package com.telvavia.phone.advice.dialoginterface;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

public final class DialogTriggerClickListener implements View.OnClickListener {

    public final int action;
    public final BirthDetailDialog dialog;

    public DialogTriggerClickListener(BirthDetailDialog dialog, int action){
        this.action = action;
        this.dialog = dialog;
    }
    @Override
    public final void onClick(View v) {
        switch (action){
            case 0:
                BirthDetailDialog dialog1 = dialog;
                Context context = dialog1.context;
                // The helper is built once and cached on the dialog; with a null context nothing
                // is built, and nothing is shown unless a helper already exists.
                if (context != null && dialog1.helper == null) {
                    dialog1.helper = new CountryCodeDialog(context, dialog1);
                }
                Dialog helper = dialog1.helper;
                if (helper != null && !helper.isShowing()) {
                    dialog1.helper.show();
                }
                break;
            default:
                dialog.onBackPressed();
                break;
        }
    }
}
