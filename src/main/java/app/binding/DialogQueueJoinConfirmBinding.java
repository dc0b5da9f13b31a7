/*
 * Binds the dialog_queue_join_confirm layout, whose root is a LinearLayout rather than a
 * FrameLayout. It has no bind method and no lookup helper of its own. inflate constructs the
 * binding directly, and the constructor resolves every id through ProductFaqItemBinding.required.
 * A root of another type fails the cast in the constructor before any lookup runs.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.telvavia.phone.advice.R;

/**
 * View binding for dialog_queue_join_confirm (the call/chat confirmation before joining an
 * astrologer's queue).
 */
public final class DialogQueueJoinConfirmBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final TextView exitTnb;

  @NonNull
  public final TextView tvConfirmHeading;

  @NonNull
  public final TextView tvValueConsultationCharge;

  @NonNull
  public final TextView tvWallet;

  @NonNull
  public final LinearLayout llQueue;

  @NonNull
  public final TextView tvLastQueueTime;

  @NonNull
  public final TextView tvJoinQueueMessage;

  @NonNull
  public final TextView tvSetVnmbr;

  @NonNull
  public final TextView tvValueVnmbr;

  @NonNull
  public final TextView tvBtnConfirmJoin;

  @NonNull
  public final TextView tvBack2;

  private DialogQueueJoinConfirmBinding(@NonNull View root) {
    this.root = (LinearLayout) root;
    // Lookups run in field order, so if one throws, the later fields are never resolved and no
    // instance is returned.
    this.exitTnb = (TextView) ProductFaqItemBinding.required(root, R.id.exitTnb);
    this.tvConfirmHeading = (TextView) ProductFaqItemBinding.required(root, R.id.tvConfirmHeading);
    this.tvValueConsultationCharge = (TextView) ProductFaqItemBinding.required(root, R.id.tvValueConsultationCharge);
    this.tvWallet = (TextView) ProductFaqItemBinding.required(root, R.id.tvWallet);
    // Apart from the root, llQueue is the only field typed as a LinearLayout; every other field is
    // a TextView.
    this.llQueue = (LinearLayout) ProductFaqItemBinding.required(root, R.id.llQueue);
    this.tvLastQueueTime = (TextView) ProductFaqItemBinding.required(root, R.id.tvLastQueueTime);
    this.tvJoinQueueMessage = (TextView) ProductFaqItemBinding.required(root, R.id.tvJoinQueueMessage);
    this.tvSetVnmbr = (TextView) ProductFaqItemBinding.required(root, R.id.tvSetVnmbr);
    this.tvValueVnmbr = (TextView) ProductFaqItemBinding.required(root, R.id.tvValueVnmbr);
    this.tvBtnConfirmJoin = (TextView) ProductFaqItemBinding.required(root, R.id.tvBtnConfirmJoin);
    this.tvBack2 = (TextView) ProductFaqItemBinding.required(root, R.id.tvBack2);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static DialogQueueJoinConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogQueueJoinConfirmBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The tree is inflated detached and attached afterwards only when asked. attachToParent true
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_queue_join_confirm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Both inflate overloads end here, and the class offers no way to bind a view tree that was
    // inflated elsewhere.
    return new DialogQueueJoinConfirmBinding(root);
  }
}
