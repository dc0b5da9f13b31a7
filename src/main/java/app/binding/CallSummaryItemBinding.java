/*
 * Binds the call_summary_item layout to final, typed view fields. inflate inflates the layout and
 * hands its root to bind, which runs the private constructor; that constructor resolves each view
 * through required and stops at the first absent id. The public constructor skips lookup and
 * stores views the caller supplies.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.telvavia.phone.advice.R;

/**
 * View binding for call_summary_item.
 */
public final class CallSummaryItemBinding implements ViewBinding {
  /**
   * Cast in the private constructor, so bind throws ClassCastException unless the root is a
   * ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final TextView callChargeMessageView;

  @NonNull
  public final ImageView iconView;

  /**
   * Typed as TextView, so the cast also accepts a Button under this id.
   */
  @NonNull
  public final TextView primaryButton;

  @NonNull
  public final TextView rechargeButton;

  @NonNull
  public final TextView secondaryButton;

  @NonNull
  public final TextView userCallMessageView;

  /**
   * Lookups run in the order below, so with several ids absent the exception names
   * call_charge_message_view first.
   */
  private CallSummaryItemBinding(@NonNull View root) {
    this.root = (ConstraintLayout) root;
    this.callChargeMessageView = (TextView) required(root, R.id.call_charge_message_view);
    this.iconView = (ImageView) required(root, R.id.icon_view_2);
    this.primaryButton = (TextView) required(root, R.id.primary_button_2);
    this.rechargeButton = (TextView) required(root, R.id.recharge_button_2);
    this.secondaryButton = (TextView) required(root, R.id.secondary_button_3);
    this.userCallMessageView = (TextView) required(root, R.id.user_call_message_view);
  }

  /**
   * Stores the given views without any lookup or check; its parameter order differs from the field
   * order, so match arguments by name.
   */
  public CallSummaryItemBinding(@NonNull ConstraintLayout root, @NonNull ImageView iconView, @NonNull TextView secondaryButton, @NonNull TextView primaryButton, @NonNull TextView userCallMessageView, @NonNull TextView rechargeButton, @NonNull TextView callChargeMessageView) {
    this.root = root;
    this.iconView = iconView;
    this.secondaryButton = secondaryButton;
    this.primaryButton = primaryButton;
    this.userCallMessageView = userCallMessageView;
    this.rechargeButton = rechargeButton;
    this.callChargeMessageView = callChargeMessageView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static CallSummaryItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CallSummaryItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the root exists before addView; the parent only supplies layout
    // params, and attachToParent true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.call_summary_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /** Binds the inflated call_summary_item; a missing view fails with its resource name. */
  @NonNull
  public static CallSummaryItemBinding bind(@NonNull View root) {
    return new CallSummaryItemBinding(root);
  }

  /** The view with the given id below root (root itself excluded, so a group may hold a child of its own id). */
  static View required(View root, int id) {
    if (root instanceof ViewGroup) {
      ViewGroup group = (ViewGroup) root;
      // Searches each child's subtree in child order and returns the first hit, so a duplicate id
      // resolves to the view under the earliest child; a root that is not a ViewGroup or has no
      // children always ends in the throw.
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
