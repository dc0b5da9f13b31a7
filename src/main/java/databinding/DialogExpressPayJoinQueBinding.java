/*
 * Exposes the close image and pay text of the dialog_express_pay_join_que layout as typed fields.
 * The inflate overloads produce the tree and call bind, whose private constructor casts the root
 * to FrameLayout and resolves both children by id through required. An absent child ends
 * construction with NullPointerException naming its resource.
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
import androidx.viewbinding.ViewBinding;
import com.telvavia.phone.advice.R;

/**
 * View binding for dialog_express_pay_join_que.
 */
public final class DialogExpressPayJoinQueBinding implements ViewBinding {
  @NonNull
  public final FrameLayout root;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView tvPay;

  private DialogExpressPayJoinQueBinding(@NonNull View root) {
    this.root = (FrameLayout) root;
    // ivClose is resolved first, so if both children are missing the message names ivClose.
    this.ivClose = (ImageView) required(root, R.id.ivClose);
    this.tvPay = (TextView) required(root, R.id.tvPay);
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static DialogExpressPayJoinQueBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached and with no parent, so the caller must attach getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogExpressPayJoinQueBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_express_pay_join_que, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /** Binds the inflated dialog_express_pay_join_que; a missing view fails with its resource name. */
  @NonNull
  public static DialogExpressPayJoinQueBinding bind(@NonNull View root) {
    return new DialogExpressPayJoinQueBinding(root);
  }

  /** The view with the given id below root (root itself excluded, so a group may hold a child of its own id). */
  static View required(View root, int id) {
    if (root instanceof ViewGroup) {
      ViewGroup group = (ViewGroup) root;
      // Deeper views are still reached, because findViewById on each child searches that child's
      // whole subtree.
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
