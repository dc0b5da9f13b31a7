/*
 * Binds the four views of the dialog_extension layout. inflate creates the tree, optionally
 * attaches it, and hands it to bind, which runs the constructor. The constructor casts the root to
 * FrameLayout and fills each field through required, which throws on the first id it cannot find
 * below the root.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.telvavia.phone.advice.R;

/**
 * View binding for dialog_extension.
 */
public final class DialogExtensionBinding implements ViewBinding {
  @NonNull
  public final FrameLayout root;

  @NonNull
  public final TextView actionButton;

  @NonNull
  public final ImageView closeImage;

  @NonNull
  public final TextView headingText;

  @NonNull
  public final TextView subHeadingText;

  private DialogExtensionBinding(@NonNull View root) {
    this.root = (FrameLayout) root;
    this.actionButton = (TextView) required(root, R.id.actionButton);
    this.closeImage = (ImageView) required(root, R.id.closeImage);
    this.headingText = (TextView) required(root, R.id.headingText);
    this.subHeadingText = (TextView) required(root, R.id.subHeadingText);
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static DialogExtensionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogExtensionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached even when attachToParent is true, and the addView below does
    // the attaching. As a result the view joins the parent before bind runs, and it stays attached
    // if a lookup then throws.
    View root = inflater.inflate(R.layout.dialog_extension, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /** Binds the inflated dialog_extension; a missing view fails with its resource name. */
  @NonNull
  public static DialogExtensionBinding bind(@NonNull View root) {
    return new DialogExtensionBinding(root);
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
    // Reached when root is not a ViewGroup, has no children, or none of its child subtrees holds
    // the id. The int id is turned into its resource name for the message.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
