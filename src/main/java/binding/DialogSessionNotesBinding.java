/*
 * Inflates or wraps the dialog_session_notes layout and exposes its close, done and notes views as
 * final fields. Both inflate overloads lead into bind, whose constructor resolves every field once
 * through required. A binding therefore exists only when all three views were found, and callers
 * afterwards read the fields directly with no further lookups.
 */
package binding;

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
 * View binding for dialog_session_notes.
 */
public final class DialogSessionNotesBinding implements ViewBinding {
  @NonNull
  public final FrameLayout root;

  @NonNull
  public final View close;

  @NonNull
  public final View done;

  @NonNull
  public final TextView notes;

  private DialogSessionNotesBinding(@NonNull View root) {
    // The cast throws ClassCastException unless the layout's top view is a FrameLayout.
    this.root = (FrameLayout) root;
    // Kept as a plain View, so any widget type may carry this id without breaking the binding.
    this.close = required(root, R.id.close);
    this.done = required(root, R.id.done);
    this.notes = (TextView) required(root, R.id.notes);
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static DialogSessionNotesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSessionNotesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params and the view is attached by hand below, so
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_session_notes, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /** Binds the inflated dialog_session_notes; a missing view fails with its resource name. */
  @NonNull
  public static DialogSessionNotesBinding bind(@NonNull View root) {
    return new DialogSessionNotesBinding(root);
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
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
