/*
 * Binds child_session_recharge, a FrameLayout root with card, detail, GST and reschedule sections
 * and text views for order, price, discount, GST, payment and timing. inflate and bind reach the
 * private constructor, which resolves all eighteen child views through required; there is no
 * public constructor.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.telvavia.phone.advice.R;

/**
 * View binding for child_session_recharge.
 */
public final class ChildSessionRechargeBinding implements ViewBinding {
  @NonNull
  public final FrameLayout root;

  /**
   * Plain View, so any view class under R.id.cardView is accepted.
   */
  @NonNull
  public final View cardView;

  @NonNull
  public final LinearLayout detailsLayout;

  @NonNull
  public final LinearLayout gstLayout;

  /**
   * Plain View; any type under this id passes, unlike the LinearLayout-cast sections.
   */
  @NonNull
  public final View rescheduleDivider;

  @NonNull
  public final LinearLayout rescheduleLayout;

  @NonNull
  public final TextView tvAstrologerName;

  @NonNull
  public final TextView tvCategoryName;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvDiscount;

  @NonNull
  public final TextView tvGstPercentage;

  @NonNull
  public final TextView tvNetAmount;

  @NonNull
  public final TextView tvOrderId;

  @NonNull
  public final TextView tvOriginalPrice;

  @NonNull
  public final TextView tvPaidVia;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvServiceCount;

  @NonNull
  public final TextView tvTime;

  /**
   * Declared after tvTime but looked up before it, so a layout missing both ids reports
   * imgDopDown.
   */
  @NonNull
  public final ImageView imgDopDown;

  private ChildSessionRechargeBinding(@NonNull View root) {
    // Root must be a FrameLayout or bind throws ClassCastException before any lookup.
    this.root = (FrameLayout) root;
    // Each lookup walks the root's children afresh, so binding does eighteen separate subtree
    // searches.
    this.cardView = required(root, R.id.cardView);
    this.detailsLayout = (LinearLayout) required(root, R.id.detailsLayout);
    this.gstLayout = (LinearLayout) required(root, R.id.gstLayout);
    this.rescheduleDivider = required(root, R.id.rescheduleDivider);
    this.rescheduleLayout = (LinearLayout) required(root, R.id.rescheduleLayout);
    this.tvAstrologerName = (TextView) required(root, R.id.tvAstrologerName);
    this.tvCategoryName = (TextView) required(root, R.id.tvCategoryName);
    this.tvDate = (TextView) required(root, R.id.tvDate);
    this.tvDiscount = (TextView) required(root, R.id.tvDiscount);
    this.tvGstPercentage = (TextView) required(root, R.id.tvGstPercentage);
    this.tvNetAmount = (TextView) required(root, R.id.tvNetAmount);
    this.tvOrderId = (TextView) required(root, R.id.tvOrderId);
    this.tvOriginalPrice = (TextView) required(root, R.id.tvOriginalPrice);
    this.tvPaidVia = (TextView) required(root, R.id.tvPaidVia);
    this.tvPrice = (TextView) required(root, R.id.tvPrice);
    this.tvServiceCount = (TextView) required(root, R.id.tvServiceCount);
    // Lookups stop at the first failure, so the order here sets which id the exception names when
    // several are missing.
    this.imgDopDown = (ImageView) required(root, R.id.imgDopDown);
    this.tvTime = (TextView) required(root, R.id.tvTime);
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static ChildSessionRechargeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChildSessionRechargeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is bound whether or not it is attached; with attachToParent true it is added to
    // parent after inflation, which throws if parent is null.
    View root = inflater.inflate(R.layout.child_session_recharge, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /** Binds the inflated child_session_recharge; a missing view fails with its resource name. */
  @NonNull
  public static ChildSessionRechargeBinding bind(@NonNull View root) {
    return new ChildSessionRechargeBinding(root);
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
    // The message carries the id's full resource name rather than its number.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
