/*
 * Binds the e_pass_payment_option layout, which holds two groups of loyalty and wallet labels plus
 * a second set of tv fields with Secondary variants. The constructor resolves forty ids through
 * required in declaration order and casts each result. The first absent id or mismatched type
 * stops construction, so callers never receive a partly filled binding. The inflate overloads and
 * bind all reach that constructor, and getRoot returns the FrameLayout assigned first.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.telvavia.phone.advice.R;

/**
 * View binding for e_pass_payment_option.
 */
public final class EPassPaymentOptionBinding implements ViewBinding {
  @NonNull
  public final FrameLayout root;

  /**
   * The names in this group are kept exactly as spelled, because each field name matches an R.id
   * name used in the constructor.
   */
  @NonNull
  public final TextView LoyltyAvilablePointTxt;

  @NonNull
  public final TextView LoyltyPointperEPassTxt;

  @NonNull
  public final TextView LoyltyQtytxt;

  @NonNull
  public final TextView LoyltyRequiredPaointsTxt;

  /**
   * Cast to LinearLayout, so code can call that class's methods on this field directly, but the
   * layout must keep a LinearLayout under this id.
   */
  @NonNull
  public final LinearLayout Loyltylayout;

  @NonNull
  public final Button btnPayByLoyalty;

  /**
   * This field is typed EditText even though other btn fields are Buttons. Any layout change to
   * its view type must keep an EditText, or construction throws a ClassCastException.
   */
  @NonNull
  public final EditText btnPayByWallet;

  @NonNull
  public final ImageView imgBtnLoylity;

  /**
   * Like btnPayByWallet and layoutWallet, this field is cast to EditText, so each of these three
   * ids must resolve to an EditText or a subclass of it.
   */
  @NonNull
  public final EditText imgBtnwallet;

  @NonNull
  public final ImageView imgCross;

  /**
   * Unlike the wallet layout field, this one stays a plain View with no cast, so only the id's
   * presence is checked.
   */
  @NonNull
  public final View layoutLoyalty;

  @NonNull
  public final EditText layoutWallet;

  @NonNull
  public final TextView loylitPointPerEPassWalletTxt;

  @NonNull
  public final TextView loylityAvilablePointwalletTxt;

  @NonNull
  public final TextView loylityEPassPriceWalletTxt;

  @NonNull
  public final TextView loylityQtyTxt;

  @NonNull
  public final TextView loylityQtyWalletTxt;

  @NonNull
  public final TextView loylityRequiredPointsTxt;

  @NonNull
  public final TextView loylityRequiredblncTxt;

  /**
   * Each tv field from here on has a matching field with a Secondary suffix. The two names resolve
   * to different ids and so to separate views.
   */
  @NonNull
  public final TextView tvAvailablePoints;

  @NonNull
  public final TextView tvAvailablePointsSecondary;

  /**
   * This Secondary field has no unsuffixed tvLoyaltyPoints counterpart in this binding.
   */
  @NonNull
  public final TextView tvLoyaltyPointsSecondary;

  @NonNull
  public final TextView tvPointsPerEPass;

  @NonNull
  public final TextView tvPointsPerEPassSecondary;

  @NonNull
  public final TextView tvPointsQuantity;

  @NonNull
  public final TextView tvPointsQuantitySecondary;

  @NonNull
  public final TextView tvPricePerEPass;

  @NonNull
  public final TextView tvPricePerEPassSecondary;

  @NonNull
  public final TextView tvPriceQuantity;

  @NonNull
  public final TextView tvPriceQuantitySecondary;

  @NonNull
  public final TextView tvRequiredBalance;

  @NonNull
  public final TextView tvRequiredBalanceSecondary;

  @NonNull
  public final TextView tvRequiredPoints;

  @NonNull
  public final TextView tvWalletBalance;

  @NonNull
  public final TextView tvWalletBalanceSecondary;

  @NonNull
  public final TextView walletAvilableBalanceTxt;

  @NonNull
  public final TextView walletEpassPriceTxt;

  @NonNull
  public final TextView walletPayTxt;

  @NonNull
  public final TextView walletQty;

  @NonNull
  public final TextView walletRequiredPointsTxt;

  @NonNull
  public final TextView walletablaceTxt;

