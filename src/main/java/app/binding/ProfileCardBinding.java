/*
 * Binds a profile card whose root is a MaterialCardView. inflate checks a long chain of required
 * children, icons, a shaped image, an inner ConstraintLayout, a nested card, texts and a divider.
 * It keeps only some of them and throws naming the first child missing. The constructor then looks
 * up three more optional texts under the root.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;

public final class ProfileCardBinding implements ViewBinding {
  @NonNull
  public final MaterialCardView cardView;

  @NonNull
  public final ImageView iconFifth;

  @NonNull
  public final ImageView iconFirst;

  @NonNull
  public final ConstraintLayout cardLayout;

  /**
   * A MaterialCardView inside the layout, separate from cardView, which is the root.
   */
  @NonNull
  public final MaterialCardView cardEighth;

  @NonNull
  public final TextView actionText;

  @NonNull
  public final TextView priceText;

  @NonNull
  public final TextView ratingText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView titleText;

  // Views its other screens read, found under the root.
  public final TextView tvAccountName;
  public final TextView txtTime;
  public final TextView txtDate;

  /**
   * Takes only the views kept as fields. The three optional texts are resolved inside the
   * constructor instead.
   */
  public ProfileCardBinding(@NonNull MaterialCardView rootView, @NonNull ImageView iconFifth,
      @NonNull ImageView iconFirst, @NonNull ConstraintLayout cardLayout,
      @NonNull MaterialCardView cardEighth, @NonNull TextView actionText,
      @NonNull TextView priceText, @NonNull TextView ratingText, @NonNull TextView subtitleText,
      @NonNull TextView titleText) {
    this.cardView = rootView;
    this.iconFifth = iconFifth;
    this.iconFirst = iconFirst;
    this.cardLayout = cardLayout;
    this.cardEighth = cardEighth;
    this.actionText = actionText;
    this.priceText = priceText;
    this.ratingText = ratingText;
    this.subtitleText = subtitleText;
    this.titleText = titleText;
    // These lookups run once at construction, so a view added under the root afterwards is not
    // picked up.
    this.tvAccountName = rootView.findViewById(com.telvavia.phone.advice.R.id.tvAccountName);
    this.txtTime = rootView.findViewById(com.telvavia.phone.advice.R.id.txtTime);
    this.txtDate = rootView.findViewById(com.telvavia.phone.advice.R.id.txtDate);
  }

  @Override
  @NonNull
  public final View getRoot() {
    return cardView;
  }

  @NonNull
  public static ProfileCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent) {
    // attachToRoot is false, so the card is not added to parent.
    View root = inflater.inflate(2131559243, parent, false);
    int id;
    // A failed lookup exits this block with id still set to the id just tried. If, say, the
    // divider is the only missing view, every earlier check passes and the message names the
    // divider.
    missingId: {
      id = 2131362088;
      ImageView iconFifth = ViewBindings.findChildViewById(root, 2131362088);
      if (iconFifth != null) {
        id = 2131362108;
        // This view, and the shaped image, the third icon, the fourth icon, labelText and divider
        // below, are checked for presence only and are not passed to the constructor.
        ImageView viewSecondIcon = ViewBindings.findChildViewById(root, 2131362108);
        if (viewSecondIcon != null) {
          id = 2131363207;
          ShapeableImageView cardRoot = ViewBindings.findChildViewById(root, 2131363207);
          if (cardRoot != null) {
            id = 2131363217;
            ImageView imageThirdIcon = ViewBindings.findChildViewById(root, 2131363217);
            if (imageThirdIcon != null) {
              id = 2131363284;
              ImageView iconFirst = ViewBindings.findChildViewById(root, 2131363284);
              if (iconFirst != null) {
                id = 2131364451;
                ConstraintLayout cardLayout = ViewBindings.findChildViewById(root, 2131364451);
                if (cardLayout != null) {
                  id = 2131364452;
                  MaterialCardView cardEighth = ViewBindings.findChildViewById(root, 2131364452);
                  if (cardEighth != null) {
                    id = 2131365395;
                    ImageView viewFourthIcon = ViewBindings.findChildViewById(root, 2131365395);
                    if (viewFourthIcon != null) {
                      id = 2131365943;
                      TextView actionText = ViewBindings.findChildViewById(root, 2131365943);
                      if (actionText != null) {
                        id = 2131366625;
                        TextView labelText = ViewBindings.findChildViewById(root, 2131366625);
                        if (labelText != null) {
                          id = 2131366137;
                          TextView priceText = ViewBindings.findChildViewById(root, 2131366137);
                          if (priceText != null) {
                            id = 2131366187;
                            TextView ratingText = ViewBindings.findChildViewById(root, 2131366187);
                            if (ratingText != null) {
                              id = 2131366188;
                              TextView subtitleText = ViewBindings.findChildViewById(root, 2131366188);
                              if (subtitleText != null) {
                                id = 2131366192;
                                TextView titleText = ViewBindings.findChildViewById(root, 2131366192);
                                if (titleText != null) {
                                  id = 2131366969;
                                  View divider = ViewBindings.findChildViewById(root, 2131366969);
                                  if (divider != null) {
                                    // Only the retained views are passed, in the constructor's
                                    // order. The root is cast to MaterialCardView.
                                    return new ProfileCardBinding((MaterialCardView) root,
                                        iconFifth, iconFirst, cardLayout, cardEighth, actionText,
                                        priceText, ratingText, subtitleText, titleText);
                                  }
                                }
                              }
                            }
                          }
                        }
                      }
                    }
                  }
                }
              }
            }
          }
        }
      }
    }
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
