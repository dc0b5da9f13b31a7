/*
 * Holds typed references to the views of one multi_queue_child_item row, a RelativeLayout with
 * name, initial, wait-time and e-pass texts. inflate creates the layout and hands it to bind,
 * which runs the private constructor. That constructor looks each view up through required, so a
 * layout lacking any id fails when the binding is created rather than at first use. The public
 * constructor instead takes most views ready-made and looks up only itemLayout, under its root
 * argument.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.RelativeLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.telvavia.phone.advice.R;

/**
 * View binding for multi_queue_child_item.
 */
public final class MultiQueueChildItemBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final TextView ePassLabel;

  @NonNull
  public final TextView initialText;

  @NonNull
  public final LinearLayout itemLayout;

  @NonNull
  public final View rootView;

  @NonNull
  public final TextView userNameText;

  @NonNull
  public final View waitTimeMarker;

  @NonNull
  public final TextView waitTimeText;

  /**
   * Lookups run in field order, so when several ids are absent the exception names the first of
   * ePassLabel, initialText, itemLayout, userNameText, waitTimeMarker and waitTimeText. The cast
   * on root throws ClassCastException if the layout's top view is not a RelativeLayout.
   */
  private MultiQueueChildItemBinding(@NonNull View root) {
    this.root = (RelativeLayout) root;
    this.ePassLabel = (TextView) required(root, R.id.ePassLabel);
    this.initialText = (TextView) required(root, R.id.initialText);
    this.itemLayout = (LinearLayout) required(root, R.id.itemLayout);
    this.rootView = root;
    this.userNameText = (TextView) required(root, R.id.userNameText);
    // waitTimeMarker is kept as a plain View, so any view class under that id passes without a
    // cast.
    this.waitTimeMarker = required(root, R.id.waitTimeMarker);
    this.waitTimeText = (TextView) required(root, R.id.waitTimeText);
  }

  public MultiQueueChildItemBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout root, @NonNull TextView ePassLabel, @NonNull TextView initialText, @NonNull TextView userNameText, @NonNull TextView waitTimeText, @NonNull TextView waitTimeMarker) {
    this.root = root;
    this.ePassLabel = ePassLabel;
    this.initialText = initialText;
    this.userNameText = userNameText;
    this.waitTimeText = waitTimeText;
    this.waitTimeMarker = waitTimeMarker;
    // itemLayout is searched under root, not rootView, so it must sit below the root argument's
    // children.
    this.itemLayout = (LinearLayout) required(root, R.id.itemLayout);
    // The row's own view (the holder's item view), as the adapter passes it first.
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static MultiQueueChildItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MultiQueueChildItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToParent false lets the inflater build layout params from parent
    // while leaving the adding to the next step; attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.multi_queue_child_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /** Binds the inflated multi_queue_child_item; a missing view fails with its resource name. */
  @NonNull
  public static MultiQueueChildItemBinding bind(@NonNull View root) {
    return new MultiQueueChildItemBinding(root);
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
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
