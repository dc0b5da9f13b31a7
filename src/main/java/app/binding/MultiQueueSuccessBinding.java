/*
 * Holds typed references to the four views of an inflated multi_queue_success tree. inflate builds
 * the tree, bind runs the private constructor, and each id is resolved through required and cast
 * to its field's class.
 */
package app.binding;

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
 * View binding for multi_queue_success.
 */
public final class MultiQueueSuccessBinding implements ViewBinding {
  @NonNull
  public final FrameLayout root;

  @NonNull
  public final Button dismissButton;

  @NonNull
  public final TextView infoView;

  @NonNull
  public final TextView messageView;

  @NonNull
  public final TextView titleView;

  /**
   * A missing id throws from required, and a view of another class throws ClassCastException; in
   * either case this happens before the binding exists.
   */
  private MultiQueueSuccessBinding(@NonNull View root) {
    this.root = (FrameLayout) root;
    this.dismissButton = (Button) required(root, R.id.dismissButton);
    this.infoView = (TextView) required(root, R.id.infoView);
    this.messageView = (TextView) required(root, R.id.messageView);
    this.titleView = (TextView) required(root, R.id.titleView);
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static MultiQueueSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MultiQueueSuccessBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.multi_queue_success, parent, false);
    // With attachToParent true the parent must be non-null, because the view is added to it by
    // hand after inflation.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /** Binds the inflated multi_queue_success; a missing view fails with its resource name. */
  @NonNull
  public static MultiQueueSuccessBinding bind(@NonNull View root) {
    return new MultiQueueSuccessBinding(root);
  }

  /** The view with the given id below root (root itself excluded, so a group may hold a child of its own id). */
  static View required(View root, int id) {
    if (root instanceof ViewGroup) {
      ViewGroup group = (ViewGroup) root;
      // Each direct child is tried in turn, so a duplicated id resolves to the view under the
      // lowest-indexed child.
      for (int i = 0; i < group.getChildCount(); i++) {
        View view = group.getChildAt(i).findViewById(id);
        if (view != null) {
          return view;
        }
      }
    }
    // Also reached for any root that is not a ViewGroup, since such a root has no children to
    // search.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
