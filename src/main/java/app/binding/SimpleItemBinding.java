/*
 * Inflates a layout, checks seven children by id, and keeps only the RelativeLayout root, one
 * image and one text. The constructor accepts a variant number, but inflate always passes 0 and
 * getRoot returns root for any value.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class SimpleItemBinding implements ViewBinding {
    /** Layout variant passed in by the creator; every variant uses the same root. */
    public final int variant;

    public final RelativeLayout root;
    public final ImageView icon;
    public final TextView label;

    public SimpleItemBinding(RelativeLayout root, ImageView icon, TextView label, int variant) {
        this.variant = variant;
        this.root = root;
        this.icon = icon;
        this.label = label;
    }

    public static SimpleItemBinding inflate(LayoutInflater inflater) {
        int rid;
        // rid records each id just before its lookup, so the error after a break names the first
        // child that was absent; five of the seven checks discard the found view and only test
        // that it exists.
        View rootView = inflater.inflate(2131558428, null, false);
        _missingId:
        {
            if ((RelativeLayout) ViewBindings.findChildViewById(rootView, rid = 2131362158) == null) {
                break _missingId;
            }
            if ((RelativeLayout) ViewBindings.findChildViewById(rootView, rid = 2131362241) == null) {
                break _missingId;
            }
            ImageView icon = ViewBindings.findChildViewById(rootView, rid = 2131363341);
            if (icon == null) {
                break _missingId;
            }
            if ((ImageView) ViewBindings.findChildViewById(rootView, rid = 2131365521) == null) {
                break _missingId;
            }
            // The label lookup sits between presence-only checks; the order only decides which
            // missing id is reported first.
            TextView label = ViewBindings.findChildViewById(rootView, rid = 2131366381);
            if (label == null) {
                break _missingId;
            }
            if ((TextView) ViewBindings.findChildViewById(rootView, rid = 2131365611) == null) {
                break _missingId;
            }
            if ((TextView) ViewBindings.findChildViewById(rootView, rid = 2131365874) == null) {
                break _missingId;
            }
            // Variant is hard-coded as 0, and the root must be a RelativeLayout or the cast throws
            // ClassCastException.
            return new SimpleItemBinding((RelativeLayout) rootView, icon, label, 0);
        }
        String missingId = rootView.getResources().getResourceName(rid);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    public View getRoot() {
        // Both branches return root, so variant never changes the result.
        switch (variant) {
            case 0: return root;
            default: return root;
        }
    }

}
