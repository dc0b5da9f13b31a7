/*
 * Binds the astrologer_filter layout's twenty views to final fields. They are six ll-prefixed
 * views, six indicator Views, a price range slider with min and max price texts, the rlPriceRange
 * group, the rvFilterOptions list, and the close, apply and clear controls. bind runs the private
 * constructor, which resolves every id below the FrameLayout root in declaration order and casts
 * it. The binding therefore exists only if every id is present with the expected widget type.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.slider.RangeSlider;
import com.telvavia.phone.advice.R;

/**
 * View binding for astrologer_filter.
 */
public final class AstrologerFilterBinding implements ViewBinding {
  @NonNull
  public final FrameLayout root;

  /**
   * The indicators are plain View fields, so each is checked for presence only, not for widget
   * type.
   */
  @NonNull
  public final View categoryIndicator;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final View languageIndicator;

  @NonNull
  public final LinearLayout llCategory;

  @NonNull
  public final LinearLayout llLanguage;

  @NonNull
  public final LinearLayout llLocation;

  /**
   * Unlike the other ll fields, this one is cast to TextView, so the layout must give llPrice a
   * TextView or binding throws ClassCastException.
   */
  @NonNull
  public final TextView llPrice;

  @NonNull
  public final LinearLayout llRating;

  @NonNull
  public final LinearLayout llTopic;

  @NonNull
  public final View locationIndicator;

  @NonNull
  public final View priceIndicator;

  /**
   * RangeSlider comes from the Material Components library; the layout must use that class or a
   * subclass for the cast to succeed.
   */
  @NonNull
  public final RangeSlider priceRangeSlider;

  @NonNull
  public final View ratingIndicator;

  @NonNull
  public final LinearLayout rlPriceRange;

  @NonNull
  public final RecyclerView rvFilterOptions;

  @NonNull
  public final View topicIndicator;

  @NonNull
  public final TextView tvApply;

  @NonNull
  public final TextView tvClearFilter;

  @NonNull
  public final TextView tvMaxPrice;

  @NonNull
  public final TextView tvMinPrice;

  private AstrologerFilterBinding(@NonNull View root) {
    this.root = (FrameLayout) root;
    this.categoryIndicator = required(root, R.id.categoryIndicator);
    this.ivClose = (ImageView) required(root, R.id.ivClose);
    this.languageIndicator = required(root, R.id.languageIndicator);
    this.llCategory = (LinearLayout) required(root, R.id.llCategory);
    this.llLanguage = (LinearLayout) required(root, R.id.llLanguage);
    this.llLocation = (LinearLayout) required(root, R.id.llLocation);
    this.llPrice = (TextView) required(root, R.id.llPrice);
    this.llRating = (LinearLayout) required(root, R.id.llRating);
    this.llTopic = (LinearLayout) required(root, R.id.llTopic);
    this.locationIndicator = required(root, R.id.locationIndicator);
    this.priceIndicator = required(root, R.id.priceIndicator);
    this.priceRangeSlider = (RangeSlider) required(root, R.id.priceRangeSlider);
    this.ratingIndicator = required(root, R.id.ratingIndicator);
    this.rlPriceRange = (LinearLayout) required(root, R.id.rlPriceRange);
    this.rvFilterOptions = (RecyclerView) required(root, R.id.rvFilterOptions);
    this.topicIndicator = required(root, R.id.topicIndicator);
    this.tvApply = (TextView) required(root, R.id.tvApply);
    this.tvClearFilter = (TextView) required(root, R.id.tvClearFilter);
    this.tvMaxPrice = (TextView) required(root, R.id.tvMaxPrice);
    this.tvMinPrice = (TextView) required(root, R.id.tvMinPrice);
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static AstrologerFilterBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root's layout_ attributes are not turned into layout params until the
    // root is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AstrologerFilterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.astrologer_filter, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  /** Binds the inflated astrologer_filter; a missing view fails with its resource name. */
  @NonNull
  public static AstrologerFilterBinding bind(@NonNull View root) {
    return new AstrologerFilterBinding(root);
  }

  /** The view with the given id below root (root itself excluded, so a group may hold a child of its own id). */
  static View required(View root, int id) {
    if (root instanceof ViewGroup) {
      ViewGroup group = (ViewGroup) root;
      for (int i = 0; i < group.getChildCount(); i++) {
        // Tries direct children in order, each with its whole subtree, and never matches root's
        // own id. For example, if rvFilterOptions sat under two children, the earlier child's view
        // is returned.
        View view = group.getChildAt(i).findViewById(id);
        if (view != null) {
          return view;
        }
      }
    }
    // Reached when no child of root holds the id, or when root is not a ViewGroup at all.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
