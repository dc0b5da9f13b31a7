/*
 * Binds the three child views of the coupon_dialog layout, whose root must be a FrameLayout. The
 * binding is built by inflating the layout or by binding an already inflated root. Construction
 * looks up each view below the root and fails on the first one missing, so a returned binding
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
import com.airbnb.lottie.LottieAnimationView;
import com.telvavia.phone.advice.R;

/**
 * View binding for coupon_dialog.
 */
public final class CouponDialogBinding implements ViewBinding {
  @NonNull
  public final FrameLayout root;

  @NonNull
  public final LottieAnimationView lottieAnimationView;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView textView3;

  private CouponDialogBinding(@NonNull View root) {
    // If the layout's root is not a FrameLayout, this cast throws ClassCastException before any
    // child is looked up.
    this.root = (FrameLayout) root;
    // Lookups run in field order, so a missing lottieAnimationView is reported before the two text
    // views are checked.
    this.lottieAnimationView = (LottieAnimationView) required(root, R.id.lottieAnimationView);
    this.textView2 = (TextView) required(root, R.id.textView2);
    this.textView3 = (TextView) required(root, R.id.textView3);
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static CouponDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CouponDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; it is attached below only when attachToParent
    // is true, and then parent must be non-null.
    View root = inflater.inflate(R.layout.coupon_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /** Binds the inflated coupon_dialog; a missing view fails with its resource name. */
  @NonNull
  public static CouponDialogBinding bind(@NonNull View root) {
    return new CouponDialogBinding(root);
  }

  /** The view with the given id below root (root itself excluded, so a group may hold a child of its own id). */
  static View required(View root, int id) {
    if (root instanceof ViewGroup) {
      ViewGroup group = (ViewGroup) root;
      for (int i = 0; i < group.getChildCount(); i++) {
        // findViewById covers each child together with its subtree. The earliest child holding the
        // id wins.
        View view = group.getChildAt(i).findViewById(id);
        if (view != null) {
          return view;
        }
      }
    }
    // The error names the missing id as its resource name. An id absent from the resources makes
    // getResourceName throw instead.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
