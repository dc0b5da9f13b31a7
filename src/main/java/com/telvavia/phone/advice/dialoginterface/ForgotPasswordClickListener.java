/*
 * Click handling for the password-reset dialog CountryCodeDialog2, chosen by type. Type 0 opens a
 * CountryCodeDialog when the country picker is enabled, with the reset dialog as listener for the
 * pick. Type 1 validates the field for the checked radio and, if it passes, sends a
 * ForgetPasswordApi request. Any other type dismisses.
 */
package com.telvavia.phone.advice.dialoginterface;

import android.content.Context;
import android.util.Patterns;
import android.view.View;
import android.widget.RadioButton;

import androidx.appcompat.widget.AppCompatEditText;

import com.google.android.material.textfield.TextInputLayout;
import com.telvavia.phone.advice.apicall.forgotPassword.apicallforgotpassword.ForgetPasswordApi;
import com.telvavia.phone.advice.utils.AdviceUtils;

public final class ForgotPasswordClickListener implements View.OnClickListener {
    public final int type;
    public final CountryCodeDialog2 dialog;

    public ForgotPasswordClickListener(CountryCodeDialog2 countryCodeDialog2, int i) {
        this.type = i;
        this.dialog = countryCodeDialog2;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                CountryCodeDialog2 countryCodeDialog2 = this.dialog;
                countryCodeDialog2.getClass();
                // With the flag off, the click does nothing.
                if (AdviceUtils.countryPickerEnabled) {
                    // Uses the two-argument constructor, so back closes the picker.
                    new CountryCodeDialog(countryCodeDialog2.context, countryCodeDialog2).show();
                    return;
                }
                return;
            case 1:
                CountryCodeDialog2 resetDialog = this.dialog;
                boolean emailChecked = resetDialog.binding.radioSelf.isChecked();
                Context context = resetDialog.context;
                // Only when radioSelf is checked must the trimmed phoneEditText text match
                // Patterns.EMAIL_ADDRESS; a mismatch sets the error on phoneLayout and stops.
                if (emailChecked && !Patterns.EMAIL_ADDRESS.matcher(resetDialog.binding.phoneEditText.getText().toString().trim()).matches()) {
                    resetDialog.binding.phoneLayout.setErrorEnabled(true);
                    resetDialog.binding.phoneLayout.setError(resetDialog.buildErrorSpan(context.getResources().getString(2132017215)));
                    return;
                }
                if (resetDialog.binding.radioOther.isChecked()) {
                    // For radioOther, the trimmed nameEditText text needs at least four characters
                    // ("123" fails here) before isValidPhone checks it against
                    // selectedCountryName. Both failures show the same message on nameLayout.
                    if (resetDialog.binding.nameEditText.getText().toString().trim().length() < 4) {
                        resetDialog.binding.nameLayout.setErrorEnabled(true);
                        resetDialog.binding.nameLayout.setError(resetDialog.buildErrorSpan(context.getResources().getString(2132017932)));
                        return;
                    } else if (!AdviceUtils.isValidPhone(resetDialog.selectedCountryName, resetDialog.binding.nameEditText.getText().toString().trim())) {
                        resetDialog.binding.nameLayout.setErrorEnabled(true);
                        resetDialog.binding.nameLayout.setError(resetDialog.buildErrorSpan(context.getResources().getString(2132017932)));
                        return;
                    }
                }
                // Also reached with no validation when neither radio is checked. Both fields'
                // trimmed texts and selectedCountryCode are sent whichever radio is on, and errors
                // set earlier are not cleared here.
                new ForgetPasswordApi(context, resetDialog).ForgetPasswordApiCall(resetDialog.binding.phoneEditText.getText().toString().trim(), resetDialog.selectedCountryCode, resetDialog.binding.nameEditText.getText().toString().trim());
                return;
            default:
                this.dialog.dismiss();
                return;
        }
    }
}
