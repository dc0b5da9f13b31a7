package autolink;

import android.view.View;

import containers.ChildIterable;

import sequences.MessageIterator;

import app.util.CommonUtils;

import core.None;
import core.Option;
import core.Some;

import runtime.AbstractFunction1;

import java.io.Serializable;

public final class HasMatchingFilter extends AbstractFunction1 implements Serializable {
    /** Serialization ID. */
    public static final long serialVersionUID = 0L;

    public final UrlSpanReplacer source;

    public final String url;

    public HasMatchingFilter(UrlSpanReplacer source, String url) {
        // getClass() throws NullPointerException right away when source is null.
        source.getClass();
        this.source = source;
        this.url = url;
    }

    @Override
    public final Object apply(Object o) {
        View v = (View) o;
        boolean hasFilteredOut;
        {
            ChildIterable children = (ChildIterable) source.config.d;
            ViewSpanFilter filter = new ViewSpanFilter(this, v);
            MessageIterator iterator = children.iterator();
            // Stops at the first child whose holder matches url; the result is true only if one
            // was found, false for no children.
            Option x = None.INSTANCE;
            // find the first child the filter accepts
            while (x.isEmpty() && iterator.hasNext()) {
                Object child = iterator.next();
                if (CommonUtils.unboxBoolean(filter.apply(child))) {
                    x = new Some(child);
                }
            }
            
            hasFilteredOut = !x.isEmpty();
        }
        return hasFilteredOut;
    }
}
