/*
 * Binds item_bought_product to eleven typed views under a FrameLayout root: two LinearLayouts,
 * three ImageViews and six TextViews. The static inflate methods create the tree and hand it to
 * bind, and the private constructor resolves each id beneath root with required, casting as it
 * goes. Lookups happen once, so the final fields keep their original references even if views are
 * later replaced in the tree.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.telvavia.phone.advice.R;

/**
 * View binding for item_bought_product.
 */
public final class ItemBoughtProductBinding implements ViewBinding {
  @NonNull
  public final FrameLayout root;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final LinearLayout itemLayout;

  @NonNull
  public final ImageView ivMinus;

  @NonNull
  public final ImageView ivPlus;

  @NonNull
  public final ImageView ivProduct;

  @NonNull
  public final TextView tvAddToCart;

  @NonNull
  public final TextView tvCurrency;

  @NonNull
  public final TextView tvMrp;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvProductName;

  @NonNull
  public final TextView tvQuantity;

  private ItemBoughtProductBinding(@NonNull View root) {
    this.root = (FrameLayout) root;
    // contentLayout and itemLayout must both be LinearLayouts or subclasses; if either is swapped
    // to another ViewGroup type, these casts fail at construction rather than at first use.
    this.contentLayout = (LinearLayout) required(root, R.id.contentLayout);
    this.itemLayout = (LinearLayout) required(root, R.id.itemLayout);
    this.ivMinus = (ImageView) required(root, R.id.ivMinus);
    this.ivPlus = (ImageView) required(root, R.id.ivPlus);
    this.ivProduct = (ImageView) required(root, R.id.ivProduct);
    this.tvAddToCart = (TextView) required(root, R.id.tvAddToCart);
    this.tvCurrency = (TextView) required(root, R.id.tvCurrency);
    this.tvMrp = (TextView) required(root, R.id.tvMrp);
    this.tvPrice = (TextView) required(root, R.id.tvPrice);
    this.tvProductName = (TextView) required(root, R.id.tvProductName);
    this.tvQuantity = (TextView) required(root, R.id.tvQuantity);
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemBoughtProductBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has nothing to build layout params from, so the root's XML
    // width and height are not kept on the returned view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBoughtProductBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_bought_product, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /** Binds the inflated item_bought_product; a missing view fails with its resource name. */
  @NonNull
  public static ItemBoughtProductBinding bind(@NonNull View root) {
    return new ItemBoughtProductBinding(root);
  }

  /** The view with the given id below root (root itself excluded, so a group may hold a child of its own id). */
  static View required(View root, int id) {
    if (root instanceof ViewGroup) {
      ViewGroup group = (ViewGroup) root;
      // getChildCount is read on each pass; a root with no children skips the loop and goes
      // straight to the exception.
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
