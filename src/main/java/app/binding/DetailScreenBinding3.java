/*
 * Holds references to the views of a large detail screen built on a ConstraintLayout root. These
 * include layout sections, plain divider and overlay views, images, Lottie animations, a GIF view,
 * two RecyclerViews and many text views, plus a nested binding for an included layout. No inflate
 * or bind is defined here, so whoever constructs it must already have resolved every view. The
 * constructor only copies each argument into its field, and getRoot returns the ConstraintLayout.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.telvavia.phone.advice.utils.GifImageView2;

public final class DetailScreenBinding3 implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final View divider;

  /**
   * This is a binding, not a View, so views of the included layout are reached through its own
   * fields rather than directly from this class.
   */
  @NonNull
  public final IncludedLayoutBinding includedLayout;

  @NonNull
  public final ConstraintLayout actionRow;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final ConstraintLayout headerLayout;

  @NonNull
  public final ConstraintLayout footerLayout;

  /**
   * Typed as plain View, like divider, so only View methods such as visibility or background are
   * available without a cast.
   */
  @NonNull
  public final View overlay;

  @NonNull
  public final ImageView avatarImage;

  /**
   * One of several LottieAnimationView fields. The others are pulseAnimation, successAnimation and
   * loadingAnimation.
   */
  @NonNull
  public final LottieAnimationView confettiAnimation;

  @NonNull
  public final ImageView badgeImage;

  @NonNull
  public final ImageView iconEighth;

  @NonNull
  public final ImageView iconFifth;

  /**
   * An app-specific image view type. Its argument must be that exact type or a subclass, not a
   * plain ImageView.
   */
  @NonNull
  public final GifImageView2 gifImage;

  @NonNull
  public final ImageView iconFirst;

  @NonNull
  public final ImageView iconFourth;

  @NonNull
  public final ImageView iconNinth;

  @NonNull
  public final ImageView iconSecond;

  @NonNull
  public final ImageView iconSeventh;

  @NonNull
  public final ImageView iconSixth;

  @NonNull
  public final LottieAnimationView pulseAnimation;

  @NonNull
  public final ImageView iconThird;

  @NonNull
  public final LottieAnimationView successAnimation;

  @NonNull
  public final LottieAnimationView loadingAnimation;

  @NonNull
  public final ConstraintLayout detailsLayout;

  @NonNull
  public final TextView buttonText;

  @NonNull
  public final TextView dateText;

  @NonNull
  public final TextView deliveryText;

  @NonNull
  public final LinearLayout infoLayout;

  @NonNull
  public final ConstraintLayout bottomLayout;

  @NonNull
  public final RelativeLayout emptyStateLayout;

  /**
   * gridView and listView are both RecyclerView, so passing them in swapped order compiles and
   * silently binds each to the other's view.
   */
  @NonNull
  public final RecyclerView gridView;

  @NonNull
  public final RecyclerView listView;

  /**
   * The text fields from here on share the TextView type. A misplaced argument in the
   * constructor's long run of TextView parameters compiles without error and binds the wrong view.
   */
  @NonNull
  public final TextView discountText;

  @NonNull
  public final TextView errorText;

  @NonNull
  public final TextView labelText;

  @NonNull
  public final TextView locationText;

  @NonNull
  public final TextView ratingText;

  @NonNull
  public final TextView reviewCountText;

  @NonNull
  public final TextView sellerText;

  @NonNull
  public final TextView stockText;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final TextView priceText;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView countText;

  @NonNull
  public final TextView messageText;

  @NonNull
  public final TextView noteText;

  @NonNull
  public final TextView infoText;

  /**
   * Parameter order differs from field declaration order in places. For example, the numbered icon
   * parameters run eighth, fifth, gif, first, fourth, ninth, second, seventh, sixth, pulse, third,
   * so match arguments by position against this list, not by the numbering.
   */
  public DetailScreenBinding3(@NonNull ConstraintLayout rootView, @NonNull View divider,
      @NonNull IncludedLayoutBinding includedLayout, @NonNull ConstraintLayout actionRow,
      @NonNull ConstraintLayout contentLayout, @NonNull ConstraintLayout headerLayout,
      @NonNull ConstraintLayout footerLayout, @NonNull View overlay,
      @NonNull ImageView avatarImage, @NonNull LottieAnimationView confettiAnimation,
      @NonNull ImageView badgeImage, @NonNull ImageView iconEighth, @NonNull ImageView iconFifth,
      @NonNull GifImageView2 gifImage, @NonNull ImageView iconFirst, @NonNull ImageView iconFourth,
      @NonNull ImageView iconNinth, @NonNull ImageView iconSecond, @NonNull ImageView iconSeventh,
      @NonNull ImageView iconSixth, @NonNull LottieAnimationView pulseAnimation,
      @NonNull ImageView iconThird, @NonNull LottieAnimationView successAnimation,
      @NonNull LottieAnimationView loadingAnimation, @NonNull ConstraintLayout detailsLayout,
      @NonNull TextView buttonText, @NonNull TextView dateText, @NonNull TextView deliveryText,
      @NonNull LinearLayout infoLayout, @NonNull ConstraintLayout bottomLayout,
      @NonNull RelativeLayout emptyStateLayout, @NonNull RecyclerView gridView,
      @NonNull RecyclerView listView, @NonNull TextView discountText, @NonNull TextView errorText,
      @NonNull TextView labelText, @NonNull TextView locationText, @NonNull TextView ratingText,
      @NonNull TextView reviewCountText, @NonNull TextView sellerText, @NonNull TextView stockText,
      @NonNull TextView timeText, @NonNull TextView titleText, @NonNull TextView subtitleText,
      @NonNull TextView statusText, @NonNull TextView priceText, @NonNull TextView nameText,
      @NonNull TextView countText, @NonNull TextView messageText, @NonNull TextView noteText,
      @NonNull TextView infoText) {
    this.rootLayout = rootView;
    this.divider = divider;
    this.includedLayout = includedLayout;
    this.actionRow = actionRow;
    this.contentLayout = contentLayout;
    this.headerLayout = headerLayout;
    this.footerLayout = footerLayout;
    this.overlay = overlay;
    this.avatarImage = avatarImage;
    this.confettiAnimation = confettiAnimation;
    this.badgeImage = badgeImage;
    this.iconEighth = iconEighth;
    this.iconFifth = iconFifth;
    this.gifImage = gifImage;
    this.iconFirst = iconFirst;
    this.iconFourth = iconFourth;
    this.iconNinth = iconNinth;
    this.iconSecond = iconSecond;
    this.iconSeventh = iconSeventh;
    this.iconSixth = iconSixth;
    this.pulseAnimation = pulseAnimation;
    this.iconThird = iconThird;
    this.successAnimation = successAnimation;
    this.loadingAnimation = loadingAnimation;
    this.detailsLayout = detailsLayout;
    this.buttonText = buttonText;
    this.dateText = dateText;
    this.deliveryText = deliveryText;
    this.infoLayout = infoLayout;
    this.bottomLayout = bottomLayout;
    this.emptyStateLayout = emptyStateLayout;
    this.gridView = gridView;
    this.listView = listView;
    this.discountText = discountText;
    this.errorText = errorText;
    this.labelText = labelText;
    this.locationText = locationText;
    this.ratingText = ratingText;
    this.reviewCountText = reviewCountText;
    this.sellerText = sellerText;
    this.stockText = stockText;
    this.timeText = timeText;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.statusText = statusText;
    this.priceText = priceText;
    this.nameText = nameText;
    this.countText = countText;
    this.messageText = messageText;
    this.noteText = noteText;
    this.infoText = infoText;
  }

  /**
   * Returns the ConstraintLayout passed as rootView, the top of the screen's tree.
   */
  @Override
  @NonNull
  public final View getRoot() {
    return rootLayout;
  }
}
