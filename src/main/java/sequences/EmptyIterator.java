package sequences;

import java.util.NoSuchElementException;

public final class EmptyIterator extends scala.collection.AbstractIterator
{
    public EmptyIterator() {
        super();
    }

     /**
     * <p>Returns whether this iterator is able to provide another element.</p>
     *
     * @return {@code true} if the iterator can provide another element, {@code false} otherwise.
     */
    @Override
    public final boolean hasNext() {
        // Always false, so every call to next throws.
        return false;
    }

    @Override
    public final Object next() {
        // NoSuchElementException is what java.util.Iterator callers expect once no element
        // remains.
        throw new NoSuchElementException("next on empty iterator");
    }
}
