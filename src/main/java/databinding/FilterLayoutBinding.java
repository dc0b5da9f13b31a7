/*
 * Binds the filter_layout screen: label and heading texts, three rating option texts, min and max
 * price texts with a MultiSlider, four RecyclerViews and an included toolbar. Most fields are
 * looked up directly below the FrameLayout root. The toolbarLayout view is found the same way,
 * then wrapped in the nested ToolbarLayout class, which resolves its own toolbar and title below
 * that view. Construction therefore fills the outer fields first and the toolbar pieces last, and
 * any missing view or wrong type stops the whole binding.
 */
package databinding;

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
import com.telvavia.phone.advice.R;

/**
 * View binding for filter_layout.
 */
public final class FilterLayoutBinding implements ViewBinding {
  @NonNull
  public final FrameLayout root;

  @NonNull
  public final TextView btvAddFilter;

  /**
   * Declared with its fully qualified library class rather than an import; the constructor's cast
   * uses the same type.
   */
  @NonNull
  public final io.apptik.widget.MultiSlider priceSlider;

  @NonNull
  public final RecyclerView rvCategories;

  @NonNull
  public final RecyclerView rvCities;

  @NonNull
  public final RecyclerView rvLanguages;

  @NonNull
  public final RecyclerView rvTopics;

  @NonNull
  public final TextView tvAstroAllRating;

  @NonNull
  public final TextView tvAstroRatingFive;

  @NonNull
  public final TextView tvAstroRatingFromThree;

  @NonNull
  public final TextView tvCategoryLabel;

  @NonNull
  public final TextView tvHeading;

  @NonNull
  public final TextView tvMaxPrice;

  @NonNull
  public final TextView tvMinPrice;

  @NonNull
  public final TextView tvPriceLabel;

  @NonNull
  public final TextView tvRatingLabel;

  @NonNull
  public final TextView tvSubHeading;

  @NonNull
  public final TextView tvTopicLabel;

  /**
   * Not a view but a holder for the included toolbar's views, built from the view with id
   * toolbarLayout.
   */
  @NonNull
  public final ToolbarLayout toolbarLayout;

  private FilterLayoutBinding(@NonNull View root) {
    this.root = (FrameLayout) root;
    this.btvAddFilter = (TextView) required(root, R.id.btvAddFilter);
    this.priceSlider = (io.apptik.widget.MultiSlider) required(root, R.id.priceSlider);
    this.rvCategories = (RecyclerView) required(root, R.id.rvCategories);
    this.rvCities = (RecyclerView) required(root, R.id.rvCities);
    this.rvLanguages = (RecyclerView) required(root, R.id.rvLanguages);
    this.rvTopics = (RecyclerView) required(root, R.id.rvTopics);
    this.tvAstroAllRating = (TextView) required(root, R.id.tvAstroAllRating);
    this.tvAstroRatingFive = (TextView) required(root, R.id.tvAstroRatingFive);
    this.tvAstroRatingFromThree = (TextView) required(root, R.id.tvAstroRatingFromThree);
    this.tvCategoryLabel = (TextView) required(root, R.id.tvCategoryLabel);
    this.tvHeading = (TextView) required(root, R.id.tvHeading);
    this.tvMaxPrice = (TextView) required(root, R.id.tvMaxPrice);
    this.tvMinPrice = (TextView) required(root, R.id.tvMinPrice);
    this.tvPriceLabel = (TextView) required(root, R.id.tvPriceLabel);
    this.tvRatingLabel = (TextView) required(root, R.id.tvRatingLabel);
    this.tvSubHeading = (TextView) required(root, R.id.tvSubHeading);
    this.tvTopicLabel = (TextView) required(root, R.id.tvTopicLabel);
    // Built last: the included view is found below the root first, and ToolbarLayout then searches
    // only beneath it for toolbar and toolbarTitle.
    this.toolbarLayout = new ToolbarLayout(required(root, R.id.toolbarLayout));
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static FilterLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FilterLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.filter_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /** Binds the inflated filter_layout; a missing view fails with its resource name. */
  @NonNull
  public static FilterLayoutBinding bind(@NonNull View root) {
    return new FilterLayoutBinding(root);
  }

  /** The view with the given id below root (root itself excluded, so a group may hold a child of its own id). */
  static View required(View root, int id) {
    if (root instanceof ViewGroup) {
      ViewGroup group = (ViewGroup) root;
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
   * Groups the views of the included toolbar; it reuses the outer class's static required, so its
   * lookups fail the same way.
   */
  public static final class ToolbarLayout {
    @NonNull
    public final LinearLayout root;

    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final TextView toolbarTitle;

    ToolbarLayout(@NonNull View root) {
      // The included view's root must be a LinearLayout, or this cast throws.
      this.root = (LinearLayout) root;
      // Because the search starts below the included root, a toolbar id elsewhere in filter_layout
      // is not picked up here.
      this.toolbar = (Toolbar) required(root, R.id.toolbar);
      this.toolbarTitle = (TextView) required(root, R.id.toolbarTitle);
    }

    @NonNull
    public LinearLayout getRoot() {
      return root;
    }
  }
}
