/*
 * Binds the e_pass_payment_details layout, whose root must be a FrameLayout, and exposes its
 * coupon, E-Pass, price, tax, progress and status views as final fields. inflate and bind both end
 * in the private constructor. The constructor resolves each id with required in the order the
 * fields are declared and casts it to the declared type. The included toolbar is wrapped in a
 * LayoutToolbarBinding. A missing id, a wrong root type or a mismatched widget type stops
 * construction, so callers never get a partly bound screen.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import com.telvavia.phone.advice.R;

/**
 * View binding for e_pass_payment_details.
 */
public final class EPassPaymentDetailsBinding implements ViewBinding {
  @NonNull
  public final FrameLayout root;

  /**
   * The apply control is a CardView rather than a Button, so the constructor's cast requires that
   * exact class, or a subclass, under the btApply id.
   */
  @NonNull
  public final CardView btApply;

  /**
   * Declared as TextView; a Button under this id also passes the cast, since Button extends
   * TextView.
   */
  @NonNull
  public final TextView btProceedToPay;

  @NonNull
  public final TextView btRemoveTxt;

  @NonNull
  public final CheckBox cbUseEPass;

  @NonNull
  public final TextView conclusionText;

  @NonNull
  public final TextView considerationDateText;

  /**
   * Bound as a plain View with no cast, so any widget class under cvCouponApplied fits;
   * cvEPassUsed below is bound the same way.
   */
  @NonNull
  public final View cvCouponApplied;

  @NonNull
  public final View cvEPassUsed;

  @NonNull
  public final TextView descriptionText;

  @NonNull
  public final EditText etCouponCode;

  @NonNull
  public final LinearLayout llUseEPass;

  @NonNull
  public final TextView moonSignText;

  @NonNull
  public final LinearLayout progressLayout;

  @NonNull
  public final TextView progressText;

  @NonNull
  public final TextView retrogradeText;

  @NonNull
  public final LinearLayout rlPaymentProcessing;

  @NonNull
  public final TextView saturnSignText;

  @NonNull
  public final TextView statusText;

  /**
   * Nested binding for the included toolbar, built through LayoutToolbarBinding rather than the
   * ToolbarBinding used by the order details screen, though both look up an id named
   * toolbarLayout.
   */
  @NonNull
  public final LayoutToolbarBinding toolbarLayout;

  @NonNull
  public final TextView tvEPassUsedInfo;

  @NonNull
  public final TextView tvDiscountAmount;

  @NonNull
  public final TextView tvDiscountLabel;

  @NonNull
  public final TextView tvEPassCount;

  @NonNull
  public final TextView tvPackPrice;

  @NonNull
  public final TextView tvRechargeAmount;

  @NonNull
  public final TextView tvTaxAmount;

  @NonNull
  public final TextView tvTaxLabel;

  @NonNull
  public final TextView tvTotalEPassRequired;

  @NonNull
  public final TextView tvTotalPayableAmount;

  @NonNull
  public final TextView tvUseAvailableEPass;

  @NonNull
  public final TextView undergoingText;

  private EPassPaymentDetailsBinding(@NonNull View root) {
    // The root cast comes first; any layout root other than a FrameLayout or a subclass fails
    // before the first lookup.
    this.root = (FrameLayout) root;
    this.btApply = (CardView) required(root, R.id.btApply);
    this.btProceedToPay = (TextView) required(root, R.id.btProceedToPay);
    this.btRemoveTxt = (TextView) required(root, R.id.btRemoveTxt);
    // The cast to CheckBox fails with ClassCastException if the layout puts a different compound
    // button class under cbUseEPass.
    this.cbUseEPass = (CheckBox) required(root, R.id.cbUseEPass);
    this.conclusionText = (TextView) required(root, R.id.conclusionText);
    this.considerationDateText = (TextView) required(root, R.id.considerationDateText);
    this.cvCouponApplied = required(root, R.id.cvCouponApplied);
    this.cvEPassUsed = required(root, R.id.cvEPassUsed);
    this.descriptionText = (TextView) required(root, R.id.descriptionText);
    // The coupon field must be an EditText or a subclass; a plain TextView under etCouponCode
    // would fail this cast.
    this.etCouponCode = (EditText) required(root, R.id.etCouponCode);
    this.llUseEPass = (LinearLayout) required(root, R.id.llUseEPass);
    this.moonSignText = (TextView) required(root, R.id.moonSignText);
    this.progressLayout = (LinearLayout) required(root, R.id.progressLayout);
    this.progressText = (TextView) required(root, R.id.progressText);
    this.retrogradeText = (TextView) required(root, R.id.retrogradeText);
    this.rlPaymentProcessing = (LinearLayout) required(root, R.id.rlPaymentProcessing);
    this.saturnSignText = (TextView) required(root, R.id.saturnSignText);
    this.statusText = (TextView) required(root, R.id.statusText);
    // The toolbar lookup sits in the middle of the sequence, so a missing toolbarLayout id is
    // reported only after every id above it has been found.
    this.toolbarLayout = LayoutToolbarBinding.bind(required(root, R.id.toolbarLayout));
    this.tvEPassUsedInfo = (TextView) required(root, R.id.tvEPassUsedInfo);
    this.tvDiscountAmount = (TextView) required(root, R.id.tvDiscountAmount);
    this.tvDiscountLabel = (TextView) required(root, R.id.tvDiscountLabel);
    this.tvEPassCount = (TextView) required(root, R.id.tvEPassCount);
    this.tvPackPrice = (TextView) required(root, R.id.tvPackPrice);
    this.tvRechargeAmount = (TextView) required(root, R.id.tvRechargeAmount);
    this.tvTaxAmount = (TextView) required(root, R.id.tvTaxAmount);
    this.tvTaxLabel = (TextView) required(root, R.id.tvTaxLabel);
    this.tvTotalEPassRequired = (TextView) required(root, R.id.tvTotalEPassRequired);
    this.tvTotalPayableAmount = (TextView) required(root, R.id.tvTotalPayableAmount);
    this.tvUseAvailableEPass = (TextView) required(root, R.id.tvUseAvailableEPass);
    this.undergoingText = (TextView) required(root, R.id.undergoingText);
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static EPassPaymentDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EPassPaymentDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Same inflate-then-bind path as the other overload; when attachToParent is true the parent
    // must not be null, since addView is called on it.
    View root = inflater.inflate(R.layout.e_pass_payment_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // The root is bound whether or not it was attached, so a lookup failure in bind can leave an
    // attached view with no binding object.
    return bind(root);
  }

  /** Binds the inflated e_pass_payment_details; a missing view fails with its resource name. */
  @NonNull
  public static EPassPaymentDetailsBinding bind(@NonNull View root) {
    return new EPassPaymentDetailsBinding(root);
  }

  /** The view with the given id below root (root itself excluded, so a group may hold a child of its own id). */
  static View required(View root, int id) {
    // Without children to search, a non-group root makes every lookup fail.
    if (root instanceof ViewGroup) {
      ViewGroup group = (ViewGroup) root;
      for (int i = 0; i < group.getChildCount(); i++) {
        // Children are tried in index order, and the first subtree that holds the id supplies the
        // view.
        View view = group.getChildAt(i).findViewById(id);
        if (view != null) {
          return view;
        }
      }
    }
    // The failure message is the fixed prefix joined with the full resource name of the missing
    // id.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