  private EPassPaymentOptionBinding(@NonNull View root) {
    // The root cast comes first. A root of another type fails before the long run of lookups
    // below.
    this.root = (FrameLayout) root;
    // The lookups run top to bottom, so when several ids are missing, the exception names the
    // first missing one in this order.
    this.LoyltyAvilablePointTxt = (TextView) required(root, R.id.LoyltyAvilablePointTxt);
    this.LoyltyPointperEPassTxt = (TextView) required(root, R.id.LoyltyPointperEPassTxt);
    this.LoyltyQtytxt = (TextView) required(root, R.id.LoyltyQtytxt);
    this.LoyltyRequiredPaointsTxt = (TextView) required(root, R.id.LoyltyRequiredPaointsTxt);
    this.Loyltylayout = (LinearLayout) required(root, R.id.Loyltylayout);
    this.btnPayByLoyalty = (Button) required(root, R.id.btnPayByLoyalty);
    // The cast here must match the EditText field type. A Button under this id would throw a
    // ClassCastException even though the id is found.
    this.btnPayByWallet = (EditText) required(root, R.id.btnPayByWallet);
    this.imgBtnLoylity = (ImageView) required(root, R.id.imgBtnLoylity);
    this.imgBtnwallet = (EditText) required(root, R.id.imgBtnwallet);
    this.imgCross = (ImageView) required(root, R.id.imgCross);
    this.layoutLoyalty = required(root, R.id.layoutLoyalty);
    this.layoutWallet = (EditText) required(root, R.id.layoutWallet);
    this.loylitPointPerEPassWalletTxt = (TextView) required(root, R.id.loylitPointPerEPassWalletTxt);
    this.loylityAvilablePointwalletTxt = (TextView) required(root, R.id.loylityAvilablePointwalletTxt);
    this.loylityEPassPriceWalletTxt = (TextView) required(root, R.id.loylityEPassPriceWalletTxt);
    this.loylityQtyTxt = (TextView) required(root, R.id.loylityQtyTxt);
    this.loylityQtyWalletTxt = (TextView) required(root, R.id.loylityQtyWalletTxt);
    this.loylityRequiredPointsTxt = (TextView) required(root, R.id.loylityRequiredPointsTxt);
    this.loylityRequiredblncTxt = (TextView) required(root, R.id.loylityRequiredblncTxt);
    this.tvAvailablePoints = (TextView) required(root, R.id.tvAvailablePoints);
    this.tvAvailablePointsSecondary = (TextView) required(root, R.id.tvAvailablePointsSecondary);
    this.tvLoyaltyPointsSecondary = (TextView) required(root, R.id.tvLoyaltyPointsSecondary);
    this.tvPointsPerEPass = (TextView) required(root, R.id.tvPointsPerEPass);
    this.tvPointsPerEPassSecondary = (TextView) required(root, R.id.tvPointsPerEPassSecondary);
    this.tvPointsQuantity = (TextView) required(root, R.id.tvPointsQuantity);
    this.tvPointsQuantitySecondary = (TextView) required(root, R.id.tvPointsQuantitySecondary);
    this.tvPricePerEPass = (TextView) required(root, R.id.tvPricePerEPass);
    this.tvPricePerEPassSecondary = (TextView) required(root, R.id.tvPricePerEPassSecondary);
    this.tvPriceQuantity = (TextView) required(root, R.id.tvPriceQuantity);
    this.tvPriceQuantitySecondary = (TextView) required(root, R.id.tvPriceQuantitySecondary);
    this.tvRequiredBalance = (TextView) required(root, R.id.tvRequiredBalance);
    this.tvRequiredBalanceSecondary = (TextView) required(root, R.id.tvRequiredBalanceSecondary);
    this.tvRequiredPoints = (TextView) required(root, R.id.tvRequiredPoints);
    this.tvWalletBalance = (TextView) required(root, R.id.tvWalletBalance);
    this.tvWalletBalanceSecondary = (TextView) required(root, R.id.tvWalletBalanceSecondary);
    this.walletAvilableBalanceTxt = (TextView) required(root, R.id.walletAvilableBalanceTxt);
    this.walletEpassPriceTxt = (TextView) required(root, R.id.walletEpassPriceTxt);
    this.walletPayTxt = (TextView) required(root, R.id.walletPayTxt);
    this.walletQty = (TextView) required(root, R.id.walletQty);
    this.walletRequiredPointsTxt = (TextView) required(root, R.id.walletRequiredPointsTxt);
    // This is the final lookup. Only after it returns does the constructor finish and bind hand
    // out the object.
    this.walletablaceTxt = (TextView) required(root, R.id.walletablaceTxt);
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static EPassPaymentOptionBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root gets no layout params from a parent and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EPassPaymentOptionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach flag given to the inflater is always false. When a parent is passed, it is used
    // only for layout params.
    View root = inflater.inflate(R.layout.e_pass_payment_option, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true. Otherwise this throws a
      // NullPointerException after inflation.
      parent.addView(root);
    }
    return bind(root);
  }

  /** Binds the inflated e_pass_payment_option; a missing view fails with its resource name. */
  @NonNull
  public static EPassPaymentOptionBinding bind(@NonNull View root) {
    return new EPassPaymentOptionBinding(root);
  }

  /** The view with the given id below root (root itself excluded, so a group may hold a child of its own id). */
  static View required(View root, int id) {
    if (root instanceof ViewGroup) {
      ViewGroup group = (ViewGroup) root;
      // Searches children in index order, each one together with its descendants, and returns the
      // first view with the id. Root's own id is never matched.
      for (int i = 0; i < group.getChildCount(); i++) {
        View view = group.getChildAt(i).findViewById(id);
        if (view != null) {
          return view;
        }
      }
    }
    // The failure message uses the resource name, so a missing view can be identified from the log
    // without decoding the int id.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
