/*
 * Binds an already-inflated card layout with a RelativeLayout root and keeps its subtitle and
 * title texts. bind requires a card, a text container, both texts and a further view to be present
 * below the root. It keeps only the two texts and throws naming the first required view that is
 * absent.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DualTextCardBinding implements ViewBinding {
  // Layout variant this binding was created for; both variants share the same root.
  public final int variant;

  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView titleText;

  /**
   * variant is taken as an argument rather than derived from the views, so callers choose it.
   */
  public DualTextCardBinding(@NonNull RelativeLayout rootView, @NonNull TextView subtitleText,
      @NonNull TextView titleText, int variant) {
    this.variant = variant;
    this.rootLayout = rootView;
    this.subtitleText = subtitleText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    // Both branches return rootLayout, so the variant value does not change the result.
    switch (variant) {
      case 0:
        return rootLayout;
      default:
        return rootLayout;
    }
  }

  @NonNull
  public static DualTextCardBinding bind(@NonNull View rootView) {
    int id;
    // Any null lookup exits this block with id holding that lookup's id, which the code after the
    // block turns into the exception message.
    missingId: {
      id = 2131362290;
      CardView itemCard = ViewBindings.findChildViewById(rootView, 2131362290);
      if (itemCard != null) {
        id = 2131362988;
        LinearLayout textLayout = ViewBindings.findChildViewById(rootView, 2131362988);
        if (textLayout != null) {
          id = 2131365419;
          TextView subtitleText = ViewBindings.findChildViewById(rootView, 2131365419);
          if (subtitleText != null) {
            id = 2131365421;
            TextView titleText = ViewBindings.findChildViewById(rootView, 2131365421);
            if (titleText != null) {
              id = 2131367073;
              // Fetched as a plain View and only checked for presence. Like the card and the text
              // container, it is not stored.
              View viewPager = ViewBindings.findChildViewById(rootView, 2131367073);
              if (viewPager != null) {
                // bind always records variant 1.
                return new DualTextCardBinding((RelativeLayout) rootView, subtitleText, titleText, 1);
              }
              // Reached only when that last lookup returns null. It leaves the block with id set
              // to that view's id, the same outcome as any other failed lookup.
              break missingId;
            }
          }
        }
      }
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
