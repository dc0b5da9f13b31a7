/*
 * Binds the all_review layout, whose root is a RelativeLayout, to an empty-state text, a progress
 * bar and a RecyclerView. The views come from one of two paths. inflate and bind look each id up
 * below the root and fail on the first one missing. The public constructor instead takes views the
 * caller already holds.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.RelativeLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.telvavia.phone.advice.R;

/**
 * View binding for all_review.
 */
public final class AllReviewBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final TextView emptyView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView recyclerView;

  private AllReviewBinding(@NonNull View root) {
    // Throws ClassCastException if the inflated root is not a RelativeLayout.
    this.root = (RelativeLayout) root;
    this.emptyView = (TextView) required(root, R.id.emptyView);
    this.progressBar = (ProgressBar) required(root, R.id.progressBar);
    this.recyclerView = (RecyclerView) required(root, R.id.recyclerView);
  }

  /**
   * Stores the given views as they are, with no lookup and no check that they sit under root. The
   * argument order (progressBar, recyclerView, emptyView) differs from the field order, so callers
   * must match parameters by position.
   */
  public AllReviewBinding(@NonNull RelativeLayout root, @NonNull ProgressBar progressBar, @NonNull RecyclerView recyclerView, @NonNull TextView emptyView) {
    this.root = root;
    this.progressBar = progressBar;
    this.recyclerView = recyclerView;
    this.emptyView = emptyView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static AllReviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AllReviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // With a null parent, as from the one-argument inflate, the root's layout_ attributes are not
    // turned into layout params.
    View root = inflater.inflate(R.layout.all_review, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /** Binds the inflated all_review; a missing view fails with its resource name. */
  @NonNull
  public static AllReviewBinding bind(@NonNull View root) {
    return new AllReviewBinding(root);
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
    // Reached when root is not a ViewGroup or when no child subtree holds the id.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
