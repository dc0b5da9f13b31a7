package textdrawable;

import java.util.Arrays;
import java.util.List;
import java.util.Random;

/**
 * A fixed set of background colours for letter badges; getColor picks one at random.
 */
public final class ColorPalette {
    public static final ColorPalette DEFAULT = new ColorPalette(Arrays.asList(
            0xfff16364, 0xfff58559, 0xfff9a43e, 0xffe4c62e, 0xff67bf74,
            0xff59a2be, 0xff2093cd, 0xffad62a7, 0xff805781));

    private final List<Integer> colors;
    private final Random random = new Random();

    private ColorPalette(List<Integer> colors) {
        this.colors = colors;
    }

    public int getColor() {
        return colors.get(random.nextInt(colors.size()));
    }

    /** The same, under the name the notification list calls. */
    public int pick() {
        return getColor();
    }

    /** The same key always gets the same colour. */
    public int getColor(Object key) {
        return colors.get(Math.abs(key.hashCode() % colors.size()));
    }
}
