/*
 * Binds the product_rating_review layout: five progress bars and five texts, one for each star
 * level from one to five, plus an average text, a count text, the review list and a toolbar group.
 * inflate creates the tree and can add it to a parent, bind passes the root to the private
 * constructor, and the constructor resolves each id with required, which throws with the id's name
 * when a view is absent. The toolbar include is resolved last, and ToolbarBindingViews then
 * searches it for its title and toolbar.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.akexorcist.roundcornerprogressbar.RoundCornerProgressBar;
import com.telvavia.phone.advice.R;

/**
 * View binding for product_rating_review.
 */
public final class ProductRatingReviewBinding implements ViewBinding {
  @NonNull
  public final FrameLayout root;

  /**
   * One of five fields typed as the RoundCornerProgressBar library class; the layout must use that
   * class at these ids, or the cast throws ClassCastException.
   */
  @NonNull
  public final RoundCornerProgressBar progressFiveStar;

  @NonNull
  public final RoundCornerProgressBar progressFourStar;

  @NonNull
  public final RoundCornerProgressBar progressOneStar;

  @NonNull
  public final RoundCornerProgressBar progressThreeStar;

  @NonNull
  public final RoundCornerProgressBar progressTwoStar;

  @NonNull
  public final RecyclerView reviewList;

  @NonNull
  public final TextView textAverageRating;

  @NonNull
  public final TextView textFiveStar;

  @NonNull
  public final TextView textFourStar;

  @NonNull
  public final TextView textOneStar;

  @NonNull
  public final TextView textRatingCount;

  @NonNull
  public final TextView textThreeStar;

  @NonNull
  public final TextView textTwoStar;

  @NonNull
  public final ToolbarBindingViews toolbarBinding;

  private ProductRatingReviewBinding(@NonNull View root) {
    this.root = (FrameLayout) root;
    // Lookups run in alphabetical order of field name, not in star order, so with several ids
    // missing the exception names the first one in this sequence, e.g. progressFiveStar before
    // progressOneStar.
    this.progressFiveStar = (RoundCornerProgressBar) required(root, R.id.progressFiveStar);
    this.progressFourStar = (RoundCornerProgressBar) required(root, R.id.progressFourStar);
    this.progressOneStar = (RoundCornerProgressBar) required(root, R.id.progressOneStar);
    this.progressThreeStar = (RoundCornerProgressBar) required(root, R.id.progressThreeStar);
    this.progressTwoStar = (RoundCornerProgressBar) required(root, R.id.progressTwoStar);
    this.reviewList = (RecyclerView) required(root, R.id.reviewList);
    this.textAverageRating = (TextView) required(root, R.id.textAverageRating);
    this.textFiveStar = (TextView) required(root, R.id.textFiveStar);
    this.textFourStar = (TextView) required(root, R.id.textFourStar);
    this.textOneStar = (TextView) required(root, R.id.textOneStar);
    this.textRatingCount = (TextView) required(root, R.id.textRatingCount);
    this.textThreeStar = (TextView) required(root, R.id.textThreeStar);
    this.textTwoStar = (TextView) required(root, R.id.textTwoStar);
    // Runs after every other lookup, so a missing view inside the toolbar is reported only when
    // all top-level ids exist.
    this.toolbarBinding = new ToolbarBindingViews(required(root, R.id.toolbarBinding));
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static ProductRatingReviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProductRatingReviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.product_rating_review, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /** Binds the inflated product_rating_review; a missing view fails with its resource name. */
  @NonNull
  public static ProductRatingReviewBinding bind(@NonNull View root) {
    return new ProductRatingReviewBinding(root);
  }

  /** The view with the given id below root (root itself excluded, so a group may hold a child of its own id). */
  static View required(View root, int id) {
    if (root instanceof ViewGroup) {
      ViewGroup group = (ViewGroup) root;
      for (int i = 0; i < group.getChildCount(); i++) {
        // findViewById on a child also tests the child itself, so a direct child carrying the id
        // is returned at once.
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
   * Holds only a title text and a toolbar; its package-private constructor takes the include root
   * found by the outer constructor.
   */
  public static final class ToolbarBindingViews {
    @NonNull
    public final LinearLayout root;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final Toolbar toolbar;

    ToolbarBindingViews(@NonNull View root) {
      this.root = (LinearLayout) root;
      // required leaves out the include root itself, so titleText and toolbar must be its
      // descendants.
      this.titleText = (TextView) required(root, R.id.titleText);
      this.toolbar = (Toolbar) required(root, R.id.toolbar);
    }

    @NonNull
    public LinearLayout getRoot() {
      return root;
    }
  }
}
