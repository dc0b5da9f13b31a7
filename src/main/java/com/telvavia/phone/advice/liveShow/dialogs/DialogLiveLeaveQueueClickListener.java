/*
 * Sends a button click to one of two static handlers on DialogLiveLeaveQueue, picked by the action
 * code given to the constructor.
 */
package com.telvavia.phone.advice.liveShow.dialogs;

import android.view.View;

public final class DialogLiveLeaveQueueClickListener implements View.OnClickListener {
    public final int action;
    public final DialogLiveLeaveQueue owner;

    public DialogLiveLeaveQueueClickListener(DialogLiveLeaveQueue dialogLiveLeaveQueue, int i) {
        this.action = i;
        this.owner = dialogLiveLeaveQueue;
    }

    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                // Here 0 means stay, the reverse of the in-queue exit listener; any nonzero code
                // reaches onLeaveClick.
                DialogLiveLeaveQueue.onStayClick(this.owner, view);
                return;
            default:
                DialogLiveLeaveQueue.onLeaveClick(this.owner, view);
                return;
        }
    }
}
