/*
 * Binds binding_product_top_banner_item, a ConstraintLayout holding one image, to typed fields.
 * bind runs the private constructor, which finds the image through required. The public
 * constructor instead takes a ready root and a ShapeableImageView and looks nothing up.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.google.android.material.imageview.ShapeableImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.telvavia.phone.advice.R;

/**
 * View binding for binding_product_top_banner_item.
 */
public final class ProductTopBannerItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final ImageView image;

  /**
   * The root must be a ConstraintLayout and the image view an ImageView or a subclass, or the
   * casts throw ClassCastException.
   */
  private ProductTopBannerItemBinding(@NonNull View root) {
    this.root = (ConstraintLayout) root;
    this.image = (ImageView) required(root, R.id.image);
  }

  /**
   * A ShapeableImageView is an ImageView, so it fits the image field unchanged; neither argument
   * is checked.
   */
  public ProductTopBannerItemBinding(@NonNull ConstraintLayout root, @NonNull ShapeableImageView image) {
    this.root = root;
    this.image = image;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ProductTopBannerItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProductTopBannerItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater apply its layout params while addView below does the
    // attaching, which needs parent non-null.
    View root = inflater.inflate(R.layout.binding_product_top_banner_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /** Binds the inflated binding_product_top_banner_item; a missing view fails with its resource name. */
  @NonNull
  public static ProductTopBannerItemBinding bind(@NonNull View root) {
    return new ProductTopBannerItemBinding(root);
  }

  /** The view with the given id below root (root itself excluded, so a group may hold a child of its own id). */
  static View required(View root, int id) {
    if (root instanceof ViewGroup) {
      ViewGroup group = (ViewGroup) root;
      // Only direct children and their subtrees are searched, so an image id set on the root
      // itself would not be found.
      for (int i = 0; i < group.getChildCount(); i++) {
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
