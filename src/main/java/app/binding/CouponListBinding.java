/*
 * Binds the coupon_list layout: a FrameLayout root holding the coupon code input, apply and error
 * texts, the coupon list, its empty-state views, and a nested toolbar. The toolbar is wrapped in
 * ToolbarLayout, which repeats the same required lookup inside the toolbar's own subtree. A
 * missing id anywhere, including inside the toolbar, throws from the outer constructor, so a
 * returned binding has every field set.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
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
 * View binding for coupon_list.
 */
public final class CouponListBinding implements ViewBinding {
  @NonNull
  public final FrameLayout root;

  @NonNull
  public final TextView applyTextView;

  @NonNull
  public final EditText couponCodeEditText;

  /**
   * This field, emptyImageView and emptyTextView are typed as plain View and are not cast below,
   * so the layout may use any widget type for them.
   */
  @NonNull
  public final View couponHeaderTextView;

  @NonNull
  public final RecyclerView couponRecyclerView;

  @NonNull
  public final View emptyImageView;

  @NonNull
  public final View emptyTextView;

  @NonNull
  public final TextView errorTextView;

  @NonNull
  public final ToolbarLayout toolbarLayout;

  private CouponListBinding(@NonNull View root) {
    // If the root is not a FrameLayout, this cast throws ClassCastException before any lookup
    // runs.
    this.root = (FrameLayout) root;
    this.applyTextView = (TextView) required(root, R.id.applyTextView);
    this.couponCodeEditText = (EditText) required(root, R.id.couponCodeEditText);
    this.couponHeaderTextView = required(root, R.id.couponHeaderTextView);
    this.couponRecyclerView = (RecyclerView) required(root, R.id.couponRecyclerView);
    this.emptyImageView = required(root, R.id.emptyImageView);
    this.emptyTextView = required(root, R.id.emptyTextView);
    this.errorTextView = (TextView) required(root, R.id.errorTextView);
    // This is the last lookup. The toolbarLayout view is found first, and its title and toolbar
    // are then searched only below that view.
    this.toolbarLayout = new ToolbarLayout(required(root, R.id.toolbarLayout));
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static CouponListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CouponListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; with attachToParent true, a null parent throws
    // NullPointerException on the next step.
    View root = inflater.inflate(R.layout.coupon_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /** Binds the inflated coupon_list; a missing view fails with its resource name. */
  @NonNull
  public static CouponListBinding bind(@NonNull View root) {
    return new CouponListBinding(root);
  }

  /** The view with the given id below root (root itself excluded, so a group may hold a child of its own id). */
  static View required(View root, int id) {
    if (root instanceof ViewGroup) {
      ViewGroup group = (ViewGroup) root;
      for (int i = 0; i < group.getChildCount(); i++) {
        // Children are searched in index order, each with its subtree, and the first match is
        // returned.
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
   * Gives typed access to the two views inside the toolbar container. It is built only by the
   * outer constructor, which passes it the view found under the toolbarLayout id.
   */
  public static final class ToolbarLayout {
    @NonNull
    public final LinearLayout root;

    @NonNull
    public final TextView titleView;

    @NonNull
    public final Toolbar toolbarView;

    ToolbarLayout(@NonNull View root) {
      // If the toolbar container is not a LinearLayout, this cast throws ClassCastException.
      this.root = (LinearLayout) root;
      // required here is the outer class's static method, applied to the toolbar container.
      // titleView and toolbarView must therefore lie below that container, not elsewhere in the
      // list layout.
      this.titleView = (TextView) required(root, R.id.titleView);
      this.toolbarView = (Toolbar) required(root, R.id.toolbarView);
    }

    @NonNull
    public LinearLayout getRoot() {
      return root;
    }
  }
}
