/*
 * Holds typed references to a card item layout: a RelativeLayout root and four required children,
 * a card, an image, an inner RelativeLayout and a title. inflate builds the view tree, looks each
 * child up in a fixed order, and either returns a binding over all of them or throws naming the
 * first child it could not find.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class CardItemBinding4 implements ViewBinding {
  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final RelativeLayout contentLayout;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView titleText;

  /**
   * Parameters come in a different order than the fields are declared: imageView comes before
   * contentLayout. Positional callers must follow this order.
   */
  public CardItemBinding4(@NonNull RelativeLayout rootView, @NonNull CardView cardView,
      @NonNull ImageView imageView, @NonNull RelativeLayout contentLayout,
      @NonNull TextView titleText) {
    this.rootLayout = rootView;
    this.cardView = cardView;
    this.imageView = imageView;
    this.contentLayout = contentLayout;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootLayout;
  }

  @NonNull
  public static CardItemBinding4 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent) {
    // Passing false for attachToRoot means parent only supplies layout params. The caller must add
    // getRoot() to a container itself.
    View root = inflater.inflate(2131559237, parent, false);
    int id;
    // The labelled block is left by falling through only after some lookup returns null, and id
    // still holds that lookup's id. For example, if the card is found but the image is not, id was
    // last set just before the image lookup, so the message names the image.
    missingId: {
      id = 2131362532;
      CardView cardView = ViewBindings.findChildViewById(root, 2131362532);
      if (cardView != null) {
        id = 2131363378;
        ImageView imageView = ViewBindings.findChildViewById(root, 2131363378);
        if (imageView != null) {
          id = 2131363969;
          RelativeLayout contentLayout = ViewBindings.findChildViewById(root, 2131363969);
          if (contentLayout != null) {
            id = 2131365688;
            TextView titleText = ViewBindings.findChildViewById(root, 2131365688);
            if (titleText != null) {
              // The root is cast to RelativeLayout, so a layout whose top element is another type
              // fails here with ClassCastException.
              return new CardItemBinding4((RelativeLayout) root, cardView, imageView, contentLayout,
                  titleText);
            }
          }
        }
      }
    }
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
