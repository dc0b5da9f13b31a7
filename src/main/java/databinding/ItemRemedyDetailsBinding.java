/*
 * Holds typed references to every view of the item_remedy_details layout, so callers can set a
 * remedy item's product, quantity, gift-wrap, discount, tax and total fields without their own
 * lookups. The static inflate overloads inflate the layout, optionally add it to a parent, and
 * pass the root to bind, which runs the private constructor. The constructor looks up each field
 * through required, in field order, and casts it to its declared type. A binding is only ever
 * built whole: the first missing id throws, and a view of the wrong type fails its cast, so no
 * partly filled instance is returned.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.telvavia.phone.advice.R;

/**
 * View binding for item_remedy_details.
 */
public final class ItemRemedyDetailsBinding implements ViewBinding {
  /**
   * The inflated top view, which getRoot returns; the constructor's cast makes a root that is not
   * a LinearLayout fail at bind time.
   */
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final TextView addFeatureText;

  @NonNull
  public final TextView addOnTitleText;

  /**
   * breakupCard, call and stockErrorView are kept as plain View, so any widget type under those
   * ids binds without a cast.
   */
  @NonNull
  public final View breakupCard;

  @NonNull
  public final TextView breakupDetailsText;

  @NonNull
  public final View call;

  @NonNull
  public final TextView currencyText;

  @NonNull
  public final TextView deliveryChargesText;

  @NonNull
  public final TextView descriptionText;

  @NonNull
  public final TextView discountAmountText;

  @NonNull
  public final TextView discountLabelText;

  @NonNull
  public final TextView discountOffText;

  @NonNull
  public final TextView energizingLabelText;

  @NonNull
  public final TextView energizingPriceText;

  @NonNull
  public final LinearLayout featureLayout;

  @NonNull
  public final TextView featureValueText;

  @NonNull
  public final ImageView giftWrapIcon;

  @NonNull
  public final TextView giftWrapLabelText;

  @NonNull
  public final TextView giftWrapOfferText;

  @NonNull
  public final TextView giftWrapPriceText;

  @NonNull
  public final LinearLayout giftWrapRow;

  @NonNull
  public final TextView gstAmountText;

  @NonNull
  public final TextView gstLabelText;

  @NonNull
  public final ImageView minusIcon;

  @NonNull
  public final TextView netAmountText;

  @NonNull
  public final ImageView plusIcon;

  @NonNull
  public final TextView productDetailsTitleText;

  @NonNull
  public final ImageView productImage;

  @NonNull
  public final TextView productNameText;

  @NonNull
  public final TextView productPriceLabelText;

  @NonNull
  public final TextView qualityText;

  @NonNull
  public final TextView quantityLabelText;

  @NonNull
  public final ImageView quantityLockIcon;

  @NonNull
  public final TextView quantityText;

  @NonNull
  public final ImageView removeIcon;

  /**
   * Found by required like the other fields; because required tests root's own id first, this can
   * be the same object as root when the top LinearLayout carries R.id.rootLayout.
   */
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final TextView stockErrorText;

  @NonNull
  public final View stockErrorView;

  @NonNull
  public final TextView totalAmountText;

  @NonNull
  public final TextView unitPriceText;

  @NonNull
  public final TextView unknownFeatureText;

  @NonNull
  public final TextView viewBreakupText;

