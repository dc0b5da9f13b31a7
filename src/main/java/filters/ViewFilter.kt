/*
 * Decides whether a view is left out of text indexing: views that are not VISIBLE (invisible or
 * gone) are skipped, as are EditTexts whose input variation marks a password.
 */
package filters

import android.text.InputType
import android.view.View
import android.widget.EditText

/** Views left out of text indexing: hidden views and password fields. */
object ViewFilter {

    @JvmStatic
    fun shouldSkip(view: View): Boolean {
        if (view.visibility != View.VISIBLE) return true
        if (view is EditText) {
            val variation = view.inputType and InputType.TYPE_MASK_VARIATION
            // The number-password variation is checked together with the number class, because the
            // same variation bits mean a different variation in the text class.
            return variation == InputType.TYPE_TEXT_VARIATION_PASSWORD ||
                variation == InputType.TYPE_TEXT_VARIATION_WEB_PASSWORD ||
                variation == InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD ||
                (variation == InputType.TYPE_NUMBER_VARIATION_PASSWORD &&
                    (view.inputType and InputType.TYPE_MASK_CLASS) == InputType.TYPE_CLASS_NUMBER)
        }
        return false
    }
}
