/*
 * Binds the product_orders layout to its list, its empty-state view and a nested toolbar group.
 * inflate creates the tree and can add it to a parent, bind passes the root to the private
 * constructor, and required finds each id below the root or throws with the missing id's name.
 * ToolbarBindingViews then resolves four views inside the toolbar include found by the
 * constructor's last lookup.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.telvavia.phone.advice.R;

/**
 * View binding for product_orders.
 */
public final class ProductOrdersBinding implements ViewBinding {
  @NonNull
  public final FrameLayout root;

  /**
   * Left as View, so any widget type may carry this id in the layout without breaking the binding.
   */
  @NonNull
  public final View emptyView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ToolbarBindingViews toolbarBinding;

  private ProductOrdersBinding(@NonNull View root) {
    this.root = (FrameLayout) root;
    this.emptyView = required(root, R.id.emptyView);
    this.recyclerView = (RecyclerView) required(root, R.id.recyclerView);
    // The toolbar root must be found before its children; if it is absent, the exception names
    // toolbarBinding rather than one of its inner ids.
    this.toolbarBinding = new ToolbarBindingViews(required(root, R.id.toolbarBinding));
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static ProductOrdersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProductOrdersBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.product_orders, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /** Binds the inflated product_orders; a missing view fails with its resource name. */
  @NonNull
  public static ProductOrdersBinding bind(@NonNull View root) {
    return new ProductOrdersBinding(root);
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
   * A nested type separate from the ToolbarBindingViews in the rating review binding; they share a
   * name but not fields, and this one holds four views.
   */
  public static final class ToolbarBindingViews {
    @NonNull
    public final LinearLayout root;

    @NonNull
    public final View iconView;

    @NonNull
    public final Toolbar secondaryToolbar;

    @NonNull
    public final TextView subtitleView;

    @NonNull
    public final View titleView;

    ToolbarBindingViews(@NonNull View root) {
      this.root = (LinearLayout) root;
      // Goes through the outer class's required, so every id here must lie under this toolbar
      // root, which is itself excluded from the search.
      this.iconView = required(root, R.id.iconView);
      this.secondaryToolbar = (Toolbar) required(root, R.id.secondaryToolbar);
      this.subtitleView = (TextView) required(root, R.id.subtitleView);
      this.titleView = required(root, R.id.titleView);
    }

    @NonNull
    public LinearLayout getRoot() {
      return root;
    }
  }
}
