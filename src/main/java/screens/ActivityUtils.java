package screens;

import android.app.Activity;

/**
 * Names of screens as the SDK records them.
 */
public final class ActivityUtils {
    private ActivityUtils() {
    }

    /** The screen's name: its title when it has one, else its class name. */
    public static String buildAnnotatedString(Activity activity) {
        if (activity == null) {
            return null;
        }
        CharSequence title = activity.getTitle();
        if (title != null && title.length() > 0) {
            return activity.getClass().getSimpleName() + " - " + title;
        }
        return activity.getClass().getSimpleName();
    }
}
