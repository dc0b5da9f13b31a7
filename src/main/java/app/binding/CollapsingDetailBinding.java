/*
 * Holds typed references to a detail screen's views: a FrameLayout root, a collapsing toolbar, a
 * Lottie animation, a shimmer placeholder, rows of detail text and action icons. The constructor
 * takes one argument per field and only stores it, finding no views itself, so whoever builds the
 * binding must already have looked up every view. Two fields, statusBinding and emptyBinding, are
 * nested bindings rather than views, and their views are reached through their own fields. getRoot
 * returns rootFrame.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

/**
 * All fields are final and assigned only in the constructor, so a binding keeps the same views for
 * its whole lifetime. Pointing at other views means building a new instance.
 */
public final class CollapsingDetailBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootFrame;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final LottieAnimationView animation;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final ImageView backImage;

  @NonNull
  public final ImageView coverImage;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  @NonNull
  public final ImageView headerImage;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final ImageView shareImage;

  @NonNull
  public final ImageView closeImage;

  /**
   * A ProfileDetailsBinding, not a View. Its root and child views are reached through that
   * binding's own fields, and it is stored exactly as given.
   */
  @NonNull
  public final ProfileDetailsBinding statusBinding;

  @NonNull
  public final ImageView menuImage;

  @NonNull
  public final ImageView searchImage;

  @NonNull
  public final LinearLayout actionsLayout;

  @NonNull
  public final LinearLayout footerLayout;

  @NonNull
  public final ShimmerFrameLayout shimmerLayout;

  /**
   * A nested EmptyStateBinding, held the same way as statusBinding rather than as a view.
   */
  @NonNull
  public final EmptyStateBinding emptyBinding;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * rowOne to rowFive are separate RelativeLayout fields, not a list, so code that touches every
   * row must name each one.
   */
  @NonNull
  public final RelativeLayout rowOne;

  @NonNull
  public final RelativeLayout rowTwo;

  @NonNull
  public final RelativeLayout rowThree;

  @NonNull
  public final RelativeLayout rowFour;

  @NonNull
  public final RelativeLayout rowFive;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView detailText1;

  @NonNull
  public final TextView detailText2;

  @NonNull
  public final TextView detailText3;

  @NonNull
  public final TextView detailText4;

  /**
   * Typed as AppCompatTextView, unlike the other text fields, so AppCompat-only text methods can
   * be called on it without a cast.
   */
  @NonNull
  public final AppCompatTextView badgeText;

  @NonNull
  public final TextView hintText;

  @NonNull
  public final RelativeLayout tagLayout;

  @NonNull
  public final RelativeLayout chipLayout;

  @NonNull
  public final TextView captionText;

  @NonNull
  public final TextView footnoteText;

  @NonNull
  public final TextView priceText;

  @NonNull
  public final TextView dateText;

  @NonNull
  public final TextView statusText;

  /**
   * Typed as plain View, so only View methods such as setVisibility are available without a cast.
   */
  @NonNull
  public final View dividerView;

  public CollapsingDetailBinding(@NonNull FrameLayout rootFrame, @NonNull Toolbar toolbar,
      @NonNull LottieAnimationView animation, @NonNull ConstraintLayout contentLayout,
      @NonNull ImageView backImage, @NonNull ImageView coverImage,
      @NonNull CollapsingToolbarLayout collapsingToolbar, @NonNull ImageView headerImage,
      @NonNull ImageView iconImage, @NonNull ImageView shareImage, @NonNull ImageView closeImage,
      @NonNull ProfileDetailsBinding statusBinding, @NonNull ImageView menuImage,
      @NonNull ImageView searchImage, @NonNull LinearLayout actionsLayout,
      @NonNull LinearLayout footerLayout, @NonNull ShimmerFrameLayout shimmerLayout,
      @NonNull EmptyStateBinding emptyBinding, @NonNull TextView titleText,
      @NonNull ProgressBar progressBar, @NonNull RelativeLayout rowOne,
      @NonNull RelativeLayout rowTwo, @NonNull RelativeLayout rowThree,
      @NonNull RelativeLayout rowFour, @NonNull RelativeLayout rowFive,
      @NonNull TextView subtitleText, @NonNull TextView detailText1, @NonNull TextView detailText2,
      @NonNull TextView detailText3, @NonNull TextView detailText4,
      @NonNull AppCompatTextView badgeText, @NonNull TextView hintText,
      @NonNull RelativeLayout tagLayout, @NonNull RelativeLayout chipLayout,
      @NonNull TextView captionText, @NonNull TextView footnoteText, @NonNull TextView priceText,
      @NonNull TextView dateText, @NonNull TextView statusText, @NonNull View dividerView) {
    this.rootFrame = rootFrame;
    this.toolbar = toolbar;
    this.animation = animation;
    this.contentLayout = contentLayout;
    this.backImage = backImage;
    this.coverImage = coverImage;
    this.collapsingToolbar = collapsingToolbar;
    this.headerImage = headerImage;
    this.iconImage = iconImage;
    this.shareImage = shareImage;
    this.closeImage = closeImage;
    this.statusBinding = statusBinding;
    this.menuImage = menuImage;
    this.searchImage = searchImage;
    this.actionsLayout = actionsLayout;
    this.footerLayout = footerLayout;
    this.shimmerLayout = shimmerLayout;
    this.emptyBinding = emptyBinding;
    this.titleText = titleText;
    this.progressBar = progressBar;
    this.rowOne = rowOne;
    this.rowTwo = rowTwo;
    this.rowThree = rowThree;
    this.rowFour = rowFour;
    this.rowFive = rowFive;
    this.subtitleText = subtitleText;
    this.detailText1 = detailText1;
    this.detailText2 = detailText2;
    this.detailText3 = detailText3;
    this.detailText4 = detailText4;
    this.badgeText = badgeText;
    this.hintText = hintText;
    this.tagLayout = tagLayout;
    this.chipLayout = chipLayout;
    this.captionText = captionText;
    this.footnoteText = footnoteText;
    this.priceText = priceText;
    this.dateText = dateText;
    this.statusText = statusText;
    this.dividerView = dividerView;
  }

  @Override
  @NonNull
  public View getRoot() {
    // Returns the FrameLayout given first to the constructor. This view, not contentLayout or a
    // nested binding's root, is the one a caller attaches.
    return rootFrame;
  }

}
