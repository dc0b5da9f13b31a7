/*
 * Binds product_mall_wish_list, a LinearLayout card for one wished-for product with its image,
 * name, rating, prices, discount, offer and two buttons. inflate builds the card and hands it to
 * bind, whose private constructor fills every field through required. Construction either sets all
 * of the fields or throws.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.telvavia.phone.advice.R;

/**
 * View binding for product_mall_wish_list.
 */
public final class ProductMallWishListBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final Button addToCartButton;

  @NonNull
  public final TextView discountText;

  @NonNull
  public final TextView discountedPriceText;

  @NonNull
  public final View offerCard;

  @NonNull
  public final TextView offerText;

  @NonNull
  public final TextView originalPriceText;

  @NonNull
  public final ImageView productImage;

  @NonNull
  public final TextView productNameText;

  @NonNull
  public final TextView ratingText;

  @NonNull
  public final Button removeButton;

  /**
   * Same object as root; both fields hold the top LinearLayout.
   */
  @NonNull
  public final LinearLayout rootLayout;

  /**
   * Lookups run from addToCartButton through removeButton in the order below, and the first id not
   * found is the one named in the exception. An absent offerCard, for instance, stops the
   * constructor before offerText is searched.
   */
  private ProductMallWishListBinding(@NonNull View root) {
    this.root = (LinearLayout) root;
    this.addToCartButton = (Button) required(root, R.id.addToCartButton);
    this.discountText = (TextView) required(root, R.id.discountText);
    this.discountedPriceText = (TextView) required(root, R.id.discountedPriceText);
    // offerCard is kept as a plain View, so whatever view class carries that id is accepted.
    this.offerCard = required(root, R.id.offerCard);
    this.offerText = (TextView) required(root, R.id.offerText);
    this.originalPriceText = (TextView) required(root, R.id.originalPriceText);
    this.productImage = (ImageView) required(root, R.id.productImage);
    this.productNameText = (TextView) required(root, R.id.productNameText);
    this.ratingText = (TextView) required(root, R.id.ratingText);
    this.removeButton = (Button) required(root, R.id.removeButton);
    // Taken from root directly, because required only searches below root and could not return the
    // top view.
    this.rootLayout = (LinearLayout) root;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ProductMallWishListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProductMallWishListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater apply its layout params; attachToParent true needs parent
    // non-null.
    View root = inflater.inflate(R.layout.product_mall_wish_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /** Binds the inflated product_mall_wish_list; a missing view fails with its resource name. */
  @NonNull
  public static ProductMallWishListBinding bind(@NonNull View root) {
    return new ProductMallWishListBinding(root);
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
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
