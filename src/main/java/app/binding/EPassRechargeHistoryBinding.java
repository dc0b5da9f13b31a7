/*
 * Binds the e_pass_recharge_history layout, whose root must be a FrameLayout, and exposes its
 * list, filter and search controls, pass counters, date range texts and empty view as final
 * fields. The included toolbar is not handed to another binding class. It is wrapped in the nested
 * ToolbarLayout, which finds its own two views below the toolbar view with the same required
 * helper. Construction runs outer views first and the toolbar last. A failure at any step throws
 * before the binding is returned.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.telvavia.phone.advice.R;

/**
 * View binding for e_pass_recharge_history.
 */
public final class EPassRechargeHistoryBinding implements ViewBinding {
  @NonNull
  public final FrameLayout root;

  @NonNull
  public final TextView activePassCountText;

  @NonNull
  public final Button backButton;

  @NonNull
  public final Button btnFilter;

  @NonNull
  public final Button btnSearch;

  /**
   * emptyView and filterBadge are kept as plain View with no cast, so any widget class under those
   * ids is accepted.
   */
  @NonNull
  public final View emptyView;

  @NonNull
  public final View filterBadge;

  @NonNull
  public final TextView filterCountText;

  /**
   * Requires a RecyclerView or a subclass under recyclerView; the binding does not set an adapter
   * or layout manager.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView savedTimeText;

  @NonNull
  public final TextView tvFrom;

  @NonNull
  public final TextView tvTo;

  /**
   * Built in the constructor from the view under the toolbarLayout id; its own fields come from
   * that view's subtree only.
   */
  @NonNull
  public final ToolbarLayout toolbarLayout;

  private EPassRechargeHistoryBinding(@NonNull View root) {
    this.root = (FrameLayout) root;
    this.activePassCountText = (TextView) required(root, R.id.activePassCountText);
    this.backButton = (Button) required(root, R.id.backButton);
    this.btnFilter = (Button) required(root, R.id.btnFilter);
    this.btnSearch = (Button) required(root, R.id.btnSearch);
    this.emptyView = required(root, R.id.emptyView);
    this.filterBadge = required(root, R.id.filterBadge);
    this.filterCountText = (TextView) required(root, R.id.filterCountText);
    // The cast to RecyclerView fails with ClassCastException if the layout places a different view
    // class under this id.
    this.recyclerView = (RecyclerView) required(root, R.id.recyclerView);
    this.savedTimeText = (TextView) required(root, R.id.savedTimeText);
    this.tvFrom = (TextView) required(root, R.id.tvFrom);
    this.tvTo = (TextView) required(root, R.id.tvTo);
    // The toolbar is resolved last, so its inner ids are checked only after every other view of
    // the screen has been found; a missing secondaryToolbar fails here.
    this.toolbarLayout = new ToolbarLayout(required(root, R.id.toolbarLayout));
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static EPassRechargeHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EPassRechargeHistoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the layout root itself; attaching, when asked,
    // is a separate addView on a parent that must not be null.
    View root = inflater.inflate(R.layout.e_pass_recharge_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /** Binds the inflated e_pass_recharge_history; a missing view fails with its resource name. */
  @NonNull
  public static EPassRechargeHistoryBinding bind(@NonNull View root) {
    return new EPassRechargeHistoryBinding(root);
  }

  /** The view with the given id below root (root itself excluded, so a group may hold a child of its own id). */
  static View required(View root, int id) {
    // Only children of root are searched, so the toolbar view itself is found as a child here, and
    // its inner views below it.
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

  /**
   * Holds the toolbar section of this screen. Its constructor takes the view found under
   * toolbarLayout, and that view must be a LinearLayout.
   */
  public static final class ToolbarLayout {
    @NonNull
    public final LinearLayout root;

    @NonNull
    public final Toolbar secondaryToolbar;

    @NonNull
    public final TextView subtitleView;

    /**
     * Package-private, so only code in app.binding, such as the outer constructor, can build one.
     */
    ToolbarLayout(@NonNull View root) {
      this.root = (LinearLayout) root;
      // The outer class's static required is reused with the toolbar view as root, so
      // secondaryToolbar and subtitleView must lie inside the toolbar, not elsewhere in the
      // screen.
      this.secondaryToolbar = (Toolbar) required(root, R.id.secondaryToolbar);
      this.subtitleView = (TextView) required(root, R.id.subtitleView);
    }

    @NonNull
    public LinearLayout getRoot() {
      return root;
    }
  }
}
