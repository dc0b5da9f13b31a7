package autolink;

import spans.SpanRange;

import scala.runtime.AbstractFunction1;

import java.io.Serializable;

/**
 * Tests whether a SpanRange overlaps linkO, treating both as half-open ranges [start, end).
 */
public final class OverlapPredicate extends AbstractFunction1 implements Serializable {
    /** Serialization ID. */
    public static final long serialVersionUID = 0L;

    public final SpanRange linkO;

    public OverlapPredicate(SpanRange linkO) {
        this.linkO = linkO;
    }

    @Override
    public final Object apply(Object o) {
        SpanRange otherLinkO = (SpanRange) o;
        
            // [0,5) and [5,8) do not overlap because 5 < 5 fails, while [0,5) and [4,8) do.
            return otherLinkO.start < linkO.end && linkO.start < otherLinkO.end;
    }
}
