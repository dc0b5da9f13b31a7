/*
 * Routes clicks from NotifyMeDialog's views by the action code fixed at construction.
 */
package app.notify;

import android.os.Bundle;
import android.view.View;

public final class DialogClickListener implements View.OnClickListener {
    public final int action;
    public final NotifyMeDialog dialog;

    public DialogClickListener(NotifyMeDialog dialog, int i) {
        this.action = i;
        this.dialog = dialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (action) {
            // Action 0, the sign-up link, passes a new empty bundle and the to-signup event name
            // to analytics.a, calls onSignUpClick, then dismisses; any other code, such as 1 for
            // the close icon, just dismisses.
            case 0:
                NotifyMeDialog notifyMeDialog = dialog;
                Bundle bundle = new Bundle();
                notifyMeDialog.analytics.a(bundle, "agora_Stream_NotifyMe_To_Signup");
                notifyMeDialog.listener.onSignUpClick();
                notifyMeDialog.dismiss();
                return;
            default:
                dialog.dismiss();
                return;
        }
    }
}
