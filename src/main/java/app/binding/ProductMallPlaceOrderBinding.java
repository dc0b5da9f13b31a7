/*
 * Binds the views of the product_mall_place_order screen, mapping each field to a layout id with a
 * placeOrder prefix, so field names and layout ids differ. inflate builds the tree, bind runs the
 * private constructor, and the constructor resolves each id in field order through required,
 * stopping at the first one that is absent. Unlike the other bindings shown, required here calls
 * findViewById on root, which also tests root itself.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.telvavia.phone.advice.R;

/**
 * View binding for product_mall_place_order (the mall's order review: the items, the delivery
 * address, the amounts, pay, and a loading overlay with its text).
 */
public final class ProductMallPlaceOrderBinding implements ViewBinding {
  @NonNull
  public final FrameLayout root;

  /**
   * Bound to placeOrderToolbar and cast to the AndroidX Toolbar, so the view under that id must be
   * of that class.
   */
  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final RecyclerView cartRecyclerView;

  @NonNull
  public final TextView addressHeader;

  @NonNull
  public final LinearLayout selectedAddressView;

  @NonNull
  public final TextView addressText;

  /**
   * changeAddressButton is cast to TextView, so the layout view may be a plain TextView or any
   * subclass of it, such as Button.
   */
  @NonNull
  public final TextView changeAddressButton;

  @NonNull
  public final TextView grossAmountText;

  @NonNull
  public final TextView discountAmountText;

  @NonNull
  public final TextView couponAmountText;

  @NonNull
  public final TextView deliveryChargeText;

  @NonNull
  public final TextView gstAmountText;

  @NonNull
  public final TextView payableAmountText;

  @NonNull
  public final TextView errorText;

  @NonNull
  public final Button payButton;

  /**
   * loaderView and loaderText are each searched from root, independently of each other; loaderView
   * must be a FrameLayout or the cast fails.
   */
  @NonNull
  public final FrameLayout loaderView;

  @NonNull
  public final TextView loaderText;

  /**
   * Each id carries the placeOrder prefix, so renaming an id in the layout means changing the
   * matching line below; the field name alone does not find the view.
   */
  private ProductMallPlaceOrderBinding(@NonNull View root) {
    this.root = (FrameLayout) root;
    this.toolbar = (Toolbar) required(root, R.id.placeOrderToolbar);
    this.scrollView = (NestedScrollView) required(root, R.id.placeOrderScroll);
    this.cartRecyclerView = (RecyclerView) required(root, R.id.placeOrderItems);
    this.addressHeader = (TextView) required(root, R.id.placeOrderAddressHeader);
    this.selectedAddressView = (LinearLayout) required(root, R.id.placeOrderSelectedAddress);
    this.addressText = (TextView) required(root, R.id.placeOrderAddressText);
    this.changeAddressButton = (TextView) required(root, R.id.placeOrderChangeAddress);
    this.grossAmountText = (TextView) required(root, R.id.placeOrderGrossAmount);
    this.discountAmountText = (TextView) required(root, R.id.placeOrderDiscountAmount);
    this.couponAmountText = (TextView) required(root, R.id.placeOrderCouponAmount);
    this.deliveryChargeText = (TextView) required(root, R.id.placeOrderDeliveryCharge);
    this.gstAmountText = (TextView) required(root, R.id.placeOrderGstAmount);
    this.payableAmountText = (TextView) required(root, R.id.placeOrderPayableAmount);
    this.errorText = (TextView) required(root, R.id.placeOrderErrorText);
    this.payButton = (Button) required(root, R.id.placeOrderPayButton);
    this.loaderView = (FrameLayout) required(root, R.id.placeOrderLoader);
    this.loaderText = (TextView) required(root, R.id.placeOrderLoaderText);
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static ProductMallPlaceOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProductMallPlaceOrderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach false; the add below needs a non-null parent when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.product_mall_place_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /** Binds the inflated product_mall_place_order; a missing view fails with its resource name. */
  @NonNull
  public static ProductMallPlaceOrderBinding bind(@NonNull View root) {
    return new ProductMallPlaceOrderBinding(root);
  }

  static View required(View root, int id) {
    // findViewById tests root first and then its descendants, so an id placed on root would return
    // root itself.
    View view = root.findViewById(id);
    if (view == null) {
      // The id is turned into its resource name for the message only on a miss.
      String missingId = root.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    return view;
  }
}
