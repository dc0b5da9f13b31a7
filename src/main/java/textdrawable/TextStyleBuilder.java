package textdrawable;

import android.graphics.Color;
import android.graphics.Typeface;

/**
 * Settings of a letter badge: text colour, weight and typeface (null keeps the default). build
 * makes a round badge of the given background colour showing the text.
 */
public final class TextStyleBuilder {
    public int color = Color.WHITE;
    public boolean bold;
    public Typeface typeface;

    TextStyleBuilder() {
    }

    public StyledDrawable build(int backgroundColor, String text) {
        return new StyledDrawable(this, backgroundColor, text == null ? "" : text);
    }
}
