/*
 * Exposes the label card, category image, name, item count and label texts of an inflated
 * product_home_category_item as typed fields. bind, reached directly or through inflate, runs the
 * constructor. The constructor looks up each child id once below the top FrameLayout and throws on
 * the first absent one.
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
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import com.telvavia.phone.advice.R;

/**
 * View binding for product_home_category_item.
 */
public final class ProductHomeCategoryItemBinding implements ViewBinding {
  @NonNull
  public final FrameLayout root;

  @NonNull
  public final CardView cvLabel;

  @NonNull
  public final ImageView ivCategory;

  /**
   * rootView refers to the top view itself: the same object as root, but typed as View.
   */
  @NonNull
  public final View rootView;

  @NonNull
  public final TextView tvCategoryName;

  @NonNull
  public final TextView tvItemCount;

  @NonNull
  public final TextView tvLabel;

  private ProductHomeCategoryItemBinding(@NonNull View root) {
    this.root = (FrameLayout) root;
    this.cvLabel = (CardView) required(root, R.id.cvLabel);
    this.ivCategory = (ImageView) required(root, R.id.ivCategory);
    // rootView is set from root directly, not through required, which would not find it because
    // the search starts at root's children.
    this.rootView = root;
    this.tvCategoryName = (TextView) required(root, R.id.tvCategoryName);
    this.tvItemCount = (TextView) required(root, R.id.tvItemCount);
    this.tvLabel = (TextView) required(root, R.id.tvLabel);
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static ProductHomeCategoryItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProductHomeCategoryItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation stays detached, so the FrameLayout returned is the layout's own top view, ready
    // for bind.
    View root = inflater.inflate(R.layout.product_home_category_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /** Binds the inflated product_home_category_item; a missing view fails with its resource name. */
  @NonNull
  public static ProductHomeCategoryItemBinding bind(@NonNull View root) {
    return new ProductHomeCategoryItemBinding(root);
  }

  /** The view with the given id below root (root itself excluded, so a group may hold a child of its own id). */
  static View required(View root, int id) {
    if (root instanceof ViewGroup) {
      ViewGroup group = (ViewGroup) root;
      for (int i = 0; i < group.getChildCount(); i++) {
        // Children are tried in index order and the first subtree holding the id supplies the
        // view. For example, with three children and the id only under the third, the first two
        // searches return null and the third's match is returned.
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
