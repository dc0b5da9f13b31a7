/*
 * Collects the views of the product_mall_details screen: the banner pager and dots, the name,
 * price, MRP, discount and rating texts, the offer card, the feature, FAQ, review and similar-item
 * lists with their titles and see-all views, the bottom actions and a toolbar group. inflate
 * builds the tree, bind runs the private constructor, and each id is resolved through required in
 * field order, throwing at the first one that is absent. The toolbar group is wrapped in
 * ToolbarViews, whose constructor searches only inside that group.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;
import com.telvavia.phone.advice.R;

/**
 * View binding for product_mall_details.
 */
public final class ProductMallDetailsBinding implements ViewBinding {
  @NonNull
  public final FrameLayout root;

  @NonNull
  public final Button addToCartButton;

  @NonNull
  public final TextView averageRatingText;

  @NonNull
  public final ViewPager2 bannerViewPager;

  @NonNull
  public final View bottomActionCard;

  /**
   * buyNowButton is typed TextView, not Button; since Button extends TextView, the cast accepts
   * either class in the layout.
   */
  @NonNull
  public final TextView buyNowButton;

  @NonNull
  public final TextView descriptionText;

  @NonNull
  public final TextView discountText;

  @NonNull
  public final LinearLayout dotsLayout;

  @NonNull
  public final View faqDivider;

  @NonNull
  public final LinearLayout faqLayout;

  @NonNull
  public final RecyclerView faqRecyclerView;

  @NonNull
  public final View faqSeeAll;

  @NonNull
  public final TextView faqTitle;

  @NonNull
  public final View featuresDivider;

  @NonNull
  public final RecyclerView featuresRecyclerView;

  @NonNull
  public final TextView featuresTitle;

  @NonNull
  public final TextView madeInText;

  @NonNull
  public final TextView mrpText;

  @NonNull
  public final View offerCard;

  @NonNull
  public final TextView offerNameText;

  @NonNull
  public final TextView outOfStockText;

  @NonNull
  public final TextView priceText;

  @NonNull
  public final TextView productNameText;

  @NonNull
  public final TextView ratingText;

  @NonNull
  public final TextView ratingsCountText;

  @NonNull
  public final View reviewDivider;

  @NonNull
  public final LinearLayout reviewLayout;

  @NonNull
  public final RecyclerView reviewRecyclerView;

  /**
   * reviewSeeAll is cast to TextView, while faqSeeAll and seeAllSimilar stay plain View with no
   * cast.
   */
  @NonNull
  public final TextView reviewSeeAll;

  @NonNull
  public final TextView reviewTitle;

  /**
   * Cast to the AndroidX NestedScrollView; another scroll view class with this id fails the cast.
   */
  @NonNull
  public final NestedScrollView scrollViewProduct;

  @NonNull
  public final View seeAllSimilar;

  @NonNull
  public final Button shareButton;

  @NonNull
  public final RecyclerView similarRecyclerView;

  @NonNull
  public final TextView similarTitle;

  @NonNull
  public final ImageView wishListButton;

  /**
   * Toolbar group; the id toolbar names both this group and a Toolbar inside it.
   */
  @NonNull
  public final ToolbarViews toolbar;

