/*
 * Inflates join_multiple_astrologer and exposes six views below its FrameLayout root, including a
 * close ImageView, a RecyclerView and four TextViews. All three entry points end in the private
 * constructor. It resolves each id once through required, so a built binding always has every
 * field set.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.telvavia.phone.advice.R;

/**
 * View binding for join_multiple_astrologer.
 */
public final class JoinMultipleAstrologerBinding implements ViewBinding {
  @NonNull
  public final FrameLayout root;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final TextView doNotShowView;

  @NonNull
  public final TextView headingText;

  @NonNull
  public final TextView messageText;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView viewAllButton;

  private JoinMultipleAstrologerBinding(@NonNull View root) {
    this.root = (FrameLayout) root;
    // closeButton must be an ImageView; a view of another class with this id would fail the cast.
    this.closeButton = (ImageView) required(root, R.id.closeButton);
    this.doNotShowView = (TextView) required(root, R.id.doNotShowView);
    this.headingText = (TextView) required(root, R.id.headingText);
    this.messageText = (TextView) required(root, R.id.messageText);
    // The RecyclerView is only located here; this binding sets no adapter or layout manager on it.
    this.recyclerView = (RecyclerView) required(root, R.id.recyclerView);
    this.viewAllButton = (TextView) required(root, R.id.viewAllButton);
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static JoinMultipleAstrologerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JoinMultipleAstrologerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The returned view is the layout's own root because attachToRoot is false, which is what bind
    // and the FrameLayout cast expect.
    View root = inflater.inflate(R.layout.join_multiple_astrologer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /** Binds the inflated join_multiple_astrologer; a missing view fails with its resource name. */
  @NonNull
  public static JoinMultipleAstrologerBinding bind(@NonNull View root) {
    return new JoinMultipleAstrologerBinding(root);
  }

  /** The view with the given id below root (root itself excluded, so a group may hold a child of its own id). */
  static View required(View root, int id) {
    // A non-ViewGroup root skips the loop and throws for every id, since nothing lies below it.
    if (root instanceof ViewGroup) {
      ViewGroup group = (ViewGroup) root;
      for (int i = 0; i < group.getChildCount(); i++) {
        // i runs from 0 to getChildCount()-1; with three children, the third subtree is searched
        // only after the first two return null.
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
