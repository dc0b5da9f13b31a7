/*
 * Binds the product_filter panel inside a FrameLayout: two RecyclerViews for filter headers and
 * their items, a price RangeSlider with its label, and close, apply and clear controls. bind
 * resolves every id once below the top view in field order. The first absent id is named in the
 * thrown exception, and no partial binding is returned.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.slider.RangeSlider;
import com.telvavia.phone.advice.R;

/**
 * View binding for product_filter.
 */
public final class ProductFilterBinding implements ViewBinding {
  @NonNull
  public final FrameLayout root;

  @NonNull
  public final ConstraintLayout clFilterList;

  @NonNull
  public final ImageView ivClose;

  /**
   * The constructor's cast fails unless the layout uses a Material RangeSlider or a subclass.
   */
  @NonNull
  public final RangeSlider priceSlider;

  @NonNull
  public final LinearLayout rlPriceRange;

  @NonNull
  public final RecyclerView rvFilterHeader;

  @NonNull
  public final RecyclerView rvFilterItems;

  @NonNull
  public final TextView tvApply;

  @NonNull
  public final TextView tvClear;

  @NonNull
  public final TextView tvPriceRange;

  private ProductFilterBinding(@NonNull View root) {
    this.root = (FrameLayout) root;
    this.clFilterList = (ConstraintLayout) required(root, R.id.clFilterList);
    this.ivClose = (ImageView) required(root, R.id.ivClose);
    this.priceSlider = (RangeSlider) required(root, R.id.priceSlider);
    // This view must be a LinearLayout in the layout, or the cast throws ClassCastException and
    // binding stops.
    this.rlPriceRange = (LinearLayout) required(root, R.id.rlPriceRange);
    this.rvFilterHeader = (RecyclerView) required(root, R.id.rvFilterHeader);
    this.rvFilterItems = (RecyclerView) required(root, R.id.rvFilterItems);
    this.tvApply = (TextView) required(root, R.id.tvApply);
    this.tvClear = (TextView) required(root, R.id.tvClear);
    this.tvPriceRange = (TextView) required(root, R.id.tvPriceRange);
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static ProductFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProductFilterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is kept off so the inflater returns the panel's own FrameLayout. The manual
    // addView afterwards needs a non-null parent.
    View root = inflater.inflate(R.layout.product_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /** Binds the inflated product_filter; a missing view fails with its resource name. */
  @NonNull
  public static ProductFilterBinding bind(@NonNull View root) {
    return new ProductFilterBinding(root);
  }

  /** The view with the given id below root (root itself excluded, so a group may hold a child of its own id). */
  static View required(View root, int id) {
    if (root instanceof ViewGroup) {
      ViewGroup group = (ViewGroup) root;
      for (int i = 0; i < group.getChildCount(); i++) {
        // Each child is asked in index order, and a child's findViewById also matches the child
        // itself. So a direct child with the id is found before anything in later children.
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
