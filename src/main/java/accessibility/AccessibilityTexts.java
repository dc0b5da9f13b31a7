package accessibility;

import android.content.res.Resources;

import com.instabug.survey.R;

/**
 * Texts read to screen-reader users.
 */
public final class AccessibilityTexts {
    private AccessibilityTexts() {
    }

    /** "selected" or "not selected", for an option's description. */
    public static String getSelectionDescription(Resources resources, boolean selected) {
        return resources.getString(selected ? R.string.ib_selected : R.string.ib_unselected);
    }
}
