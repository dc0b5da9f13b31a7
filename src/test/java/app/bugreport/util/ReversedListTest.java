/*
 * Exercises ReversedList as a live mirrored view: indexes count from the delegate's end, writes
 * land at the mirrored position, and its list iterator and bounds checks follow the same mapping.
 */
package app.bugreport.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.ListIterator;

import org.junit.Test;

/** A reversed view: reads and writes go through to the list it reverses, mirrored. */
public class ReversedListTest {
    @Test
    public void readsAndWritesGoThroughMirrored() {
        List<String> delegate = new ArrayList<>(Arrays.asList("a", "b", "c"));
        ReversedList<String> view = new ReversedList<>(delegate);
        assertEquals(Arrays.asList("c", "b", "a"), new ArrayList<>(view));

        // View index 0 sits past the delegate's end, so inserting there appends; the view is now
        // d,c,b,a.
        view.add(0, "d");
        assertEquals(Arrays.asList("a", "b", "c", "d"), delegate);
        // With four elements, view index 3 maps to delegate index 4-1-3 = 0.
        view.set(3, "A");
        assertEquals("A", delegate.get(0));
        // The view is d,c,b,A; view index 1 is c, at delegate index 2.
        assertEquals("c", view.remove(1));
        assertEquals(Arrays.asList("A", "b", "d"), delegate);

        ListIterator<String> it = view.listIterator();
        assertEquals("d", it.next());
        // After next the cursor sits between d and b in the view, so x goes in just before d in
        // the delegate, and previous returns x.
        it.add("x");
        assertEquals("x", it.previous());
        assertEquals(Arrays.asList("A", "b", "x", "d"), delegate);
    }

    @Test
    public void indicesOutsideTheViewThrow() {
        ReversedList<String> view = new ReversedList<>(new ArrayList<>(Arrays.asList("a")));
        // With one element, get accepts only index 0 and add accepts up to the size, 1, so both of
        // these throw.
        assertThrows(IndexOutOfBoundsException.class, () -> view.get(1));
        assertThrows(IndexOutOfBoundsException.class, () -> view.add(2, "z"));
    }
}
