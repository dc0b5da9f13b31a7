package sequences;

public final class TransformingIterator extends scala.collection.AbstractIterator
{
    public final scala.collection.Iterator source;

    public final scala.Function1 transform;

    /**
     * The transform runs lazily, once per next call, never during construction.
     */
    public TransformingIterator(scala.collection.Iterator source, scala.Function1 transform)
    {
        super();

        this.source = source;
        this.transform = transform;
    }

     /**
     * <p>Returns whether this iterator is able to provide another element.</p>
     *
     * @return {@code true} if the iterator can provide another element, {@code false} otherwise.
     */
    @Override
    public final boolean hasNext() {
        // Delegates wholly, so the transform never changes how many elements remain.
        return source.hasNext();
    }

    @Override
    public final Object next() {
        // a transforming iterator maps every element with "transform"
        return transform.apply(source.next());
    }
}
