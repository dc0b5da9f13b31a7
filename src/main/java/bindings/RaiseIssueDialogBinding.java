/*
 * Binds raise_issue_dialog, a FrameLayout tree with a share button, a gallery view, an issue
 * dropdown and an image list. The inflate overloads build the tree and call bind, whose
 * constructor resolves each view with required in declaration order. An absent id throws, and a
 * wrong widget type fails its cast.
 */
package bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.telvavia.phone.advice.R;

/**
 * View binding for raise_issue_dialog.
 */
public final class RaiseIssueDialogBinding implements ViewBinding {
  @NonNull
  public final FrameLayout root;

  @NonNull
  public final Button btnShare;

  @NonNull
  public final View galleryLyt;

  @NonNull
  public final AutoCompleteTextView issueDropdown;

  @NonNull
  public final RecyclerView rvImages;

  private RaiseIssueDialogBinding(@NonNull View root) {
    // The root cast runs first, so a non-FrameLayout root fails before any lookup.
    this.root = (FrameLayout) root;
    this.btnShare = (Button) required(root, R.id.btnShare);
    // Left as a plain View with no cast, so any widget type with this id binds.
    this.galleryLyt = required(root, R.id.galleryLyt);
    this.issueDropdown = (AutoCompleteTextView) required(root, R.id.issueDropdown);
    this.rvImages = (RecyclerView) required(root, R.id.rvImages);
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static RaiseIssueDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the dialog root is detached and gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RaiseIssueDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching; addView does it below and needs a non-null parent
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.raise_issue_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /** Binds the inflated raise_issue_dialog; a missing view fails with its resource name. */
  @NonNull
  public static RaiseIssueDialogBinding bind(@NonNull View root) {
    return new RaiseIssueDialogBinding(root);
  }

  /** The view with the given id below root (root itself excluded, so a group may hold a child of its own id). */
  static View required(View root, int id) {
    if (root instanceof ViewGroup) {
      ViewGroup group = (ViewGroup) root;
      // Children are searched in index order with their subtrees, so an earlier child's match wins
      // and root is never matched.
      for (int i = 0; i < group.getChildCount(); i++) {
        View view = group.getChildAt(i).findViewById(id);
        if (view != null) {
          return view;
        }
      }
    }
    // Also reached for a root without children, and the message names the id's resource.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
