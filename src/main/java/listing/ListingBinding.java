package listing;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Binding of the layout that app.binding.ListScreenBinding includes as its listing. Its owner reaches the
 * included views through the root.
 */
public final class ListingBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  /** The mall toolbar's views (layout mall_toolbar), looked up in the root by id. */
  public final Toolbar toolbar;
  public final TextView titleText;
  public final View cartFrame;
  public final TextView cartCount;

  public ListingBinding(@NonNull View rootView) {
    this.rootView = rootView;
    this.toolbar = rootView.findViewById(com.telvavia.phone.advice.R.id.mall_toolbar);
    this.titleText = rootView.findViewById(com.telvavia.phone.advice.R.id.mall_toolbar_title);
    this.cartFrame = rootView.findViewById(com.telvavia.phone.advice.R.id.mall_cart_frame);
    this.cartCount = rootView.findViewById(com.telvavia.phone.advice.R.id.mall_cart_count);
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
