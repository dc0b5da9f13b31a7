/*
 * Binds select_address. The constructor finds the add button, address list, empty view and
 * snackbar container under the root, then wraps the view with id toolbarBinding in
 * ToolbarBindingViews, which looks up its toolbar and subtitle below that view. inflate and bind
 * both lead to the constructor, and the first missing id throws.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.telvavia.phone.advice.R;

/**
 * View binding for select_address.
 */
public final class SelectAddressBinding implements ViewBinding {
  @NonNull
  public final FrameLayout root;

  @NonNull
  public final Button addAddressButton;

  @NonNull
  public final RecyclerView addressRecyclerView;

  /**
   * Kept as a plain View, so any view type in the layout binds here without a cast.
   */
  @NonNull
  public final View emptyView;

  @NonNull
  public final LinearLayout snackBarContainer;

  @NonNull
  public final ToolbarBindingViews toolbarBinding;

  private SelectAddressBinding(@NonNull View root) {
    this.root = (FrameLayout) root;
    this.addAddressButton = (Button) required(root, R.id.addAddressButton);
    this.addressRecyclerView = (RecyclerView) required(root, R.id.addressRecyclerView);
    this.emptyView = required(root, R.id.emptyView);
    this.snackBarContainer = (LinearLayout) required(root, R.id.snackBarContainer);
    // The nested lookup reuses required with the toolbarBinding view as root. So secondaryToolbar
    // and subtitleView must sit below that view; either of them being the view itself is not
    // enough.
    this.toolbarBinding = new ToolbarBindingViews(required(root, R.id.toolbarBinding));
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static SelectAddressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SelectAddressBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.select_address, parent, false);
    // attachToParent true adds the view by hand and needs a non-null parent. The inflater got the
    // parent only for layout parameters.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /** Binds the inflated select_address; a missing view fails with its resource name. */
  @NonNull
  public static SelectAddressBinding bind(@NonNull View root) {
    return new SelectAddressBinding(root);
  }

  /** The view with the given id below root (root itself excluded, so a group may hold a child of its own id). */
  static View required(View root, int id) {
    if (root instanceof ViewGroup) {
      ViewGroup group = (ViewGroup) root;
      for (int i = 0; i < group.getChildCount(); i++) {
        // Children are searched in index order, each through its own subtree, so the
        // lowest-indexed match wins for a duplicate id. A root that is not a ViewGroup always
        // throws.
        View view = group.getChildAt(i).findViewById(id);
        if (view != null) {
          return view;
        }
      }
    }
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static final class ToolbarBindingViews {
    @NonNull
    public final LinearLayout root;

    @NonNull
    public final Toolbar secondaryToolbar;

    @NonNull
    public final TextView subtitleView;

    ToolbarBindingViews(@NonNull View root) {
      // The toolbarBinding view must be a LinearLayout, or this cast throws ClassCastException.
      this.root = (LinearLayout) root;
      this.secondaryToolbar = (Toolbar) required(root, R.id.secondaryToolbar);
      this.subtitleView = (TextView) required(root, R.id.subtitleView);
    }

    @NonNull
    public LinearLayout getRoot() {
      return root;
    }
  }
}
