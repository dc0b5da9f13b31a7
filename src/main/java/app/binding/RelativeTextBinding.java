package app.binding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

/**
 * Binding for a RelativeLayout root holding one text view. getRoot returns the layout.
 */
public final class RelativeTextBinding implements ViewBinding {
    public final RelativeLayout rootView;
    public final TextView titleText;

    public RelativeTextBinding(RelativeLayout rootView, TextView titleText) {
        this.rootView = rootView;
        this.titleText = titleText;
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }
}
