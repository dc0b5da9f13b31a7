/*
 * Exposes the badge, card and name views of an inflated product_category_item through typed
 * fields. inflate builds the tree and passes it to bind. The constructor then resolves each id
 * once below the top view and fails on the first one absent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.card.MaterialCardView;
import com.telvavia.phone.advice.R;

/**
 * View binding for product_category_item.
 */
public final class ProductCategoryItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final View badgeView;

  @NonNull
  public final MaterialCardView cardView;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final LinearLayout rootLayout;

  private ProductCategoryItemBinding(@NonNull View root) {
    this.root = (LinearLayout) root;
    this.badgeView = required(root, R.id.badgeView);
    this.cardView = (MaterialCardView) required(root, R.id.cardView);
    this.nameText = (TextView) required(root, R.id.nameText);
    // rootLayout is assigned the top view itself, so rootLayout and root are the same object.
    // required could not supply it because it never searches root itself.
    this.rootLayout = (LinearLayout) root;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ProductCategoryItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProductCategoryItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching stays off during inflation so the returned view is the layout's own top
    // LinearLayout. It is added to parent afterwards only on request, and then parent must be
    // non-null.
    View root = inflater.inflate(R.layout.product_category_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /** Binds the inflated product_category_item; a missing view fails with its resource name. */
  @NonNull
  public static ProductCategoryItemBinding bind(@NonNull View root) {
    return new ProductCategoryItemBinding(root);
  }

  /** The view with the given id below root (root itself excluded, so a group may hold a child of its own id). */
  static View required(View root, int id) {
    if (root instanceof ViewGroup) {
      ViewGroup group = (ViewGroup) root;
      for (int i = 0; i < group.getChildCount(); i++) {
        // Each direct child's subtree is searched in index order and the first match is returned.
        // A duplicate id in a later child is never reached.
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
