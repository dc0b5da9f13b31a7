/*
 * Handles taps on the accept and reject buttons of an AcceptChatDialog, with one instance per
 * button chosen by mode. Either tap logs an analytics event, disables both buttons, reports the
 * choice to the dialog's listener and dismisses the dialog.
 */
package com.telvavia.phone.advice.dialoginterface;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

public final class AcceptChatClickListener implements View.OnClickListener {
    /**
     * 0 means accept; any other value is treated as reject.
     */
    public final int mode;
    public final AcceptChatDialog dialog;

    public AcceptChatClickListener(AcceptChatDialog dialog, int mode) {
        this.mode = mode;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        int IDLE;
        AcceptChatDialog acceptDialog;
        switch (mode) {
            case 0:
                acceptDialog = dialog;
                IDLE = AcceptChatDialog.STATE_IDLE;
                acceptDialog.getClass();
                try {
                    // Only a NullPointerException is caught here, so a missing analytics object
                    // does not stop the accept; other exceptions still propagate.
                    acceptDialog.analytics.a(new Bundle(), "Chat_Accept_Dialog_Accept_Click");
                } catch (NullPointerException e) {
                    e.printStackTrace();
                }
                ((TextView) acceptDialog.binding.acceptButton).setClickable(false);
                ((TextView) acceptDialog.binding.rejectButton).setClickable(false);
                // Both buttons were disabled just above so a second tap cannot report again before
                // the dismiss takes effect; the listener also gets the dialog's cancelable and
                // chatStatus values as they are.
                acceptDialog.listener.isChatAccept(true, acceptDialog.cancelable, acceptDialog.chatStatus);
                acceptDialog.dismiss();
                break;

            default:
                acceptDialog = dialog;
                IDLE = AcceptChatDialog.STATE_IDLE;
                acceptDialog.getClass();
                try {
                    acceptDialog.analytics.a(new Bundle(), "Chat_Accept_Dialog_Reject_Click");
                } catch (NullPointerException e) {
                    e.printStackTrace();
                }
                ((TextView) acceptDialog.binding.acceptButton).setClickable(false);
                ((TextView) acceptDialog.binding.rejectButton).setClickable(false);
                acceptDialog.listener.isChatAccept(false, acceptDialog.cancelable, acceptDialog.chatStatus);
                acceptDialog.dismiss();
                break;
        }
    }
}
