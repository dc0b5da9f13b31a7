package autolink;

import android.widget.TextView;

import scala.runtime.AbstractFunction0;

import java.io.Serializable;

/**
 * Zero-argument function that returns the TextView given at construction, the same instance on
 * every call.
 */
public final class ViewSupplier extends AbstractFunction0 implements Serializable {
    /** Serialization ID. */
    public static final long serialVersionUID = 0L;
    public final TextView view;

    public ViewSupplier(TextView view) {
        this.view = view;
    }

    @Override
    public final Object apply() {
        return view;
    }
}
