package textutils;

import android.widget.EditText;

/**
 * Input checks of the wallet's promo code field.
 */
public final class EditTextHelper {

    private EditTextHelper() {
    }

    /** True when the field holds nothing but white space. */
    public static boolean isEmpty(EditText editText) {
        return editText.getText() == null || editText.getText().toString().trim().isEmpty();
    }
}
