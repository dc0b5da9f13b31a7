/*
 * Inflates card_item and binds its ConstraintLayout root, a MaterialCardView and a label TextView,
 * throwing NullPointerException when either child is missing.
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

import com.google.android.material.card.MaterialCardView;

import app.R;

public final class CardItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /** The root again, under the name the list adapters use. */
  public final ConstraintLayout rootLayout;

  @NonNull
  public final MaterialCardView card;

  @NonNull
  public final TextView label;

  public CardItemBinding(@NonNull ConstraintLayout rootView, @NonNull MaterialCardView card,
      @NonNull TextView label) {
    this.rootView = rootView;
    this.rootLayout = rootView;
    this.card = card;
    this.label = label;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static CardItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root) {
    View rootView = inflater.inflate(R.layout.card_item, root, false);
    // id always holds the view being looked up, so the exception after the block names the one
    // that failed: if card is found but label is not, id is R.id.label when control leaves the
    // block.
    int id;
    missingId: {
      id = R.id.card;
      MaterialCardView card = ViewBindings.findChildViewById(rootView, R.id.card);
      if (card != null) {
        id = R.id.label;
        TextView label = ViewBindings.findChildViewById(rootView, R.id.label);
        if (label != null) {
          return new CardItemBinding((ConstraintLayout) rootView, card, label);
        }
      }
      // Reached only when card or label is missing; a successful lookup has already returned.
      break missingId;
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
