/*
 * One TextWatcher class shared by the add-profile form fields, told apart by kind. Every kind
 * calls updateSubmitState on each text change, so the submit control tracks every watched field.
 * Kind 0 also calls showError after each edit with the Name key. beforeTextChanged does nothing
 * for any kind.
 */
package app.calrolix.ui;

import android.text.Editable;
import android.text.TextWatcher;

import com.telvavia.phone.advice.calrolix.CalrolixAddProfileActivity;

public final class FieldTextWatcher implements TextWatcher {
    /**
     * Fixed at construction and checked on every callback.
     */
    public final int kind;
    public final CalrolixAddProfileActivity activity;

    public FieldTextWatcher(CalrolixAddProfileActivity calrolixAddProfileActivity, int i) {
        this.kind = i;
        this.activity = calrolixAddProfileActivity;
    }

    private void handleTextCount(CharSequence charSequence, int i, int i2, int i3) {
    }

    private void handleTextEnd(CharSequence charSequence, int i, int i2, int i3) {
    }

    private void handleTextReplace(CharSequence charSequence, int i, int i2, int i3) {
    }

    private void handleTextStart(CharSequence charSequence, int i, int i2, int i3) {
    }

    private void normalizeText(Editable editable) {
    }

    private void reformatName(Editable editable) {
    }

    private void validateName(Editable editable) {
    }

    @Override // android.text.TextWatcher
    public final void afterTextChanged(Editable editable) {
        switch (this.kind) {
            case 0:
                CalrolixAddProfileActivity calrolixAddProfileActivity = this.activity;
                // Only kind 0 reaches this branch, and it passes a string resource with the Name
                // key and false to showError after every edit.
                String string = calrolixAddProfileActivity.getResources().getString(2132018746);
                int i = CalrolixAddProfileActivity.DEFAULT_INT;
                calrolixAddProfileActivity.showError(string, "Name", false);
                return;
            default:
                return;
        }
    }

    @Override // android.text.TextWatcher
    public final void beforeTextChanged(CharSequence charSequence, int i, int i4, int i5) {
        switch (this.kind) {
            case 1:
                return;
            case 2:
                return;
            case 3:
                return;
            default:
                return;
        }
    }

    @Override // android.text.TextWatcher
    public final void onTextChanged(final CharSequence charSequence, final int i, final int i2, final int i3) {
        CalrolixAddProfileActivity calrolixAddProfileActivity = this.activity;
        // All four branches make the same call, so any kind value re-evaluates the submit state.
        switch (this.kind) {
            case 0:
                int i4 = CalrolixAddProfileActivity.DEFAULT_INT;
                calrolixAddProfileActivity.updateSubmitState();
                return;
            case 1:
                int i5 = CalrolixAddProfileActivity.DEFAULT_INT;
                calrolixAddProfileActivity.updateSubmitState();
                return;
            case 2:
                int i6 = CalrolixAddProfileActivity.DEFAULT_INT;
                calrolixAddProfileActivity.updateSubmitState();
                return;
            default:
                int i7 = CalrolixAddProfileActivity.DEFAULT_INT;
                calrolixAddProfileActivity.updateSubmitState();
                return;
        }
    }
}
