/*
 * Handles the two buttons of DeleteChatDialog, chosen by type. Type 0 passes an accept event to
 * the dialog's analytics, forwards the click to the dialog's cancelListener and dismisses. Any
 * other type passes a reject event, tells an ActivityMyConsultationNew host about a "Cancel"
 * press, and dismisses.
 */
package com.telvavia.phone.advice.dialoginterface;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.telvavia.phone.advice.javaclass.ActivityMyConsultationNew;

public final class DeleteChatClickListener implements View.OnClickListener {
    public final int type;
    public final DeleteChatDialog dialog;

    public DeleteChatClickListener(DeleteChatDialog deleteChatDialog, int i) {
        this.type = i;
        this.dialog = deleteChatDialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                DeleteChatDialog deleteChatDialog = this.dialog;
                int i = DeleteChatDialog.UNSET;
                deleteChatDialog.getClass();
                try {
                    Bundle bundle = new Bundle();
                    deleteChatDialog.analytics.a(bundle, "Consultation_Delete_Dialog_Accept_Click");
                    // The view passed on is the clicked button itself, so cancelListener receives
                    // the original click source.
                    deleteChatDialog.cancelListener.onClick(view);
                    deleteChatDialog.dismiss();
                    return;
                } catch (Exception e) {
                    return;
                }
            default:
                DeleteChatDialog deleteChatDialog2 = this.dialog;
                int i2 = DeleteChatDialog.UNSET;
                deleteChatDialog2.getClass();
                try {
                    Bundle bundle2 = new Bundle();
                    deleteChatDialog2.analytics.a(bundle2, "Consultation_Delete_Dialog_Reject_Click");
                    Context context = deleteChatDialog2.context;
                    // Only an ActivityMyConsultationNew host is notified; for any other context,
                    // the dialog just closes.
                    if (context instanceof ActivityMyConsultationNew) {
                        ((ActivityMyConsultationNew) context).buttonClickedEvent("Cancel", null);
                    }
                    deleteChatDialog2.dismiss();
                    return;
                } catch (Exception e2) {
                    return;
                }
        }
    }
}
