/*
 * Holds a card layout's root RelativeLayout, icon and two text views for code that fills the card.
 * bind looks up eight child ids in turn and throws at the first one missing, naming it. When all
 * are present it passes three of them to the title-before-icon constructor, so bound instances
 * carry variant 1. getRoot gives rootLayout for either variant.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.R;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class CardItemBinding3 implements ViewBinding {
  // 0 or 1 depending on which constructor built this binding.
  public final int variant;

  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  /**
   * Icon comes before title in the parameters. That ordering alone separates this overload from
   * the one at the bottom, and it sets variant 0.
   */
  public CardItemBinding3(@NonNull RelativeLayout rootLayout, @NonNull ImageView iconImage,
      @NonNull TextView titleText, @NonNull TextView subtitleText) {
    this.variant = 0;
    this.rootLayout = rootLayout;
    this.iconImage = iconImage;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
  }

  @NonNull
  public static CardItemBinding3 bind(@NonNull View rootView) {
    // id is set before every check, so after a break it still names the view that was missing, for
    // the throw below.
    int id;
    missingId: {
      // cardView, infoLayout, top_textview, sub_textview and verifyLayout must all exist for bind
      // to succeed, but none of them is stored in the binding.
      id = R.id.cardView;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.infoLayout;
      LinearLayout infoLayout = ViewBindings.findChildViewById(rootView, id);
      if (infoLayout == null) {
        break missingId;
      }

      id = R.id.top_textview;
      TextView topText = ViewBindings.findChildViewById(rootView, id);
      if (topText == null) {
        break missingId;
      }

      id = R.id.sub_textview;
      TextView subText = ViewBindings.findChildViewById(rootView, id);
      if (subText == null) {
        break missingId;
      }

      id = R.id.top_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.verifyImage;
      ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = R.id.shape_top_text;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.verifyLayout;
      View verifyLayout = ViewBindings.findChildViewById(rootView, id);
      if (verifyLayout == null) {
        break missingId;
      }

      // The title, icon, subtitle order selects the constructor that sets variant 1. The cast
      // throws ClassCastException unless rootView is a RelativeLayout.
      return new CardItemBinding3((RelativeLayout) rootView, titleText, iconImage,
          subtitleText);
    }
    // Example: with R.id.infoLayout absent, the first check passes and the second breaks with id
    // set to infoLayout, so its full resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @Override
  @NonNull
  public View getRoot() {
    switch (this.variant) {
      default:
      case 0: {
     return rootLayout;
      }
    }
  }

  public CardItemBinding3(@NonNull RelativeLayout rootLayout, @NonNull TextView titleText,
      @NonNull ImageView iconImage, @NonNull TextView subtitleText) {
    this.variant = 1;
    this.rootLayout = rootLayout;
    this.titleText = titleText;
    this.iconImage = iconImage;
    this.subtitleText = subtitleText;
  }

}
