/*
 * Binds the seven child views of one coupon_list_item row, whose root must be a FrameLayout. The
 * binding is built by inflating the row layout or by binding an existing row view. Construction
 * looks up each view below the root and throws on the first one missing, so a returned binding
 * always has every field set.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.telvavia.phone.advice.R;

/**
 * View binding for coupon_list_item.
 */
public final class CouponListItemBinding implements ViewBinding {
  @NonNull
  public final FrameLayout root;

  @NonNull
  public final View layoutDisplayValue;

  @NonNull
  public final TextView tvApply;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvDisplayValue;

  @NonNull
  public final TextView tvMinAmount;

  @NonNull
  public final TextView tvOfferName;

  @NonNull
  public final TextView tvValidity;

  private CouponListItemBinding(@NonNull View root) {
    // If the row's root is not a FrameLayout, this cast throws ClassCastException before any
    // lookup is made.
    this.root = (FrameLayout) root;
    // This view is kept as a plain View with no cast, so the layout may use any view type for it.
    // Every other field is cast to TextView.
    this.layoutDisplayValue = required(root, R.id.layoutDisplayValue);
    this.tvApply = (TextView) required(root, R.id.tvApply);
    this.tvDescription = (TextView) required(root, R.id.tvDescription);
    this.tvDisplayValue = (TextView) required(root, R.id.tvDisplayValue);
    this.tvMinAmount = (TextView) required(root, R.id.tvMinAmount);
    this.tvOfferName = (TextView) required(root, R.id.tvOfferName);
    this.tvValidity = (TextView) required(root, R.id.tvValidity);
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static CouponListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CouponListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing a parent with attachToParent false gives the row layout params from that parent
    // without adding it. Attaching happens only when the flag is true.
    View root = inflater.inflate(R.layout.coupon_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /** Binds the inflated coupon_list_item; a missing view fails with its resource name. */
  @NonNull
  public static CouponListItemBinding bind(@NonNull View root) {
    return new CouponListItemBinding(root);
  }

  /** The view with the given id below root (root itself excluded, so a group may hold a child of its own id). */
  static View required(View root, int id) {
    if (root instanceof ViewGroup) {
      ViewGroup group = (ViewGroup) root;
      for (int i = 0; i < group.getChildCount(); i++) {
        // Each child is searched together with its subtree, in index order; the first child that
        // contains the id supplies the view.
        View view = group.getChildAt(i).findViewById(id);
        if (view != null) {
          return view;
        }
      }
    }
    // The message names the missing id by its resource name. An id unknown to the resources makes
    // getResourceName throw Resources.NotFoundException instead.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
