/*
 * Sends a view click to one of two RalmeRixDialog handlers. The dialog and an int selector are
 * fixed when the listener is built, so one class serves both buttons.
 */
package ralmerix;

import android.view.View;

import com.telvavia.phone.advice.ralmerix.RalmeRixDialog;

public final class WhatsAppClickListener implements View.OnClickListener {
    public final int which;
    public final RalmeRixDialog dialog;

    public WhatsAppClickListener(RalmeRixDialog dialog, int i) {
        this.which = i;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        // Only 0 calls onConfirmClicked; every other value, negatives included, goes to
        // onDismissClicked.
        switch (this.which) {
            case 0:
                this.dialog.onConfirmClicked(view);
                return;
            default:
                this.dialog.onDismissClicked(view);
                return;
        }
    }
}
