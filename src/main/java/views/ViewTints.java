/*
 * Gives a view's background a one-colour tint list through ViewCompat, so every state shows that
 * colour; a null view is ignored.
 */
package views;

import android.content.res.ColorStateList;
import android.view.View;

import androidx.core.view.ViewCompat;

/**
 * Tints a view's background with one colour.
 */
public final class ViewTints {
    private ViewTints() {
    }

    public static void setBackgroundTint(int color, View view) {
        if (view == null) {
            return;
        }
        ViewCompat.setBackgroundTintList(view, ColorStateList.valueOf(color));
    }
}
