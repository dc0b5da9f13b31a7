package autolink;

import android.view.View;

import filters.Holder;

import scala.runtime.AbstractFunction1;

import java.io.Serializable;

/**
 * Tests one element, which must be a Holder, against the URL of the enclosing HasMatchingFilter;
 * the View passed to the constructor is not kept.
 */
public final class ViewSpanFilter extends AbstractFunction1 implements Serializable {
    /** Serialization ID. */
    public static final long serialVersionUID = 0L;

    public final HasMatchingFilter outer;

    public ViewSpanFilter(HasMatchingFilter outer, View childView) {
        outer.getClass();
        this.outer = outer;
    }

    @Override
    public final Object apply(Object o) {
        Holder subProvider = (Holder) o;
        return subProvider.matches(outer.url);
    }
}
