/*
 * Predicate on a View that returns true when any element of source.config.d matches url, as judged
 * by ViewSpanFilter through Holder.matches. The search stops at the first match, and an empty
 * collection gives false.
 */
package autolink;

import android.view.View;

import scala.collection.Iterable;

import scala.collection.Iterator;

import scala.runtime.BoxesRunTime;

import scala.None$;
import scala.Option;
import scala.Some;

import scala.runtime.AbstractFunction1;

import java.io.Serializable;

public final class HasMatchingFilter extends AbstractFunction1 implements Serializable {
    /** Serialization ID. */
    public static final long serialVersionUID = 0L;

    public final UrlSpanReplacer source;

    public final String url;

    public HasMatchingFilter(UrlSpanReplacer source, String url) {
        source.getClass();
        this.source = source;
        this.url = url;
    }

    @Override
    public final Object apply(Object o) {
        View v = (View) o;
        boolean hasFilteredOut;
        {
            // Each element must be a Holder, since ViewSpanFilter casts to it.
            Iterable children = (Iterable) source.config.d;
            ViewSpanFilter filter = new ViewSpanFilter(this, v);
            Iterator iterator = children.iterator();
            Option x = None$.MODULE$;
            // find the first child the filter accepts
            while (x.isEmpty() && iterator.hasNext()) {
                Object child = iterator.next();
                if (BoxesRunTime.unboxToBoolean(filter.apply(child))) {
                    x = new Some(child);
                }
            }
            
            // True means some holder matched, which makes FilteredClickableSpan skip the click.
            hasFilteredOut = !x.isEmpty();
        }
        return hasFilteredOut;
    }
}
