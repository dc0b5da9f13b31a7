/*
 * Binds the views of one product_item card: the card, its image, and text views for name, id,
 * prices, quality and rating. inflate creates the tree and passes it through bind to the private
 * constructor, where required resolves each id. The first id not found throws, so a partly bound
 * object is never returned.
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
 * View binding for product_item.
 */
public final class ProductItemBinding implements ViewBinding {
  @NonNull
  public final FrameLayout root;

  /**
   * cardProduct is stored as a plain View with no cast, so the layout can use any view class for
   * the card.
   */
  @NonNull
  public final View cardProduct;

  @NonNull
  public final ImageView ivProduct;

  @NonNull
  public final TextView tvDiscountedPrice;

  @NonNull
  public final TextView tvMrp;

  @NonNull
  public final TextView tvProductId;

  @NonNull
  public final TextView tvProductName;

  @NonNull
  public final TextView tvQuality;

  @NonNull
  public final TextView tvRating;

  private ProductItemBinding(@NonNull View root) {
    // The cast comes first: a root other than FrameLayout fails before any child lookup.
    this.root = (FrameLayout) root;
    this.cardProduct = required(root, R.id.cardProduct);
    this.ivProduct = (ImageView) required(root, R.id.ivProduct);
    this.tvDiscountedPrice = (TextView) required(root, R.id.tvDiscountedPrice);
    this.tvMrp = (TextView) required(root, R.id.tvMrp);
    this.tvProductId = (TextView) required(root, R.id.tvProductId);
    this.tvProductName = (TextView) required(root, R.id.tvProductName);
    this.tvQuality = (TextView) required(root, R.id.tvQuality);
    this.tvRating = (TextView) required(root, R.id.tvRating);
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static ProductItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, no layout params from a parent are applied to the new root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProductItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.product_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /** Binds the inflated product_item; a missing view fails with its resource name. */
  @NonNull
  public static ProductItemBinding bind(@NonNull View root) {
    return new ProductItemBinding(root);
  }

  /** The view with the given id below root (root itself excluded, so a group may hold a child of its own id). */
  static View required(View root, int id) {
    if (root instanceof ViewGroup) {
      ViewGroup group = (ViewGroup) root;
      for (int i = 0; i < group.getChildCount(); i++) {
        // findViewById on a child checks that child and then its descendants, so a child that
        // itself carries the id is returned directly.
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
