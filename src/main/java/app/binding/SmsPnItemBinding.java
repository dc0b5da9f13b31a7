/*
 * Binds sms_pn_item to eleven view fields below its root. inflate builds the tree, bind passes it
 * to the private constructor, and each field is found by required, which searches the root's
 * children and throws a NullPointerException naming the resource when an id is absent. Most fields
 * are cast to a widget class, but typeIndicator is kept as a plain View, so any view class
 * satisfies it.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import com.zerobranch.layout.SwipeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.telvavia.phone.advice.R;

/**
 * View binding for sms_pn_item.
 */
public final class SmsPnItemBinding implements ViewBinding {
  @NonNull
  public final FrameLayout root;

  @NonNull
  public final ImageView deleteIcon;

  @NonNull
  public final TextView expandedMessageText;

  @NonNull
  public final TextView headingText;

  @NonNull
  public final LinearLayout itemContainer;

  @NonNull
  public final TextView messageText;

  @NonNull
  public final TextView readLessText;

  @NonNull
  public final TextView readMoreText;

  @NonNull
  public final SwipeLayout swipeLayout;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final View typeIndicator;

  /**
   * The root is cast to FrameLayout before any lookup, so a layout whose root is another class
   * fails here with ClassCastException before any id is checked.
   */
  private SmsPnItemBinding(@NonNull View root) {
    this.root = (FrameLayout) root;
    this.deleteIcon = (ImageView) required(root, R.id.deleteIcon);
    this.expandedMessageText = (TextView) required(root, R.id.expandedMessageText);
    this.headingText = (TextView) required(root, R.id.headingText);
    this.itemContainer = (LinearLayout) required(root, R.id.itemContainer);
    this.messageText = (TextView) required(root, R.id.messageText);
    this.readLessText = (TextView) required(root, R.id.readLessText);
    this.readMoreText = (TextView) required(root, R.id.readMoreText);
    this.swipeLayout = (SwipeLayout) required(root, R.id.swipeLayout);
    this.timeText = (TextView) required(root, R.id.timeText);
    this.titleText = (TextView) required(root, R.id.titleText);
    this.typeIndicator = required(root, R.id.typeIndicator);
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static SmsPnItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SmsPnItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attachToRoot is false lets the inflater build layout params for the
    // root from the parent without adding it; the addView below is the only attach step.
    View root = inflater.inflate(R.layout.sms_pn_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /** Binds the inflated sms_pn_item; a missing view fails with its resource name. */
  @NonNull
  public static SmsPnItemBinding bind(@NonNull View root) {
    return new SmsPnItemBinding(root);
  }

  /** The view with the given id below root (root itself excluded, so a group may hold a child of its own id). */
  static View required(View root, int id) {
    // A root that is not a ViewGroup has no children to search, so every lookup on it falls
    // through to the throw.
    if (root instanceof ViewGroup) {
      ViewGroup group = (ViewGroup) root;
      for (int i = 0; i < group.getChildCount(); i++) {
        // findViewById checks the child itself and then its descendants, and children are tried in
        // index order, so when two subtrees share an id the one under the lower-index child wins.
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
