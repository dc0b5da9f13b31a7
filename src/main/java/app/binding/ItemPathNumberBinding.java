/*
 * Holds the root FrameLayout of an inflated path-number item together with its icon and name
 * views, all found once at construction. inflate creates the view and passes it to bind, which
 * runs the private constructor. A missing id raises an exception naming it, and a view of another
 * type fails the cast.
 */
package app.binding;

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
 * View binding for item_path_number.
 */
public final class ItemPathNumberBinding implements ViewBinding {
  @NonNull
  public final FrameLayout root;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final TextView tvName;

  private ItemPathNumberBinding(@NonNull View root) {
    this.root = (FrameLayout) root;
    this.ivIcon = (ImageView) required(root, R.id.ivIcon);
    this.tvName = (TextView) required(root, R.id.tvName);
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemPathNumberBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root's layout_ attributes have no parent to be resolved against
    // and are dropped, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPathNumberBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_path_number, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /** Binds the inflated item_path_number; a missing view fails with its resource name. */
  @NonNull
  public static ItemPathNumberBinding bind(@NonNull View root) {
    return new ItemPathNumberBinding(root);
  }

  /** The view with the given id below root (root itself excluded, so a group may hold a child of its own id). */
  static View required(View root, int id) {
    if (root instanceof ViewGroup) {
      ViewGroup group = (ViewGroup) root;
      for (int i = 0; i < group.getChildCount(); i++) {
        // findViewById on each child searches that child and its whole subtree, depth first, so
        // the first match in child order wins; root's own id is never compared.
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
