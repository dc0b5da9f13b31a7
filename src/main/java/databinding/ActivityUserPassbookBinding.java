/*
 * Binds the user passbook screen, whose root is a CoordinatorLayout. An instance is built in one
 * of two ways. bind and inflate go through the private constructor, which looks up each view by id
 * under the root. The public constructor instead takes views that already exist and performs no
 * lookup.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import com.telvavia.phone.advice.R;

/**
 * View binding for databinding_activity_user_passbook.
 */
public final class ActivityUserPassbookBinding implements ViewBinding {
  @NonNull
  public final CoordinatorLayout root;

  @NonNull
  public final View progressCashback;

  @NonNull
  public final RelativeLayout rlNoDataFound;

  @NonNull
  public final RecyclerView rvTransactionsList;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final TextView tvAvailableBalance;

  @NonNull
  public final AppCompatButton btnRecharge;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final AppCompatImageView ivFilter;

  @NonNull
  public final RecyclerView rvFilters;

  /**
   * Lookups stop at the first missing id. Several ids, such as btn_recharge, iv_back_2, iv_filter
   * and rv_filters, differ in spelling from their fields, so renaming a field leaves its lookup
   * unchanged.
   */
  private ActivityUserPassbookBinding(@NonNull View root) {
    this.root = (CoordinatorLayout) root;
    // This field is kept as a plain View without a cast, so any widget that carries this id is
    // accepted.
    this.progressCashback = required(root, R.id.progressCashback);
    this.rlNoDataFound = (RelativeLayout) required(root, R.id.rlNoDataFound);
    this.rvTransactionsList = (RecyclerView) required(root, R.id.rvTransactionsList);
    this.swipeRefreshLayout = (SwipeRefreshLayout) required(root, R.id.swipeRefreshLayout);
    this.tvAvailableBalance = (TextView) required(root, R.id.tvAvailableBalance);
    this.btnRecharge = (AppCompatButton) required(root, R.id.btn_recharge);
    this.ivBack = (AppCompatImageView) required(root, R.id.iv_back_2);
    this.ivFilter = (AppCompatImageView) required(root, R.id.iv_filter);
    this.rvFilters = (RecyclerView) required(root, R.id.rv_filters);
  }

  /**
   * Assigns each argument as given, with no lookup, no cast and no check that the views share one
   * hierarchy. The NonNull annotations are not enforced at runtime, so null arguments are stored
   * as-is.
   */
  public ActivityUserPassbookBinding(@NonNull CoordinatorLayout root, @NonNull AppCompatButton btnRecharge, @NonNull AppCompatImageView ivBack, @NonNull AppCompatImageView ivFilter, @NonNull ProgressBar progressCashback, @NonNull RelativeLayout rlNoDataFound, @NonNull RecyclerView rvFilters, @NonNull RecyclerView rvTransactionsList, @NonNull SwipeRefreshLayout swipeRefreshLayout, @NonNull TextView tvAvailableBalance) {
    this.root = root;
    this.btnRecharge = btnRecharge;
    this.ivBack = ivBack;
    this.ivFilter = ivFilter;
    this.progressCashback = progressCashback;
    this.rlNoDataFound = rlNoDataFound;
    this.rvFilters = rvFilters;
    this.rvTransactionsList = rvTransactionsList;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.tvAvailableBalance = tvAvailableBalance;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActivityUserPassbookBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUserPassbookBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false gives the root its layout params while still
    // returning the CoordinatorLayout itself to bind.
    View root = inflater.inflate(R.layout.databinding_activity_user_passbook, parent, false);
    // When attachToParent is true, parent must be non-null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /** Binds the inflated databinding_activity_user_passbook; a missing view fails with its resource name. */
  @NonNull
  public static ActivityUserPassbookBinding bind(@NonNull View root) {
    return new ActivityUserPassbookBinding(root);
  }

  /** The view with the given id below root (root itself excluded, so a group may hold a child of its own id). */
  static View required(View root, int id) {
    if (root instanceof ViewGroup) {
      ViewGroup group = (ViewGroup) root;
      // Searches each direct child and its subtree in index order and returns the first match
      // found.
      for (int i = 0; i < group.getChildCount(); i++) {
        View view = group.getChildAt(i).findViewById(id);
        if (view != null) {
          return view;
        }
      }
    }
    // Reached when root is not a ViewGroup or no child holds the id.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
