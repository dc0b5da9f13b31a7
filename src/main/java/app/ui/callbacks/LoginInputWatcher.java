/*
 * Watches a login input and keeps the submit button's look and clickability in step with whether
 * both inputs hold text. Mode picks which other field is checked and which error label is cleared.
 * Only onTextChanged does work; the before and after callbacks route to empty methods.
 */
package app.ui.callbacks;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.core.content.ContextCompat;

import com.telvavia.phone.advice.javaclass.LoginScreen;

import app.callbacks.CommonUtils;

public final class LoginInputWatcher implements TextWatcher {

    public final LoginScreen screen;
    public final int mode;

    public LoginInputWatcher(final LoginScreen screen, int mode) {
        this.mode = mode;
        this.screen = screen;
    }

    /**
     * Empty, like the three below; beforeTextChanged and afterTextChanged route here by mode, so
     * logic added to one of these affects only that mode.
     */
    private void onSequenceUpdated(CharSequence s, int a, int b, int c) {

    }

    private void onSequenceChanged(CharSequence s, int start, int before, int count) {

    }

    private void onEditableChanged(Editable s) {

    }

    private void onEditableSettled(Editable s) {

    }

    @Override
    public void onTextChanged(
            CharSequence s,
            int start,
            int before,
            int count) {
        switch (mode) {
            case 0:
                // Any edit clears the general error and the secondary error label, so stale
                // messages disappear as soon as the user types.
                screen.binding.errorText.setText("");
                screen.binding.secondaryErrorText.setText("");
                // Enable the submit button only when both inputs have text
                if (s != null && !s.toString().isEmpty() && screen.binding.primaryInput.getText() != null
                        && !CommonUtils.isTextEmpty(screen.binding.primaryInput)) {
                    ((RelativeLayout) screen.binding.submitButton).setBackground(ContextCompat.getDrawable(screen, 2131231113));
                    // Background, text colour and clickability change together, so the button's
                    // look always matches whether a click is accepted.
                    screen.binding.submitButtonText.setTextColor(ContextCompat.getColor(screen, 2131100899));
                    ((RelativeLayout) screen.binding.submitButton).setClickable(true);
                } else {
                    ((RelativeLayout) screen.binding.submitButton).setBackground(ContextCompat.getDrawable(screen, 2131231111));
                    screen.binding.submitButtonText.setTextColor(ContextCompat.getColor(screen, 2131099931));
                    ((RelativeLayout) screen.binding.submitButton).setClickable(false);
                }
                break;
            default:
                // Other modes clear the primary error label instead and check secondaryInput,
                // reading its text directly rather than through the CommonUtils helper used by
                // mode 0.
                screen.binding.errorText.setText("");
                screen.binding.primaryErrorText.setText("");
                // Here s is the watched field's text; the button stays disabled until it and
                // secondaryInput are both non-empty, and whitespace-only text counts as non-empty.
                if (s != null && !s.toString().isEmpty()
                        && screen.binding.secondaryInput.getText() != null
                        && !screen.binding.secondaryInput.getText().toString().isEmpty()) {
                    ((RelativeLayout) screen.binding.submitButton).setBackground(ContextCompat.getDrawable(screen, 2131231113));
                    screen.binding.submitButtonText.setTextColor(ContextCompat.getColor(screen, 2131100899));
                    ((RelativeLayout) screen.binding.submitButton).setClickable(true);
                } else {
                    ((RelativeLayout) screen.binding.submitButton).setBackground(ContextCompat.getDrawable(screen, 2131231111));
                    screen.binding.submitButtonText.setTextColor(ContextCompat.getColor(screen, 2131099931));
                    ((RelativeLayout) screen.binding.submitButton).setClickable(false);
                }
                break;
        }
    }

    @Override
    public void beforeTextChanged(
            CharSequence s,
            int start,
            int count,
            int after) {
        // Forwards to an empty method, so nothing happens before a change.
        switch (mode) {
            case 0:
                onSequenceChanged(s, start, count, after);
                break;
            default:
                onSequenceUpdated(s, start, count, after);
                break;
        }
    }

    @Override
    public void afterTextChanged(final Editable s) {
        switch (mode) {
            case 0:
                onEditableChanged(s);
                break;
            default:
                onEditableSettled(s);
                break;
        }

    }
}
