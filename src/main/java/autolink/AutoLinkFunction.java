/*
 * Adds Linkify links to a TextView while keeping the spans its text already had. It snapshots the
 * current spans as SpanRange values, runs LinkifyApplier on the view, then reads the spans of the
 * resulting text. Each span there whose range overlaps any snapshotted range is removed, and every
 * snapshotted span is set again before the text goes back on the view, so earlier spans win over
 * new links in the same place.
 */
package autolink;

import scala.collection.immutable.List;
import scala.collection.immutable.Nil$;

import spans.SpanRange;
import scala.None$;
import scala.Option;
import scala.Some;

import conversions.SpanConversions;

import android.text.Spannable;
import android.text.Spanned;
import android.widget.TextView;

import scala.runtime.AbstractFunction2;

import java.io.Serializable;

import scala.MatchError;

public final class AutoLinkFunction extends AbstractFunction2 implements Serializable {
    /** Serialization ID. */
    public static final long serialVersionUID = 0L;

    @Override
    public final Object apply(Object o, Object o1) {
        // The first argument must be a TextView and the second an AutoLinkOption; any other type
        // fails with ClassCastException.
        AutoLinkOption mask = (AutoLinkOption) o1;
        
        // Track the links that we know about. Those in original are informative and should be restored.
        // Those in toRemove should be removed.
        
            LinkifyApplier linkifyApplied = new LinkifyApplier(mask);
        CharSequence text = ((TextView) o).getText();
        // Plain text is wrapped in a new Spannable only so it can be read as Spanned; the view's
        // own text is not changed here.
        Spanned spanned = (text instanceof Spanned
                                        ? (Spanned) text
                                        : Spannable.Factory.getInstance().newSpannable(text));
        // Taken before Linkify runs, since Linkify rewrites the view's text and spans.
        List original = SpanConversions.spanRanges(spanned);

        Object result = linkifyApplied.apply(o);
        TextView modified = (TextView) result;
        CharSequence s = modified.getText();
        Spanned linkified = (s instanceof Spanned
                               ? (Spanned) s
                               : Spannable.Factory.getInstance().newSpannable(s));
        List tree = SpanConversions.spanRanges(linkified);

        List toRemove = Nil$.MODULE$;
        Option linksO;
        // Walks tree one head at a time, moving overlapping spans into toRemove; the loop is left
        // only when headOption yields None.
        while (true) {
            linksO = tree.headOption();

            if (linksO instanceof Some) {
                SpanRange linkO = (SpanRange) ((Some) linksO).value();
                // A new link that intersects with a link from the original
                // text is queued for removal.
                
                if (original.exists(new OverlapPredicate(linkO))) {
                    tree = (List) tree.tail();
                    toRemove = (List) toRemove.appended(linkO);
                } else {
                    tree = (List) tree.tail();
                }
            } else {
                break;
            }
        }
        if (!None$.MODULE$.equals(linksO)) {
            throw new MatchError(linksO);
        }

        // linkified is repointed at the edited Spannable, so the restore step below starts from
        // the text with the removals.
        if (!toRemove.isEmpty()) {
            Spannable spannable = SpanConversions.toSpannable(linkified);
            linkified = spannable;
            toRemove.foreach(new SpanRemover(spannable));
        }

        // The text is set back on the view only when there were earlier spans; otherwise the view
        // keeps what Linkify gave it.
        if (!original.isEmpty()) {
            Spannable spannable = SpanConversions.toSpannable(linkified);
            original.foreach(new SpanApplier(spannable));

            modified.setText(spannable);
            result = modified;
        }
        return result;
    }


}
