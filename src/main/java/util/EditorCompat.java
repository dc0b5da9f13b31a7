package util;

import android.content.SharedPreferences;

/** Writes a preferences edit in the background. */
public final class EditorCompat {
    private EditorCompat() {
    }

    public static void apply(SharedPreferences.Editor editor) {
        editor.apply();
    }
}
