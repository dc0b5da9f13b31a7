/*
 * Binds the product_order_track_detail layout, including a nested toolbar include, to typed
 * fields. inflate creates the tree and can add it to a parent, bind passes the root to the private
 * constructor, and that constructor resolves each id through required. The last id it resolves is
 * the include's root, which ToolbarInclude then searches for its own two views with the same
 * helper. A missing id, at the top level or inside the include, throws, so no partly filled
 * binding is returned.
 */
package app.binding;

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
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.card.MaterialCardView;
import com.telvavia.phone.advice.R;

/**
 * View binding for product_order_track_detail.
 */
public final class ProductOrderTrackDetailBinding implements ViewBinding {
  @NonNull
  public final FrameLayout root;

  @NonNull
  public final TextView addressText;

  /**
   * One of four numbered icons, each resolved by its own id; the numbered names follow the same
   * scheme, so a fifth entry would need a new field and a new lookup in both sets.
   */
  @NonNull
  public final ImageView deliveredIcon1;

  @NonNull
  public final ImageView deliveredIcon2;

  @NonNull
  public final ImageView deliveredIcon3;

  @NonNull
  public final ImageView deliveredIcon4;

  @NonNull
  public final TextView deliveredIconName1;

  @NonNull
  public final TextView deliveredIconName2;

  @NonNull
  public final TextView deliveredIconName3;

  @NonNull
  public final TextView deliveredIconName4;

  @NonNull
  public final EditText deliveryInstructionInput;

  @NonNull
  public final TextView deliveryInstructionToggle;

  @NonNull
  public final RecyclerView detailsRecycler;

  /**
   * Left as View with no cast, unlike updateInstructionButton, which the layout must supply as a
   * MaterialCardView.
   */
  @NonNull
  public final View instructionCard;

  @NonNull
  public final TextView orderStatusText;

  @NonNull
  public final TextView phoneNumberText;

  @NonNull
  public final ImageView productImage;

  @NonNull
  public final TextView productNameText;

  @NonNull
  public final TextView qualityNameText;

  @NonNull
  public final TextView receiverNameText;

  @NonNull
  public final Button trackButton;

  @NonNull
  public final RecyclerView trackingRecycler;

  @NonNull
  public final MaterialCardView updateInstructionButton;

  /**
   * Groups the included toolbar's views; these are resolved only after every other view in the
   * constructor has been found.
   */
  @NonNull
  public final ToolbarInclude toolbarInclude;

  private ProductOrderTrackDetailBinding(@NonNull View root) {
    this.root = (FrameLayout) root;
    this.addressText = (TextView) required(root, R.id.addressText);
    this.deliveredIcon1 = (ImageView) required(root, R.id.deliveredIcon1);
    this.deliveredIcon2 = (ImageView) required(root, R.id.deliveredIcon2);
    this.deliveredIcon3 = (ImageView) required(root, R.id.deliveredIcon3);
    this.deliveredIcon4 = (ImageView) required(root, R.id.deliveredIcon4);
    this.deliveredIconName1 = (TextView) required(root, R.id.deliveredIconName1);
    this.deliveredIconName2 = (TextView) required(root, R.id.deliveredIconName2);
    this.deliveredIconName3 = (TextView) required(root, R.id.deliveredIconName3);
    this.deliveredIconName4 = (TextView) required(root, R.id.deliveredIconName4);
    this.deliveryInstructionInput = (EditText) required(root, R.id.deliveryInstructionInput);
    this.deliveryInstructionToggle = (TextView) required(root, R.id.deliveryInstructionToggle);
    this.detailsRecycler = (RecyclerView) required(root, R.id.detailsRecycler);
    this.instructionCard = required(root, R.id.instructionCard);
    this.orderStatusText = (TextView) required(root, R.id.orderStatusText);
    this.phoneNumberText = (TextView) required(root, R.id.phoneNumberText);
    this.productImage = (ImageView) required(root, R.id.productImage);
    this.productNameText = (TextView) required(root, R.id.productNameText);
    this.qualityNameText = (TextView) required(root, R.id.qualityNameText);
    this.receiverNameText = (TextView) required(root, R.id.receiverNameText);
    this.trackButton = (Button) required(root, R.id.trackButton);
    this.trackingRecycler = (RecyclerView) required(root, R.id.trackingRecycler);
    this.updateInstructionButton = (MaterialCardView) required(root, R.id.updateInstructionButton);
    // The include's root is found first and ToolbarInclude searches only beneath it, so
    // secondaryToolbar and subtitleView must lie inside that include and not elsewhere on the
    // screen.
    this.toolbarInclude = new ToolbarInclude(required(root, R.id.toolbarInclude));
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static ProductOrderTrackDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProductOrderTrackDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation finishes before any lookup, so a missing view is reported by bind, not by the
    // inflater.
    View root = inflater.inflate(R.layout.product_order_track_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /** Binds the inflated product_order_track_detail; a missing view fails with its resource name. */
  @NonNull
  public static ProductOrderTrackDetailBinding bind(@NonNull View root) {
    return new ProductOrderTrackDetailBinding(root);
  }

  /** The view with the given id below root (root itself excluded, so a group may hold a child of its own id). */
  static View required(View root, int id) {
    if (root instanceof ViewGroup) {
      ViewGroup group = (ViewGroup) root;
      for (int i = 0; i < group.getChildCount(); i++) {
        // Because each child is searched and root is not, a child whose own id matches is
        // returned, but root's own id never matches.
        View view = group.getChildAt(i).findViewById(id);
        if (view != null) {
          return view;
        }
      }
    }
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * Holds the included toolbar's views. It has no inflate or bind of its own, and its
   * package-private constructor is called here with the include root.
   */
  public static final class ToolbarInclude {
    @NonNull
    public final LinearLayout root;

    @NonNull
    public final Toolbar secondaryToolbar;

    @NonNull
    public final TextView subtitleView;

    ToolbarInclude(@NonNull View root) {
      // Cast to LinearLayout, so the include's top element must be one; otherwise the
      // ClassCastException also ends the outer constructor.
      this.root = (LinearLayout) root;
      // Uses the enclosing class's static required, so the search covers only views below the
      // include root.
      this.secondaryToolbar = (Toolbar) required(root, R.id.secondaryToolbar);
      this.subtitleView = (TextView) required(root, R.id.subtitleView);
    }

    @NonNull
    public LinearLayout getRoot() {
      return root;
    }
  }
}
