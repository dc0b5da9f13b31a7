/*
 * Binds product_sort_item, a FrameLayout row with a title, a check image and a divider view.
 * inflate builds the row and passes it to bind, whose private constructor resolves the three views
 * through required. A returned binding therefore has all three views set.
 */
package binding;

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
 * View binding for product_sort_item.
 */
public final class ProductSortItemBinding implements ViewBinding {
  @NonNull
  public final FrameLayout root;

  @NonNull
  public final ImageView imgCheckSort;

  @NonNull
  public final View line;

  @NonNull
  public final TextView title;

  /**
   * The lookup order imgCheckSort, line, title decides which id is named when more than one is
   * absent.
   */
  private ProductSortItemBinding(@NonNull View root) {
    this.root = (FrameLayout) root;
    this.imgCheckSort = (ImageView) required(root, R.id.imgCheckSort);
    // line is a plain View, so no cast constrains its class.
    this.line = required(root, R.id.line);
    this.title = (TextView) required(root, R.id.title);
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static ProductSortItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProductSortItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // parent serves the inflater for layout params; addView below needs it non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.product_sort_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /** Binds the inflated product_sort_item; a missing view fails with its resource name. */
  @NonNull
  public static ProductSortItemBinding bind(@NonNull View root) {
    return new ProductSortItemBinding(root);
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
    // Reached once every child has been searched without a match, or at once when root has no
    // children.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
