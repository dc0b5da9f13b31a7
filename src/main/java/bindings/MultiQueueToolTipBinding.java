/*
 * Binds multi_queue_tool_tip, a FrameLayout tree with a tooltip text and a dismiss button. Both
 * inflate overloads end in bind, whose constructor finds the two views with required and casts
 * them. A missing id throws a NullPointerException that names it.
 */
package bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.telvavia.phone.advice.R;

/**
 * View binding for multi_queue_tool_tip.
 */
public final class MultiQueueToolTipBinding implements ViewBinding {
  @NonNull
  public final FrameLayout root;

  @NonNull
  public final Button btnDismiss;

  @NonNull
  public final TextView tvToolTip;

  private MultiQueueToolTipBinding(@NonNull View root) {
    // A root that is not a FrameLayout fails at this cast, before any lookup.
    this.root = (FrameLayout) root;
    this.btnDismiss = (Button) required(root, R.id.btnDismiss);
    this.tvToolTip = (TextView) required(root, R.id.tvToolTip);
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static MultiQueueToolTipBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the tooltip root stays detached and has no layout params from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MultiQueueToolTipBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // false is always passed to the inflater; addView attaches instead and needs a non-null parent
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.multi_queue_tool_tip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /** Binds the inflated multi_queue_tool_tip; a missing view fails with its resource name. */
  @NonNull
  public static MultiQueueToolTipBinding bind(@NonNull View root) {
    return new MultiQueueToolTipBinding(root);
  }

  /** The view with the given id below root (root itself excluded, so a group may hold a child of its own id). */
  static View required(View root, int id) {
    if (root instanceof ViewGroup) {
      ViewGroup group = (ViewGroup) root;
      // Searching each child and its subtree in index order keeps the root itself out of the
      // match.
      for (int i = 0; i < group.getChildCount(); i++) {
        View view = group.getChildAt(i).findViewById(id);
        if (view != null) {
          return view;
        }
      }
    }
    // Reached when neither child subtree holds the id, or root has no children.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