  private ItemRemedyDetailsBinding(@NonNull View root) {
    // The root cast comes first, so a root of the wrong type fails before any child is searched.
    this.root = (LinearLayout) root;
    // Each lookup walks the tree again from root; when several ids are absent, the order decides
    // only which one is reported, since the first failure stops the rest.
    this.addFeatureText = (TextView) required(root, R.id.addFeatureText);
    this.addOnTitleText = (TextView) required(root, R.id.addOnTitleText);
    this.breakupCard = required(root, R.id.breakupCard);
    this.breakupDetailsText = (TextView) required(root, R.id.breakupDetailsText);
    this.call = required(root, R.id.call);
    this.currencyText = (TextView) required(root, R.id.currencyText);
    this.deliveryChargesText = (TextView) required(root, R.id.deliveryChargesText);
    this.descriptionText = (TextView) required(root, R.id.descriptionText);
    this.discountAmountText = (TextView) required(root, R.id.discountAmountText);
    this.discountLabelText = (TextView) required(root, R.id.discountLabelText);
    this.discountOffText = (TextView) required(root, R.id.discountOffText);
    this.energizingLabelText = (TextView) required(root, R.id.energizingLabelText);
    this.energizingPriceText = (TextView) required(root, R.id.energizingPriceText);
    this.featureLayout = (LinearLayout) required(root, R.id.featureLayout);
    this.featureValueText = (TextView) required(root, R.id.featureValueText);
    this.giftWrapIcon = (ImageView) required(root, R.id.giftWrapIcon);
    this.giftWrapLabelText = (TextView) required(root, R.id.giftWrapLabelText);
    this.giftWrapOfferText = (TextView) required(root, R.id.giftWrapOfferText);
    this.giftWrapPriceText = (TextView) required(root, R.id.giftWrapPriceText);
    this.giftWrapRow = (LinearLayout) required(root, R.id.giftWrapRow);
    this.gstAmountText = (TextView) required(root, R.id.gstAmountText);
    this.gstLabelText = (TextView) required(root, R.id.gstLabelText);
    this.minusIcon = (ImageView) required(root, R.id.minusIcon);
    this.netAmountText = (TextView) required(root, R.id.netAmountText);
    this.plusIcon = (ImageView) required(root, R.id.plusIcon);
    this.productDetailsTitleText = (TextView) required(root, R.id.productDetailsTitleText);
    this.productImage = (ImageView) required(root, R.id.productImage);
    this.productNameText = (TextView) required(root, R.id.productNameText);
    this.productPriceLabelText = (TextView) required(root, R.id.productPriceLabelText);
    this.qualityText = (TextView) required(root, R.id.qualityText);
    this.quantityLabelText = (TextView) required(root, R.id.quantityLabelText);
    this.quantityLockIcon = (ImageView) required(root, R.id.quantityLockIcon);
    this.quantityText = (TextView) required(root, R.id.quantityText);
    this.removeIcon = (ImageView) required(root, R.id.removeIcon);
    this.rootLayout = (LinearLayout) required(root, R.id.rootLayout);
    this.stockErrorText = (TextView) required(root, R.id.stockErrorText);
    this.stockErrorView = required(root, R.id.stockErrorView);
    this.totalAmountText = (TextView) required(root, R.id.totalAmountText);
    this.unitPriceText = (TextView) required(root, R.id.unitPriceText);
    this.unknownFeatureText = (TextView) required(root, R.id.unknownFeatureText);
    this.viewBreakupText = (TextView) required(root, R.id.viewBreakupText);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemRemedyDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent with attachToParent false, so the view is built without parent layout
    // params and is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRemedyDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching, so inflate returns the layout's own root rather
    // than the parent; a given parent still supplies the layout params.
    View root = inflater.inflate(R.layout.item_remedy_details, parent, false);
    if (attachToParent) {
      // Attaching needs a non-null parent; with a null parent and attachToParent true, this call
      // throws before bind runs.
      parent.addView(root);
    }
    return bind(root);
  }

  /** Binds the inflated item_remedy_details; a missing view fails with its resource name. */
  @NonNull
  public static ItemRemedyDetailsBinding bind(@NonNull View root) {
    return new ItemRemedyDetailsBinding(root);
  }

  /** The view with the given id: root itself (the holder's or page's rootLayout), else below it. */
  static View required(View root, int id) {
    // Testing root first lets an id that names the top view resolve to that view instead of
    // failing, which the child-only search in the other bindings would not allow.
    if (root.getId() == id) {
      return root;
    }
    if (root instanceof ViewGroup) {
      ViewGroup group = (ViewGroup) root;
      // Children are tried in index order, and each findViewById covers that child and its
      // descendants, so when an id repeats, the first child subtree that holds it wins.
      for (int i = 0; i < group.getChildCount(); i++) {
        View view = group.getChildAt(i).findViewById(id);
        if (view != null) {
          return view;
        }
      }
    }
    // Reached only when nothing matched; getResourceName turns the int id into its
    // package:type/name form for the message, and itself throws if the id is not a known resource.
    String missingId = root.getResources().getResourceName(id);
    // An unchecked exception, so callers of bind and inflate need no throws clause.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
