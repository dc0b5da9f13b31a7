package autolink;

import android.text.Spannable;

import spans.SpanRange;

import scala.runtime.AbstractFunction1;
import scala.runtime.BoxedUnit;

import java.io.Serializable;

/**
 * Sets a SpanRange's span object back onto the given Spannable with its recorded start, end and
 * flags, and returns Unit so it can be passed to foreach.
 */
public final class SpanApplier extends AbstractFunction1 implements Serializable {
    /** Serialization ID. */
    public static final long serialVersionUID = 0L;

    public final Spannable linkified;

    public SpanApplier(Spannable linkified) {
        this.linkified = linkified;
    }

    @Override
    public final Object apply(Object o) {
        SpanRange span = (SpanRange) o;
        Object what = span.what;
        int start = span.start;
        int end = span.end;
        int flags = span.flags;

        // The recorded range must still fit the target text, or setSpan throws.
        linkified.setSpan(what, start, end, flags);

        return BoxedUnit.UNIT;
    }
}
