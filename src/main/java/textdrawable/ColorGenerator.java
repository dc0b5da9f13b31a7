package textdrawable;

/**
 * Random badge colours under the names the language list calls; MATERIAL draws from
 * {@link ColorPalette#DEFAULT}.
 */
public final class ColorGenerator {
    public static final ColorGenerator MATERIAL = new ColorGenerator(ColorPalette.DEFAULT);

    private final ColorPalette palette;

    private ColorGenerator(ColorPalette palette) {
        this.palette = palette;
    }

    public int getRandomColor() {
        return palette.getColor();
    }
}
