package app.database;

import android.content.Context;
import android.util.TypedValue;

/**
 * Colours from the current theme.
 */
public final class ThemeResolver {
    private ThemeResolver() {
    }

    /** The colour the theme gives this attribute; 0 (transparent) when it gives none. */
    public static int resolveAttrColor(Context context, int attr) {
        if (context == null) {
            return 0;
        }
        TypedValue value = new TypedValue();
        if (!context.getTheme().resolveAttribute(attr, value, true)) {
            return 0;
        }
        if (value.type >= TypedValue.TYPE_FIRST_COLOR_INT && value.type <= TypedValue.TYPE_LAST_COLOR_INT) {
            return value.data;
        }
        return value.resourceId != 0 ? context.getColor(value.resourceId) : 0;
    }
}
