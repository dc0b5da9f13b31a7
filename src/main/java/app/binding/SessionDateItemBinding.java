/*
 * Binds one session_date_item row: a LinearLayout holding an action button, date and day texts and
 * a view with id drawn. These are found once and kept as final fields. inflate inflates the layout
 * and passes it to bind, which runs the constructor.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.telvavia.phone.advice.R;

/**
 * View binding for session_date_item.
 */
public final class SessionDateItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final Button actionButton;

  @NonNull
  public final TextView dateText;

  @NonNull
  public final TextView dayText;

  @NonNull
  public final View drawn;

  @NonNull
  public final LinearLayout rootLayout;

  private SessionDateItemBinding(@NonNull View root) {
    this.root = (LinearLayout) root;
    this.actionButton = (Button) required(root, R.id.actionButton);
    this.dateText = (TextView) required(root, R.id.dateText);
    this.dayText = (TextView) required(root, R.id.dayText);
    // drawn is kept as a plain View, so no cast can fail here. rootLayout below is the same object
    // as root.
    this.drawn = required(root, R.id.drawn);
    this.rootLayout = (LinearLayout) root;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static SessionDateItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent false, the parent still shapes the layout parameters but the row is not
   * added. true needs a non-null parent.
   */
  @NonNull
  public static SessionDateItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.session_date_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /** Binds the inflated session_date_item; a missing view fails with its resource name. */
  @NonNull
  public static SessionDateItemBinding bind(@NonNull View root) {
    return new SessionDateItemBinding(root);
  }

  /** The view with the given id below root (root itself excluded, so a group may hold a child of its own id). */
  static View required(View root, int id) {
    if (root instanceof ViewGroup) {
      ViewGroup group = (ViewGroup) root;
      for (int i = 0; i < group.getChildCount(); i++) {
        // Each child's subtree is searched in index order, so the first match wins for duplicate
        // ids. A non-ViewGroup root skips the loop and throws.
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
