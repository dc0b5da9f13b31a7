/*
 * Binds the express_pay_dialog layout: price and balance texts, a required-points text, and
 * wallet, loyalty and close buttons. Callers reach the private constructor through bind or
 * inflate. The constructor fills each final field once by looking it up below the FrameLayout root
 * and casting it; a failed lookup or cast ends construction with an exception.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.telvavia.phone.advice.R;

/**
 * View binding for express_pay_dialog.
 */
public final class ExpressPayDialogBinding implements ViewBinding {
  @NonNull
  public final FrameLayout root;

  @NonNull
  public final TextView balanceText;

  @NonNull
  public final Button closeButton;

  @NonNull
  public final TextView loyaltyBalanceText;

  @NonNull
  public final Button loyaltyButton;

  @NonNull
  public final TextView priceText;

  @NonNull
  public final TextView requiredPointsText;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final Button walletButton;

  private ExpressPayDialogBinding(@NonNull View root) {
    // The root cast comes first, so a wrong root type is reported before any missing child.
    this.root = (FrameLayout) root;
    this.balanceText = (TextView) required(root, R.id.balanceText);
    this.closeButton = (Button) required(root, R.id.closeButton);
    this.loyaltyBalanceText = (TextView) required(root, R.id.loyaltyBalanceText);
    this.loyaltyButton = (Button) required(root, R.id.loyaltyButton);
    this.priceText = (TextView) required(root, R.id.priceText);
    this.requiredPointsText = (TextView) required(root, R.id.requiredPointsText);
    this.titleText = (TextView) required(root, R.id.titleText);
    this.walletButton = (Button) required(root, R.id.walletButton);
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static ExpressPayDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): the root is returned detached and must be
    // added to a container by the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExpressPayDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout resource is fixed; this class cannot bind any other layout.
    View root = inflater.inflate(R.layout.express_pay_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /** Binds the inflated express_pay_dialog; a missing view fails with its resource name. */
  @NonNull
  public static ExpressPayDialogBinding bind(@NonNull View root) {
    return new ExpressPayDialogBinding(root);
  }

  /** The view with the given id below root (root itself excluded, so a group may hold a child of its own id). */
  static View required(View root, int id) {
    if (root instanceof ViewGroup) {
      ViewGroup group = (ViewGroup) root;
      // Returns on the first non-null match, so once one branch holds the id, later children are
      // never searched.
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
}
