/*
 * Holds typed references to a notification row's close button and four text views, found either by
 * inflating notification_item and searching below its root, or handed in directly by a screen that
 * built its own layout. The inflate methods inflate without attaching, add the view themselves
 * only when asked, and pass the root to bind. Its private constructor then looks up each view with
 * required, and the first missing id stops construction with a NullPointerException naming the
 * resource.
 */
package itembinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.telvavia.phone.advice.R;

/**
 * View binding for notification_item.
 */
public final class NotificationItemBinding implements ViewBinding {
  @NonNull
  public final ViewGroup root;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final TextView createdDateText;

  @NonNull
  public final TextView descriptionText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView titleText;

  /** A screen's own layout (15: the notification detail dialog), its views in the order the screen looked them up. */
  public NotificationItemBinding(@NonNull ViewGroup root, @NonNull ImageView closeButton, @NonNull TextView descriptionText,
      @NonNull TextView subtitleText, @NonNull TextView createdDateText, @NonNull TextView titleText, int kind) {
    // Views are stored as given, with no lookup or check; the parameters put description before
    // subtitle, date and title, unlike the field order, so callers must follow the parameter list.
    this.root = root;
    this.closeButton = closeButton;
    this.descriptionText = descriptionText;
    this.subtitleText = subtitleText;
    this.createdDateText = createdDateText;
    this.titleText = titleText;
  }

  private NotificationItemBinding(@NonNull View root) {
    // The root must be a ViewGroup; any other view fails this cast before any lookup runs.
    this.root = (ViewGroup) root;
    // Lookups run in this order, so when several ids are missing the error names the close button
    // first; a found view of another class fails its cast.
    this.closeButton = (ImageView) required(root, R.id.closeButton);
    this.createdDateText = (TextView) required(root, R.id.createdDateText);
    this.descriptionText = (TextView) required(root, R.id.descriptionText);
    this.subtitleText = (TextView) required(root, R.id.subtitleText);
    this.titleText = (TextView) required(root, R.id.titleText);
  }

  @Override
  @NonNull
  public ViewGroup getRoot() {
    return root;
  }

  @NonNull
  public static NotificationItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NotificationItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach false lets it supply layout params without adding the view
    // yet.
    View root = inflater.inflate(R.layout.notification_item, parent, false);
    if (attachToParent) {
      // Reached only when attaching, so the parent must then be non-null.
      parent.addView(root);
    }
    return bind(root);
  }

  /** Binds the inflated notification_item; a missing view fails with its resource name. */
  @NonNull
  public static NotificationItemBinding bind(@NonNull View root) {
    return new NotificationItemBinding(root);
  }

  /** The view with the given id below root (root itself excluded, so a group may hold a child of its own id). */
  static View required(View root, int id) {
    if (root instanceof ViewGroup) {
      ViewGroup group = (ViewGroup) root;
      for (int i = 0; i < group.getChildCount(); i++) {
        // findViewById checks the child itself and then its descendants, so the first child in
        // order whose subtree holds the id wins.
        View view = group.getChildAt(i).findViewById(id);
        if (view != null) {
          return view;
        }
      }
    }
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
