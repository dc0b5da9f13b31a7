package app.binding;

import com.telvavia.phone.advice.R;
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

  // Views its other screens read, found under the root.
  public final android.widget.TextView dateText;

    public RelativeTextBinding(RelativeLayout rootView, TextView titleText) {
        this.rootView = rootView;
        this.titleText = titleText;
    this.dateText = rootView.findViewById(R.id.dateText);
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }
}
