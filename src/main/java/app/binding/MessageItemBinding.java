/*
 * Inflates a two-text item layout by numeric resource id and returns a holder for its
 * ConstraintLayout root, message text and title text. Both children are required: the first one
 * missing ends the labeled block and becomes an exception naming that id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class MessageItemBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final TextView messageTv;

  public final TextView titleTv;

  public MessageItemBinding(ConstraintLayout rootView, TextView messageTv, TextView titleTv) {
    this.rootView = rootView;
    this.messageTv = messageTv;
    this.titleTv = titleTv;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  /**
   * parent supplies layout params only; the root is not attached to it.
   */
  public static MessageItemBinding inflate(LayoutInflater inflater, ViewGroup parent) {
    View root = inflater.inflate(2131559287, parent, false);
    int id;
    missingId: {
      id = 2131364481;
      TextView messageTv = ViewBindings.findChildViewById(root, id);
      if (messageTv == null) {
        break missingId;
      }

      id = 2131364761;
      TextView titleTv = ViewBindings.findChildViewById(root, id);
      if (titleTv == null) {
        break missingId;
      }

      // Reached only when both lookups succeeded; the cast assumes a ConstraintLayout root.
      return new MessageItemBinding((ConstraintLayout) root, messageTv, titleTv);
    }
    // Reached only after a break, with id still holding the lookup that failed.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
