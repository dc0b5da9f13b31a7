/*
 * Holds typed references to the views of an inflated mq_epass_payment_option tree. Lookup and
 * storage are split: inflate builds the tree, and bind hands it to create. create resolves every
 * id through required and casts it, and the public constructor only stores what it receives. All
 * fields are final, so a binding stays tied to the views it was given. Callers that already hold
 * the views can call the constructor directly and skip the lookups entirely.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.card.MaterialCardView;
import com.telvavia.phone.advice.R;

/**
 * View binding for mq_epass_payment_option.
 */
public final class MqEpassPaymentOptionBinding implements ViewBinding {
  /**
   * The same object getRoot returns; create fills it by casting the inflated top-level view to
   * ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final LinearLayout layoutAvailableEPass;

  @NonNull
  public final TextView tvBuyEPass;

  @NonNull
  public final MaterialCardView cardBuyEPass;

  @NonNull
  public final MaterialCardView cardBuyEPassSummary;

  @NonNull
  public final AppCompatCheckBox cbUseAvailableEPass;

  @NonNull
  public final MaterialCardView cardEPassUpgrade;

  @NonNull
  public final ImageView imgClose;

  @NonNull
  public final MaterialCardView cardLoyaltyInsufficient;

  @NonNull
  public final MaterialCardView cardPayByLoyalty;

  @NonNull
  public final TextView tvInsufficientMyPoints;

  @NonNull
  public final TextView tvInsufficientMyBalance;

  @NonNull
  public final TextView tvInsufficientRequiredPoints;

  @NonNull
  public final TextView tvInsufficientRequiredBalance;

  @NonNull
  public final TextView tvBuyEPassPrice;

  @NonNull
  public final TextView tvBuyEPassQty;

  @NonNull
  public final TextView tvAvailableEPass;

  @NonNull
  public final TextView tvPointsQtySecondary;

  @NonNull
  public final TextView tvMyPointsSecondary;

  @NonNull
  public final TextView tvPricePerEPassSecondary;

  @NonNull
  public final TextView tvPointsPerEPassSecondary;

  @NonNull
  public final TextView tvRequiredPointsSecondary;

  @NonNull
  public final TextView tvRequiredBalanceSecondary;

  @NonNull
  public final TextView tvMyBalanceSecondary;

  @NonNull
  public final TextView tvWalletQtySecondary;

  @NonNull
  public final TextView tvAstrologerInfo;

  @NonNull
  public final TextView tvPointsQty;

  @NonNull
  public final TextView tvMyPoints;

  @NonNull
  public final TextView tvPricePerEPass;

  @NonNull
  public final TextView tvPointsPerEPass;

  @NonNull
  public final TextView tvBuyEPassAmount;

  @NonNull
  public final TextView tvRequiredPoints;

  @NonNull
  public final TextView tvRequiredBalance;

  @NonNull
  public final TextView tvMyBalance;

  @NonNull
  public final TextView tvWalletQty;

  @NonNull
  public final MaterialCardView cardInsufficientAll;

  @NonNull
  public final MaterialCardView cardWalletInsufficient;

  @NonNull
  public final MaterialCardView cardPayByWallet;

  /**
   * Performs no lookups or checks of its own: each argument is stored as given, nothing here
   * rejects a null argument, and nothing verifies that the views belong to one tree.
   */
  public MqEpassPaymentOptionBinding(@NonNull ConstraintLayout root, @NonNull LinearLayout layoutAvailableEPass, @NonNull TextView tvBuyEPass, @NonNull MaterialCardView cardBuyEPass, @NonNull MaterialCardView cardBuyEPassSummary, @NonNull AppCompatCheckBox cbUseAvailableEPass, @NonNull MaterialCardView cardEPassUpgrade, @NonNull ImageView imgClose, @NonNull MaterialCardView cardLoyaltyInsufficient, @NonNull MaterialCardView cardPayByLoyalty, @NonNull TextView tvInsufficientMyPoints, @NonNull TextView tvInsufficientMyBalance, @NonNull TextView tvInsufficientRequiredPoints, @NonNull TextView tvInsufficientRequiredBalance, @NonNull TextView tvBuyEPassPrice, @NonNull TextView tvBuyEPassQty, @NonNull TextView tvAvailableEPass, @NonNull TextView tvPointsQtySecondary, @NonNull TextView tvMyPointsSecondary, @NonNull TextView tvPricePerEPassSecondary, @NonNull TextView tvPointsPerEPassSecondary, @NonNull TextView tvRequiredPointsSecondary, @NonNull TextView tvRequiredBalanceSecondary, @NonNull TextView tvMyBalanceSecondary, @NonNull TextView tvWalletQtySecondary, @NonNull TextView tvAstrologerInfo, @NonNull TextView tvPointsQty, @NonNull TextView tvMyPoints, @NonNull TextView tvPricePerEPass, @NonNull TextView tvPointsPerEPass, @NonNull TextView tvBuyEPassAmount, @NonNull TextView tvRequiredPoints, @NonNull TextView tvRequiredBalance, @NonNull TextView tvMyBalance, @NonNull TextView tvWalletQty, @NonNull MaterialCardView cardInsufficientAll, @NonNull MaterialCardView cardWalletInsufficient, @NonNull MaterialCardView cardPayByWallet) {
    this.root = root;
    this.layoutAvailableEPass = layoutAvailableEPass;
    this.tvBuyEPass = tvBuyEPass;
    this.cardBuyEPass = cardBuyEPass;
    this.cardBuyEPassSummary = cardBuyEPassSummary;
    this.cbUseAvailableEPass = cbUseAvailableEPass;
    this.cardEPassUpgrade = cardEPassUpgrade;
    this.imgClose = imgClose;
    this.cardLoyaltyInsufficient = cardLoyaltyInsufficient;
    this.cardPayByLoyalty = cardPayByLoyalty;
    this.tvInsufficientMyPoints = tvInsufficientMyPoints;
    this.tvInsufficientMyBalance = tvInsufficientMyBalance;
    this.tvInsufficientRequiredPoints = tvInsufficientRequiredPoints;
    this.tvInsufficientRequiredBalance = tvInsufficientRequiredBalance;
    this.tvBuyEPassPrice = tvBuyEPassPrice;
    this.tvBuyEPassQty = tvBuyEPassQty;
    this.tvAvailableEPass = tvAvailableEPass;
    this.tvPointsQtySecondary = tvPointsQtySecondary;
    this.tvMyPointsSecondary = tvMyPointsSecondary;
    this.tvPricePerEPassSecondary = tvPricePerEPassSecondary;
    this.tvPointsPerEPassSecondary = tvPointsPerEPassSecondary;
    this.tvRequiredPointsSecondary = tvRequiredPointsSecondary;
    this.tvRequiredBalanceSecondary = tvRequiredBalanceSecondary;
    this.tvMyBalanceSecondary = tvMyBalanceSecondary;
    this.tvWalletQtySecondary = tvWalletQtySecondary;
    this.tvAstrologerInfo = tvAstrologerInfo;
    this.tvPointsQty = tvPointsQty;
    this.tvMyPoints = tvMyPoints;
    this.tvPricePerEPass = tvPricePerEPass;
    this.tvPointsPerEPass = tvPointsPerEPass;
    this.tvBuyEPassAmount = tvBuyEPassAmount;
    this.tvRequiredPoints = tvRequiredPoints;
    this.tvRequiredBalance = tvRequiredBalance;
    this.tvMyBalance = tvMyBalance;
    this.tvWalletQty = tvWalletQty;
    this.cardInsufficientAll = cardInsufficientAll;
    this.cardWalletInsufficient = cardWalletInsufficient;
    this.cardPayByWallet = cardPayByWallet;
  }

