/*
 * A single click handler for PhoneNumberInputDialog2 whose behaviour depends on an action code
 * fixed at construction. Code 0 cancels, code 1 validates and submits the entered number, and any
 * other code asks the dialog's callback to show the country picker. On confirm, the code checks
 * the selected country, then that the field is not empty, then that the number is valid for the
 * country's ISO code, and it shows a bold error on the input layout at the first check that fails.
 * A valid number goes to TruePhoneNumberAvailabilityAPICall with the dialog as its receiver,
 * unless AdviceUtils.isRequestBlocked is set, in which case a snackbar is shown instead.
 */
package com.telvavia.phone.advice.dialoginterface;

import android.content.Context;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;

import androidx.core.content.ContextCompat;

import com.google.android.material.textfield.TextInputLayout;
import com.telvavia.phone.advice.apicall.phonenumberavailability.phonenumberavailabilityapicall.TruePhoneNumberAvailabilityAPICall;
import com.telvavia.phone.advice.apicall.phonenumberavailability.phonenumberavailabilitybeandata.UpdatedTrueCallerRequest;
import com.telvavia.phone.advice.beans.countryBean;
import com.telvavia.phone.advice.utils.AdviceUtils;
import com.telvavia.phone.advice.utils.UiHelper;
import app.callbacks.CommonUtils;

/**
 * Click listener for PhoneNumberInputDialog2
 */
public final class PhoneEntryClickListener implements View.OnClickListener {
    /**
     * Selects the branch in onClick: 0, 1 or anything else. It is fixed per instance, so each view
     * gets its own listener.
     */
    public final int action;
    public final PhoneNumberInputDialog2 dialog;

    public PhoneEntryClickListener(PhoneNumberInputDialog2 dialog, int action) {
        this.action = action;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0: // Cancel button
                // The dialog is dismissed first, and then the listener gets an empty number, the
                // current country and false to mark a cancel.
                dialog.dismiss();
                if (dialog.phoneNumberListener != null) {
                    dialog.phoneNumberListener.setPhoneNumber("", dialog.country, false);
                }
                break;

            case 1: // Confirm button
                countryBean selectedCountry = dialog.country;
                Context context = dialog.context;

                // The checks run from the broadest to the narrowest, so only the first one that
                // fails sets an error: a null country, then an empty field, then a number that
                // does not validate.
                if (selectedCountry != null) {
                    if (!CommonUtils.isEditTextEmpty(dialog.binding.inputField)) {
                        boolean validatePhoneNumber = AdviceUtils.isValidPhone(
                                dialog.country.isoCode,
                                dialog.binding.inputField.getText().toString());

                        if (validatePhoneNumber) {
                            // This is a shared static flag; while it is set, no request object is
                            // built and only the snackbar message appears.
                            if (AdviceUtils.isRequestBlocked) {
                                String toastMessage = ContextCompat.getString(context, 2132017868);
                                UiHelper.showStyledSnackbar(dialog.binding.rootLayout, toastMessage, -1, false);
                            } else {
                                // Each submit creates a new API object and stores it on the
                                // dialog, replacing any earlier one; the dialog is passed as the
                                // receiver of the availability result.
                                dialog.availabilityApi = new TruePhoneNumberAvailabilityAPICall(context, dialog);
                                UpdatedTrueCallerRequest updatedTrueCallerRequest = new UpdatedTrueCallerRequest();
                                // The raw field text and the country's dial code are sent as
                                // separate fields, and the number is not reformatted here.
                                updatedTrueCallerRequest.setPhoneNumber(dialog.binding.inputField.getText().toString());
                                updatedTrueCallerRequest.setPhoneCode(dialog.country.dialCode);
                                dialog.availabilityApi.getPhoneConsultCallApi(updatedTrueCallerRequest);
                            }
                        } else {
                            // The error is enabled before the message is set, and makeBoldText
                            // styles the resource string the same way for all three failure cases.
                            dialog.binding.inputLayout.setErrorEnabled(true);
                            dialog.binding.inputLayout.setError(dialog.makeBoldText(
                                    context.getResources().getString(2132017932)));
                        }
                    } else {
                        dialog.binding.inputLayout.setErrorEnabled(true);
                        dialog.binding.inputLayout.setError(dialog.makeBoldText(
                                context.getResources().getString(2132018648)));
                    }
                } else {
                    dialog.binding.inputLayout.setErrorEnabled(true);
                    dialog.binding.inputLayout.setError(dialog.makeBoldText(
                            context.getResources().getString(2132017927)));
                }
                break;

            // Any code other than 0 or 1 lands here; if the dialog has no callback, the click does
            // nothing.
            default: // Country selection
                if (dialog.callback != null) {
                    dialog.callback.showCountryDialog(true);
                }
        }
    }
}
