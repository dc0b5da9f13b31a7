package app.toolbar;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Binding of the layout that app.binding.PagerScreenBinding includes as its toolbarBinding. Its owner reaches the
 * included views through the root.
 */
public final class PagerToolbarBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  /** The mall toolbar's views (layout mall_toolbar), looked up in the root by id. */
  public final Toolbar toolbar;
  public final TextView titleText;
  public final ImageView cartIcon;
  public final TextView cartCountText;
  public final ImageView searchIcon;
  public final ImageView wishlistIcon;

  public PagerToolbarBinding(@NonNull View rootView) {
    this.rootView = rootView;
    this.toolbar = rootView.findViewById(com.telvavia.phone.advice.R.id.mall_toolbar);
    this.titleText = rootView.findViewById(com.telvavia.phone.advice.R.id.mall_toolbar_title);
    this.cartIcon = rootView.findViewById(com.telvavia.phone.advice.R.id.mall_cart_icon);
    this.cartCountText = rootView.findViewById(com.telvavia.phone.advice.R.id.mall_cart_count);
    this.searchIcon = rootView.findViewById(com.telvavia.phone.advice.R.id.mall_search_icon);
    this.wishlistIcon = rootView.findViewById(com.telvavia.phone.advice.R.id.mall_wishlist_icon);
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
