/*
 * Binds recharge_history_item, a FrameLayout group with a date text and a nested RecyclerView, to
 * typed fields. inflate builds it and hands it to bind. The private constructor resolves both
 * views through required, so construction sets both or throws.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.telvavia.phone.advice.R;

/**
 * View binding for recharge_history_item.
 */
public final class RechargeHistoryItemBinding implements ViewBinding {
  @NonNull
  public final FrameLayout root;

  @NonNull
  public final RecyclerView rvRecharge;

  @NonNull
  public final TextView tvRechargeDate;

  /**
   * rvRecharge is searched first, so when both ids are absent the exception names rvRecharge.
   */
  private RechargeHistoryItemBinding(@NonNull View root) {
    this.root = (FrameLayout) root;
    // The binding only holds the RecyclerView; nothing here sets its adapter or layout manager.
    this.rvRecharge = (RecyclerView) required(root, R.id.rvRecharge);
    this.tvRechargeDate = (TextView) required(root, R.id.tvRechargeDate);
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static RechargeHistoryItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RechargeHistoryItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true needs a non-null parent, since addView is called on it.
    View root = inflater.inflate(R.layout.recharge_history_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /** Binds the inflated recharge_history_item; a missing view fails with its resource name. */
  @NonNull
  public static RechargeHistoryItemBinding bind(@NonNull View root) {
    return new RechargeHistoryItemBinding(root);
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
    // getResourceName gives the id's full package:type/name, which the message appends.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
