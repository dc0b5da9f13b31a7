/*
 * Binds the epass_purchase_success_dialog layout: a root FrameLayout, a continue Button, a close
 * ImageView and title and message TextViews. Both inflate overloads pass the inflated root to
 * bind, whose private constructor resolves each view through required and casts it. A missing id
 * or a wrong view type stops construction, so a returned binding has every field set.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.telvavia.phone.advice.R;

/**
 * View binding for epass_purchase_success_dialog.
 */
public final class EpassPurchaseSuccessDialogBinding implements ViewBinding {
  @NonNull
  public final FrameLayout root;

  @NonNull
  public final Button btnContinue;

  @NonNull
  public final ImageView ivCloseDialog;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final TextView tvTitle;

  private EpassPurchaseSuccessDialogBinding(@NonNull View root) {
    // This FrameLayout cast is the first check. A root of another type fails before any id lookup.
    this.root = (FrameLayout) root;
    this.btnContinue = (Button) required(root, R.id.btnContinue);
    this.ivCloseDialog = (ImageView) required(root, R.id.ivCloseDialog);
    this.tvMessage = (TextView) required(root, R.id.tvMessage);
    // tvTitle is the last lookup. If several ids are missing, the one named in the exception is
    // the first missing in this order.
    this.tvTitle = (TextView) required(root, R.id.tvTitle);
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static EpassPurchaseSuccessDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with a null parent and no attach: no parent layout params are
    // applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EpassPurchaseSuccessDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is never delegated to the inflater. The conditional below decides whether addView is
    // called.
    View root = inflater.inflate(R.layout.epass_purchase_success_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /** Binds the inflated epass_purchase_success_dialog; a missing view fails with its resource name. */
  @NonNull
  public static EpassPurchaseSuccessDialogBinding bind(@NonNull View root) {
    return new EpassPurchaseSuccessDialogBinding(root);
  }

  /** The view with the given id below root (root itself excluded, so a group may hold a child of its own id). */
  static View required(View root, int id) {
    if (root instanceof ViewGroup) {
      ViewGroup group = (ViewGroup) root;
      // Returns the first hit, scanning children by index and searching each child's subtree. When
      // an id appears twice, the earlier child's view wins.
      for (int i = 0; i < group.getChildCount(); i++) {
        View view = group.getChildAt(i).findViewById(id);
        if (view != null) {
          return view;
        }
      }
    }
    // Resources.getResourceName turns the int id into its full name for the message. It throws
    // Resources.NotFoundException if the id is unknown.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
