package drawable;

import android.graphics.Typeface;

import textdrawable.StyledDrawable;
import textdrawable.TextStyleBuilder;

/**
 * The letter badge of the account screen's profile picture: typeface, text colour and weight,
 * then build makes the round {@link StyledDrawable} of the given background colour showing the
 * text.
 */
public final class TextDrawable {
    private TextDrawable() {
    }

    public static Builder builder() {
        return new Builder();
    }

    public static final class Builder {
        private final TextStyleBuilder style = StyledDrawable.newBuilder();

        Builder() {
        }

        /** A null typeface keeps the default one. */
        public Builder font(Typeface typeface) {
            style.typeface = typeface;
            return this;
        }

        public Builder textColor(int color) {
            style.color = color;
            return this;
        }

        public Builder bold(boolean bold) {
            style.bold = bold;
            return this;
        }

        public StyledDrawable build(int backgroundColor, String text) {
            return style.build(backgroundColor, text);
        }
    }
}
