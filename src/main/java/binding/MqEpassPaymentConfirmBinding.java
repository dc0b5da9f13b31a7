/*
 * Binds the mq_epass_payment_confirm layout and exposes twelve views: a LinearLayout container, a
 * close ImageView and ten TextViews. The fields closeImage and confirmButton map to the snake_case
 * ids close_image and confirm_button, while every other field shares its id's spelling.
 * Construction is reached through inflate or bind and resolves each id once, so callers work with
 * the fields directly.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.telvavia.phone.advice.R;

/**
 * View binding for mq_epass_payment_confirm.
 */
public final class MqEpassPaymentConfirmBinding implements ViewBinding {
  @NonNull
  public final FrameLayout root;

  @NonNull
  public final LinearLayout activeEpassContainer;

  @NonNull
  public final TextView activeEpassText;

  @NonNull
  public final TextView balanceText;

  @NonNull
  public final ImageView closeImage;

  @NonNull
  public final TextView confirmButton;

  @NonNull
  public final TextView labelText;

  @NonNull
  public final TextView messageText;

  @NonNull
  public final TextView priceText;

  @NonNull
  public final TextView quantityText;

  @NonNull
  public final TextView requiredLabelText;

  @NonNull
  public final TextView requiredText;

  @NonNull
  public final TextView timeText;

  private MqEpassPaymentConfirmBinding(@NonNull View root) {
    this.root = (FrameLayout) root;
    this.activeEpassContainer = (LinearLayout) required(root, R.id.activeEpassContainer);
    this.activeEpassText = (TextView) required(root, R.id.activeEpassText);
    this.balanceText = (TextView) required(root, R.id.balanceText);
    // The id here is close_image, not closeImage; renaming the id in the layout means changing
    // this R reference too.
    this.closeImage = (ImageView) required(root, R.id.close_image);
    // confirmButton is bound as a TextView, so any TextView subclass, including a Button,
    // satisfies the cast.
    this.confirmButton = (TextView) required(root, R.id.confirm_button);
    this.labelText = (TextView) required(root, R.id.labelText);
    // messageText is also used by join_multiple_astrologer; lookups are scoped to this binding's
    // root, so the two ids do not interfere.
    this.messageText = (TextView) required(root, R.id.messageText);
    this.priceText = (TextView) required(root, R.id.priceText);
    this.quantityText = (TextView) required(root, R.id.quantityText);
    this.requiredLabelText = (TextView) required(root, R.id.requiredLabelText);
    this.requiredText = (TextView) required(root, R.id.requiredText);
    this.timeText = (TextView) required(root, R.id.timeText);
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static MqEpassPaymentConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MqEpassPaymentConfirmBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that the layout root comes back for bind; when attachToParent is
    // true, the view is then added to parent by hand.
    View root = inflater.inflate(R.layout.mq_epass_payment_confirm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /** Binds the inflated mq_epass_payment_confirm; a missing view fails with its resource name. */
  @NonNull
  public static MqEpassPaymentConfirmBinding bind(@NonNull View root) {
    return new MqEpassPaymentConfirmBinding(root);
  }

  /** The view with the given id below root (root itself excluded, so a group may hold a child of its own id). */
  static View required(View root, int id) {
    if (root instanceof ViewGroup) {
      ViewGroup group = (ViewGroup) root;
      for (int i = 0; i < group.getChildCount(); i++) {
        // Each findViewById call walks a whole child subtree, so the cost of a lookup grows with
        // the size of the tree below that child.
        View view = group.getChildAt(i).findViewById(id);
        if (view != null) {
          return view;
        }
      }
    }
    String missingId = root.getResources().getResourceName(id);
    // Thrown as a NullPointerException carrying the resource name of the first missing id in the
    // constructor's order.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
