/*
 * Click handler for PhoneNumberInputDialog, with an action code fixed at construction. Codes 0
 * (back) and 1 (cancel) both report an empty, unconfirmed number and close the dialog. Code 2
 * validates and submits the entered number, and any other code asks the country listener to show
 * the picker. Validation stops at the first failure among a null country, an empty field and a
 * number that AdviceUtils rejects for the country's ISO code, and each failure is shown as a
 * semi-bold error on the input layout. A valid number is sent through a new
 * TruePhoneNumberAvailabilityAPICall, with the dialog, which implements the availability callback,
 * as its receiver.
 */
package com.telvavia.phone.advice.dialoginterface;

import android.content.Context;
import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;

import com.google.android.material.textfield.TextInputLayout;
import com.telvavia.phone.advice.apicall.phonenumberavailability.phonenumberavailabilityapicall.TruePhoneNumberAvailabilityAPICall;
import com.telvavia.phone.advice.apicall.phonenumberavailability.phonenumberavailabilitybeandata.UpdatedTrueCallerRequest;
import com.telvavia.phone.advice.beans.countryBean;
import com.telvavia.phone.advice.utils.AdviceUtils;
import transport.DialogViewHolder;

/**
 * Click listener for phone dialog
 */
public final class PhoneInputClickListener implements View.OnClickListener {
    public final int action;
    public final PhoneNumberInputDialog dialog;

    public PhoneInputClickListener(PhoneNumberInputDialog dialog, int action) {
        this.action = action;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0: // Back button
                // Back and cancel differ only in order: here the listener is told before the
                // keyboard is hidden, and in the cancel branch the keyboard is hidden first. Both
                // branches end with dismiss.
                if (dialog.listener != null) {
                    dialog.listener.onPhoneNoUpdate("", dialog.selectedCountry, false);
                }
                // hideKeyboard reads the dialog's currently focused view, so it is called while
                // the dialog is still showing, before dismiss.
                dialog.hideKeyboard();
                dialog.dismiss();
                break;

            case 1: // Cancel button
                dialog.hideKeyboard();
                if (dialog.listener != null) {
                    dialog.listener.onPhoneNoUpdate("", dialog.selectedCountry, false);
                }
                dialog.dismiss();
                break;

            case 2: // Confirm button
                countryBean selectedCountry = dialog.selectedCountry;
                Context context = dialog.context;
                DialogViewHolder binding = dialog.binding;

                if (selectedCountry != null) {
                    // getText can return null on an EditText, so both null and an empty string
                    // count as no input.
                    if (((AppCompatEditText) binding.inputField).getText() != null
                            && !((AppCompatEditText) binding.inputField).getText().toString().isEmpty()) {
                        boolean validatePhoneNumber = AdviceUtils.isValidPhone(
                                dialog.selectedCountry.isoCode,
                                ((AppCompatEditText) binding.inputField).getText().toString());

                        // A number that passes validation is submitted straight away, with no
                        // further check before the request is built.
                        if (validatePhoneNumber) {
                            // Each confirm builds a new API object and replaces the one stored on
                            // the dialog, so the dialog always holds the most recent request.
                            dialog.availabilityApi = new TruePhoneNumberAvailabilityAPICall(context, dialog);
                            UpdatedTrueCallerRequest updatedTrueCallerRequest = new UpdatedTrueCallerRequest();
                            updatedTrueCallerRequest.setPhoneNumber(((AppCompatEditText) binding.inputField).getText().toString());
                            updatedTrueCallerRequest.setPhoneCode(dialog.selectedCountry.dialCode);
                            dialog.availabilityApi.getPhoneConsultCallApi(updatedTrueCallerRequest);
                        } else {
                            ((TextInputLayout) binding.inputLayout).setErrorEnabled(true);
                            ((TextInputLayout) binding.inputLayout).setError(dialog.createErrorText(context.getResources().getString(2132017932)));
                        }
                    } else {
                        ((TextInputLayout) binding.inputLayout).setErrorEnabled(true);
                        ((TextInputLayout) binding.inputLayout).setError(dialog.createErrorText(context.getResources().getString(2132018648)));
                    }
                } else {
                    ((TextInputLayout) binding.inputLayout).setErrorEnabled(true);
                    ((TextInputLayout) binding.inputLayout).setError(dialog.createErrorText(context.getResources().getString(2132017927)));
                }
                break;

            // Any code above 2 lands here; if the dialog has no country listener, the click does
            // nothing.
            default: // Country selection
                if (dialog.countryListener != null) {
                    dialog.countryListener.showCountryDialog(true);
                }
        }
    }
}
