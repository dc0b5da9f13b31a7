/*
 * Watches one of two sign-up inputs, picked by branch; only onTextChanged does any work.
 */
package app.ui.callbacks;

import android.text.Editable;
import android.text.TextWatcher;

import com.google.android.material.textfield.TextInputLayout;
import com.telvavia.phone.advice.javaclass.NewSignUpUserDetail;

// Clears the field error and revalidates the sign-up form on each text change.
public final class SignUpFieldWatcher implements TextWatcher {
    // Selects which input field this instance watches.
    public final int branch;
    /**
     * Screen whose input layouts and form validation the watcher uses.
     */
    public final NewSignUpUserDetail detail;

    public SignUpFieldWatcher(NewSignUpUserDetail detail, int branch) {
        this.detail = detail;
        this.branch = branch;
    }

    @Override
    public final void afterTextChanged(Editable s) {
        // No branch has a case, so nothing happens after the text changes.
        switch (branch) {
        }
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
        switch (branch) {
        }
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
        switch (branch) {
            case 0:
                // The error is cleared only when error display is enabled, so ordinary typing
                // makes no extra layout calls.
                if (detail.binding.nameInputLayout.isErrorEnabled()) {
                    detail.binding.nameInputLayout.setError(null);
                    detail.binding.nameInputLayout.setErrorEnabled(false);
                }
                detail.updateSubmitState(detail.isFormValid());
                break;
            // Any branch other than 0 treats the field as the email input.
            default:
                if (detail.binding.emailInputLayout.isErrorEnabled()) {
                    detail.binding.emailInputLayout.setError(null);
                    detail.binding.emailInputLayout.setErrorEnabled(false);
                }
                detail.updateSubmitState(detail.isFormValid());
        }
    }
}
