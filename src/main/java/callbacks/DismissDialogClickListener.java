package callbacks;

import android.app.Dialog;
import android.view.View;

/** Closes the dialog it was given when its view is tapped (the input dialog's close icon). */
public final class DismissDialogClickListener implements View.OnClickListener {
    private final Dialog dialog;
    /** Which of the decompiled handler's cases this is; the close icon is the only one in use. */
    private final int which;

    public DismissDialogClickListener(Dialog dialog, int which) {
        this.dialog = dialog;
        this.which = which;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
    }
}
