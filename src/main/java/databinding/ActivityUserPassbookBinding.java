package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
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
  public final FrameLayout root;

  @NonNull
  public final View progressCashback;

  @NonNull
  public final LinearLayout rlNoDataFound;

  @NonNull
  public final RecyclerView rvTransactionsList;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final TextView tvAvailableBalance;

  private ActivityUserPassbookBinding(@NonNull View root) {
    this.root = (FrameLayout) root;
    this.progressCashback = (View) required(root, R.id.progressCashback);
    this.rlNoDataFound = (LinearLayout) required(root, R.id.rlNoDataFound);
    this.rvTransactionsList = (RecyclerView) required(root, R.id.rvTransactionsList);
    this.swipeRefreshLayout = (SwipeRefreshLayout) required(root, R.id.swipeRefreshLayout);
    this.tvAvailableBalance = (TextView) required(root, R.id.tvAvailableBalance);
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActivityUserPassbookBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUserPassbookBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.databinding_activity_user_passbook, parent, false);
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
