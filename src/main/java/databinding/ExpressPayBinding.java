/*
 * Binds the express_pay layout to twenty-two typed view fields besides the root, covering coupon
 * entry, pack and tax amounts, discount and loyalty-point rows, a progress layout, and the pay and
 * back buttons. All view lookups happen once in the private constructor, reached through bind or
 * either inflate overload, and each result is cast to its field type. The binding only holds
 * references; showing, hiding or filling these views is left to its users.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.telvavia.phone.advice.R;

/**
 * View binding for express_pay.
 */
public final class ExpressPayBinding implements ViewBinding {
  @NonNull
  public final FrameLayout root;

  @NonNull
  public final Button applyCouponButton;

  @NonNull
  public final Button backButton;

  @NonNull
  public final EditText couponCodeEditText;

  @NonNull
  public final TextView couponMessageText;

  @NonNull
  public final TextView discountAmountText;

  /**
   * Kept as plain View, like loyaltyPointDivider, so the divider's widget class is not checked.
   */
  @NonNull
  public final View discountDivider;

  @NonNull
  public final LinearLayout discountLayout;

  @NonNull
  public final TextView gstAmountText;

  @NonNull
  public final TextView gstPercentageText;

  @NonNull
  public final View loyaltyPointDivider;

  @NonNull
  public final LinearLayout loyaltyPointLayout;

  @NonNull
  public final TextView loyaltyPointText;

  /**
   * Bound from the root on its own rather than through loyaltyPointLayout, so it need not sit
   * inside that layout.
   */
  @NonNull
  public final LinearLayout loyaltyPointValueLayout;

  @NonNull
  public final TextView packAmountText;

  @NonNull
  public final TextView packNameText;

  @NonNull
  public final TextView payableAmountText;

  @NonNull
  public final Button proceedToPayButton;

  @NonNull
  public final LinearLayout progressLayout;

  @NonNull
  public final TextView progressMessageText;

  @NonNull
  public final Button removeCouponButton;

  @NonNull
  public final LinearLayout taxBreakupLayout;

  @NonNull
  public final TextView titleText;

  private ExpressPayBinding(@NonNull View root) {
    this.root = (FrameLayout) root;
    // The lookups run in this fixed order; if gstAmountText were missing, the seven views before
    // it would be found and the constructor would then throw, leaving no binding.
    this.applyCouponButton = (Button) required(root, R.id.applyCouponButton);
    this.backButton = (Button) required(root, R.id.backButton);
    // EditText cast: a plain TextView carrying the couponCodeEditText id would fail here.
    this.couponCodeEditText = (EditText) required(root, R.id.couponCodeEditText);
    this.couponMessageText = (TextView) required(root, R.id.couponMessageText);
    this.discountAmountText = (TextView) required(root, R.id.discountAmountText);
    this.discountDivider = required(root, R.id.discountDivider);
    this.discountLayout = (LinearLayout) required(root, R.id.discountLayout);
    this.gstAmountText = (TextView) required(root, R.id.gstAmountText);
    this.gstPercentageText = (TextView) required(root, R.id.gstPercentageText);
    this.loyaltyPointDivider = required(root, R.id.loyaltyPointDivider);
    this.loyaltyPointLayout = (LinearLayout) required(root, R.id.loyaltyPointLayout);
    this.loyaltyPointText = (TextView) required(root, R.id.loyaltyPointText);
    this.loyaltyPointValueLayout = (LinearLayout) required(root, R.id.loyaltyPointValueLayout);
    this.packAmountText = (TextView) required(root, R.id.packAmountText);
    this.packNameText = (TextView) required(root, R.id.packNameText);
    this.payableAmountText = (TextView) required(root, R.id.payableAmountText);
    this.proceedToPayButton = (Button) required(root, R.id.proceedToPayButton);
    this.progressLayout = (LinearLayout) required(root, R.id.progressLayout);
    this.progressMessageText = (TextView) required(root, R.id.progressMessageText);
    this.removeCouponButton = (Button) required(root, R.id.removeCouponButton);
    this.taxBreakupLayout = (LinearLayout) required(root, R.id.taxBreakupLayout);
    this.titleText = (TextView) required(root, R.id.titleText);
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static ExpressPayBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, the combination that needs no container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExpressPayBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.express_pay, parent, false);
    if (attachToParent) {
      // Reached only with attachToParent true, which also requires parent to be non-null.
      parent.addView(root);
    }
    return bind(root);
  }

  /** Binds the inflated express_pay; a missing view fails with its resource name. */
  @NonNull
  public static ExpressPayBinding bind(@NonNull View root) {
    return new ExpressPayBinding(root);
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
    // getResourceName yields the package-qualified name of the id for the message and is called
    // only once the search has failed.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
