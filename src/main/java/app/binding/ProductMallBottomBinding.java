/*
 * Binds the product_mall_bottom layout, a close icon and a category list, to final fields. inflate
 * builds the tree and passes it through bind to the constructor. The constructor looks up both ids
 * below the root with required and throws on the first one that is absent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.telvavia.phone.advice.R;

/**
 * View binding for product_mall_bottom.
 */
public final class ProductMallBottomBinding implements ViewBinding {
  @NonNull
  public final FrameLayout root;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final RecyclerView rvCategory;

  private ProductMallBottomBinding(@NonNull View root) {
    this.root = (FrameLayout) root;
    // ivClose is looked up before rvCategory, so if both are missing the message names ivClose.
    this.ivClose = (ImageView) required(root, R.id.ivClose);
    this.rvCategory = (RecyclerView) required(root, R.id.rvCategory);
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static ProductMallBottomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProductMallBottomBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.product_mall_bottom, parent, false);
    // The view is attached here, after inflation with attach false, so parent must be non-null on
    // this path.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /** Binds the inflated product_mall_bottom; a missing view fails with its resource name. */
  @NonNull
  public static ProductMallBottomBinding bind(@NonNull View root) {
    return new ProductMallBottomBinding(root);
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
    // Reached only when every child was searched without a match, or when root has no children at
    // all; the id is resolved to its name just for the message.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
