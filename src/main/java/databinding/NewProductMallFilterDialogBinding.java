/*
 * Binds the databinding_new_product_mall_filter_dialog layout: a close icon, a heading list, apply
 * and clear texts, and a nested viewInner section wrapped in its own ViewInner holder. The outer
 * constructor resolves its own views through required, then finds the R.id.viewInner view and
 * hands it to ViewInner. ViewInner's constructor runs required again, scoped to that subtree, for
 * the price range text, range slider, added-items layout and item list. A failure anywhere,
 * including inside ViewInner, stops the whole outer binding.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.slider.RangeSlider;
import com.telvavia.phone.advice.R;

/**
 * View binding for databinding_new_product_mall_filter_dialog.
 */
public final class NewProductMallFilterDialogBinding implements ViewBinding {
  @NonNull
  public final FrameLayout root;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final RecyclerView rvFilterHeadingItems;

  @NonNull
  public final TextView tvApplyFilters;

  @NonNull
  public final TextView tvClearFilters;

  /**
   * A nested holder rather than a raw view; its fields are resolved only within the viewInner
   * subtree.
   */
  @NonNull
  public final ViewInner viewInner;

  private NewProductMallFilterDialogBinding(@NonNull View root) {
    this.root = (FrameLayout) root;
    this.ivClose = (ImageView) required(root, R.id.ivClose);
    this.rvFilterHeadingItems = (RecyclerView) required(root, R.id.rvFilterHeadingItems);
    this.tvApplyFilters = (TextView) required(root, R.id.tvApplyFilters);
    this.tvClearFilters = (TextView) required(root, R.id.tvClearFilters);
    // Runs after the outer fields are resolved, and the view it finds becomes ViewInner's root, so
    // it must be a LinearLayout.
    this.viewInner = new ViewInner(required(root, R.id.viewInner));
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static NewProductMallFilterDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewProductMallFilterDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params come from parent when one is given; attaching happens afterwards and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.databinding_new_product_mall_filter_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /** Binds the inflated databinding_new_product_mall_filter_dialog; a missing view fails with its resource name. */
  @NonNull
  public static NewProductMallFilterDialogBinding bind(@NonNull View root) {
    return new NewProductMallFilterDialogBinding(root);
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

  /**
   * Its constructor is package-private, so code outside this package gets a ViewInner only through
   * an outer binding.
   */
  public static final class ViewInner {
    @NonNull
    public final LinearLayout root;

    @NonNull
    public final TextView priceRange;

    @NonNull
    public final RangeSlider rangeSlider;

    @NonNull
    public final LinearLayout rlLayoutAdded;

    @NonNull
    public final RecyclerView rvFilterItems;

    ViewInner(@NonNull View root) {
      this.root = (LinearLayout) root;
      // Uses the outer class's static required with the inner root, so the search covers only
      // viewInner's children; a view with the same id elsewhere in the dialog is not picked up.
      this.priceRange = (TextView) required(root, R.id.priceRange);
      // RangeSlider is the Material Components range slider, and the view under R.id.rangeSlider
      // must be one for this cast to pass.
      this.rangeSlider = (RangeSlider) required(root, R.id.rangeSlider);
      this.rlLayoutAdded = (LinearLayout) required(root, R.id.rlLayoutAdded);
      this.rvFilterItems = (RecyclerView) required(root, R.id.rvFilterItems);
    }

    /**
     * Returns the LinearLayout found under R.id.viewInner, not the dialog's root.
     */
    @NonNull
    public LinearLayout getRoot() {
      return root;
    }
  }
}
