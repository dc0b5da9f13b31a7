/*
 * Radio-group change handler shared by two dialogs, chosen by type. Type 0 treats the dialog as a
 * CountryCodeDialog2 and switches which input is shown and focused for the checked radio. Any
 * other type treats it as an EmailDialog and records the checked choice in its referral field.
 */
package com.telvavia.phone.advice.dialoginterface;

import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatEditText;

import com.google.android.material.textfield.TextInputLayout;

public final class RadioGroupCheckListener implements RadioGroup.OnCheckedChangeListener {
    public final int type;
    /**
     * Held as AlertDialog and cast on each change: type 0 must get a CountryCodeDialog2 and any
     * other type an EmailDialog, or the first change throws ClassCastException.
     */
    public final AlertDialog dialog;

    public RadioGroupCheckListener(AlertDialog alertDialog, int i) {
        this.type = i;
        this.dialog = alertDialog;
    }

    @Override // android.widget.RadioGroup.OnCheckedChangeListener
    public final void onCheckedChanged(RadioGroup radioGroup, int i) {
        switch (this.type) {
            case 0:
                CountryCodeDialog2 countryCodeDialog2 = (CountryCodeDialog2) this.dialog;
                if (i == 2131364330) {
                    // The keyboard is hidden before focus moves, and shown again for the new field
                    // only when requestFocus succeeds.
                    countryCodeDialog2.hideKeyboard();
                    View passwordInput = countryCodeDialog2.binding.nameEditText;
                    if (passwordInput.requestFocus()) {
                        ((InputMethodManager) countryCodeDialog2.context.getSystemService("input_method")).showSoftInput(passwordInput, 1);
                    }
                    countryCodeDialog2.binding.messageLayout.setVisibility(View.VISIBLE);
                    // INVISIBLE rather than GONE, so phoneLayout keeps its space; its text is
                    // cleared so the hidden field holds nothing when both fields are read on
                    // submit.
                    countryCodeDialog2.binding.phoneLayout.setVisibility(View.INVISIBLE);
                    countryCodeDialog2.binding.phoneEditText.setText((String) null);
                    return;
                }
                if (i == 2131362731) {
                    // On this path phoneEditText is cleared before it gets focus and nameEditText
                    // after the switch, so both fields end up empty.
                    countryCodeDialog2.binding.phoneEditText.setText((String) null);
                    countryCodeDialog2.hideKeyboard();
                    View emailInput = countryCodeDialog2.binding.phoneEditText;
                    if (emailInput.requestFocus()) {
                        ((InputMethodManager) countryCodeDialog2.context.getSystemService("input_method")).showSoftInput(emailInput, 1);
                    }
                    countryCodeDialog2.binding.messageLayout.setVisibility(View.INVISIBLE);
                    countryCodeDialog2.binding.phoneLayout.setVisibility(View.VISIBLE);
                    countryCodeDialog2.binding.nameEditText.setText((String) null);
                    return;
                }
                // Any other checked ID changes nothing.
                countryCodeDialog2.getClass();
                return;
            default:
                EmailDialog emailDialog = (EmailDialog) this.dialog;
                // Only these two IDs set referral; any other ID keeps the previous value.
                if (i == 2131364245) {
                    emailDialog.referral = "Male";
                    return;
                } else if (i == 2131362858) {
                    emailDialog.referral = "Female";
                    return;
                } else {
                    emailDialog.getClass();
                    return;
                }
        }
    }
}
