/*
 * Binds the product_slide_page layout's three image views to fields. inflate builds the tree and
 * can add it to a parent, bind hands the root to the private constructor, and required finds each
 * id below the root or throws with its name.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.telvavia.phone.advice.R;

/**
 * View binding for product_slide_page.
 */
public final class ProductSlidePageBinding implements ViewBinding {
  @NonNull
  public final FrameLayout root;

  @NonNull
  public final ImageView ivBanner;

  @NonNull
  public final ImageView ivPlayIcon;

  /**
   * Typed as ImageView, so the layout must place an ImageView at this id or the constructor's cast
   * throws.
   */
  @NonNull
  public final ImageView layoutBanner;

  private ProductSlidePageBinding(@NonNull View root) {
    this.root = (FrameLayout) root;
    this.ivBanner = (ImageView) required(root, R.id.ivBanner);
    this.ivPlayIcon = (ImageView) required(root, R.id.ivPlayIcon);
    this.layoutBanner = (ImageView) required(root, R.id.layoutBanner);
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static ProductSlidePageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProductSlidePageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The root comes back detached for any parent and is added only when attachToParent is true,
    // after inflation and before binding.
    View root = inflater.inflate(R.layout.product_slide_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /** Binds the inflated product_slide_page; a missing view fails with its resource name. */
  @NonNull
  public static ProductSlidePageBinding bind(@NonNull View root) {
    return new ProductSlidePageBinding(root);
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
    // Reached only after no child's subtree held the id, which includes every lookup on a root
    // that is not a ViewGroup; the message carries the id's resource name.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
