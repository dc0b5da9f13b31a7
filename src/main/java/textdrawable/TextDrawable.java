package textdrawable;

import android.graphics.Typeface;

/**
 * The letter-badge builder under the names the language list calls: the settings go between
 * beginConfig and endConfig, and buildRound makes the round {@link StyledDrawable} of the given
 * background colour showing the text.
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

        public Builder beginConfig() {
            return this;
        }

        public Builder endConfig() {
            return this;
        }

        /** A null typeface keeps the default one. */
        public Builder fontFamily(Typeface typeface) {
            style.typeface = typeface;
            return this;
        }

        public Builder textColor(int color) {
            style.color = color;
            return this;
        }

        public Builder bold() {
            style.bold = true;
            return this;
        }

        public StyledDrawable buildRound(int backgroundColor, String text) {
            return style.build(backgroundColor, text);
        }
    }
}
