/*
 * Binds astrologer_reject_dialog, a FrameLayout tree with a title, a message and two buttons.
 * inflate builds the tree and may add it to a parent, then bind passes it to the constructor. The
 * constructor finds each view through required and casts it, and the first absent id ends binding
 * with an exception.
 */
package bindings;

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
 * View binding for astrologer_reject_dialog.
 */
public final class AstrologerRejectDialogBinding implements ViewBinding {
  @NonNull
  public final FrameLayout root;

  @NonNull
  public final Button closeButton;

  @NonNull
  public final Button exploreButton;

  @NonNull
  public final TextView message;

  @NonNull
  public final TextView title;

  private AstrologerRejectDialogBinding(@NonNull View root) {
    // The root cast comes first, so a root of any other type fails before any lookup.
    this.root = (FrameLayout) root;
    this.closeButton = (Button) required(root, R.id.closeButton);
    this.exploreButton = (Button) required(root, R.id.exploreButton);
    this.message = (TextView) required(root, R.id.message);
    this.title = (TextView) required(root, R.id.title);
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static AstrologerRejectDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the result stays detached and gets no layout params derived from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AstrologerRejectDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach; addView does it instead, and it needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.astrologer_reject_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /** Binds the inflated astrologer_reject_dialog; a missing view fails with its resource name. */
  @NonNull
  public static AstrologerRejectDialogBinding bind(@NonNull View root) {
    return new AstrologerRejectDialogBinding(root);
  }

  /** The view with the given id below root (root itself excluded, so a group may hold a child of its own id). */
  static View required(View root, int id) {
    if (root instanceof ViewGroup) {
      ViewGroup group = (ViewGroup) root;
      // Searching from each child instead of from root keeps root out of the match even if it
      // carries one of these ids; children are tried in index order.
      for (int i = 0; i < group.getChildCount(); i++) {
        View view = group.getChildAt(i).findViewById(id);
        if (view != null) {
          return view;
        }
      }
    }
    // Also reached when root is not a ViewGroup; the exception names the id's resource so the
    // missing view is identifiable.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
