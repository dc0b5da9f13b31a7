/*
 * Binds the express_pass_history layout, whose views include a RecyclerView, a ProgressBar, a
 * noDataView and summary texts. A caller gets an instance from either inflate overload or from
 * bind on a tree it already has. The private constructor then fills every final field through
 * required, casting all but noDataView to a concrete widget type. Nothing here sets adapters,
 * visibility or text.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.telvavia.phone.advice.R;

/**
 * View binding for express_pass_history.
 */
public final class ExpressPassHistoryBinding implements ViewBinding {
  @NonNull
  public final FrameLayout root;

  @NonNull
  public final TextView activePassCountText;

  @NonNull
  public final Button backButton;

  /**
   * Typed as plain View, so any widget class may carry the noDataView id without a cast failing.
   */
  @NonNull
  public final View noDataView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final Button totalPassButton;

  @NonNull
  public final TextView totalSaveTimeText;

  private ExpressPassHistoryBinding(@NonNull View root) {
    this.root = (FrameLayout) root;
    this.activePassCountText = (TextView) required(root, R.id.activePassCountText);
    this.backButton = (Button) required(root, R.id.backButton);
    this.noDataView = required(root, R.id.noDataView);
    this.progressBar = (ProgressBar) required(root, R.id.progressBar);
    this.recyclerView = (RecyclerView) required(root, R.id.recyclerView);
    this.titleText = (TextView) required(root, R.id.titleText);
    this.totalPassButton = (Button) required(root, R.id.totalPassButton);
    this.totalSaveTimeText = (TextView) required(root, R.id.totalSaveTimeText);
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static ExpressPassHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container to build LayoutParams from, so the root's
    // layout_ attributes take effect only once a container adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExpressPassHistoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.express_pass_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /** Binds the inflated express_pass_history; a missing view fails with its resource name. */
  @NonNull
  public static ExpressPassHistoryBinding bind(@NonNull View root) {
    return new ExpressPassHistoryBinding(root);
  }

  /** The view with the given id below root (root itself excluded, so a group may hold a child of its own id). */
  static View required(View root, int id) {
    // A leaf View has no children to search, so it falls through to the exception even if its own
    // id matches.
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
    // Throwing instead of returning null means every @NonNull field is either set or the binding
    // is not created at all.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
