/*
 * Exposes the three text views of the dialog_epass_applied layout as typed fields. inflate
 * produces the tree and calls bind. The private constructor casts the root to FrameLayout and
 * fetches each child by id through required, throwing NullPointerException with the resource name
 * for an absent one.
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
 * View binding for dialog_epass_applied.
 */
public final class DialogEpassAppliedBinding implements ViewBinding {
  @NonNull
  public final FrameLayout root;

  @NonNull
  public final TextView btnClose;

  @NonNull
  public final TextView tvAstroName;

  @NonNull
  public final TextView tvMessage;

  private DialogEpassAppliedBinding(@NonNull View root) {
    this.root = (FrameLayout) root;
    // Cast to TextView, so any TextView subclass, Button included, satisfies this field; a view of
    // another class throws ClassCastException.
    this.btnClose = (TextView) required(root, R.id.btnClose);
    this.tvAstroName = (TextView) required(root, R.id.tvAstroName);
    this.tvMessage = (TextView) required(root, R.id.tvMessage);
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static DialogEpassAppliedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogEpassAppliedBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches the root by itself; the parent only supplies layout params, and the
    // branch below does the adding.
    View root = inflater.inflate(R.layout.dialog_epass_applied, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /** Binds the inflated dialog_epass_applied; a missing view fails with its resource name. */
  @NonNull
  public static DialogEpassAppliedBinding bind(@NonNull View root) {
    return new DialogEpassAppliedBinding(root);
  }

  /** The view with the given id below root (root itself excluded, so a group may hold a child of its own id). */
  static View required(View root, int id) {
    if (root instanceof ViewGroup) {
      ViewGroup group = (ViewGroup) root;
      // Children are visited in index order and the first subtree with a match wins, so with a
      // duplicated id the earlier child's view is bound.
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
