/*
 * Binds the review-list activity's view fields by looking up each id in a source view and casting
 * it to the type its field declares. The views include a progress bar, a RecyclerView, toolbar
 * widgets, text and image views, a RatingReviews view, five round-corner progress bars and a
 * RelativeLayout. The one-argument constructor uses the activity window's decor view as the
 * source, so the whole layout is searched. unbind clears the target first and then sets each of
 * the same fields to null, so it can succeed only once per binding object.
 */
package com.telvavia.phone.advice.javaclass;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.akexorcist.roundcornerprogressbar.RoundCornerProgressBar;
import com.telvavia.phone.advice.R;
import com.telvavia.phone.advice.utils.RatingReviews;

public class ReviewList_ViewBinding implements Unbinder {
  /**
   * Holds the activity whose fields were filled; unbind sets it to null, which also marks the
   * binding as used.
   */
  private ReviewList target;

  @UiThread
  public ReviewList_ViewBinding(ReviewList target) {
    // Passes the window's decor view so that ids anywhere in the activity's layout can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReviewList_ViewBinding(ReviewList target, View source) {
    // The target is stored before any lookup, so an exception during the lookups still leaves it
    // set for unbind.
    this.target = target;

    // Each lookup throws an IllegalStateException naming the quoted field if the id is absent from
    // the source or the view has another type, so the layout must contain all the ids below with
    // matching view classes.
    target.recyclerprogress = Utils.findRequiredViewAsType(source, R.id.recyclerprogress, "field 'recyclerprogress'", ProgressBar.class);
    target.reviewlist = Utils.findRequiredViewAsType(source, R.id.reviewlist, "field 'reviewlist'", RecyclerView.class);
    target.imgvAstroImage = Utils.findRequiredViewAsType(source, R.id.imgvAstroImage, "field 'imgvAstroImage'", ImageView.class);
    target.toolBar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'toolBar'", Toolbar.class);
    target.toolbar_title = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbar_title'", TextView.class);
    target.tvAstroNameName = Utils.findRequiredViewAsType(source, R.id.tvAstroNameName, "field 'tvAstroNameName'", TextView.class);
    target.tvAstroCategoryNameDltd = Utils.findRequiredViewAsType(source, R.id.tvAstroCategoryNameDltd, "field 'tvAstroCategoryNameDltd'", TextView.class);
    // Cast to the RatingReviews type from the app's utils package, so the view with this id in the
    // layout must be that class.
    target.ratingReviews = Utils.findRequiredViewAsType(source, R.id.ratingReviews, "field 'ratingReviews'", RatingReviews.class);
    // The five progress bars use the round-corner progress bar library's type and are bound by the
    // ids progresFive down to progresOne.
    target.progresFive = Utils.findRequiredViewAsType(source, R.id.progresFive, "field 'progresFive'", RoundCornerProgressBar.class);
    target.progresFour = Utils.findRequiredViewAsType(source, R.id.progresFour, "field 'progresFour'", RoundCornerProgressBar.class);
    target.progresThree = Utils.findRequiredViewAsType(source, R.id.progresThree, "field 'progresThree'", RoundCornerProgressBar.class);
    target.progresTwo = Utils.findRequiredViewAsType(source, R.id.progresTwo, "field 'progresTwo'", RoundCornerProgressBar.class);
    target.progresOne = Utils.findRequiredViewAsType(source, R.id.progresOne, "field 'progresOne'", RoundCornerProgressBar.class);
    target.tvNumerOfFiveStar = Utils.findRequiredViewAsType(source, R.id.tvNumerOfFiveStar, "field 'tvNumerOfFiveStar'", TextView.class);
    target.tvNumerOfFourStar = Utils.findRequiredViewAsType(source, R.id.tvNumerOfFourStar, "field 'tvNumerOfFourStar'", TextView.class);
    target.tvNumerOfThreeStar = Utils.findRequiredViewAsType(source, R.id.tvNumerOfThreeStar, "field 'tvNumerOfThreeStar'", TextView.class);
    target.tvNumerOfTwoStar = Utils.findRequiredViewAsType(source, R.id.tvNumerOfTwoStar, "field 'tvNumerOfTwoStar'", TextView.class);
    target.tvNumerOfOneStar = Utils.findRequiredViewAsType(source, R.id.tvNumerOfOneStar, "field 'tvNumerOfOneStar'", TextView.class);
    target.tvHeading = Utils.findRequiredViewAsType(source, R.id.tvHeading, "field 'tvHeading'", TextView.class);
    target.tvRatingAverage = Utils.findRequiredViewAsType(source, R.id.tvRatingAverage, "field 'tvRatingAverage'", TextView.class);
    // The star1 to star5 image views are bound in the same way as plain ImageView instances.
    target.star1 = Utils.findRequiredViewAsType(source, R.id.star1, "field 'star1'", ImageView.class);
    target.star2 = Utils.findRequiredViewAsType(source, R.id.star2, "field 'star2'", ImageView.class);
    target.star3 = Utils.findRequiredViewAsType(source, R.id.star3, "field 'star3'", ImageView.class);
    target.star4 = Utils.findRequiredViewAsType(source, R.id.star4, "field 'star4'", ImageView.class);
    target.star5 = Utils.findRequiredViewAsType(source, R.id.star5, "field 'star5'", ImageView.class);
    target.tvFiveStar = Utils.findRequiredViewAsType(source, R.id.tvFiveStar, "field 'tvFiveStar'", TextView.class);
    target.tvFourStar = Utils.findRequiredViewAsType(source, R.id.tvFourStar, "field 'tvFourStar'", TextView.class);
    target.tvThreeStar = Utils.findRequiredViewAsType(source, R.id.tvThreeStar, "field 'tvThreeStar'", TextView.class);
    target.tvTwoStar = Utils.findRequiredViewAsType(source, R.id.tvTwoStar, "field 'tvTwoStar'", TextView.class);
    target.tvOneStar = Utils.findRequiredViewAsType(source, R.id.tvOneStar, "field 'tvOneStar'", TextView.class);
    // The last lookup; if any earlier lookup throws, this field and the ones between stay unset.
    target.relMainView = Utils.findRequiredViewAsType(source, R.id.relMainView, "field 'relMainView'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copies the field into a local variable so the target can still be cleared after the field is
    // set to null.
    ReviewList target = this.target;
    // Calling unbind again after a successful call throws here, before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls exactly the fields the constructor set, in the same order, so the activity keeps no
    // references to the released views.
    target.recyclerprogress = null;
    target.reviewlist = null;
    target.imgvAstroImage = null;
    target.toolBar = null;
    target.toolbar_title = null;
    target.tvAstroNameName = null;
    target.tvAstroCategoryNameDltd = null;
    target.ratingReviews = null;
    target.progresFive = null;
    target.progresFour = null;
    target.progresThree = null;
    target.progresTwo = null;
    target.progresOne = null;
    target.tvNumerOfFiveStar = null;
    target.tvNumerOfFourStar = null;
    target.tvNumerOfThreeStar = null;
    target.tvNumerOfTwoStar = null;
    target.tvNumerOfOneStar = null;
    target.tvHeading = null;
    target.tvRatingAverage = null;
    target.star1 = null;
    target.star2 = null;
    target.star3 = null;
    target.star4 = null;
    target.star5 = null;
    target.tvFiveStar = null;
    target.tvFourStar = null;
    target.tvThreeStar = null;
    target.tvTwoStar = null;
    target.tvOneStar = null;
    target.relMainView = null;
  }
}
