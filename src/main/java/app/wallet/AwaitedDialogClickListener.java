/*
 * Click handler for the two buttons of an AwaitedDialog. Action 0 forwards to the dialog
 * listener's onAwaitOkClick, and every other action value forwards to onAwaitCancelClick.
 */
package app.wallet;

import android.view.View;

import com.telvavia.phone.advice.paymentmodule.AwaitedDialog;

public final class AwaitedDialogClickListener implements View.OnClickListener {
    public final int action;
    public final AwaitedDialog dialog;

    public AwaitedDialogClickListener(AwaitedDialog awaitedDialog, int action) {
        this.action = action;
        this.dialog = awaitedDialog;
    }

    @Override
    public final void onClick(View view) {
        int i = this.action;
        AwaitedDialog awaitedDialog = this.dialog;
        switch (i) {
            case 0:
                awaitedDialog.listener.onAwaitOkClick();
                awaitedDialog.dismiss();
                return;
            // Any value other than 0, such as 1 or -1, takes this branch. In both branches the
            // callback runs before dismiss().
            default:
                awaitedDialog.listener.onAwaitCancelClick();
                awaitedDialog.dismiss();
                return;
        }
    }
}
