package app.ui;

import android.app.Activity;
import android.view.WindowManager;

/** Window adjustments made when an input field takes focus. */
public final class FocusUtils {
    private FocusUtils() {
    }

    /** The window resizes above the soft keyboard, so the focused field stays in sight. */
    public static void onInputFocused(Activity activity) {
        if (activity == null || activity.getWindow() == null) return;
        activity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
    }
}
