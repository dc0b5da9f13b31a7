/*
 * Inflates a card layout by numeric id without a parent and binds five required children under a
 * LinearLayout root: two ImageViews, a ConstraintLayout and two TextViews. Each lookup must
 * succeed in order. The first missing view stops the labeled block, and the code after it throws
 * with that view's resource name. Each of the six views is also stored under a second field name,
 * so both names of a pair always refer to one object.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class NotificationCardBinding implements ViewBinding {
  public final LinearLayout rootView;

  public final ImageView notificationImage;

  public final ImageView notificationImageBackground;

  public final ConstraintLayout notificationCard;

  public final TextView notificationDescription;

  public final TextView notificationTitle;

  /** The names the call screen's result dialogs read the same views by. */
  public final LinearLayout rootLayout;
  public final ImageView iconView, logoView;
  public final ConstraintLayout cardLayout;
  public final TextView messageView, titleView;

  /**
   * Stores arguments without null checks; inflate only calls it with all five children found, but
   * a direct caller may pass null, and both names of that view then read null.
   */
  public NotificationCardBinding(LinearLayout rootView, ImageView notificationImage,
      ImageView notificationImageBackground, ConstraintLayout notificationCard,
      TextView notificationDescription, TextView notificationTitle) {
    this.rootView = rootView;
    this.notificationImage = notificationImage;
    this.notificationImageBackground = notificationImageBackground;
    this.notificationCard = notificationCard;
    this.notificationDescription = notificationDescription;
    this.notificationTitle = notificationTitle;
    this.rootLayout = rootView;
    this.iconView = notificationImage;
    this.logoView = notificationImageBackground;
    this.cardLayout = notificationCard;
    this.messageView = notificationDescription;
    this.titleView = notificationTitle;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  public static NotificationCardBinding inflate(LayoutInflater inflater) {
    // No parent, so no container generates the root's layout params; whoever attaches getRoot
    // decides its sizing.
    View root = inflater.inflate(2131559271, null, false);
    int id;
    missingId: {
      id = 2131363678;
      ImageView notificationImage = ViewBindings.findChildViewById(root, id);
      if (notificationImage == null) {
        break missingId;
      }

      id = 2131363754;
      ImageView notificationImageBackground = ViewBindings.findChildViewById(root, id);
      if (notificationImageBackground == null) {
        break missingId;
      }

      id = 2131364224;
      ConstraintLayout notificationCard = ViewBindings.findChildViewById(root, id);
      if (notificationCard == null) {
        break missingId;
      }

      id = 2131365874;
      TextView notificationDescription = ViewBindings.findChildViewById(root, id);
      if (notificationDescription == null) {
        break missingId;
      }

      id = 2131366249;
      TextView notificationTitle = ViewBindings.findChildViewById(root, id);
      if (notificationTitle == null) {
        break missingId;
      }

      // Only reached when all five lookups returned a view; the cast assumes a LinearLayout root.
      return new NotificationCardBinding((LinearLayout) root, notificationImage,
          notificationImageBackground, notificationCard, notificationDescription,
          notificationTitle);
    }
    // id still holds the lookup that failed, so the message names that view.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
