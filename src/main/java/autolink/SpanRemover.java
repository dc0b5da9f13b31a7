package autolink;

import android.text.Spannable;

import spans.SpanRange;

import scala.runtime.AbstractFunction1;
import scala.runtime.BoxedUnit;

import java.io.Serializable;

/**
 * Removes a SpanRange's span object from the given Spannable, for use with foreach.
 */
public final class SpanRemover extends AbstractFunction1 implements Serializable {
    /** Serialization ID. */
    public static final long serialVersionUID = 0L;
    public final Spannable linkified;

    public SpanRemover(Spannable linkified) {
        this.linkified = linkified;
    }

    @Override
    public final Object apply(Object o) {
        SpanRange linkO = (SpanRange) o;
        Object span = linkO.what;
        // Removal goes by the span object alone, and the recorded start and end play no part.
        linkified.removeSpan(span);
        return BoxedUnit.UNIT;
    }
}
