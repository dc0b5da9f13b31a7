/*
 * Exposes the dialog_confirm_gift layout's two text views and confirm button as typed fields.
 * inflate builds the tree and passes its root to bind. The private constructor casts the root to
 * FrameLayout and resolves each child by id through required, which throws NullPointerException
 * naming the resource when a child is absent.
 */
package databinding;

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
 * View binding for dialog_confirm_gift.
 */
public final class DialogConfirmGiftBinding implements ViewBinding {
  @NonNull
  public final FrameLayout root;

  @NonNull
  public final TextView boldText;

  @NonNull
  public final Button confirmButton;

  @NonNull
  public final TextView regularText;

  private DialogConfirmGiftBinding(@NonNull View root) {
    this.root = (FrameLayout) root;
    this.boldText = (TextView) required(root, R.id.boldText);
    // Button extends TextView, but this cast needs a Button or a subclass of it, so a plain
    // TextView with this id throws ClassCastException.
    this.confirmButton = (Button) required(root, R.id.confirmButton);
    this.regularText = (TextView) required(root, R.id.regularText);
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static DialogConfirmGiftBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogConfirmGiftBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater derive layout params from the
    // parent without adding the root; attachment, if wanted, happens on the next lines.
    View root = inflater.inflate(R.layout.dialog_confirm_gift, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /** Binds the inflated dialog_confirm_gift; a missing view fails with its resource name. */
  @NonNull
  public static DialogConfirmGiftBinding bind(@NonNull View root) {
    return new DialogConfirmGiftBinding(root);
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
    // Reached when root is not a ViewGroup or no child subtree holds the id; getResourceName turns
    // the integer id into a readable resource name for the message.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