  private ProductMallDetailsBinding(@NonNull View root) {
    this.root = (FrameLayout) root;
    this.addToCartButton = (Button) required(root, R.id.addToCartButton);
    this.averageRatingText = (TextView) required(root, R.id.averageRatingText);
    this.bannerViewPager = (ViewPager2) required(root, R.id.bannerViewPager);
    this.bottomActionCard = required(root, R.id.bottomActionCard);
    this.buyNowButton = (TextView) required(root, R.id.buyNowButton);
    this.descriptionText = (TextView) required(root, R.id.descriptionText);
    this.discountText = (TextView) required(root, R.id.discountText);
    this.dotsLayout = (LinearLayout) required(root, R.id.dotsLayout);
    this.faqDivider = required(root, R.id.faqDivider);
    this.faqLayout = (LinearLayout) required(root, R.id.faqLayout);
    this.faqRecyclerView = (RecyclerView) required(root, R.id.faqRecyclerView);
    this.faqSeeAll = required(root, R.id.faqSeeAll);
    this.faqTitle = (TextView) required(root, R.id.faqTitle);
    this.featuresDivider = required(root, R.id.featuresDivider);
    this.featuresRecyclerView = (RecyclerView) required(root, R.id.featuresRecyclerView);
    this.featuresTitle = (TextView) required(root, R.id.featuresTitle);
    this.madeInText = (TextView) required(root, R.id.madeInText);
    this.mrpText = (TextView) required(root, R.id.mrpText);
    this.offerCard = required(root, R.id.offerCard);
    this.offerNameText = (TextView) required(root, R.id.offerNameText);
    this.outOfStockText = (TextView) required(root, R.id.outOfStockText);
    this.priceText = (TextView) required(root, R.id.priceText);
    this.productNameText = (TextView) required(root, R.id.productNameText);
    this.ratingText = (TextView) required(root, R.id.ratingText);
    this.ratingsCountText = (TextView) required(root, R.id.ratingsCountText);
    this.reviewDivider = required(root, R.id.reviewDivider);
    this.reviewLayout = (LinearLayout) required(root, R.id.reviewLayout);
    this.reviewRecyclerView = (RecyclerView) required(root, R.id.reviewRecyclerView);
    this.reviewSeeAll = (TextView) required(root, R.id.reviewSeeAll);
    this.reviewTitle = (TextView) required(root, R.id.reviewTitle);
    this.scrollViewProduct = (NestedScrollView) required(root, R.id.scrollViewProduct);
    this.seeAllSimilar = required(root, R.id.seeAllSimilar);
    this.shareButton = (Button) required(root, R.id.shareButton);
    this.similarRecyclerView = (RecyclerView) required(root, R.id.similarRecyclerView);
    this.similarTitle = (TextView) required(root, R.id.similarTitle);
    this.wishListButton = (ImageView) required(root, R.id.wishListButton);
    // The outer lookup of R.id.toolbar returns the first view with that id in child order. Because
    // findViewById tests a view before its descendants, it gets the group rather than the inner
    // Toolbar when both lie in the same child subtree. The nested constructor then skips the group
    // itself and finds the inner Toolbar.
    this.toolbar = new ToolbarViews(required(root, R.id.toolbar));
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static ProductMallDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProductMallDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false at inflation and the add happens below, so parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.product_mall_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /** Binds the inflated product_mall_details; a missing view fails with its resource name. */
  @NonNull
  public static ProductMallDetailsBinding bind(@NonNull View root) {
    return new ProductMallDetailsBinding(root);
  }

  /** The view with the given id below root (root itself excluded, so a group may hold a child of its own id). */
  static View required(View root, int id) {
    if (root instanceof ViewGroup) {
      ViewGroup group = (ViewGroup) root;
      // Because root is skipped and only its children are searched, the nested ToolbarViews can
      // bind an inner view that shares its group's id.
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

  /**
   * Wrapper around a LinearLayout root; its constructor casts the group and fails with
   * ClassCastException if the group is another class.
   */
  public static final class ToolbarViews {
    @NonNull
    public final LinearLayout root;

    @NonNull
    public final TextView cartCount;

    @NonNull
    public final ImageView cartIcon;

    @NonNull
    public final ImageView searchIcon;

    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final ImageView wishListIcon;

    @NonNull
    public final TextView title;

    ToolbarViews(@NonNull View root) {
      this.root = (LinearLayout) root;
      // cartCount is bound first, so if several toolbar ids are missing the message names it.
      this.cartCount = (TextView) required(root, R.id.cartCount);
      this.cartIcon = (ImageView) required(root, R.id.cartIcon);
      this.searchIcon = (ImageView) required(root, R.id.searchIcon);
      // required skips this group's own root, so a search for the group's own id returns the
      // Toolbar inside it rather than the group.
      this.toolbar = (Toolbar) required(root, R.id.toolbar);
      this.wishListIcon = (ImageView) required(root, R.id.wishListIcon);
      this.title = (TextView) required(root, R.id.title);
    }

    @NonNull
    public LinearLayout getRoot() {
      return root;
    }
  }
}
