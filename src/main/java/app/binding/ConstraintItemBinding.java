/*
 * Inflates a filter row layout under a parent and binds its name text and check image, with the
 * root doubling as the row layout. An absent child raises a NullPointerException naming the first
 * absent id; the name is checked before the image.
 */
package app.binding;

import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binding for a ConstraintLayout item with a title and an icon. When built by inflate,
 * filterItemLayout and rootView are always the same view.
 */
public final class ConstraintItemBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final ConstraintLayout filterItemLayout;
    public final TextView filterNameText;
    public final ImageView filterCheckImage;

    public ConstraintItemBinding(ConstraintLayout rootView, ConstraintLayout filterItemLayout, TextView filterNameText, ImageView filterCheckImage) {
        this.rootView = rootView;
        this.filterItemLayout = filterItemLayout;
        this.filterNameText = filterNameText;
        this.filterCheckImage = filterCheckImage;
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }

    /**
     * Passing parent with attachToParent false lets the parent's layout params apply to the root
     * without adding it, so the caller must add the root itself.
     */
    public static ConstraintItemBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        View root = inflater.inflate(2131559197, parent, false);
        // The root itself serves as filterItemLayout, so no lookup is done for it.
        ConstraintLayout filterItemLayout = (ConstraintLayout) root;
        // Searched for beneath the root only. If both children are absent, the error names the
        // name text's id, since it is checked first.
        TextView filterNameText = (TextView) ViewBindings.findChildViewById(root, 2131365824);
        if (filterNameText != null) {
            ImageView filterCheckImage = (ImageView) ViewBindings.findChildViewById(root, 2131366996);
            if (filterCheckImage != null) {
                return new ConstraintItemBinding((ConstraintLayout) root, filterItemLayout, filterNameText, filterCheckImage);
            }
            Resources res2 = root.getResources();
            String missingId = "Missing required view with ID: ".concat(res2.getResourceName(2131366996));
            throw new NullPointerException(missingId);
        }
        Resources res3 = root.getResources();
        String missingId2 = "Missing required view with ID: ".concat(res3.getResourceName(2131365824));
        throw new NullPointerException(missingId2);
    }
}
