package app.database;

import android.content.Context;
import android.view.View;

/**
 * Whether a screen is laid out right to left.
 */
public final class RtlUtils {
    private RtlUtils() {
    }

    public static boolean isRtl(Context context) {
        return context != null
                && context.getResources().getConfiguration().getLayoutDirection() == View.LAYOUT_DIRECTION_RTL;
    }
}
