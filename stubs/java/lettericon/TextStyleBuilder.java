package lettericon;

import android.graphics.Color;
import android.graphics.Typeface;

/** Stand-in (see StyledDrawable): the text settings of a letter tile, then the tile. */
public class TextStyleBuilder {
    public Typeface typeface;
    public int textColor = Color.WHITE;

    public StyledDrawable build(int color, String text) {
        return new StyledDrawable(this, color, text);
    }
}