  /**
   * Argument order must match the constructor's parameter order exactly. Most parameters are
   * TextView, so two swapped lines still compile and silently bind each field to the other's view.
   * Arguments are evaluated left to right, so the exception names the first id, in this listed
   * order, that is absent from the tree.
   */
  private static MqEpassPaymentOptionBinding create(@NonNull View root) {
    // The root cast throws ClassCastException before any lookup if the inflated top-level view is
    // not a ConstraintLayout. Each later cast does the same for a child whose class differs from
    // the one named in its cast.
    return new MqEpassPaymentOptionBinding((ConstraintLayout) root,
        (LinearLayout) required(root, R.id.layoutAvailableEPass),
        (TextView) required(root, R.id.tvBuyEPass),
        (MaterialCardView) required(root, R.id.cardBuyEPass),
        (MaterialCardView) required(root, R.id.cardBuyEPassSummary),
        (AppCompatCheckBox) required(root, R.id.cbUseAvailableEPass),
        (MaterialCardView) required(root, R.id.cardEPassUpgrade),
        (ImageView) required(root, R.id.imgClose),
        (MaterialCardView) required(root, R.id.cardLoyaltyInsufficient),
        (MaterialCardView) required(root, R.id.cardPayByLoyalty),
        (TextView) required(root, R.id.tvInsufficientMyPoints),
        (TextView) required(root, R.id.tvInsufficientMyBalance),
        (TextView) required(root, R.id.tvInsufficientRequiredPoints),
        (TextView) required(root, R.id.tvInsufficientRequiredBalance),
        (TextView) required(root, R.id.tvBuyEPassPrice),
        (TextView) required(root, R.id.tvBuyEPassQty),
        (TextView) required(root, R.id.tvAvailableEPass),
        (TextView) required(root, R.id.tvPointsQtySecondary),
        (TextView) required(root, R.id.tvMyPointsSecondary),
        (TextView) required(root, R.id.tvPricePerEPassSecondary),
        (TextView) required(root, R.id.tvPointsPerEPassSecondary),
        (TextView) required(root, R.id.tvRequiredPointsSecondary),
        (TextView) required(root, R.id.tvRequiredBalanceSecondary),
        (TextView) required(root, R.id.tvMyBalanceSecondary),
        (TextView) required(root, R.id.tvWalletQtySecondary),
        (TextView) required(root, R.id.tvAstrologerInfo),
        (TextView) required(root, R.id.tvPointsQty),
        (TextView) required(root, R.id.tvMyPoints),
        (TextView) required(root, R.id.tvPricePerEPass),
        (TextView) required(root, R.id.tvPointsPerEPass),
        (TextView) required(root, R.id.tvBuyEPassAmount),
        (TextView) required(root, R.id.tvRequiredPoints),
        (TextView) required(root, R.id.tvRequiredBalance),
        (TextView) required(root, R.id.tvMyBalance),
        (TextView) required(root, R.id.tvWalletQty),
        (MaterialCardView) required(root, R.id.cardInsufficientAll),
        (MaterialCardView) required(root, R.id.cardWalletInsufficient),
        (MaterialCardView) required(root, R.id.cardPayByWallet));
  }

