/*
 * Gathers the views of the product_mall_cart screen into final fields: the toolbar, the shipping
 * address block, the coupon rows, the cart, out-of-stock and may-also-like lists, the empty-cart
 * views and the price summary texts. inflate builds the tree, bind runs the private constructor,
 * and the constructor resolves each id through required in field order, throwing at the first one
 * not found. The toolbar group is wrapped in ToolbarBindingViews, whose constructor searches only
 * below that group, so its title, toolbar and wish-list icon are taken from there and not from
 * elsewhere on the screen.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.telvavia.phone.advice.R;

/**
 * View binding for product_mall_cart.
 */
public final class ProductMallCartBinding implements ViewBinding {
  /**
   * The constructor casts the root, so any root type other than FrameLayout fails with
   * ClassCastException before the lookups start.
   */
  @NonNull
  public final FrameLayout root;

  @NonNull
  public final Button addressButton;

  @NonNull
  public final TextView addressTypeText;

  @NonNull
  public final TextView addressUserNameText;

  @NonNull
  public final LinearLayout appliedCouponLayout;

  @NonNull
  public final TextView appliedCouponText;

  @NonNull
  public final LinearLayout applyCouponLayout;

  /**
   * cartFooter, like every field here declared as plain View, takes no cast, so the layout may use
   * any view class for it.
   */
  @NonNull
  public final View cartFooter;

  @NonNull
  public final LinearLayout cartLayout;

  @NonNull
  public final LinearLayout cartProductsLayout;

  @NonNull
  public final RecyclerView cartRecyclerView;

  @NonNull
  public final LinearLayout checkoutLayout;

  @NonNull
  public final View clCartMayAlsoLike;

  @NonNull
  public final Button continueButton;

  @NonNull
  public final TextView couponDiscountAmount;

  @NonNull
  public final View couponDiscountDivider;

  @NonNull
  public final LinearLayout couponDiscountRow;

  @NonNull
  public final TextView couponDiscountTitle;

  @NonNull
  public final LinearLayout couponSection;

  @NonNull
  public final View couponViewAll;

  @NonNull
  public final TextView couponViewAllText;

  @NonNull
  public final TextView discountLabel;

  @NonNull
  public final View emptyCartActionView;

  @NonNull
  public final ImageView emptyCartImage;

  @NonNull
  public final LinearLayout emptyCartLayout;

  @NonNull
  public final View emptyCartView;

  @NonNull
  public final LinearLayout emptyProductsLayout;

  @NonNull
  public final View emptyView;

  @NonNull
  public final TextView energizingLabel;

  @NonNull
  public final View expressSummary;

  @NonNull
  public final TextView fullAddressText;

  @NonNull
  public final View mayAlsoLikeDivider;

  @NonNull
  public final RecyclerView mayAlsoLikeRecyclerView;

  @NonNull
  public final TextView mayAlsoLikeTitle;

  @NonNull
  public final RecyclerView outOfStockRecyclerView;

  @NonNull
  public final TextView outOfStockTitle;

  @NonNull
  public final TextView phoneNumberText;

  @NonNull
  public final LinearLayout priceDetailsLayout;

  @NonNull
  public final View priceDetailsView;

  @NonNull
  public final Button removeCouponButton;

  /**
   * rvCartItems is held as a plain View, while cartRecyclerView, outOfStockRecyclerView,
   * stockOutRecyclerView and mayAlsoLikeRecyclerView are cast to RecyclerView; code that needs
   * list methods on rvCartItems must cast it itself.
   */
  @NonNull
  public final View rvCartItems;

  @NonNull
  public final View seeAllLikeProduct;

  @NonNull
  public final View shippingAddressDivider;

  @NonNull
  public final LinearLayout shippingAddressLayout;

  @NonNull
  public final RecyclerView stockOutRecyclerView;

  @NonNull
  public final TextView txtDeliveryCharges;

  @NonNull
  public final TextView txtDeliveryLabel;

  @NonNull
  public final TextView txtDiscountAmount;

  @NonNull
  public final TextView txtEnergizingPrice;

  @NonNull
  public final TextView txtGrossPrice;

  @NonNull
  public final TextView txtGstAmount;

  @NonNull
  public final TextView txtGstLabel;

  @NonNull
  public final TextView txtNetPayableAmount;

  @NonNull
  public final TextView txtTotalPayable;

  @NonNull
  public final Button yogiMallButton;

  /**
   * Group of toolbar views; the outer lookup returns the view that carries the toolbarBinding id,
   * and the nested constructor binds its children.
   */
  @NonNull
  public final ToolbarBindingViews toolbarBinding;

