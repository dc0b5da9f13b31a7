package autolink;

import android.text.Spannable;
import android.text.Spanned;
import android.text.style.URLSpan;

import app.misc.MultiKindHolder;

import scala.runtime.AbstractFunction1;
import scala.runtime.BoxedUnit;

import java.io.Serializable;

/**
 * Replaces one URLSpan in output with a FilteredClickableSpan that wraps it, keeping the same
 * start, end and flags. Clicks on that link then pass through a HasMatchingFilter for its URL
 * first.
 */
public final class UrlSpanReplacer extends AbstractFunction1 implements Serializable {
    /** Serialization ID. */
    public static final long serialVersionUID = 0L;

    public final MultiKindHolder config;

    public final Spanned text;

    public final Spannable output;

    public UrlSpanReplacer(MultiKindHolder config, Spanned text, Spannable output) {
        // Throws NullPointerException when config is null.
        config.getClass();
        this.config = config;
        this.text = text;
        this.output = output;
    }

    @Override
    public final Object apply(Object o) {
        URLSpan span = (URLSpan) o;
        String url = span.getURL();
        FilteredClickableSpan filteredSpan = new FilteredClickableSpan(span, new HasMatchingFilter(this, url));

        // Positions are read from text before the span is removed from output; if both are the
        // same object, reading them after removal would give -1.
        int i = text.getSpanStart(span);
        int i2 = text.getSpanEnd(span);
        int i3 = text.getSpanFlags(span);

        output.removeSpan(span);
        output.setSpan(filteredSpan, i, i2, i3);

        return BoxedUnit.UNIT;
    }
}
