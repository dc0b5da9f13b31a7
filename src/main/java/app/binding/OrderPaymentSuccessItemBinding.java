/*
 * Binds one order_payment_success_item row: product name, quantity, amount with currency, add-on,
 * quality and time entries each with a dot icon and a divider, and a notes card with an arrow
 * icon, a layout and texts. The inflate overloads create the row and pass it to bind, whose
 * private constructor resolves all sixteen child fields through required before returning. The
 * notes card and both dividers are declared as plain View, so any widget class is accepted under
 * those ids.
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
import androidx.viewbinding.ViewBinding;
import com.telvavia.phone.advice.R;

/**
 * View binding for order_payment_success_item.
 */
public final class OrderPaymentSuccessItemBinding implements ViewBinding {
  @NonNull
  public final FrameLayout root;

  @NonNull
  public final ImageView ivNotesArrow;

  @NonNull
  public final ImageView ivQualityDot;

  @NonNull
  public final ImageView ivTimeDot;

  @NonNull
  public final View notesCard;

  @NonNull
  public final LinearLayout notesLayout;

  @NonNull
  public final View qualityDivider;

  @NonNull
  public final View timeDivider;

  @NonNull
  public final TextView tvAddOn;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvCurrency;

  @NonNull
  public final TextView tvNotes;

  @NonNull
  public final TextView tvProductName;

  @NonNull
  public final TextView tvQuality;

  @NonNull
  public final TextView tvQuantity;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvViewNotes;

  private OrderPaymentSuccessItemBinding(@NonNull View root) {
    // The cast requires a FrameLayout root; getRoot returns this same object, typed as FrameLayout
    // for callers.
    this.root = (FrameLayout) root;
    this.ivNotesArrow = (ImageView) required(root, R.id.ivNotesArrow);
    this.ivQualityDot = (ImageView) required(root, R.id.ivQualityDot);
    this.ivTimeDot = (ImageView) required(root, R.id.ivTimeDot);
    this.notesCard = required(root, R.id.notesCard);
    this.notesLayout = (LinearLayout) required(root, R.id.notesLayout);
    this.qualityDivider = required(root, R.id.qualityDivider);
    this.timeDivider = required(root, R.id.timeDivider);
    this.tvAddOn = (TextView) required(root, R.id.tvAddOn);
    this.tvAmount = (TextView) required(root, R.id.tvAmount);
    this.tvCurrency = (TextView) required(root, R.id.tvCurrency);
    this.tvNotes = (TextView) required(root, R.id.tvNotes);
    this.tvProductName = (TextView) required(root, R.id.tvProductName);
    this.tvQuality = (TextView) required(root, R.id.tvQuality);
    this.tvQuantity = (TextView) required(root, R.id.tvQuantity);
    this.tvTime = (TextView) required(root, R.id.tvTime);
    this.tvViewNotes = (TextView) required(root, R.id.tvViewNotes);
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static OrderPaymentSuccessItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderPaymentSuccessItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToParent false lets the row's layout_ attributes become
    // LayoutParams of the parent's type without adding the row; true adds it at once through
    // addView.
    View root = inflater.inflate(R.layout.order_payment_success_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /** Binds the inflated order_payment_success_item; a missing view fails with its resource name. */
  @NonNull
  public static OrderPaymentSuccessItemBinding bind(@NonNull View root) {
    return new OrderPaymentSuccessItemBinding(root);
  }

  /** The view with the given id below root (root itself excluded, so a group may hold a child of its own id). */
  static View required(View root, int id) {
    if (root instanceof ViewGroup) {
      ViewGroup group = (ViewGroup) root;
      for (int i = 0; i < group.getChildCount(); i++) {
        // findViewById on a child matches that child itself first and then searches its subtree,
        // so ids on direct children and on deep descendants are both found.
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