  /**
   * Returns the same ConstraintLayout stored at construction, narrowing the ViewBinding return
   * type so callers need no cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static MqEpassPaymentOptionBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with no parent: the root gets no layout parameters from a parent and
    // is left detached for the caller to add.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MqEpassPaymentOptionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the inflater returns the new root rather than parent,
    // which bind needs as its input.
    View root = inflater.inflate(R.layout.mq_epass_payment_option, parent, false);
    if (attachToParent) {
      // Callers asking to attach must pass a non-null parent; with a null parent this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  /** Binds the inflated mq_epass_payment_option; a missing view fails with its resource name. */
  @NonNull
  public static MqEpassPaymentOptionBinding bind(@NonNull View root) {
    // Delegates all lookup and casting to create, so bind and both inflate methods fail in exactly
    // the same way.
    return create(root);
  }

  /** The view with the given id below root (root itself excluded, so a group may hold a child of its own id). */
  static View required(View root, int id) {
    // A root that is not a ViewGroup has no children to search, so every lookup falls through to
    // the exception.
    if (root instanceof ViewGroup) {
      ViewGroup group = (ViewGroup) root;
      // Children are scanned in index order, and each one's whole subtree is searched before the
      // next child. For a duplicated id, the view under the lower-indexed child is returned.
      for (int i = 0; i < group.getChildCount(); i++) {
        // findViewById on a child also matches the child itself, so a direct child carrying the id
        // is found without descending further.
        View view = group.getChildAt(i).findViewById(id);
        if (view != null) {
          return view;
        }
      }
    }
    // The name is fetched only on this failure path; getResourceName throws
    // Resources.NotFoundException instead if the id is unknown to the resources.
    String missingId = root.getResources().getResourceName(id);
    // A lookup that fails throws NullPointerException rather than returning null, so no caller
    // ever receives a null view from this method.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
