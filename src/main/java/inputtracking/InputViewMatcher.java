/*
 * Records text fields whose input type marks them private, each field at most once, in a
 * synchronized list.
 */
package inputtracking;

import android.text.InputType;
import android.widget.EditText;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Finds the text fields whose input must stay private (passwords, e-mails, phone numbers) so that
 * their text is never captured.
 */
public class InputViewMatcher {
    public final List<EditText> privateFields = Collections.synchronizedList(new ArrayList<>());

    public void matchView(EditText view) {
        // For TYPE_CLASS_TEXT | TYPE_TEXT_VARIATION_PASSWORD (0x81) the masks give class 0x1 and
        // variation 0x80.
        int variation = view.getInputType() & InputType.TYPE_MASK_VARIATION;
        int inputClass = view.getInputType() & InputType.TYPE_MASK_CLASS;
        // The number-password variation is tested with its class because the same bits mean a text
        // URI field; phone fields match by class alone.
        boolean isPrivate = variation == InputType.TYPE_TEXT_VARIATION_PASSWORD
                || variation == InputType.TYPE_TEXT_VARIATION_WEB_PASSWORD
                || variation == InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD
                || (inputClass == InputType.TYPE_CLASS_NUMBER
                        && variation == InputType.TYPE_NUMBER_VARIATION_PASSWORD)
                || variation == InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS
                || inputClass == InputType.TYPE_CLASS_PHONE;
        if (isPrivate && !privateFields.contains(view)) {
            privateFields.add(view);
        }
    }
}
