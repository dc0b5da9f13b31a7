/*
 * Gives typed, final references to the views of the express_join_dialog layout. Either inflate
 * overload builds the view tree and passes it to bind, which runs the private constructor. The
 * constructor looks up each child through required and casts it to its field type, so a view of
 * another type throws ClassCastException and the binding is never built half-way. One binding
 * serves only the one tree it was made from.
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
 * View binding for express_join_dialog.
 */
public final class ExpressJoinDialogBinding implements ViewBinding {
  @NonNull
  public final FrameLayout root;

  @NonNull
  public final Button closeButton;

  @NonNull
  public final Button confirmButton;

  @NonNull
  public final TextView durationText;

  @NonNull
  public final TextView headerText;

  @NonNull
  public final TextView messageText;

  @NonNull
  public final TextView priceText;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView walletText;

  private ExpressJoinDialogBinding(@NonNull View root) {
    // The root view itself must be a FrameLayout; any other root fails here before a single child
    // is looked up.
    this.root = (FrameLayout) root;
    this.closeButton = (Button) required(root, R.id.closeButton);
    this.confirmButton = (Button) required(root, R.id.confirmButton);
    this.durationText = (TextView) required(root, R.id.durationText);
    this.headerText = (TextView) required(root, R.id.headerText);
    this.messageText = (TextView) required(root, R.id.messageText);
    this.priceText = (TextView) required(root, R.id.priceText);
    this.titleText = (TextView) required(root, R.id.titleText);
    this.walletText = (TextView) required(root, R.id.walletText);
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static ExpressJoinDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExpressJoinDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, is passed with attachToParent false, so it only supplies layout
    // parameters for the root; attaching, when asked, happens through addView below.
    View root = inflater.inflate(R.layout.express_join_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /** Binds the inflated express_join_dialog; a missing view fails with its resource name. */
  @NonNull
  public static ExpressJoinDialogBinding bind(@NonNull View root) {
    return new ExpressJoinDialogBinding(root);
  }

  /** The view with the given id below root (root itself excluded, so a group may hold a child of its own id). */
  static View required(View root, int id) {
    if (root instanceof ViewGroup) {
      ViewGroup group = (ViewGroup) root;
      for (int i = 0; i < group.getChildCount(); i++) {
        // findViewById tests the child and then its descendants, so children are tried in index
        // order and the first subtree holding the id wins; for example, a match under child 0
        // hides one under child 2.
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
