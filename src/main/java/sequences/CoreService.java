package sequences;

import java.io.Serializable;

public final class CoreService extends functions.AbstractFunction0 implements Serializable
{
    public final MessageIterator iterator;

    public CoreService(MessageIterator iterator)
    {
        super();
        if (iterator == null) {
            // Throwing null raises a NullPointerException, so a missing iterator fails here rather
            // than later in compute.
            throw null;
        }

        this.iterator = iterator;
    }

    public static final long serialVersionUID = 0L;

    @Override
    public final Object compute() {
        return iterator.getResult();
    }
}
