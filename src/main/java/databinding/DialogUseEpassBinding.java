/*
 * Wraps an inflated dialog_use_epass layout as a holder of its root FrameLayout, one
 * CustomProgressBar and two TextViews. Both inflate overloads inflate the layout and hand the root
 * to bind, which runs the private constructor. The constructor looks up each view through
 * required, so a binding object exists only once every view has been found and cast to its
 * declared type.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.telvavia.phone.advice.R;
import com.telvavia.phone.advice.expressqueue.CustomProgressBar;

/**
 * View binding for dialog_use_epass.
 */
public final class DialogUseEpassBinding implements ViewBinding {
  @NonNull
  public final FrameLayout root;

  @NonNull
  public final CustomProgressBar progressBar;

  @NonNull
  public final TextView tvProgress;

  @NonNull
  public final TextView tvTitle;

  private DialogUseEpassBinding(@NonNull View root) {
    // Casting the root comes first, so a layout whose top view is not a FrameLayout fails here
    // with a ClassCastException before any child lookup runs.
    this.root = (FrameLayout) root;
    this.progressBar = (CustomProgressBar) required(root, R.id.progressBar);
    this.tvProgress = (TextView) required(root, R.id.tvProgress);
    this.tvTitle = (TextView) required(root, R.id.tvTitle);
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static DialogUseEpassBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogUseEpassBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach. A non-null parent still supplies layout params
    // for the root, and attaching is done by hand below.
    View root = inflater.inflate(R.layout.dialog_use_epass, parent, false);
    if (attachToParent) {
      // If attachToParent is true and parent is null, this call throws a NullPointerException
      // after the layout has already been inflated.
      parent.addView(root);
    }
    return bind(root);
  }

  /** Binds the inflated dialog_use_epass; a missing view fails with its resource name. */
  @NonNull
  public static DialogUseEpassBinding bind(@NonNull View root) {
    return new DialogUseEpassBinding(root);
  }

  /** The view with the given id below root (root itself excluded, so a group may hold a child of its own id). */
  static View required(View root, int id) {
    if (root instanceof ViewGroup) {
      ViewGroup group = (ViewGroup) root;
      // Children are searched in index order, and each child's findViewById checks that child and
      // then its descendants. If two subtrees share an id, the match in the earlier child wins.
      for (int i = 0; i < group.getChildCount(); i++) {
        View view = group.getChildAt(i).findViewById(id);
        if (view != null) {
          return view;
        }
      }
    }
    // The thrown message names the resource, not the raw int. An id that is not a resource at all
    // makes getResourceName throw Resources.NotFoundException instead.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
