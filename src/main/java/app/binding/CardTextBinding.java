package app.binding;

import com.telvavia.phone.advice.R;
import android.view.LayoutInflater;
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

    /** Inflates card_text (the card, its title and exit button); a missing title fails with its name. */
    public static CardTextBinding inflate(LayoutInflater inflater) {
        CardView rootView = (CardView) inflater.inflate(R.layout.card_text, null, false);
        TextView titleText = rootView.findViewById(R.id.titleText);
        if (titleText == null) {
            String missingId = rootView.getResources().getResourceName(R.id.titleText);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        return new CardTextBinding(rootView, titleText);
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }
}
