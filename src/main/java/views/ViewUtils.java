package views;

import com.google.android.material.textfield.TextInputLayout;

/**
 * Small view helpers of the feature-request screens.
 */
public final class ViewUtils {
    private ViewUtils() {
    }

    /** Colours the outline of a boxed text field (for focus and error states). */
    public static void setBoxStrokeColor(TextInputLayout layout, int color) {
        if (layout == null) {
            return;
        }
        layout.setBoxStrokeColor(color);
    }
}
