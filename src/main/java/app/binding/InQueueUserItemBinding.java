/*
 * Holds the four text views of one in_queue_user_item row: position, initial, name and wait time.
 * bind looks them up by id from an inflated tree, while the public constructor takes views found
 * elsewhere, so both routes fill the same final fields.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.cardview.widget.CardView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.telvavia.phone.advice.R;

/**
 * View binding for in_queue_user_item.
 */
public final class InQueueUserItemBinding implements ViewBinding {
  @NonNull
  public final FrameLayout root;

  @NonNull
  public final TextView txtQueuePosition;

  @NonNull
  public final TextView txtUserInitial;

  @NonNull
  public final TextView txtUserName;

  @NonNull
  public final TextView txtWaitTime;

  private InQueueUserItemBinding(@NonNull View root) {
    // The row's root must be a FrameLayout or a subclass, else this cast throws
    // ClassCastException.
    this.root = (FrameLayout) root;
    this.txtQueuePosition = (TextView) required(root, R.id.txtQueuePosition);
    this.txtUserInitial = (TextView) required(root, R.id.txtUserInitial);
    this.txtUserName = (TextView) required(root, R.id.txtUserName);
    this.txtWaitTime = (TextView) required(root, R.id.txtWaitTime);
  }

  /**
   * Its parameters come in a different order than the fields: wait time first, then position, name
   * and initial. Callers must match this order, since all four share one type and a swap compiles
   * without error.
   */
  public InQueueUserItemBinding(@NonNull CardView root, @NonNull TextView txtWaitTime, @NonNull TextView txtQueuePosition, @NonNull TextView txtUserName, @NonNull TextView txtUserInitial) {
    // A CardView fits the FrameLayout field because CardView extends FrameLayout.
    this.root = root;
    this.txtWaitTime = txtWaitTime;
    this.txtQueuePosition = txtQueuePosition;
    this.txtUserName = txtUserName;
    this.txtUserInitial = txtUserInitial;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static InQueueUserItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InQueueUserItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching; the optional addView below does it and needs a non-null parent.
    View root = inflater.inflate(R.layout.in_queue_user_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /** Binds the inflated in_queue_user_item; a missing view fails with its resource name. */
  @NonNull
  public static InQueueUserItemBinding bind(@NonNull View root) {
    return new InQueueUserItemBinding(root);
  }

  /** The view with the given id below root (root itself excluded, so a group may hold a child of its own id). */
  static View required(View root, int id) {
    if (root instanceof ViewGroup) {
      ViewGroup group = (ViewGroup) root;
      for (int i = 0; i < group.getChildCount(); i++) {
        // Only the children's subtrees are searched, and the first child holding the id wins.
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
