/*
 * A small list helper.
 */
package collections;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Small list helpers.
 */
public final class CollectionUtils {
    private CollectionUtils() {
    }

    @SafeVarargs
    public static <T> List<T> listOf(T... items) {
        // Copied into an ArrayList so the result can grow, unlike the fixed-size Arrays.asList
        // view.
        return new ArrayList<>(Arrays.asList(items));
    }
}
