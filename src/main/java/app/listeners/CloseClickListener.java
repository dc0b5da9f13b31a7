package app.listeners;

import android.app.Dialog;
import android.view.View;

/**
 * The close button of a dialog: a tap dismisses it. kind is the caller's tag for the button
 * (9: the loyalty redeem result's close icon); every kind closes the dialog.
 */
public final class CloseClickListener implements View.OnClickListener {
    public final Dialog dialog;
    public final int kind;

    public CloseClickListener(Dialog dialog, int kind) {
        this.dialog = dialog;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
    }
}
