package app.binding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.telvavia.phone.advice.R;

/**
 * Binding for a RelativeLayout root holding one text view. getRoot returns the layout.
 */
public final class RelativeTextBinding implements ViewBinding {
    public final RelativeLayout rootView;
    public final TextView titleText;
    // The same text under the name the e-pass history section header reads it by.
    public final TextView dateText;

    public RelativeTextBinding(RelativeLayout rootView, TextView titleText) {
        this.rootView = rootView;
        this.titleText = titleText;
        this.dateText = titleText;
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }

    /** Binds a row whose root is a RelativeLayout holding the title text (R.id.titleText). */
    public static RelativeTextBinding bind(View root) {
        TextView titleText = root.findViewById(R.id.titleText);
        if (titleText == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(R.id.titleText)));
        }
        return new RelativeTextBinding((RelativeLayout) root, titleText);
    }
}
