/*
 * Binds the product_order layout to typed fields in one of two ways: by inflating and searching
 * the tree, or by taking views the caller already holds through the public constructor. The search
 * path runs from inflate to bind to the private constructor, which resolves each id with required;
 * any missing id aborts the whole binding with an exception naming that id. Fields declared as
 * plain View are stored without a cast. Typed fields throw ClassCastException when the layout's
 * widget at that id is of another type.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.card.MaterialCardView;
import com.telvavia.phone.advice.R;

/**
 * View binding for product_order.
 */
public final class ProductOrderBinding implements ViewBinding {
  @NonNull
  public final FrameLayout root;

  /**
   * Kept as View, although the public constructor receives a MaterialCardView for it, so
   * card-specific methods need a cast by the reader.
   */
  @NonNull
  public final View guidelineCard;

  @NonNull
  public final View orderActionCard;

  @NonNull
  public final MaterialCardView orderCard;

  @NonNull
  public final TextView orderDateText;

  @NonNull
  public final TextView orderNumberText;

  @NonNull
  public final TextView orderStatusText;

  @NonNull
  public final TextView productNameText;

  @NonNull
  public final TextView quantityText;

  @NonNull
  public final View rateCard;

  /**
   * Holds the same object as root, under a View type; each constructor sets it from its own root
   * argument.
   */
  @NonNull
  public final View rootView;

  @NonNull
  public final TextView statusLabel;

  @NonNull
  public final TextView totalAmountText;

  @NonNull
  public final View trackCard;

  @NonNull
  public final TextView trackingNumberText;

  private ProductOrderBinding(@NonNull View root) {
    this.root = (FrameLayout) root;
    // Lookups run one at a time in this order, so when several ids are missing the exception names
    // only the first one reached, guidelineCard before orderActionCard and so on.
    this.guidelineCard = required(root, R.id.guidelineCard);
    this.orderActionCard = required(root, R.id.orderActionCard);
    this.orderCard = (MaterialCardView) required(root, R.id.orderCard);
    this.orderDateText = (TextView) required(root, R.id.orderDateText);
    this.orderNumberText = (TextView) required(root, R.id.orderNumberText);
    this.orderStatusText = (TextView) required(root, R.id.orderStatusText);
    this.productNameText = (TextView) required(root, R.id.productNameText);
    this.quantityText = (TextView) required(root, R.id.quantityText);
    this.rateCard = required(root, R.id.rateCard);
    this.rootView = root;
    this.statusLabel = (TextView) required(root, R.id.statusLabel);
    this.totalAmountText = (TextView) required(root, R.id.totalAmountText);
    this.trackCard = required(root, R.id.trackCard);
    this.trackingNumberText = (TextView) required(root, R.id.trackingNumberText);
  }

  /**
   * Builds the binding from existing views with no lookups and no check that they belong to one
   * tree. The MaterialCardView root fits the FrameLayout field because that card type is a
   * FrameLayout subclass.
   */
  public ProductOrderBinding(@NonNull MaterialCardView root, @NonNull MaterialCardView guidelineCard, @NonNull MaterialCardView rateCard, @NonNull MaterialCardView orderCard, @NonNull MaterialCardView orderActionCard, @NonNull MaterialCardView trackCard, @NonNull TextView productNameText, @NonNull TextView orderDateText, @NonNull TextView orderNumberText, @NonNull TextView orderStatusText, @NonNull TextView quantityText, @NonNull TextView statusLabel, @NonNull TextView totalAmountText, @NonNull TextView trackingNumberText) {
    this.root = root;
    this.guidelineCard = guidelineCard;
    this.rateCard = rateCard;
    this.orderCard = orderCard;
    this.orderActionCard = orderActionCard;
    this.trackCard = trackCard;
    this.productNameText = productNameText;
    this.orderDateText = orderDateText;
    this.orderNumberText = orderNumberText;
    this.orderStatusText = orderStatusText;
    this.quantityText = quantityText;
    this.statusLabel = statusLabel;
    this.totalAmountText = totalAmountText;
    this.trackingNumberText = trackingNumberText;
    // Assigned last, but from the same root as the first assignment, so rootView and root are one
    // object on this path too.
    this.rootView = root;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static ProductOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProductOrderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.product_order, parent, false);
    // Only this flag decides attachment; a parent passed with false only supplies layout
    // parameters, and the root comes back detached.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /** Binds the inflated product_order; a missing view fails with its resource name. */
  @NonNull
  public static ProductOrderBinding bind(@NonNull View root) {
    return new ProductOrderBinding(root);
  }

  /** The view with the given id below root (root itself excluded, so a group may hold a child of its own id). */
  static View required(View root, int id) {
    if (root instanceof ViewGroup) {
      ViewGroup group = (ViewGroup) root;
      for (int i = 0; i < group.getChildCount(); i++) {
        // findViewById on a child checks that child and its descendants, so when an id repeats,
        // the match under the earliest child wins.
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
