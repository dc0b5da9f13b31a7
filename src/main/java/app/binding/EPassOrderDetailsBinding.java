/*
 * Binds the e_pass_order_details layout, whose root must be a LinearLayout, and exposes its
 * progress bar, order text views, price breakup container and clickable views as final fields.
 * Every path goes through bind, which runs the private constructor. The constructor finds each id
 * below the root with required and casts it to the declared widget type. The included toolbar is
 * wrapped in its own ToolbarBinding instead of being exposed as a bare view. A wrong root type or
 * widget type fails with ClassCastException, and a missing id fails with NullPointerException,
 * before the binding is returned.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.telvavia.phone.advice.R;

/**
 * View binding for e_pass_order_details. Order summary of one E-Pass purchase with its ten actions.
 */
public final class EPassOrderDetailsBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  /**
   * Nested binding for the included toolbar, built from the view that carries the toolbarLayout
   * id.
   */
  @NonNull
  public final ToolbarBinding toolbarLayout;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView tvOrderId;

  @NonNull
  public final TextView tvOrderDate;

  @NonNull
  public final TextView tvTransactionStatus;

  @NonNull
  public final TextView tvPackName;

  @NonNull
  public final TextView tvRechargeAmount;

  @NonNull
  public final TextView tvTaxAmount;

  @NonNull
  public final TextView tvTotalPayableAmount;

  /**
   * The price breakup container is bound as a LinearLayout, so its id must sit on a LinearLayout
   * or the cast in the constructor fails.
   */
  @NonNull
  public final LinearLayout llPriceBreakup;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivCopyOrderId;

  @NonNull
  public final TextView tvFaq;

  @NonNull
  public final Button btViewPasses;

  @NonNull
  public final TextView tvRechargeHistory;

  @NonNull
  public final Button btBuyAgain;

  @NonNull
  public final Button btRetry;

  @NonNull
  public final Button btGoHome;

  @NonNull
  public final TextView tvPriceBreakup;

  @NonNull
  public final ImageView ivShare;

  private EPassOrderDetailsBinding(@NonNull View root) {
    // The cast runs before any lookup, so a layout whose root is not a LinearLayout fails here
    // even when every id is present.
    this.root = (LinearLayout) root;
    // The toolbar view is found before the other views and handed to ToolbarBinding.bind. A
    // missing toolbarLayout id therefore fails here before any other id of this layout is checked.
    this.toolbarLayout = ToolbarBinding.bind(required(root, R.id.toolbarLayout));
    this.progressBar = (ProgressBar) required(root, R.id.progressBar);
    this.tvOrderId = (TextView) required(root, R.id.tvOrderId);
    this.tvOrderDate = (TextView) required(root, R.id.tvOrderDate);
    this.tvTransactionStatus = (TextView) required(root, R.id.tvTransactionStatus);
    this.tvPackName = (TextView) required(root, R.id.tvPackName);
    this.tvRechargeAmount = (TextView) required(root, R.id.tvRechargeAmount);
    this.tvTaxAmount = (TextView) required(root, R.id.tvTaxAmount);
    this.tvTotalPayableAmount = (TextView) required(root, R.id.tvTotalPayableAmount);
    this.llPriceBreakup = (LinearLayout) required(root, R.id.llPriceBreakup);
    this.ivBack = (ImageView) required(root, R.id.ivBack);
    this.ivCopyOrderId = (ImageView) required(root, R.id.ivCopyOrderId);
    this.tvFaq = (TextView) required(root, R.id.tvFaq);
    this.btViewPasses = (Button) required(root, R.id.btViewPasses);
    this.tvRechargeHistory = (TextView) required(root, R.id.tvRechargeHistory);
    this.btBuyAgain = (Button) required(root, R.id.btBuyAgain);
    this.btRetry = (Button) required(root, R.id.btRetry);
    this.btGoHome = (Button) required(root, R.id.btGoHome);
    this.tvPriceBreakup = (TextView) required(root, R.id.tvPriceBreakup);
    this.ivShare = (ImageView) required(root, R.id.ivShare);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static EPassOrderDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EPassOrderDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent while not attaching still lets the inflater build the root's layout
    // params from that parent; the view is added to it only when asked.
    View root = inflater.inflate(R.layout.e_pass_order_details, parent, false);
    if (attachToParent) {
      // addView comes after a complete inflation and before the lookups, so a lookup failure in
      // bind leaves the view already attached to the parent.
      parent.addView(root);
    }
    return bind(root);
  }

  /** Binds the inflated e_pass_order_details; a missing view fails with its resource name. */
  @NonNull
  public static EPassOrderDetailsBinding bind(@NonNull View root) {
    return new EPassOrderDetailsBinding(root);
  }

  /** The view with the given id below root (root itself excluded, so a group may hold a child of its own id). */
  static View required(View root, int id) {
    // Only the subtrees of root's children are searched, so an id set on the root itself is never
    // returned.
    if (root instanceof ViewGroup) {
      ViewGroup group = (ViewGroup) root;
      for (int i = 0; i < group.getChildCount(); i++) {
        // A child that is itself a ViewGroup searches its own descendants, so ids inside the
        // included toolbar are found here too.
        View view = group.getChildAt(i).findViewById(id);
        if (view != null) {
          return view;
        }
      }
    }
    // The resource name carries the package, type and entry name of the id, which the failure
    // message appends to its fixed prefix.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
