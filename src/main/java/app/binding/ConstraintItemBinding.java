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
 * contentLayout and rootView are always the same view.
 */
public final class ConstraintItemBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final ConstraintLayout contentLayout;
    public final TextView titleText;
    public final ImageView iconView;

    public ConstraintItemBinding(ConstraintLayout rootView, ConstraintLayout contentLayout, TextView titleText, ImageView iconView) {
        this.rootView = rootView;
        this.contentLayout = contentLayout;
        this.titleText = titleText;
        this.iconView = iconView;
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }

    public static ConstraintItemBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        // The parent only supplies layout params. attachToRoot is false, so the caller must add
        // the view. Title is checked before icon, and the first missing one aborts with a
        // NullPointerException naming its resource.
        View root = inflater.inflate(2131559197, parent, false);
        // The root itself serves as contentLayout, so no lookup is done for it.
        ConstraintLayout contentLayout = (ConstraintLayout) root;
        TextView titleText = (TextView) ViewBindings.findChildViewById(root, 2131365824);
        if (titleText != null) {
            ImageView iconView = (ImageView) ViewBindings.findChildViewById(root, 2131366996);
            if (iconView != null) {
                return new ConstraintItemBinding((ConstraintLayout) root, contentLayout, titleText, iconView);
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
