/*
 * Binds view_status_dialog to three typed fields under a FrameLayout root: a close icon, a dismiss
 * button and a message text. The static inflate and bind entry points both end in the private
 * constructor, which looks up each id through required.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.telvavia.phone.advice.R;

/**
 * View binding for view_status_dialog.
 */
public final class ViewStatusDialogBinding implements ViewBinding {
  @NonNull
  public final FrameLayout root;

  @NonNull
  public final ImageView closeIcon;

  @NonNull
  public final Button dismissButton;

  @NonNull
  public final TextView messageText;

  /**
   * Lookups run in field order, so when several ids are missing, the exception names the first one
   * in that order.
   */
  private ViewStatusDialogBinding(@NonNull View root) {
    this.root = (FrameLayout) root;
    this.closeIcon = (ImageView) required(root, R.id.closeIcon);
    // dismissButton must be a Button or a subclass, otherwise the cast throws ClassCastException.
    this.dismissButton = (Button) required(root, R.id.dismissButton);
    this.messageText = (TextView) required(root, R.id.messageText);
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static ViewStatusDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no parent layout params and is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewStatusDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_status_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /** Binds the inflated view_status_dialog; a missing view fails with its resource name. */
  @NonNull
  public static ViewStatusDialogBinding bind(@NonNull View root) {
    return new ViewStatusDialogBinding(root);
  }

  /** The view with the given id below root (root itself excluded, so a group may hold a child of its own id). */
  static View required(View root, int id) {
    // A root that is not a ViewGroup has no children to search, so every lookup falls through to
    // the exception.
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
