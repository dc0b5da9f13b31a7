/*
 * Inflates a row whose root is a LinearLayout holding an icon and a label, then keeps the root and
 * the label. mode records how the binding was made: inflate always sets 1, and getRoot returns
 * rootLayout for every mode.
 */
package app.binding;

import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LinearRowBinding implements ViewBinding {
    public final int mode;
    public final LinearLayout rootLayout;
    public final TextView labelView;

    public LinearRowBinding(LinearLayout rootLayout, TextView labelView, int mode) {
        this.mode = mode;
        this.rootLayout = rootLayout;
        this.labelView = labelView;
    }

    @Override
    public final View getRoot() {
        switch (this.mode) {
            case 0:
                return this.rootLayout;
            default:
                return this.rootLayout;
        }
    }

    /**
     * The icon is required even though it is not kept. If it is absent, the exception names its id
     * before the label is looked at. Both children are searched for beneath the root only. The
     * root is inflated without a parent and must be castable to LinearLayout.
     */
    public static LinearRowBinding inflate(LayoutInflater inflater) {
        Resources res;
        View root = inflater.inflate(2131559092, (ViewGroup) null, false);
        ImageView iconView = (ImageView) ViewBindings.findChildViewById(root, 2131365184);
        if (iconView != null) {
            TextView labelView = (TextView) ViewBindings.findChildViewById(root, 2131365185);
            if (labelView != null) {
                // Mode 1 marks a binding built here; calling the constructor directly lets the
                // caller choose the mode.
                return new LinearRowBinding((LinearLayout) root, labelView, 1);
            }
            res = root.getResources();
            String missingId = "Missing required view with ID: ".concat(res.getResourceName(2131365185));
            throw new NullPointerException(missingId);
        }
        Resources res2 = root.getResources();
        String missingId2 = "Missing required view with ID: ".concat(res2.getResourceName(2131365184));
        throw new NullPointerException(missingId2);
    }
}
