package app.database;

import android.content.Context;

/**
 * The survey adapters' way to ask the theme for a colour (attribute first).
 */
public final class ColorResolver {
    private ColorResolver() {
    }

    public static int resolveColor(int attr, Context context) {
        return ThemeResolver.resolveAttrColor(context, attr);
    }
}
