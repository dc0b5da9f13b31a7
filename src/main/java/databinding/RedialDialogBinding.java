/*
 * Inflates or wraps the redial_dialog layout and exposes three TextViews, a description, an OK
 * control and a title, as final public fields. Both inflate overloads end in bind, whose
 * constructor casts the root to FrameLayout. It then fetches the three children through required,
 * throwing with the id's resource name when one is absent.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.telvavia.phone.advice.R;

/**
 * View binding for redial_dialog.
 */
public final class RedialDialogBinding implements ViewBinding {
  @NonNull
  public final FrameLayout root;

  @NonNull
  public final TextView descriptionText;

  /**
   * okButton is typed TextView, so the layout may hold a Button or any other TextView subclass
   * under this id.
   */
  @NonNull
  public final TextView okButton;

  @NonNull
  public final TextView titleText;

  private RedialDialogBinding(@NonNull View root) {
    this.root = (FrameLayout) root;
    this.descriptionText = (TextView) required(root, R.id.descriptionText);
    this.okButton = (TextView) required(root, R.id.okButton);
    this.titleText = (TextView) required(root, R.id.titleText);
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static RedialDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach, leaving the root detached and without parent layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RedialDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.redial_dialog, parent, false);
    if (attachToParent) {
      // Runs before bind, so with attachToParent true the root is already in parent when the child
      // lookups run; parent must be non-null here.
      parent.addView(root);
    }
    return bind(root);
  }

  /** Binds the inflated redial_dialog; a missing view fails with its resource name. */
  @NonNull
  public static RedialDialogBinding bind(@NonNull View root) {
    return new RedialDialogBinding(root);
  }

  /** The view with the given id below root (root itself excluded, so a group may hold a child of its own id). */
  static View required(View root, int id) {
    if (root instanceof ViewGroup) {
      ViewGroup group = (ViewGroup) root;
      for (int i = 0; i < group.getChildCount(); i++) {
        // Each child is searched with its own findViewById, which covers the child and its
        // subtree; the first non-null result in index order is returned.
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
