/*
 * Inflates the button_item layout and holds its ConstraintLayout root and the one MaterialButton
 * the layout must contain, throwing as soon as that button is missing.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import app.R;

public final class ButtonBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /** The root again, under the name the list adapters use. */
  public final ConstraintLayout rootLayout;

  @NonNull
  public final MaterialButton actionButton;

  public ButtonBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton actionButton) {
    this.rootView = rootView;
    this.rootLayout = rootView;
    this.actionButton = actionButton;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent) {
    // attachToRoot is false, so the returned view is the layout's own root, which the
    // ConstraintLayout cast below relies on; the caller adds it to parent itself.
    View root = inflater.inflate(R.layout.button_item, parent, false);
    MaterialButton actionButton = ViewBindings.findChildViewById(root, R.id.action_button);
    // A null here means button_item has no view with action_button as its id, so no binding is
    // built and the message carries that id's full resource name.
    if (actionButton == null) {
      String missingId = root.getResources().getResourceName(R.id.action_button);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    return new ButtonBinding((ConstraintLayout) root, actionButton);
  }
}
