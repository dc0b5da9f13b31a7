/*
 * Routes a click from one of two buttons to a static handler on DialogInQueueExitShow, choosing
 * the handler from a code fixed at construction.
 */
package com.telvavia.phone.advice.liveShow.dialogs;

import android.view.View;

public final class DialogInQueueExitClickListener implements View.OnClickListener {
    public final int action;
    public final DialogInQueueExitShow owner;

    public DialogInQueueExitClickListener(DialogInQueueExitShow dialogInQueueExitShow, int i) {
        this.action = i;
        this.owner = dialogInQueueExitShow;
    }

    public final void onClick(View view) {
        // Only 0 maps to onLeaveClick; every other code, such as 1 or 7, falls through to
        // onStayClick.
        switch (this.action) {
            case 0:
                DialogInQueueExitShow.onLeaveClick(this.owner, view);
                return;
            default:
                DialogInQueueExitShow.onStayClick(this.owner, view);
                return;
        }
    }
}
