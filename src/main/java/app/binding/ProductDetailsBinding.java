/*
 * Binds the product_details screen: a FrameLayout holding an image pager with its indicator,
 * product texts, size and add-on sections, quantity controls and an included toolbar block. bind
 * runs the private constructor, which resolves each id below the top view through required. The
 * toolbar block is found the same way and handed to the nested ToolbarLayout, which searches only
 * inside that block for its toolbar and title. A missing id or a mismatched widget type stops
 * binding with an exception, so a returned binding has every field set.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;
import com.telvavia.phone.advice.R;
import me.relex.circleindicator.CircleIndicator3;

/**
 * View binding for product_details.
 */
public final class ProductDetailsBinding implements ViewBinding {
  @NonNull
  public final FrameLayout root;

  /**
   * bottomCard, cardAddOnProduct and cardSize are typed as plain View, so their concrete widget
   * class is not checked.
   */
  @NonNull
  public final View bottomCard;

  @NonNull
  public final View cardAddOnProduct;

  @NonNull
  public final TextView cardDiscount;

  @NonNull
  public final View cardSize;

  @NonNull
  public final CircleIndicator3 indicator;

  @NonNull
  public final ImageView ivMinus;

  @NonNull
  public final ImageView ivPlus;

  @NonNull
  public final Spinner spinnerSize;

  @NonNull
  public final TextView tvAddOnLabel;

  @NonNull
  public final TextView tvAddOnProductName;

  @NonNull
  public final TextView tvAddToCart;

  @NonNull
  public final TextView tvBatchNumber;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvDiscountPercentage;

  @NonNull
  public final TextView tvMrpPrice;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvProductName;

  @NonNull
  public final TextView tvQualityName;

  @NonNull
  public final TextView tvQuantity;

  @NonNull
  public final TextView tvRating;

  @NonNull
  public final TextView tvRatingCount;

  @NonNull
  public final TextView tvSelectFeature;

  @NonNull
  public final TextView tvSizeGuide;

  @NonNull
  public final ViewPager2 viewPagerImages;

  /**
   * Wraps the included toolbar block; its views are reached through this holder rather than as
   * direct fields of the screen binding.
   */
  @NonNull
  public final ToolbarLayout toolbarLayout;

  private ProductDetailsBinding(@NonNull View root) {
    this.root = (FrameLayout) root;
    this.bottomCard = required(root, R.id.bottomCard);
    this.cardAddOnProduct = required(root, R.id.cardAddOnProduct);
    this.cardDiscount = (TextView) required(root, R.id.cardDiscount);
    this.cardSize = required(root, R.id.cardSize);
    this.indicator = (CircleIndicator3) required(root, R.id.indicator);
    this.ivMinus = (ImageView) required(root, R.id.ivMinus);
    this.ivPlus = (ImageView) required(root, R.id.ivPlus);
    this.spinnerSize = (Spinner) required(root, R.id.spinnerSize);
    this.tvAddOnLabel = (TextView) required(root, R.id.tvAddOnLabel);
    this.tvAddOnProductName = (TextView) required(root, R.id.tvAddOnProductName);
    this.tvAddToCart = (TextView) required(root, R.id.tvAddToCart);
    this.tvBatchNumber = (TextView) required(root, R.id.tvBatchNumber);
    this.tvDescription = (TextView) required(root, R.id.tvDescription);
    this.tvDiscountPercentage = (TextView) required(root, R.id.tvDiscountPercentage);
    this.tvMrpPrice = (TextView) required(root, R.id.tvMrpPrice);
    this.tvPrice = (TextView) required(root, R.id.tvPrice);
    this.tvProductName = (TextView) required(root, R.id.tvProductName);
    this.tvQualityName = (TextView) required(root, R.id.tvQualityName);
    this.tvQuantity = (TextView) required(root, R.id.tvQuantity);
    this.tvRating = (TextView) required(root, R.id.tvRating);
    this.tvRatingCount = (TextView) required(root, R.id.tvRatingCount);
    this.tvSelectFeature = (TextView) required(root, R.id.tvSelectFeature);
    this.tvSizeGuide = (TextView) required(root, R.id.tvSizeGuide);
    this.viewPagerImages = (ViewPager2) required(root, R.id.viewPagerImages);
    // This is resolved last. The block must first be found below root, and ToolbarLayout then
    // searches only that block, so a toolbar id elsewhere in the screen does not satisfy it.
    this.toolbarLayout = new ToolbarLayout(required(root, R.id.toolbarLayout));
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static ProductDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProductDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches, so the result is the layout's own FrameLayout and bind can cast
    // it.
    View root = inflater.inflate(R.layout.product_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /** Binds the inflated product_details; a missing view fails with its resource name. */
  @NonNull
  public static ProductDetailsBinding bind(@NonNull View root) {
    return new ProductDetailsBinding(root);
  }

  /** The view with the given id below root (root itself excluded, so a group may hold a child of its own id). */
  static View required(View root, int id) {
    if (root instanceof ViewGroup) {
      ViewGroup group = (ViewGroup) root;
      for (int i = 0; i < group.getChildCount(); i++) {
        // The search goes by child index, then by depth within each child's subtree, and returns
        // the first view carrying the id.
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
   * Typed holder for the included toolbar block. Unlike the outer class it has no inflate or bind
   * of its own; in the code shown, only the outer constructor builds it.
   */
  public static final class ToolbarLayout {
    @NonNull
    public final LinearLayout root;

    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final TextView tvTitle;

    /**
     * The passed view must be a LinearLayout. toolbar and tvTitle must sit below it rather than be
     * it, since required skips the view it starts from.
     */
    ToolbarLayout(@NonNull View root) {
      this.root = (LinearLayout) root;
      this.toolbar = (Toolbar) required(root, R.id.toolbar);
      this.tvTitle = (TextView) required(root, R.id.tvTitle);
    }

    @NonNull
    public LinearLayout getRoot() {
      return root;
    }
  }
}
