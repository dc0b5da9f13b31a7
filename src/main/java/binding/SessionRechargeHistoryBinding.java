/*
 * Wraps a session_recharge_history tree and looks up its empty view, progress bar, list and
 * included toolbar once, so callers reach them through final fields. Both inflate overloads end in
 * bind, which runs the constructor. The constructor resolves each view through required and stops
 * at the first one that is absent. The toolbar's own views are resolved in a second step by
 * ToolbarViews, which searches below the included toolbar's root and not the whole screen.
 */
package binding;

import androidx.appcompat.widget.Toolbar;
import android.widget.TextView;
import android.widget.LinearLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.telvavia.phone.advice.R;

/**
 * View binding for session_recharge_history.
 */
public final class SessionRechargeHistoryBinding implements ViewBinding {
  @NonNull
  public final FrameLayout root;

  @NonNull
  public final View emptyView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ToolbarViews toolbar;

  private SessionRechargeHistoryBinding(@NonNull View root) {
    // The root must be a FrameLayout; any other root throws ClassCastException before a child is
    // searched.
    this.root = (FrameLayout) root;
    this.emptyView = required(root, R.id.emptyView);
    this.progressBar = (ProgressBar) required(root, R.id.progressBar);
    this.recyclerView = (RecyclerView) required(root, R.id.recyclerView);
    // For the casts in ToolbarViews to hold, the included root carries R.id.toolbar and holds a
    // Toolbar with that same id. The inner lookup finds that Toolbar only because required never
    // matches the root it searches.
    this.toolbar = new ToolbarViews(required(root, R.id.toolbar));
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static SessionRechargeHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root detached, with no layout params derived from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SessionRechargeHistoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // false is always passed, so the inflater never attaches the root; addView below does that,
    // and attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.session_recharge_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /** Binds the inflated session_recharge_history; a missing view fails with its resource name. */
  @NonNull
  public static SessionRechargeHistoryBinding bind(@NonNull View root) {
    return new SessionRechargeHistoryBinding(root);
  }

  /** The view with the given id below root (root itself excluded, so a group may hold a child of its own id). */
  static View required(View root, int id) {
    if (root instanceof ViewGroup) {
      ViewGroup group = (ViewGroup) root;
      // Children are tried in index order, and findViewById checks each child and then its
      // subtree, so when two children hold the id the earlier child's match wins.
      for (int i = 0; i < group.getChildCount(); i++) {
        View view = group.getChildAt(i).findViewById(id);
        if (view != null) {
          return view;
        }
      }
    }
    // A root that is not a ViewGroup skips the loop and lands here, and the message names the id
    // the layout lacks.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /** The included toolbar: the bar itself and its title. */
  public static final class ToolbarViews {
    @NonNull
    public final LinearLayout root;

    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final TextView titleText;

    ToolbarViews(@NonNull View root) {
      this.root = (LinearLayout) root;
      this.toolbar = (Toolbar) required(root, R.id.toolbar);
      this.titleText = (TextView) required(root, R.id.titleText);
    }
  }
}
