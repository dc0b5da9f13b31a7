/*
 * Binds the remedy checkout screen. The constructor looks up the toolbar, list, address, amount,
 * pay and loader views once with required, then copies some of them into alias fields, so a caller
 * reading either name gets the same view object. bind runs the constructor on an already inflated
 * root, and the inflate overloads first inflate remedy_details, optionally attaching it to a
 * parent. The required here calls findViewById on root, so it also matches the root view itself.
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
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.telvavia.phone.advice.R;

/**
 * View binding for remedy_details (the remedy checkout screen). Its users read some views under
 * more than one name: j is the cart list, x the scroll view; h, loader and progressLayout are the
 * loading overlay and g its text; errorMessageText is errorText.
 */
public final class RemedyDetailsBinding implements ViewBinding {
  @NonNull
  public final FrameLayout root;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final ImageView astrologerImage;

  @NonNull
  public final TextView suggestedByText;

  @NonNull
  public final TextView productCountLabel;

  @NonNull
  public final TextView productCountText;

  @NonNull
  public final RecyclerView cartRecycler;

  @NonNull
  public final TextView productsTitle;

  @NonNull
  public final RecyclerView productsRecycler;

  @NonNull
  public final TextView addressHeader;

  @NonNull
  public final LinearLayout selectedAddressView;

  @NonNull
  public final TextView addressText;

  @NonNull
  public final TextView changeAddressButton;

  @NonNull
  public final TextView addAddressView;

  @NonNull
  public final TextView grossAmountText;

  @NonNull
  public final TextView discountAmountText;

  @NonNull
  public final TextView deliveryChargeText;

  @NonNull
  public final TextView giftWrapAmountText;

  @NonNull
  public final TextView energizingAmountText;

  @NonNull
  public final TextView gstAmountText;

  @NonNull
  public final TextView payableAmountText;

  @NonNull
  public final TextView walletAmountText;

  @NonNull
  public final TextView errorText;

  @NonNull
  public final Button payButton;

  @NonNull
  public final FrameLayout loaderView;

  @NonNull
  public final TextView loaderText;

  /** Aliases its users read. */
  @NonNull
  public final RecyclerView j;

  @NonNull
  public final NestedScrollView x;

  /**
   * These are declared as View, so reaching the loader's FrameLayout methods through h, loader or
   * progressLayout needs a cast. All three point to the same view, so hiding one hides the others.
   */
  @NonNull
  public final View h, loader, progressLayout;

  @NonNull
  public final TextView g, errorMessageText;

  private RemedyDetailsBinding(@NonNull View root) {
    this.root = (FrameLayout) root;
    // Lookups run in field order and the first missing id throws, so no binding with unset fields
    // is ever returned. A view of another type throws ClassCastException at its cast.
    this.toolbar = (Toolbar) required(root, R.id.remedyToolbar);
    this.scrollView = (NestedScrollView) required(root, R.id.remedyScroll);
    this.astrologerImage = (ImageView) required(root, R.id.remedyAstrologerImage);
    this.suggestedByText = (TextView) required(root, R.id.remedySuggestedBy);
    this.productCountLabel = (TextView) required(root, R.id.remedyProductCountLabel);
    this.productCountText = (TextView) required(root, R.id.remedyProductCount);
    this.cartRecycler = (RecyclerView) required(root, R.id.remedyCartList);
    this.productsTitle = (TextView) required(root, R.id.remedyProductsTitle);
    this.productsRecycler = (RecyclerView) required(root, R.id.remedyProductList);
    this.addressHeader = (TextView) required(root, R.id.remedyAddressHeader);
    this.selectedAddressView = (LinearLayout) required(root, R.id.remedySelectedAddress);
    this.addressText = (TextView) required(root, R.id.remedyAddressText);
    this.changeAddressButton = (TextView) required(root, R.id.remedyChangeAddress);
    this.addAddressView = (TextView) required(root, R.id.remedyAddAddress);
    this.grossAmountText = (TextView) required(root, R.id.remedyGrossAmount);
    this.discountAmountText = (TextView) required(root, R.id.remedyDiscountAmount);
    this.deliveryChargeText = (TextView) required(root, R.id.remedyDeliveryCharge);
    this.giftWrapAmountText = (TextView) required(root, R.id.remedyGiftWrapAmount);
    this.energizingAmountText = (TextView) required(root, R.id.remedyEnergizingAmount);
    this.gstAmountText = (TextView) required(root, R.id.remedyGstAmount);
    this.payableAmountText = (TextView) required(root, R.id.remedyPayableAmount);
    this.walletAmountText = (TextView) required(root, R.id.remedyWalletAmount);
    this.errorText = (TextView) required(root, R.id.remedyErrorText);
    this.payButton = (Button) required(root, R.id.remedyPayButton);
    this.loaderView = (FrameLayout) required(root, R.id.remedyLoader);
    this.loaderText = (TextView) required(root, R.id.remedyLoaderText);
    // The aliases must be assigned after the fields they copy, because Java rejects reading a
    // blank final field before it is assigned. Each copy stores the same reference, not a new
    // view.
    this.j = cartRecycler;
    this.x = scrollView;
    this.h = loaderView;
    this.loader = loaderView;
    this.progressLayout = loaderView;
    this.g = loaderText;
    this.errorMessageText = errorText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    // Returns the FrameLayout itself, the same object bind received.
    return root;
  }

  @NonNull
  public static RemedyDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RemedyDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters. attachToParent true adds the view by hand below,
    // so it needs a non-null parent.
    View root = inflater.inflate(R.layout.remedy_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /** Binds the inflated remedy_details; a missing view fails with its resource name. */
  @NonNull
  public static RemedyDetailsBinding bind(@NonNull View root) {
    // Does no inflation. root must already be the inflated remedy_details root, a FrameLayout, or
    // the cast in the constructor fails.
    return new RemedyDetailsBinding(root);
  }

  static View required(View root, int id) {
    // findViewById checks root first and then its subtree, so an id on the root itself is found
    // here. With duplicate ids, the first match of that search wins.
    View view = root.findViewById(id);
    if (view == null) {
      // The NullPointerException message carries the full resource name of the missing id, so a
      // layout without that view names it in the crash.
      String missingId = root.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    return view;
  }
}
