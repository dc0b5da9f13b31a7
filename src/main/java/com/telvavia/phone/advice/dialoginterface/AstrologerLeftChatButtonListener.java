/*
 * Click handler for a button on AstrologerLeftChatDialog: whatever action code it holds, a click
 * ends the chat session on the dialog's listener and then dismisses the dialog.
 */
package com.telvavia.phone.advice.dialoginterface;

import android.view.View;

import com.telvavia.phone.advice.javaclass.ChatScreenActivity;

public final class AstrologerLeftChatButtonListener implements View.OnClickListener {

    public final int action;
    public final AstrologerLeftChatDialog dialog;

    public AstrologerLeftChatButtonListener(
            AstrologerLeftChatDialog dialog,
            int action) {
        this.action = action;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {

        // Case 0 and default share one branch, so every action value behaves the same; the
        // listener must be a ChatScreenActivity or the cast throws ClassCastException.
        switch (action){

            case 0:
            default:

                AstrologerLeftChatDialog dialog1 = this.dialog;
                ((ChatScreenActivity) dialog1.listener).finishChatSession();
                dialog1.dismiss();
                break;
        }
    }
}
