/*
 * Binds the followed_astrologers layout: inflate creates it, bind wraps the root FrameLayout, and
 * the constructor resolves six views by id through required, casting each to its field's type.
 * Construction is all or nothing, since the first missing or mistyped view throws.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import com.telvavia.phone.advice.R;

/**
 * View binding for followed_astrologers.
 */
public final class FollowedAstrologersBinding implements ViewBinding {
  @NonNull
  public final FrameLayout root;

  @NonNull
  public final Button btnBack;

  @NonNull
  public final RecyclerView llEmptyRv;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView rvFollowedAstrologer;

  @NonNull
  public final SearchView searchView;

  @NonNull
  public final SwipeRefreshLayout swipeToRefresh;

  private FollowedAstrologersBinding(@NonNull View root) {
    this.root = (FrameLayout) root;
    this.btnBack = (Button) required(root, R.id.btnBack);
    // llEmptyRv must be a RecyclerView; a different view class under this id throws
    // ClassCastException.
    this.llEmptyRv = (RecyclerView) required(root, R.id.llEmptyRv);
    this.progressBar = (ProgressBar) required(root, R.id.progressBar);
    this.rvFollowedAstrologer = (RecyclerView) required(root, R.id.rvFollowedAstrologer);
    // searchView must be the androidx.appcompat SearchView; the framework
    // android.widget.SearchView under this id fails the cast.
    this.searchView = (SearchView) required(root, R.id.searchView);
    // Views nested inside the SwipeRefreshLayout are still found, because required searches each
    // child's whole subtree rather than only direct children.
    this.swipeToRefresh = (SwipeRefreshLayout) required(root, R.id.swipeToRefresh);
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static FollowedAstrologersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FollowedAstrologersBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.followed_astrologers, parent, false);
    // attachToParent true needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /** Binds the inflated followed_astrologers; a missing view fails with its resource name. */
  @NonNull
  public static FollowedAstrologersBinding bind(@NonNull View root) {
    return new FollowedAstrologersBinding(root);
  }

  /** The view with the given id below root (root itself excluded, so a group may hold a child of its own id). */
  static View required(View root, int id) {
    if (root instanceof ViewGroup) {
      ViewGroup group = (ViewGroup) root;
      for (int i = 0; i < group.getChildCount(); i++) {
        // The first child whose subtree holds the id wins, so a duplicate id later in the tree is
        // never reached.
        View view = group.getChildAt(i).findViewById(id);
        if (view != null) {
          return view;
        }
      }
    }
    // Reached when no child holds the id; an id with no resource entry makes getResourceName throw
    // Resources.NotFoundException instead.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
