/*
 * Binds the exit_live_stream_dialog layout, whose root must be a FrameLayout, to its title,
 * message and three action controls as final fields. inflate ends in bind, and bind in the private
 * constructor. The constructor looks up each id with required, in declaration order, and casts the
 * result. A missing id throws NullPointerException naming the id, and a view of the wrong class
 * throws ClassCastException. Either way no binding is returned.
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
 * View binding for exit_live_stream_dialog.
 */
public final class ExitLiveStreamDialogBinding implements ViewBinding {
  @NonNull
  public final FrameLayout root;

  /**
   * Bound as Button, so the closeButton id must sit on a Button or subclass; leaveButton below has
   * the same requirement.
   */
  @NonNull
  public final Button closeButton;

  /**
   * Although named as a button, the field is a TextView; a Button under this id would also pass
   * the cast because Button extends TextView.
   */
  @NonNull
  public final TextView continueButton;

  @NonNull
  public final Button leaveButton;

  @NonNull
  public final TextView messageText;

  @NonNull
  public final TextView titleText;

  private ExitLiveStreamDialogBinding(@NonNull View root) {
    this.root = (FrameLayout) root;
    // Lookups start with closeButton, so a layout missing several ids reports closeButton first if
    // it is among them.
    this.closeButton = (Button) required(root, R.id.closeButton);
    this.continueButton = (TextView) required(root, R.id.continueButton);
    this.leaveButton = (Button) required(root, R.id.leaveButton);
    this.messageText = (TextView) required(root, R.id.messageText);
    this.titleText = (TextView) required(root, R.id.titleText);
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static ExitLiveStreamDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExitLiveStreamDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is added to the parent before bind runs, so an attached view may stay attached even
    // when binding throws.
    View root = inflater.inflate(R.layout.exit_live_stream_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /** Binds the inflated exit_live_stream_dialog; a missing view fails with its resource name. */
  @NonNull
  public static ExitLiveStreamDialogBinding bind(@NonNull View root) {
    return new ExitLiveStreamDialogBinding(root);
  }

  /** The view with the given id below root (root itself excluded, so a group may hold a child of its own id). */
  static View required(View root, int id) {
    // Searching only the children leaves the root's own id out of the search.
    if (root instanceof ViewGroup) {
      ViewGroup group = (ViewGroup) root;
      for (int i = 0; i < group.getChildCount(); i++) {
        View view = group.getChildAt(i).findViewById(id);
        if (view != null) {
          return view;
        }
      }
    }
    // getResourceName throws Resources.NotFoundException for an id the resources do not know, in
    // place of the NullPointerException.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
