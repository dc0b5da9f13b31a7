/*
 * Clears an input's error on CountryCodeDialog2 as soon as the user edits that input. Mode 0
 * watches the phone layout and any other mode the name layout; only onTextChanged acts, and the
 * before and after callbacks do nothing.
 */
package com.telvavia.phone.advice.dialoginterface;

import android.text.Editable;
import android.text.TextWatcher;

import com.google.android.material.textfield.TextInputLayout;

public final class ErrorClearingWatcher implements TextWatcher {
    public final int mode;
    public final CountryCodeDialog2 owner;

    @Override // android.text.TextWatcher
    public final void afterTextChanged(Editable editable) {
        switch (this.mode) {
        }
    }

    @Override // android.text.TextWatcher
    public final void beforeTextChanged(CharSequence text, int start, int count, int after) {
        switch (this.mode) {
        }
    }

    @Override
    public final void onTextChanged(CharSequence text, int start, int before, int count) {
        switch (this.mode) {
            case 0:
                CountryCodeDialog2 ownerVar = this.owner;
                // The isErrorEnabled check leaves the layout alone during ordinary typing; only
                // the first edit after an error was shown removes its text and turns error display
                // off.
                if (ownerVar.binding.phoneLayout.isErrorEnabled()) {
                    ownerVar.binding.phoneLayout.setError(null);
                    ownerVar.binding.phoneLayout.setErrorEnabled(false);
                }
                break;
            default:
                CountryCodeDialog2 ownerVar2 = this.owner;
                // The same rule applies to the name layout, so the two inputs clear their errors
                // independently.
                if (ownerVar2.binding.nameLayout.isErrorEnabled()) {
                    ownerVar2.binding.nameLayout.setError(null);
                    ownerVar2.binding.nameLayout.setErrorEnabled(false);
                }
                break;
        }
    }

    public ErrorClearingWatcher(CountryCodeDialog2 countryCodeDialog2, int mode) {
        this.mode = mode;
        this.owner = countryCodeDialog2;
    }
}
