package viewutils;

import android.app.Activity;
import android.view.View;
import android.view.Window;

/**
 * The root view of a screen's content (null without a screen or a window).
 */
public final class CursorUtils {
    private CursorUtils() {
    }

    public static View getRootView(Activity activity) {
        if (activity == null) {
            return null;
        }
        Window window = activity.getWindow();
        if (window == null) {
            return null;
        }
        return window.getDecorView().getRootView();
    }
}
