/*
 * Binds fragment_all_rating: inflate creates the tree, bind wraps its root FrameLayout, and the
 * constructor looks up six views by id, casting each to its field's type. Lookups go through
 * required, so the first missing or mistyped view throws before the object exists.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.telvavia.phone.advice.R;

/**
 * View binding for fragment_all_rating.
 */
public final class FragmentAllRatingBinding implements ViewBinding {
  @NonNull
  public final FrameLayout root;

  @NonNull
  public final LinearLayout b;

  @NonNull
  public final TextView c;

  @NonNull
  public final TextView d;

  @NonNull
  public final TextView noReviewText;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView recyclerView;

  private FragmentAllRatingBinding(@NonNull View root) {
    this.root = (FrameLayout) root;
    // b must be a LinearLayout and c and d TextViews; each cast throws ClassCastException if the
    // layout changes that view's class.
    this.b = (LinearLayout) required(root, R.id.b);
    this.c = (TextView) required(root, R.id.c);
    this.d = (TextView) required(root, R.id.d);
    // noReviewText, progressBar and recyclerView are all required, so the layout must keep each of
    // them under these ids.
    this.noReviewText = (TextView) required(root, R.id.noReviewText);
    this.progressBar = (ProgressBar) required(root, R.id.progressBar);
    this.recyclerView = (RecyclerView) required(root, R.id.recyclerView);
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static FragmentAllRatingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAllRatingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_all_rating, parent, false);
    // attachToParent true needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /** Binds the inflated fragment_all_rating; a missing view fails with its resource name. */
  @NonNull
  public static FragmentAllRatingBinding bind(@NonNull View root) {
    return new FragmentAllRatingBinding(root);
  }

  /** The view with the given id below root (root itself excluded, so a group may hold a child of its own id). */
  static View required(View root, int id) {
    if (root instanceof ViewGroup) {
      ViewGroup group = (ViewGroup) root;
      for (int i = 0; i < group.getChildCount(); i++) {
        // A match in an earlier child's subtree is returned before any later child is checked.
        View view = group.getChildAt(i).findViewById(id);
        if (view != null) {
          return view;
        }
      }
    }
    // The thrown message carries the full resource name, which makes the missing view easy to find
    // in the layout.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
