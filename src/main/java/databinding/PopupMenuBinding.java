/*
 * Inflates or wraps the popup_menu layout and exposes three menu option views as final public
 * fields typed plain View. Both inflate overloads end in bind, whose constructor casts the root to
 * FrameLayout. It then fetches each option through required, which throws with the resource name
 * if any option id is absent.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.telvavia.phone.advice.R;

/**
 * View binding for popup_menu.
 */
public final class PopupMenuBinding implements ViewBinding {
  @NonNull
  public final FrameLayout root;

  /**
   * All three options are kept as View without casts, so only the ids must exist; their widget
   * class is not checked.
   */
  @NonNull
  public final View menuOptionBottom;

  @NonNull
  public final View menuOptionFeedback;

  @NonNull
  public final View menuOptionTop;

  private PopupMenuBinding(@NonNull View root) {
    // Casting happens before the lookups, so a wrong root type fails with ClassCastException even
    // when all three ids are present.
    this.root = (FrameLayout) root;
    this.menuOptionBottom = required(root, R.id.menuOptionBottom);
    this.menuOptionFeedback = required(root, R.id.menuOptionFeedback);
    this.menuOptionTop = required(root, R.id.menuOptionTop);
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static PopupMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupMenuBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never delegated to the inflater; it happens explicitly after inflation when
    // requested, which makes a non-null parent a precondition for attachToParent true.
    View root = inflater.inflate(R.layout.popup_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /** Binds the inflated popup_menu; a missing view fails with its resource name. */
  @NonNull
  public static PopupMenuBinding bind(@NonNull View root) {
    return new PopupMenuBinding(root);
  }

  /** The view with the given id below root (root itself excluded, so a group may hold a child of its own id). */
  static View required(View root, int id) {
    if (root instanceof ViewGroup) {
      ViewGroup group = (ViewGroup) root;
      // A root with no children skips the loop entirely and goes straight to the exception.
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
