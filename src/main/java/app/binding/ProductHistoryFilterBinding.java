/*
 * Gives typed access to the close, clear and apply controls and the filterRV list of an inflated
 * product_history_filter FrameLayout. bind, reached directly or through inflate, resolves each id
 * once below the top view.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.telvavia.phone.advice.R;

/**
 * View binding for product_history_filter.
 */
public final class ProductHistoryFilterBinding implements ViewBinding {
  @NonNull
  public final FrameLayout root;

  /**
   * apply, clear and close are kept as plain View, so the layout may use any widget type for them.
   */
  @NonNull
  public final View apply;

  @NonNull
  public final View clear;

  @NonNull
  public final View close;

  @NonNull
  public final RecyclerView filterRV;

  private ProductHistoryFilterBinding(@NonNull View root) {
    this.root = (FrameLayout) root;
    this.apply = required(root, R.id.apply);
    this.clear = required(root, R.id.clear);
    this.close = required(root, R.id.close);
    // This is the only cast among the children: filterRV must be a RecyclerView or construction
    // throws ClassCastException.
    this.filterRV = (RecyclerView) required(root, R.id.filterRV);
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static ProductHistoryFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProductHistoryFilterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Detached inflation returns the layout's own top view, which is what the FrameLayout cast in
    // the constructor expects.
    View root = inflater.inflate(R.layout.product_history_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /** Binds the inflated product_history_filter; a missing view fails with its resource name. */
  @NonNull
  public static ProductHistoryFilterBinding bind(@NonNull View root) {
    return new ProductHistoryFilterBinding(root);
  }

  /** The view with the given id below root (root itself excluded, so a group may hold a child of its own id). */
  static View required(View root, int id) {
    if (root instanceof ViewGroup) {
      ViewGroup group = (ViewGroup) root;
      for (int i = 0; i < group.getChildCount(); i++) {
        // The search goes child by child through each subtree and returns the first hit. No match
        // in any child leads to the exception below.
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
