/*
 * Binds the activity_notification layout: a description text, the notification toggle image, and
 * an included toolbar wrapped in the nested ToolbarLayout. bind resolves every view in the
 * constructor through required, so the binding exists only when all views are found and match
 * their declared types.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import com.telvavia.phone.advice.R;

/**
 * View binding for activity_notification.
 */
public final class ActivityNotificationBinding implements ViewBinding {
  @NonNull
  public final FrameLayout root;

  @NonNull
  public final TextView descriptionText;

  @NonNull
  public final ImageView notificationToggle;

  @NonNull
  public final ToolbarLayout toolbarLayout;

  private ActivityNotificationBinding(@NonNull View root) {
    this.root = (FrameLayout) root;
    this.descriptionText = (TextView) required(root, R.id.descriptionText);
    // Cast to ImageView, so the toggle element must be an ImageView or a subclass of it.
    this.notificationToggle = (ImageView) required(root, R.id.notificationToggle);
    // Searched in two steps: first the include's root below the screen root, then toolbar and
    // toolbarTitle below that include only.
    this.toolbarLayout = new ToolbarLayout(required(root, R.id.toolbarLayout));
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActivityNotificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNotificationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached so the returned root is its own FrameLayout, and adding it
    // to the parent is done separately.
    View root = inflater.inflate(R.layout.activity_notification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /** Binds the inflated activity_notification; a missing view fails with its resource name. */
  @NonNull
  public static ActivityNotificationBinding bind(@NonNull View root) {
    return new ActivityNotificationBinding(root);
  }

  /** The view with the given id below root (root itself excluded, so a group may hold a child of its own id). */
  static View required(View root, int id) {
    if (root instanceof ViewGroup) {
      ViewGroup group = (ViewGroup) root;
      for (int i = 0; i < group.getChildCount(); i++) {
        View view = group.getChildAt(i).findViewById(id);
        if (view != null) {
          return view;
        }
      }
    }
    // Reached only when no child subtree holds the id, and the message carries the id's full
    // resource name.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static final class ToolbarLayout {
    @NonNull
    public final LinearLayout root;

    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final TextView toolbarTitle;

    ToolbarLayout(@NonNull View root) {
      // A root other than a LinearLayout fails here with ClassCastException.
      this.root = (LinearLayout) root;
      this.toolbar = (Toolbar) required(root, R.id.toolbar);
      this.toolbarTitle = (TextView) required(root, R.id.toolbarTitle);
    }

    @NonNull
    public LinearLayout getRoot() {
      return root;
    }
  }
}
