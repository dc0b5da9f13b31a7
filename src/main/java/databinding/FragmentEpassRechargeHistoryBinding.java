/*
 * Wraps the e-pass recharge history layout and resolves its buttons, list, labels, containers and
 * the WebView field kinds into final fields in one pass. inflate creates the tree, bind constructs
 * the binding, and the constructor calls required once per field, casting each result to the
 * declared widget type. Callers then read the fields directly, and the binding holds no other
 * state.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.telvavia.phone.advice.R;

/**
 * View binding for fragment_epass_recharge_history.
 */
public final class FragmentEpassRechargeHistoryBinding implements ViewBinding {
  @NonNull
  public final FrameLayout root;

  @NonNull
  public final TextView btnFilter;

  @NonNull
  public final TextView btnSearch;

  @NonNull
  public final WebView kinds;

  @NonNull
  public final LinearLayout llActivePass;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final RecyclerView rvRecharge;

  @NonNull
  public final TextView tvActivePass;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvFrom;

  @NonNull
  public final TextView tvNoData;

  @NonNull
  public final TextView tvSavedTime;

  @NonNull
  public final TextView tvTo;

  /**
   * The root must be a FrameLayout, and every id below it must exist with the listed type. The
   * first failure, in the order written starting at btnFilter, aborts the constructor, and no
   * binding is returned.
   */
  private FragmentEpassRechargeHistoryBinding(@NonNull View root) {
    this.root = (FrameLayout) root;
    this.btnFilter = (TextView) required(root, R.id.btnFilter);
    this.btnSearch = (TextView) required(root, R.id.btnSearch);
    this.kinds = (WebView) required(root, R.id.kinds);
    this.llActivePass = (LinearLayout) required(root, R.id.llActivePass);
    this.llContent = (LinearLayout) required(root, R.id.llContent);
    this.rvRecharge = (RecyclerView) required(root, R.id.rvRecharge);
    this.tvActivePass = (TextView) required(root, R.id.tvActivePass);
    this.tvCount = (TextView) required(root, R.id.tvCount);
    this.tvFrom = (TextView) required(root, R.id.tvFrom);
    this.tvNoData = (TextView) required(root, R.id.tvNoData);
    this.tvSavedTime = (TextView) required(root, R.id.tvSavedTime);
    this.tvTo = (TextView) required(root, R.id.tvTo);
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static FragmentEpassRechargeHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with a null parent: the root is neither attached nor given layout params
    // from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEpassRechargeHistoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_epass_recharge_history, parent, false);
    // The inflater was told not to attach, so attaching is done here. Passing true with a null
    // parent throws a NullPointerException on this call.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /** Binds the inflated fragment_epass_recharge_history; a missing view fails with its resource name. */
  @NonNull
  public static FragmentEpassRechargeHistoryBinding bind(@NonNull View root) {
    return new FragmentEpassRechargeHistoryBinding(root);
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
    // Reached when the root is not a ViewGroup or when no child subtree holds the id. The message
    // carries the resource name rather than the raw integer.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
