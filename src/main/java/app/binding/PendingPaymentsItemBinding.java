/*
 * Builds a typed handle over an inflated pending_payments_item tree by resolving each of its
 * listed ids to a final field. inflate creates the tree and hands it to bind, and bind runs the
 * private constructor. The constructor calls required once per field, in a fixed order. If any id
 * is missing, construction stops with an exception naming that id, so no partly filled binding is
 * ever returned.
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
 * View binding for pending_payments_item.
 */
public final class PendingPaymentsItemBinding implements ViewBinding {
  @NonNull
  public final FrameLayout root;

  @NonNull
  public final View cvOffCaseProduct;

  @NonNull
  public final View cvOffCaseSession;

  @NonNull
  public final View cvRootViewProduct;

  @NonNull
  public final ImageView ivAmountProduct;

  @NonNull
  public final ImageView ivAmountSession;

  @NonNull
  public final ImageView ivDeleteSession;

  @NonNull
  public final LinearLayout llBookAgainProduct;

  @NonNull
  public final LinearLayout llBookAgainSession;

  @NonNull
  public final LinearLayout llContentSession;

  @NonNull
  public final TextView tvActualAmountProduct;

  @NonNull
  public final TextView tvActualAmountSession;

  @NonNull
  public final TextView tvDiscountProduct;

  @NonNull
  public final TextView tvDiscountSession;

  @NonNull
  public final TextView tvDiscountedAmount;

  @NonNull
  public final TextView tvPendingOrdersCount;

  @NonNull
  public final TextView tvProductDiscountedAmount;

  @NonNull
  public final TextView tvProductEnquiredStatement;

  @NonNull
  public final TextView tvProducts;

  @NonNull
  public final TextView tvSession;

  @NonNull
  public final TextView tvSessionRequestedStatement;

  @NonNull
  public final ImageView ivAstrologerImageProduct;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final ImageView ivAstrologerImageSession;

  private PendingPaymentsItemBinding(@NonNull View root) {
    // Lookups run in the order below, so when several ids are missing the first one in this list
    // is the one named. tvSessionRequestedStatement is resolved last, even though its field is
    // declared earlier.
    this.root = (FrameLayout) root;
    // The three card entries are stored as plain View with no cast, so they accept any view type
    // that carries these ids.
    this.cvOffCaseProduct = required(root, R.id.cvOffCaseProduct);
    this.cvOffCaseSession = required(root, R.id.cvOffCaseSession);
    this.cvRootViewProduct = required(root, R.id.cvRootViewProduct);
    this.ivAmountProduct = (ImageView) required(root, R.id.ivAmountProduct);
    this.ivAmountSession = (ImageView) required(root, R.id.ivAmountSession);
    this.ivDeleteSession = (ImageView) required(root, R.id.ivDeleteSession);
    this.llBookAgainProduct = (LinearLayout) required(root, R.id.llBookAgainProduct);
    this.llBookAgainSession = (LinearLayout) required(root, R.id.llBookAgainSession);
    this.llContentSession = (LinearLayout) required(root, R.id.llContentSession);
    this.tvActualAmountProduct = (TextView) required(root, R.id.tvActualAmountProduct);
    this.tvActualAmountSession = (TextView) required(root, R.id.tvActualAmountSession);
    this.tvDiscountProduct = (TextView) required(root, R.id.tvDiscountProduct);
    this.tvDiscountSession = (TextView) required(root, R.id.tvDiscountSession);
    this.tvDiscountedAmount = (TextView) required(root, R.id.tvDiscountedAmount);
    this.tvPendingOrdersCount = (TextView) required(root, R.id.tvPendingOrdersCount);
    this.tvProductDiscountedAmount = (TextView) required(root, R.id.tvProductDiscountedAmount);
    this.tvProductEnquiredStatement = (TextView) required(root, R.id.tvProductEnquiredStatement);
    this.tvProducts = (TextView) required(root, R.id.tvProducts);
    this.tvSession = (TextView) required(root, R.id.tvSession);
    this.ivAstrologerImageProduct = (ImageView) required(root, R.id.ivAstrologerImageProduct);
    this.ivDelete = (ImageView) required(root, R.id.ivDelete);
    this.ivAstrologerImageSession = (ImageView) required(root, R.id.ivAstrologerImageSession);
    this.tvSessionRequestedStatement = (TextView) required(root, R.id.tvSessionRequestedStatement);
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static PendingPaymentsItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PendingPaymentsItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is never attached by the inflater itself; the explicit addView below does it only
    // when attachToParent is true, and that case needs a non-null parent.
    View root = inflater.inflate(R.layout.pending_payments_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /** Binds the inflated pending_payments_item; a missing view fails with its resource name. */
  @NonNull
  public static PendingPaymentsItemBinding bind(@NonNull View root) {
    return new PendingPaymentsItemBinding(root);
  }

  /** The view with the given id below root (root itself excluded, so a group may hold a child of its own id). */
  static View required(View root, int id) {
    if (root instanceof ViewGroup) {
      ViewGroup group = (ViewGroup) root;
      // Example: with three children and the id inside the second, i = 0 gets null from
      // findViewById and i = 1 returns the match, so i = 2 is never visited. findViewById also
      // tests the child's own id, so only the root itself is skipped.
      for (int i = 0; i < group.getChildCount(); i++) {
        View view = group.getChildAt(i).findViewById(id);
        if (view != null) {
          return view;
        }
      }
    }
    // Reached when root is not a ViewGroup, has no children, or no child subtree holds the id. The
    // id's resource name goes into the message.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
