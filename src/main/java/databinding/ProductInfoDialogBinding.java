/*
 * Inflates or wraps the product_info_dialog layout and exposes a CardView, a close view, an
 * ImageView and a message TextView as final public fields. Callers use either inflate overload or
 * bind, and each ends in the private constructor. The constructor casts the root to FrameLayout
 * and fetches children with required, so a binding exists only when all four ids are found beneath
 * the root.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import com.telvavia.phone.advice.R;

/**
 * View binding for product_info_dialog.
 */
public final class ProductInfoDialogBinding implements ViewBinding {
  @NonNull
  public final FrameLayout root;

  @NonNull
  public final CardView card;

  /**
   * close is a plain View with no cast, so any view class under that id is accepted.
   */
  @NonNull
  public final View close;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView messageText;

  private ProductInfoDialogBinding(@NonNull View root) {
    // The root cast runs first; a root of another class throws ClassCastException before any child
    // search.
    this.root = (FrameLayout) root;
    this.card = (CardView) required(root, R.id.card);
    this.close = required(root, R.id.close);
    this.image = (ImageView) required(root, R.id.image);
    this.messageText = (TextView) required(root, R.id.messageText);
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static ProductInfoDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout attributes get no parent params and the caller adds
    // the root to its container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProductInfoDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.product_info_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /** Binds the inflated product_info_dialog; a missing view fails with its resource name. */
  @NonNull
  public static ProductInfoDialogBinding bind(@NonNull View root) {
    return new ProductInfoDialogBinding(root);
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
    // The id is turned into its full resource name for the message; this call throws
    // Resources.NotFoundException if the id is unknown to the root's resources.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
