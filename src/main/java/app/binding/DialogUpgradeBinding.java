/*
 * Binds the dialog_upgrade layout's close image, card, message text and yes button under a
 * FrameLayout root. inflate builds the tree and optionally attaches it, bind creates the instance,
 * and the constructor resolves each id with required, which throws on the first one that is
 * missing.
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
 * View binding for dialog_upgrade.
 */
public final class DialogUpgradeBinding implements ViewBinding {
  @NonNull
  public final FrameLayout root;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final View cardView;

  @NonNull
  public final TextView messageText;

  @NonNull
  public final Button yesButton;

  private DialogUpgradeBinding(@NonNull View root) {
    this.root = (FrameLayout) root;
    this.closeButton = (ImageView) required(root, R.id.closeButton);
    // cardView is kept as a plain View with no cast, so any view class under this id is accepted.
    this.cardView = required(root, R.id.cardView);
    this.messageText = (TextView) required(root, R.id.messageText);
    // The field yesButton is filled from the id yes_button, and the cast needs a Button or a
    // subclass there.
    this.yesButton = (Button) required(root, R.id.yes_button);
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static DialogUpgradeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogUpgradeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_upgrade, parent, false);
    if (attachToParent) {
      // Attaching happens before binding, so a failed lookup leaves the root already inside
      // parent.
      parent.addView(root);
    }
    return bind(root);
  }

  /** Binds the inflated dialog_upgrade; a missing view fails with its resource name. */
  @NonNull
  public static DialogUpgradeBinding bind(@NonNull View root) {
    return new DialogUpgradeBinding(root);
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
    // getResourceName turns the int id into the package:type/entry name used in the message.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
