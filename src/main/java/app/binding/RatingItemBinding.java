/*
 * Binds an already-inflated layout with a RelativeLayout root. bind requires ten children by
 * numeric id, keeps eight of them, and throws naming the first one missing. The constructor then
 * looks up eight more views by R.id names under the root without checks. Those fields may be null,
 * or the constructor throws ClassCastException when a view's class differs from its field type.
 */
package app.binding;

import com.telvavia.phone.advice.R;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class RatingItemBinding implements ViewBinding {
  public final RelativeLayout rootView;

  public final ImageView coverImage;

  public final ImageView featureImage;

  public final RatingBar rating;

  public final RelativeLayout buttonsLayout;

  public final TextView description;

  public final TextView title;

  public final TextView votesCount;

  public final TextView statusText;

  // Views its other screens read, found under the root.
  public final View actionLayout;
  public final android.widget.TextView countView;
  public final android.widget.TextView dateView;
  public final android.widget.ImageView iconView;
  public final android.widget.RatingBar ratingBar;
  public final android.widget.TextView subtitleView;
  public final View thumbnailView;
  public final android.widget.TextView titleView;

  /**
   * Positional arguments are stored first and rootView is searched afterwards, so a null rootView
   * fails with NullPointerException at the first findViewById.
   */
  public RatingItemBinding(RelativeLayout rootView, ImageView coverImage,
      ImageView featureImage, RatingBar rating, RelativeLayout buttonsLayout,
      TextView description, TextView title, TextView votesCount, TextView statusText) {
    this.rootView = rootView;
    this.coverImage = coverImage;
    this.featureImage = featureImage;
    this.rating = rating;
    this.buttonsLayout = buttonsLayout;
    this.description = description;
    this.title = title;
    this.votesCount = votesCount;
    this.statusText = statusText;
    // Not checked: an absent id leaves null, and a view whose class differs from its field type,
    // such as a non-RatingBar under ratingBar, throws ClassCastException.
    this.actionLayout = rootView.findViewById(R.id.actionLayout);
    this.countView = rootView.findViewById(R.id.countView);
    this.dateView = rootView.findViewById(R.id.dateView);
    this.iconView = rootView.findViewById(R.id.iconView);
    this.ratingBar = rootView.findViewById(R.id.ratingBar);
    this.subtitleView = rootView.findViewById(R.id.subtitleView);
    this.thumbnailView = rootView.findViewById(R.id.thumbnailView);
    this.titleView = rootView.findViewById(R.id.titleView);
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  public static RatingItemBinding bind(View rootView) {
    // Cast first, so a root that is not a RelativeLayout fails with ClassCastException before any
    // child is checked; the cast result is what the constructor receives.
    RelativeLayout root = (RelativeLayout) rootView;
    int id;
    missingId: {
      // Only required to be present, not kept.
      id = 2131362619;
      if (ViewBindings.findChildViewById(rootView, id) == null) {
        break missingId;
      }

      id = 2131363674;
      ImageView coverImage = ViewBindings.findChildViewById(rootView, id);
      if (coverImage == null) {
        break missingId;
      }

      id = 2131363742;
      ImageView featureImage = ViewBindings.findChildViewById(rootView, id);
      if (featureImage == null) {
        break missingId;
      }

      // Only required to be present, not kept.
      id = 2131364119;
      if ((LinearLayout) ViewBindings.findChildViewById(rootView, id) == null) {
        break missingId;
      }

      id = 2131364740;
      RatingBar rating = ViewBindings.findChildViewById(rootView, id);
      if (rating == null) {
        break missingId;
      }

      id = 2131364814;
      RelativeLayout buttonsLayout = ViewBindings.findChildViewById(rootView, id);
      if (buttonsLayout == null) {
        break missingId;
      }

      id = 2131365647;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = 2131365735;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = 2131366152;
      TextView votesCount = ViewBindings.findChildViewById(rootView, id);
      if (votesCount == null) {
        break missingId;
      }

      id = 2131366339;
      TextView statusText = ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      // Reached only after all ten checks, so every argument is non-null here.
      return new RatingItemBinding(root, coverImage, featureImage, rating, buttonsLayout,
          description, title, votesCount, statusText);
    }
    // id holds the check that failed, and its resource name goes into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
