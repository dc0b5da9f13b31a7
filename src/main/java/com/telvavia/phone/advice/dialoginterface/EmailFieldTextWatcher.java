/*
 * TextWatcher shared by EmailDialog's two inputs: action 0 serves the name field and any other
 * action the email field. Only onTextChanged does work. On each change it clears that field's
 * error if one is shown and sets the matching validity flag to whether the text is non-empty. It
 * then has EmailDialog.setSubmitEnabled enable submit only when both flags are true.
 */
package com.telvavia.phone.advice.dialoginterface;

import android.text.Editable;
import android.text.TextWatcher;

import com.google.android.material.textfield.TextInputLayout;

public final class EmailFieldTextWatcher implements TextWatcher {

    public final int action;
    public final EmailDialog dialog;

    public EmailFieldTextWatcher(EmailDialog dialog, int action){
        this.action = action;
        this.dialog = dialog;
    }

    private final void afterNameTextChanged(Editable s) {}

    private final void afterEmailTextChanged(Editable s) {}

    private final void beforeNameTextChanged(CharSequence s, int start, int count, int after) {}

    private final void beforeEmailTextChanged(CharSequence s, int start, int count, int after) {}

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
        switch (action){

            case 0:
                break;
            case 1:
                break;

        }
    }
    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {

        switch (this.action){

            case 0:
                EmailDialog dialog1 = this.dialog;
                // Clearing the error first removes a message left by a failed submit as soon as
                // the user types in that field.
                if(dialog1.binding.nameLayout.isErrorEnabled()){
                    dialog1.binding.nameLayout.setError(null);
                    dialog1.binding.nameLayout.setErrorEnabled(false);
                }
                // Only emptiness is tested: one typed character makes the field valid and deleting
                // the last makes it invalid. For example, nameValid true with emailValid false
                // keeps submit disabled.
                dialog1.nameValid = s.length()>0;
                EmailDialog.setSubmitEnabled(dialog1, dialog1.nameValid && dialog1.emailValid);
                break;
            default:
                EmailDialog dialog2 = this.dialog;
                if(dialog2.binding.emailLayout.isErrorEnabled()){
                    dialog2.binding.emailLayout.setError(null);
                    dialog2.binding.emailLayout.setErrorEnabled(false);
                }
                dialog2.emailValid = s.length()>0;
                EmailDialog.setSubmitEnabled(dialog2, dialog2.nameValid && dialog2.emailValid);
                break;
        }
    }
    @Override
    public final void afterTextChanged(Editable s) {

        switch (action){

            case 0:
                break;
            case 1:
                break;
        }
    }
}
