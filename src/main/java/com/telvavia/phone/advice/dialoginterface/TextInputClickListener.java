package com.telvavia.phone.advice.dialoginterface;

import android.view.View;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatEditText;

import com.telvavia.phone.advice.utils.CommenUtil;

/**
 * Type 2 (the send button) passes a valid email to the dialog's listener and closes the dialog;
 * an empty or invalid one shows a toast and keeps it open. Any other type (the ok text, the cancel
 * button) only closes the dialog.
 */
public final class TextInputClickListener implements View.OnClickListener {
    public final int type;
    public final TextInputDialog dialog;

    public TextInputClickListener(TextInputDialog textInputDialog, int i) {
        this.type = i;
        this.dialog = textInputDialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        if (this.type != 2) {
            this.dialog.dismiss();
            return;
        }
        String email = String.valueOf(this.dialog.binding.inputText.getText());
        if (email.isEmpty()) {
            Toast.makeText(this.dialog.context, "Please enter the Email id", Toast.LENGTH_SHORT).show();
        } else if (!CommenUtil.isEmailValid(email)) {
            Toast.makeText(this.dialog.context, "Please enter the valid Email id", Toast.LENGTH_SHORT).show();
        } else {
            this.dialog.dismiss();
            if (this.dialog.listener != null) {
                this.dialog.listener.updateEmailChange(email);
            }
        }
    }
}
