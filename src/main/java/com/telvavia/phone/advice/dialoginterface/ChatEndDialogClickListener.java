/*
 * Handles the two clickable texts of ChatEndDialog, chosen by type. Type 0 passes a continue event
 * to the dialog's analytics and dismisses. Any other value passes an end event, asks the host
 * activity to finish the chat session, then dismisses.
 */
package com.telvavia.phone.advice.dialoginterface;

import android.os.Bundle;
import android.view.View;

import com.telvavia.phone.advice.javaclass.ChatScreenActivity;

public final class ChatEndDialogClickListener implements View.OnClickListener {
    public final int type;
    public final ChatEndDialog dialog;

    public ChatEndDialogClickListener(ChatEndDialog chatEndDialog, int i) {
        this.type = i;
        this.dialog = chatEndDialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                ChatEndDialog chatEndDialog = this.dialog;
                // getClass() throws a NullPointerException here if dialog is null, before the try
                // is entered.
                chatEndDialog.getClass();
                try {
                    Bundle bundle = new Bundle();
                    chatEndDialog.analytics.a(bundle, "User_Chat_End_Dialog_Continue_Click");
                } catch (NullPointerException e) {
                    e.printStackTrace();
                }
                chatEndDialog.dismiss();
                return;
            default:
                ChatEndDialog chatEndDialog2 = this.dialog;
                chatEndDialog2.getClass();
                try {
                    Bundle bundle2 = new Bundle();
                    chatEndDialog2.analytics.a(bundle2, "User_Chat_End_Dialog_End_Click");
                } catch (NullPointerException e2) {
                    e2.printStackTrace();
                }
                ((ChatScreenActivity) chatEndDialog2.activity).finishChatSession();
                // Dismissal follows finishChatSession. The host given to ChatEndDialog must be a
                // ChatScreenActivity, or the cast throws ClassCastException and the dialog stays
                // open.
                chatEndDialog2.dismiss();
                return;
        }
    }
}
