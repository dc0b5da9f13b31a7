/*
 * Binds item_product_order to twenty-five fields under a FrameLayout root: two ImageViews, four
 * plain Views and nineteen TextViews. Twenty-four of these are looked up below root with required;
 * rootCard reuses root itself. Three inflate overloads differ only in their defaults and all
 * funnel into the three-argument form, which inflates without attaching, adds the tree to parent
 * on request and hands it to bind.
 */
package databinding;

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
 * View binding for item_product_order.
 */
public final class ItemProductOrderBinding implements ViewBinding {
  @NonNull
  public final FrameLayout root;

  /**
   * breakupCard, breakupDivider, outOfStockView and rootCard are typed as plain View, so their
   * layout class can change without touching this binding.
   */
  @NonNull
  public final View breakupCard;

  @NonNull
  public final View breakupDivider;

  @NonNull
  public final ImageView ivProduct;

  @NonNull
  public final ImageView ivRemove;

  @NonNull
  public final View outOfStockView;

  /**
   * Refers to the same object as root, seen as a View; no rootCard id is looked up for it.
   */
  @NonNull
  public final View rootCard;

  @NonNull
  public final TextView tvCurrency;

  @NonNull
  public final TextView tvDeliveryCharges;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvDiscountAmount;

  @NonNull
  public final TextView tvDiscountLabel;

  @NonNull
  public final TextView tvDiscountOff;

  @NonNull
  public final TextView tvEnergizingLabel;

  @NonNull
  public final TextView tvEnergizingPrice;

  @NonNull
  public final TextView tvGstAmount;

  @NonNull
  public final TextView tvGstLabel;

  @NonNull
  public final TextView tvNetAmount;

  @NonNull
  public final TextView tvProductDetails;

  @NonNull
  public final TextView tvProductName;

  @NonNull
  public final TextView tvProductPrice;

  @NonNull
  public final TextView tvProductPriceLabel;

  @NonNull
  public final TextView tvQuality;

  @NonNull
  public final TextView tvQuantity;

  @NonNull
  public final TextView tvTotalAmount;

  @NonNull
  public final TextView tvViewBreakup;

  private ItemProductOrderBinding(@NonNull View root) {
    this.root = (FrameLayout) root;
    // Lookups run in field order and the first absent id throws, so the half-filled object is
    // never returned to a caller.
    this.breakupCard = required(root, R.id.breakupCard);
    this.breakupDivider = required(root, R.id.breakupDivider);
    this.ivProduct = (ImageView) required(root, R.id.ivProduct);
    this.ivRemove = (ImageView) required(root, R.id.ivRemove);
    this.outOfStockView = required(root, R.id.outOfStockView);
    // Assigned straight from root because required searches only below root; if the root view
    // itself carried this id, a lookup through required would not find it there.
    this.rootCard = root;
    this.tvCurrency = (TextView) required(root, R.id.tvCurrency);
    this.tvDeliveryCharges = (TextView) required(root, R.id.tvDeliveryCharges);
    this.tvDescription = (TextView) required(root, R.id.tvDescription);
    this.tvDiscountAmount = (TextView) required(root, R.id.tvDiscountAmount);
    this.tvDiscountLabel = (TextView) required(root, R.id.tvDiscountLabel);
    this.tvDiscountOff = (TextView) required(root, R.id.tvDiscountOff);
    this.tvEnergizingLabel = (TextView) required(root, R.id.tvEnergizingLabel);
    this.tvEnergizingPrice = (TextView) required(root, R.id.tvEnergizingPrice);
    this.tvGstAmount = (TextView) required(root, R.id.tvGstAmount);
    this.tvGstLabel = (TextView) required(root, R.id.tvGstLabel);
    this.tvNetAmount = (TextView) required(root, R.id.tvNetAmount);
    this.tvProductDetails = (TextView) required(root, R.id.tvProductDetails);
    this.tvProductName = (TextView) required(root, R.id.tvProductName);
    this.tvProductPrice = (TextView) required(root, R.id.tvProductPrice);
    this.tvProductPriceLabel = (TextView) required(root, R.id.tvProductPriceLabel);
    this.tvQuality = (TextView) required(root, R.id.tvQuality);
    this.tvQuantity = (TextView) required(root, R.id.tvQuantity);
    this.tvTotalAmount = (TextView) required(root, R.id.tvTotalAmount);
    this.tvViewBreakup = (TextView) required(root, R.id.tvViewBreakup);
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemProductOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProductOrderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent) {
    // The two-argument form passes attachToParent as false, so parent only shapes the root's
    // layout params and the view is not added to it.
    return inflate(inflater, parent, false);
  }

  @NonNull
  public static ItemProductOrderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Example: inflate(inflater, list, true) inflates against list, appends the FrameLayout as
    // list's last child, then binds it; inflate(inflater, list) builds the same tree but leaves
    // list's children unchanged.
    View root = inflater.inflate(R.layout.item_product_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /** Binds the inflated item_product_order; a missing view fails with its resource name. */
  @NonNull
  public static ItemProductOrderBinding bind(@NonNull View root) {
    return new ItemProductOrderBinding(root);
  }

  /** The view with the given id below root (root itself excluded, so a group may hold a child of its own id). */
  static View required(View root, int id) {
    if (root instanceof ViewGroup) {
      ViewGroup group = (ViewGroup) root;
      for (int i = 0; i < group.getChildCount(); i++) {
        // With several children, child 0's whole subtree is searched before child 1, so a
        // duplicate tvQuantity deep inside child 0 shadows one placed directly under child 1.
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
