/*
 * Builds a spliterator with fixed characteristics over any collection, leaving traversal to the
 * collection's own iterator.
 */
package collections.support;

import java.util.Collection;
import java.util.Spliterator;
import java.util.Spliterators;

public abstract class CollectionSpliterators {
    // Spliterator reporting ORDERED, NONNULL and IMMUTABLE (1296)
    public static Spliterator spliterator(Collection collection) {
        // Unless CONCURRENT is among the flags, the returned spliterator also reports SIZED and
        // SUBSIZED. It uses the collection's iterator and size and binds to the collection late.
        return Spliterators.spliterator(collection, 1296);
    }
}
