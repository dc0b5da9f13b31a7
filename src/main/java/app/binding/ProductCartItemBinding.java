/*
 * Wraps an inflated product_cart_item view tree in typed fields so callers reach its buttons,
 * texts and image without their own lookups. The inflate overloads all funnel into the
 * three-argument form and then into bind, or a caller hands an existing tree to bind directly. The
 * private constructor resolves every field once through required. After construction each field
 * points at a view below the top FrameLayout and no later lookup is done.
 */
package app.binding;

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
 * View binding for product_cart_item.
 */
public final class ProductCartItemBinding implements ViewBinding {
  /**
   * The top view is cast unchecked, so bind throws ClassCastException if the passed root is not a
   * FrameLayout.
   */
  @NonNull
  public final FrameLayout root;

  @NonNull
  public final Button decreaseButton;

  @NonNull
  public final TextView discountText;

  @NonNull
  public final Button increaseButton;

  @NonNull
  public final View offerBadge;

  @NonNull
  public final LinearLayout offerLayout;

  @NonNull
  public final TextView offerNameText;

  @NonNull
  public final TextView originalPriceText;

  @NonNull
  public final TextView priceText;

  @NonNull
  public final View productCard;

  @NonNull
  public final ImageView productImage;

  @NonNull
  public final TextView productNameText;

  @NonNull
  public final TextView quantityText;

  @NonNull
  public final TextView ratingText;

  @NonNull
  public final Button removeButton;

  /**
   * This field is found below root like the other children. It is a descendant carrying the
   * rootLayout id, not the top view itself.
   */
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final TextView stockText;

  /**
   * Ids are looked up in field order. The first absent id aborts construction with that id's
   * resource name, and a view of the wrong widget type fails its cast with ClassCastException.
   */
  private ProductCartItemBinding(@NonNull View root) {
    this.root = (FrameLayout) root;
    this.decreaseButton = (Button) required(root, R.id.decreaseButton);
    this.discountText = (TextView) required(root, R.id.discountText);
    this.increaseButton = (Button) required(root, R.id.increaseButton);
    this.offerBadge = required(root, R.id.offerBadge);
    this.offerLayout = (LinearLayout) required(root, R.id.offerLayout);
    this.offerNameText = (TextView) required(root, R.id.offerNameText);
    this.originalPriceText = (TextView) required(root, R.id.originalPriceText);
    this.priceText = (TextView) required(root, R.id.priceText);
    this.productCard = required(root, R.id.productCard);
    this.productImage = (ImageView) required(root, R.id.productImage);
    this.productNameText = (TextView) required(root, R.id.productNameText);
    this.quantityText = (TextView) required(root, R.id.quantityText);
    this.ratingText = (TextView) required(root, R.id.ratingText);
    this.removeButton = (Button) required(root, R.id.removeButton);
    this.rootLayout = (LinearLayout) required(root, R.id.rootLayout);
    this.stockText = (TextView) required(root, R.id.stockText);
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static ProductCartItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProductCartItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent) {
    return inflate(inflater, parent, false);
  }

  @NonNull
  public static ProductCartItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching stays off here, so the inflater returns the layout's own top view rather than the
    // parent, which is what bind needs. The parent still shapes the layout params the view
    // receives.
    View root = inflater.inflate(R.layout.product_cart_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /** Binds the inflated product_cart_item; a missing view fails with its resource name. */
  @NonNull
  public static ProductCartItemBinding bind(@NonNull View root) {
    return new ProductCartItemBinding(root);
  }

  /** The view with the given id below root (root itself excluded, so a group may hold a child of its own id). */
  static View required(View root, int id) {
    if (root instanceof ViewGroup) {
      ViewGroup group = (ViewGroup) root;
      for (int i = 0; i < group.getChildCount(); i++) {
        // findViewById on a child checks that child and then its descendants, so the first child
        // in index order whose subtree holds the id wins. For example, with the id under both
        // child 0 and child 2, child 0's match is returned.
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
