/*
 * Gives typed access to the views of the join_express_queue layout: balance, wait-time, talk-time,
 * queue-number and price texts, a price row, and the cancel, join, express-join and recharge
 * buttons. Callers get an instance from inflate, which inflates the layout and optionally adds it
 * to a parent, or from bind on a view that is already inflated; both end in the private
 * constructor. That constructor resolves each field through required, which searches below the
 * root, and casts it, so an instance is either fully populated or not created.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.telvavia.phone.advice.R;

/**
 * View binding for join_express_queue.
 */
public final class JoinExpressQueueBinding implements ViewBinding {
  @NonNull
  public final FrameLayout root;

  @NonNull
  public final TextView balanceText;

  /**
   * Typed as Button, so the views under the button ids must be a Button or a subclass of it; a
   * plain TextView there would fail the cast.
   */
  @NonNull
  public final Button cancelButton;

  @NonNull
  public final TextView expressButtonText;

  @NonNull
  public final Button expressJoinButton;

  @NonNull
  public final TextView expressWaitTimeText;

  @NonNull
  public final TextView infoText;

  @NonNull
  public final Button joinQueueButton;

  @NonNull
  public final TextView maxTalkTimeText;

  @NonNull
  public final TextView normalWaitTimeText;

  @NonNull
  public final TextView packAmountText;

  @NonNull
  public final TextView passPriceText;

  @NonNull
  public final LinearLayout priceLayout;

  @NonNull
  public final TextView queueNumberText;

  @NonNull
  public final Button rechargeButton;

  @NonNull
  public final TextView waitTimeText;

  private JoinExpressQueueBinding(@NonNull View root) {
    // Casting root first makes a root of the wrong type fail before any search.
    this.root = (FrameLayout) root;
    // Each of the fifteen lookups scans again from root's children; nothing is cached, but the
    // scans run only once per binding.
    this.balanceText = (TextView) required(root, R.id.balanceText);
    this.cancelButton = (Button) required(root, R.id.cancelButton);
    this.expressButtonText = (TextView) required(root, R.id.expressButtonText);
    this.expressJoinButton = (Button) required(root, R.id.expressJoinButton);
    this.expressWaitTimeText = (TextView) required(root, R.id.expressWaitTimeText);
    this.infoText = (TextView) required(root, R.id.infoText);
    this.joinQueueButton = (Button) required(root, R.id.joinQueueButton);
    this.maxTalkTimeText = (TextView) required(root, R.id.maxTalkTimeText);
    this.normalWaitTimeText = (TextView) required(root, R.id.normalWaitTimeText);
    this.packAmountText = (TextView) required(root, R.id.packAmountText);
    this.passPriceText = (TextView) required(root, R.id.passPriceText);
    this.priceLayout = (LinearLayout) required(root, R.id.priceLayout);
    this.queueNumberText = (TextView) required(root, R.id.queueNumberText);
    this.rechargeButton = (Button) required(root, R.id.rechargeButton);
    this.waitTimeText = (TextView) required(root, R.id.waitTimeText);
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static JoinExpressQueueBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds a detached view: no parent supplies layout params, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JoinExpressQueueBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.join_express_queue, parent, false);
    if (attachToParent) {
      // Reached only with attachToParent true, when parent must be non-null.
      parent.addView(root);
    }
    return bind(root);
  }

  /** Binds the inflated join_express_queue; a missing view fails with its resource name. */
  @NonNull
  public static JoinExpressQueueBinding bind(@NonNull View root) {
    return new JoinExpressQueueBinding(root);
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
    // Resolves the id's resource name so the error names the absent view rather than its raw
    // integer.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
