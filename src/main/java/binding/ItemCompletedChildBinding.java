/*
 * Binds the item_completed_child layout and exposes twelve views, including remark, review and
 * status containers and help controls. The constructor is reached only through bind. It calls
 * required once per field in declaration order and casts each result, so the fields never need
 * null checks afterwards. A layout change that drops or retypes any of these ids breaks
 * construction at that field.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.telvavia.phone.advice.R;

/**
 * View binding for item_completed_child.
 */
public final class ItemCompletedChildBinding implements ViewBinding {
  @NonNull
  public final FrameLayout root;

  @NonNull
  public final TextView astrologerName;

  @NonNull
  public final LinearLayout astrologerRemarkLayout;

  @NonNull
  public final TextView astrologerRemarkText;

  @NonNull
  public final Button needHelpButton;

  @NonNull
  public final TextView needHelpText;

  @NonNull
  public final LinearLayout reviewLayout;

  @NonNull
  public final TextView reviewText;

  @NonNull
  public final TextView sessionDateText;

  @NonNull
  public final TextView statusButton;

  @NonNull
  public final LinearLayout statusContainer;

  @NonNull
  public final TextView timeSlotText;

  @NonNull
  public final TextView userNameText;

  private ItemCompletedChildBinding(@NonNull View root) {
    // If the inflated top view is not a FrameLayout, this cast throws before any id is looked up.
    this.root = (FrameLayout) root;
    this.astrologerName = (TextView) required(root, R.id.astrologerName);
    this.astrologerRemarkLayout = (LinearLayout) required(root, R.id.astrologerRemarkLayout);
    this.astrologerRemarkText = (TextView) required(root, R.id.astrologerRemarkText);
    // needHelpButton must be a Button, while statusButton below only has to be a TextView.
    this.needHelpButton = (Button) required(root, R.id.needHelpButton);
    this.needHelpText = (TextView) required(root, R.id.needHelpText);
    this.reviewLayout = (LinearLayout) required(root, R.id.reviewLayout);
    this.reviewText = (TextView) required(root, R.id.reviewText);
    this.sessionDateText = (TextView) required(root, R.id.sessionDateText);
    this.statusButton = (TextView) required(root, R.id.statusButton);
    this.statusContainer = (LinearLayout) required(root, R.id.statusContainer);
    this.timeSlotText = (TextView) required(root, R.id.timeSlotText);
    this.userNameText = (TextView) required(root, R.id.userNameText);
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    // Returns the same FrameLayout that the fields were resolved under.
    return root;
  }

  @NonNull
  public static ItemCompletedChildBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attachment; the caller places getRoot() into a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCompletedChildBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_completed_child, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, so a null parent here throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  /** Binds the inflated item_completed_child; a missing view fails with its resource name. */
  @NonNull
  public static ItemCompletedChildBinding bind(@NonNull View root) {
    return new ItemCompletedChildBinding(root);
  }

  /** The view with the given id below root (root itself excluded, so a group may hold a child of its own id). */
  static View required(View root, int id) {
    if (root instanceof ViewGroup) {
      ViewGroup group = (ViewGroup) root;
      for (int i = 0; i < group.getChildCount(); i++) {
        View view = group.getChildAt(i).findViewById(id);
        // The first child subtree that contains the id wins, so a duplicate id in a later child is
        // never returned.
        if (view != null) {
          return view;
        }
      }
    }
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
