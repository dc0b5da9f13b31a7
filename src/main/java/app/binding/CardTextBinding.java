package app.binding;

import com.telvavia.phone.advice.R;
import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

/**
 * Binding for a CardView root holding one text view. getRoot returns the card.
 */
public final class CardTextBinding implements ViewBinding {
    public final CardView rootView;
    public final TextView titleText;

  // Views its other screens read, found under the root.
  public final View exitButton;

    public CardTextBinding(CardView rootView, TextView titleText) {
        this.rootView = rootView;
        this.titleText = titleText;
    this.exitButton = rootView.findViewById(R.id.exitButton);
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }
}
