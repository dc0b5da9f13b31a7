/*
 * Handles both buttons of LoginConfirmDialog, chosen by the index given at construction. Index 0
 * dismisses the dialog, and any other index acts on the dialog's listener, which must be a
 * LoginScreen. In mode 1 the screen hides its keyboard and closes its error dialog if it is
 * showing. It then opens login/sign-up only when AdviceUtils allows it, and otherwise shows a
 * toast. In every other mode only the error dialog is closed.
 */
package com.telvavia.phone.advice.dialoginterface;

import android.app.Dialog;
import android.view.View;
import android.widget.Toast;

import com.telvavia.phone.advice.javaclass.LoginScreen;
import com.telvavia.phone.advice.utils.AdviceUtils;

public final class LoginConfirmClickListener implements View.OnClickListener {
    public final int index;
    public final LoginConfirmDialog dialog;

    public LoginConfirmClickListener(LoginConfirmDialog dialog, int index) {
        this.index = index;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        LoginConfirmDialog dialog;
        switch (index) {
            case 0:
                this.dialog.dismiss();
                return;

            default: {
                dialog = this.dialog;

                // The cast throws if the listener is any other LoginActionListener.
                LoginScreen listener = (LoginScreen) dialog.listener;
                int mode = dialog.mode;
                if (mode == 1) {
                    listener.hideKewboard();
                    Dialog errorDialog = listener.errorDialog;
                    // The null check comes first, so a screen without an error dialog simply skips
                    // the dismiss.
                    if (errorDialog != null && errorDialog.isShowing()) {
                        listener.errorDialog.dismiss();
                    }
                    if (AdviceUtils.canOpenLoginSignUp) {
                        listener.openLoginSignUp(Boolean.FALSE);
                    } else {
                        Toast.makeText(listener, listener.getResources().getString(2132017296), Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Dialog errorDialog = listener.errorDialog;
                    if (errorDialog != null && errorDialog.isShowing()) {
                        listener.errorDialog.dismiss();
                    }
                }
                return;
            }
        }
    }
}
