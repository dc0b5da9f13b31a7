/*
 * Binds the e_pass_payment_confirm_dialog layout: ten views are looked up by id, and eight more
 * fields reuse those same view objects under other names. Callers go through inflate or bind,
 * which run the private constructor. The constructor resolves the lookups in order and then copies
 * references into the alias fields. Writing text through either name of a pair changes the one
 * shared TextView.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.telvavia.phone.advice.R;

/**
 * View binding for e_pass_payment_confirm_dialog.
 */
public final class EPassPaymentConfirmDialogBinding implements ViewBinding {
  @NonNull
  public final FrameLayout root;

  @NonNull
  public final Button btnConfirm;

  @NonNull
  public final ImageView imgCross;

  @NonNull
  public final TextView tvEpassCount;

  @NonNull
  public final TextView tvMinCount;

  @NonNull
  public final TextView tvPointPerEpass;

  @NonNull
  public final TextView tvPointPerEpassCount;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTotalPoint;

  @NonNull
  public final TextView tvTotalPointCount;

  @NonNull
  public final TextView tvWalletCount;

  // The same views under the names the e-pass payment confirm dialog reads them by.
  @NonNull
  public final TextView tvMessage;

  /**
   * Aliases such as this one are not looked up on their own. Each one holds the same TextView
   * reference as a field filled earlier in the constructor.
   */
  @NonNull
  public final TextView tvPriceLabel;

  @NonNull
  public final TextView tvPriceValue;

  @NonNull
  public final TextView tvWalletBalance;

  @NonNull
  public final TextView tvMaxDuration;

  @NonNull
  public final TextView tvTotalLabel;

  @NonNull
  public final TextView tvTotalValue;

  @NonNull
  public final TextView tvEPassCount;

  private EPassPaymentConfirmDialogBinding(@NonNull View root) {
    // The root cast runs before any lookup. A root of another type fails with a ClassCastException
    // and never reaches required.
    this.root = (FrameLayout) root;
    this.btnConfirm = (Button) required(root, R.id.btnConfirm);
    this.imgCross = (ImageView) required(root, R.id.imgCross);
    this.tvEpassCount = (TextView) required(root, R.id.tvEpassCount);
    this.tvMinCount = (TextView) required(root, R.id.tvMinCount);
    this.tvPointPerEpass = (TextView) required(root, R.id.tvPointPerEpass);
    this.tvPointPerEpassCount = (TextView) required(root, R.id.tvPointPerEpassCount);
    // tvTitle must be resolved here, before the alias block, because tvMessage reads it below.
    this.tvTitle = (TextView) required(root, R.id.tvTitle);
    this.tvTotalPoint = (TextView) required(root, R.id.tvTotalPoint);
    this.tvTotalPointCount = (TextView) required(root, R.id.tvTotalPointCount);
    this.tvWalletCount = (TextView) required(root, R.id.tvWalletCount);
    // The alias assignments have to follow the lookups. Java rejects reading a blank final field
    // before it is assigned, so moving them up would not compile.
    this.tvMessage = tvTitle;
    this.tvPriceLabel = tvPointPerEpass;
    this.tvPriceValue = tvPointPerEpassCount;
    this.tvWalletBalance = tvWalletCount;
    // tvMaxDuration and tvMinCount point to one view. Setting text on either one shows it in the
    // same place on screen.
    this.tvMaxDuration = tvMinCount;
    this.tvTotalLabel = tvTotalPoint;
    this.tvTotalValue = tvTotalPointCount;
    // The two names differ only in the case of one letter, and both refer to the view found under
    // R.id.tvEpassCount.
    this.tvEPassCount = tvEpassCount;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static EPassPaymentConfirmDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EPassPaymentConfirmDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches to the parent directly. A non-null parent only contributes layout
    // params, and attaching is handled by the conditional below.
    View root = inflater.inflate(R.layout.e_pass_payment_confirm_dialog, parent, false);
    if (attachToParent) {
      // With attachToParent true, parent must be non-null or this throws a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  /** Binds the inflated e_pass_payment_confirm_dialog; a missing view fails with its resource name. */
  @NonNull
  public static EPassPaymentConfirmDialogBinding bind(@NonNull View root) {
    return new EPassPaymentConfirmDialogBinding(root);
  }

  /** The view with the given id below root (root itself excluded, so a group may hold a child of its own id). */
  static View required(View root, int id) {
    if (root instanceof ViewGroup) {
      ViewGroup group = (ViewGroup) root;
      for (int i = 0; i < group.getChildCount(); i++) {
        // Each child is searched depth-first, with children taken in index order. The first match
        // is returned, so with a duplicated id only the earliest subtree's view is bound.
        View view = group.getChildAt(i).findViewById(id);
        if (view != null) {
          return view;
        }
      }
    }
    // The message carries the resource name. An id with no resource entry makes getResourceName
    // throw Resources.NotFoundException before the NullPointerException is built.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
