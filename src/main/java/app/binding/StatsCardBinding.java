/*
 * Inflates a card layout by numeric id with no parent and binds two inner CardViews and four
 * TextViews, each of them required. The first one missing ends the labeled block, and an exception
 * names its id. The constructor then also looks up six further views by R.id names under the root.
 * Nothing checks those, so they may be null. The two sets of fields are kept separately and read
 * independently.
 */
package app.binding;

import com.telvavia.phone.advice.R;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class StatsCardBinding implements ViewBinding {
  public final CardView rootView;

  public final CardView card1View;

  public final CardView card2View;

  public final TextView card1Description;

  public final TextView card1Title;

  public final TextView card2Description;

  public final TextView card2Title;

  // Views its other screens read, found under the root.
  public final View firstCard;
  public final android.widget.TextView footerView;
  public final android.widget.TextView labelView;
  public final View secondCard;
  public final android.widget.TextView titleView;
  public final android.widget.TextView valueView;

  /**
   * The required fields are stored first, then rootView is searched, so a null rootView fails at
   * the first findViewById.
   */
  public StatsCardBinding(CardView rootView, CardView card1View, CardView card2View,
      TextView card1Description, TextView card1Title, TextView card2Description,
      TextView card2Title) {
    this.rootView = rootView;
    this.card1View = card1View;
    this.card2View = card2View;
    this.card1Description = card1Description;
    this.card1Title = card1Title;
    this.card2Description = card2Description;
    this.card2Title = card2Title;
    // Unchecked lookups: an absent id leaves null, and a TextView field throws ClassCastException
    // if the view under its id is not a TextView.
    this.firstCard = rootView.findViewById(R.id.firstCard);
    this.footerView = rootView.findViewById(R.id.footerView);
    this.labelView = rootView.findViewById(R.id.labelView);
    this.secondCard = rootView.findViewById(R.id.secondCard);
    this.titleView = rootView.findViewById(R.id.titleView);
    this.valueView = rootView.findViewById(R.id.valueView);
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  public static StatsCardBinding inflate(LayoutInflater inflater) {
    // Detached with no parent; the caller attaches getRoot where it needs it.
    View root = inflater.inflate(2131558694, null, false);
    int id;
    missingId: {
      id = 2131362123;
      CardView card1View = ViewBindings.findChildViewById(root, id);
      if (card1View == null) {
        break missingId;
      }

      id = 2131362141;
      CardView card2View = ViewBindings.findChildViewById(root, id);
      if (card2View == null) {
        break missingId;
      }

      id = 2131365874;
      TextView card1Description = ViewBindings.findChildViewById(root, id);
      if (card1Description == null) {
        break missingId;
      }

      id = 2131365915;
      TextView card1Title = ViewBindings.findChildViewById(root, id);
      if (card1Title == null) {
        break missingId;
      }

      id = 2131366237;
      TextView card2Description = ViewBindings.findChildViewById(root, id);
      if (card2Description == null) {
        break missingId;
      }

      id = 2131366284;
      TextView card2Title = ViewBindings.findChildViewById(root, id);
      if (card2Title == null) {
        break missingId;
      }

      // The cast assumes a CardView top view; all six children are non-null by this point.
      return new StatsCardBinding((CardView) root, card1View, card2View, card1Description,
          card1Title, card2Description, card2Title);
    }
    // id still names the failed lookup for the exception message.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
