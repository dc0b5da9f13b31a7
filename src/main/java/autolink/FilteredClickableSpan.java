/*
 * Wraps a ClickableSpan so that a click reaches it only when the filter, given the clicked View,
 * returns false; a true result swallows the click.
 */
package autolink;

import android.text.style.ClickableSpan;
import android.view.View;

import scala.runtime.BoxesRunTime;

import scala.Function1;

public final class FilteredClickableSpan extends ClickableSpan {

    public final ClickableSpan original;

    /**
     * A predicate applied to the {@link View} the span is clicked on.
     */
    public final Function1 filter;

    public FilteredClickableSpan(ClickableSpan original, HasMatchingFilter filter) {
        this.original = original;
        this.filter = filter;
    }

    @Override
    public final void onClick(View view) {
        if (!BoxesRunTime.unboxToBoolean(filter.apply(view))) {
            original.onClick(view);
        }
    }
}
