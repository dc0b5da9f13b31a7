/*
 * Applies Linkify.addLinks with the option's mask to a TextView, changing that view's text and
 * spans in place, and returns the same view.
 */
package autolink;

import android.text.util.Linkify;
import android.widget.TextView;

import app.misc.MultiKindHolder;

import scala.runtime.AbstractFunction1;

import java.io.Serializable;

public final class LinkifyApplier extends AbstractFunction1 implements Serializable {
    /** Serialization ID. */
    public static final long serialVersionUID = 0L;
    public final AutoLinkOption options;

    public LinkifyApplier(AutoLinkOption options) {
        // Throws NullPointerException on null options.
        options.getClass();
        this.options = options;
    }

    @Override
    public final Object apply(Object o) {
        MultiKindHolder config = options.config;
        int mask = options.linkMask;

        TextView view = (TextView) o;
        // With a mask of 0, Linkify adds no links.
        Linkify.addLinks(view, mask);
        return view;
    }
}
