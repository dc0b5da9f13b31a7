/*
 * Binds the express_bottomsheet layout: an action TextView, a queue icon and five TextViews for
 * label, initials, name and wait time. bind and both inflate overloads all go through the private
 * constructor. The constructor casts the root to FrameLayout and resolves every field through
 * required. Lookups run in declaration order, so the first missing or wrongly typed view stops
 * construction.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.telvavia.phone.advice.R;

/**
 * View binding for express_bottomsheet.
 */
public final class ExpressBottomsheetBinding implements ViewBinding {
  @NonNull
  public final FrameLayout root;

  /**
   * Typed as TextView rather than Button, so any TextView subclass under this id satisfies the
   * cast.
   */
  @NonNull
  public final TextView actionButton;

  @NonNull
  public final ImageView expressQueueIcon;

  @NonNull
  public final TextView expressQueueLabel;

  @NonNull
  public final TextView initialsText;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView waitTimeLabel;

  @NonNull
  public final TextView waitTimeText;

  private ExpressBottomsheetBinding(@NonNull View root) {
    // The root cast runs before the lookups. A root of another type fails at once with a
    // ClassCastException.
    this.root = (FrameLayout) root;
    this.actionButton = (TextView) required(root, R.id.actionButton);
    this.expressQueueIcon = (ImageView) required(root, R.id.expressQueueIcon);
    this.expressQueueLabel = (TextView) required(root, R.id.expressQueueLabel);
    this.initialsText = (TextView) required(root, R.id.initialsText);
    this.nameText = (TextView) required(root, R.id.nameText);
    this.waitTimeLabel = (TextView) required(root, R.id.waitTimeLabel);
    // This is the final lookup. With several ids missing, the exception reports the earliest
    // missing one in this sequence.
    this.waitTimeText = (TextView) required(root, R.id.waitTimeText);
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static ExpressBottomsheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExpressBottomsheetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches. A non-null parent is used only to build layout params for the
    // root.
    View root = inflater.inflate(R.layout.express_bottomsheet, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true, or this throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  /** Binds the inflated express_bottomsheet; a missing view fails with its resource name. */
  @NonNull
  public static ExpressBottomsheetBinding bind(@NonNull View root) {
    return new ExpressBottomsheetBinding(root);
  }

  /** The view with the given id below root (root itself excluded, so a group may hold a child of its own id). */
  static View required(View root, int id) {
    if (root instanceof ViewGroup) {
      ViewGroup group = (ViewGroup) root;
      // Returns the first view found while scanning children by index, each child together with
      // its subtree. A duplicated id resolves to the earliest child's copy.
      for (int i = 0; i < group.getChildCount(); i++) {
        View view = group.getChildAt(i).findViewById(id);
        if (view != null) {
          return view;
        }
      }
    }
    // The message names the resource. An id with no resource entry makes this call throw
    // Resources.NotFoundException instead.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