  /**
   * Lookups run in field order, so when several ids are absent, the exception names the first one
   * in this order, starting with addressButton.
   */
  private ProductMallCartBinding(@NonNull View root) {
    this.root = (FrameLayout) root;
    this.addressButton = (Button) required(root, R.id.addressButton);
    this.addressTypeText = (TextView) required(root, R.id.addressTypeText);
    this.addressUserNameText = (TextView) required(root, R.id.addressUserNameText);
    this.appliedCouponLayout = (LinearLayout) required(root, R.id.appliedCouponLayout);
    this.appliedCouponText = (TextView) required(root, R.id.appliedCouponText);
    this.applyCouponLayout = (LinearLayout) required(root, R.id.applyCouponLayout);
    this.cartFooter = required(root, R.id.cartFooter);
    this.cartLayout = (LinearLayout) required(root, R.id.cartLayout);
    this.cartProductsLayout = (LinearLayout) required(root, R.id.cartProductsLayout);
    this.cartRecyclerView = (RecyclerView) required(root, R.id.cartRecyclerView);
    this.checkoutLayout = (LinearLayout) required(root, R.id.checkoutLayout);
    this.clCartMayAlsoLike = required(root, R.id.clCartMayAlsoLike);
    this.continueButton = (Button) required(root, R.id.continueButton);
    this.couponDiscountAmount = (TextView) required(root, R.id.couponDiscountAmount);
    this.couponDiscountDivider = required(root, R.id.couponDiscountDivider);
    this.couponDiscountRow = (LinearLayout) required(root, R.id.couponDiscountRow);
    this.couponDiscountTitle = (TextView) required(root, R.id.couponDiscountTitle);
    this.couponSection = (LinearLayout) required(root, R.id.couponSection);
    this.couponViewAll = required(root, R.id.couponViewAll);
    this.couponViewAllText = (TextView) required(root, R.id.couponViewAllText);
    this.discountLabel = (TextView) required(root, R.id.discountLabel);
    this.emptyCartActionView = required(root, R.id.emptyCartActionView);
    this.emptyCartImage = (ImageView) required(root, R.id.emptyCartImage);
    this.emptyCartLayout = (LinearLayout) required(root, R.id.emptyCartLayout);
    this.emptyCartView = required(root, R.id.emptyCartView);
    this.emptyProductsLayout = (LinearLayout) required(root, R.id.emptyProductsLayout);
    this.emptyView = required(root, R.id.emptyView);
    this.energizingLabel = (TextView) required(root, R.id.energizingLabel);
    this.expressSummary = required(root, R.id.expressSummary);
    this.fullAddressText = (TextView) required(root, R.id.fullAddressText);
    this.mayAlsoLikeDivider = required(root, R.id.mayAlsoLikeDivider);
    this.mayAlsoLikeRecyclerView = (RecyclerView) required(root, R.id.mayAlsoLikeRecyclerView);
    this.mayAlsoLikeTitle = (TextView) required(root, R.id.mayAlsoLikeTitle);
    this.outOfStockRecyclerView = (RecyclerView) required(root, R.id.outOfStockRecyclerView);
    this.outOfStockTitle = (TextView) required(root, R.id.outOfStockTitle);
    this.phoneNumberText = (TextView) required(root, R.id.phoneNumberText);
    this.priceDetailsLayout = (LinearLayout) required(root, R.id.priceDetailsLayout);
    this.priceDetailsView = required(root, R.id.priceDetailsView);
    this.removeCouponButton = (Button) required(root, R.id.removeCouponButton);
    this.rvCartItems = required(root, R.id.rvCartItems);
    this.seeAllLikeProduct = required(root, R.id.seeAllLikeProduct);
    this.shippingAddressDivider = required(root, R.id.shippingAddressDivider);
    this.shippingAddressLayout = (LinearLayout) required(root, R.id.shippingAddressLayout);
    this.stockOutRecyclerView = (RecyclerView) required(root, R.id.stockOutRecyclerView);
    this.txtDeliveryCharges = (TextView) required(root, R.id.txtDeliveryCharges);
    this.txtDeliveryLabel = (TextView) required(root, R.id.txtDeliveryLabel);
    this.txtDiscountAmount = (TextView) required(root, R.id.txtDiscountAmount);
    this.txtEnergizingPrice = (TextView) required(root, R.id.txtEnergizingPrice);
    this.txtGrossPrice = (TextView) required(root, R.id.txtGrossPrice);
    this.txtGstAmount = (TextView) required(root, R.id.txtGstAmount);
    this.txtGstLabel = (TextView) required(root, R.id.txtGstLabel);
    this.txtNetPayableAmount = (TextView) required(root, R.id.txtNetPayableAmount);
    this.txtTotalPayable = (TextView) required(root, R.id.txtTotalPayable);
    this.yogiMallButton = (Button) required(root, R.id.yogiMallButton);
    // The group is resolved last: its id must be found below root, and then each of its three
    // child ids below it. So a missing toolbar child is reported only after all outer views have
    // bound.
    this.toolbarBinding = new ToolbarBindingViews(required(root, R.id.toolbarBinding));
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static ProductMallCartBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout params are not generated from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProductMallCartBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach false even when a parent is given, so parent only supplies layout
    // params; the explicit addView below needs parent non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.product_mall_cart, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /** Binds the inflated product_mall_cart; a missing view fails with its resource name. */
  @NonNull
  public static ProductMallCartBinding bind(@NonNull View root) {
    return new ProductMallCartBinding(root);
  }

  /** The view with the given id below root (root itself excluded, so a group may hold a child of its own id). */
  static View required(View root, int id) {
    if (root instanceof ViewGroup) {
      ViewGroup group = (ViewGroup) root;
      // Depth-first by child index: child 0 and all its descendants are searched before child 1,
      // and the first hit is returned.
      for (int i = 0; i < group.getChildCount(); i++) {
        View view = group.getChildAt(i).findViewById(id);
        if (view != null) {
          return view;
        }
      }
    }
    // The id is turned into its resource name only on this failing path.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * Views inside the toolbarBinding group; the constructor casts the group to LinearLayout, so a
   * group of another class fails here.
   */
  public static final class ToolbarBindingViews {
    @NonNull
    public final LinearLayout root;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final ImageView wishListIcon;

    /**
     * Searches start from this group's root, which required skips, so only its descendants can
     * match.
     */
    ToolbarBindingViews(@NonNull View root) {
      this.root = (LinearLayout) root;
      this.titleText = (TextView) required(root, R.id.titleText);
      // The cast needs the view with id toolbar below the group to be the AndroidX Toolbar; a
      // platform android.widget.Toolbar is not a subclass of it and would fail.
      this.toolbar = (Toolbar) required(root, R.id.toolbar);
      this.wishListIcon = (ImageView) required(root, R.id.wishListIcon);
    }

    @NonNull
    public LinearLayout getRoot() {
      return root;
    }
  }
}
