/*
 * Serializable zero-argument Scala function that, on apply, returns the stored iterator converted
 * by toStream.
 */
package sequences;

import java.io.Serializable;

public final class CoreService extends scala.runtime.AbstractFunction0 implements Serializable
{
    public final scala.collection.Iterator iterator;

    public CoreService(scala.collection.Iterator iterator)
    {
        super();
        if (iterator == null) {
            // Throwing null raises a NullPointerException, so a null iterator is rejected at
            // construction.
            throw null;
        }

        this.iterator = iterator;
    }

    public static final long serialVersionUID = 0L;

    @Override
    public final Object apply() {
        return iterator.toStream();
    }
}
