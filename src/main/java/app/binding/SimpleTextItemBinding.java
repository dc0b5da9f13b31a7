/*
 * Inflates a layout with one required text view, throws if that view is absent, and otherwise
 * wraps the ConstraintLayout root and the text view in a binding.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class SimpleTextItemBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final TextView labelText;

    public SimpleTextItemBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull TextView labelText) {
        this.rootView = rootView;
        this.labelText = labelText;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

    @NonNull
    public static SimpleTextItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent) {
        View root = inflater.inflate(2131558663, parent, false);
        // Only children of root are searched. A view of another type at this id throws
        // ClassCastException at this assignment.
        TextView labelText = ViewBindings.findChildViewById(root, 2131362574);
        if (labelText == null) {
            // Uses the same id as the lookup, so the message names the view that was not found.
            String resourceName = root.getResources().getResourceName(2131362574);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }

        // Throws ClassCastException if the layout's top view is not a ConstraintLayout.
        return new SimpleTextItemBinding((ConstraintLayout) root, labelText);
    }
}
