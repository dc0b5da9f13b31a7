/*
 * Binds the astro_category_list_item layout's fourteen views to final fields: eight TextViews,
 * four ImageViews, one plain View and one LinearLayout. bind runs the private constructor, which
 * resolves each id below the FrameLayout root in declaration order and casts it to the field's
 * type. A missing id throws NullPointerException and a wrong widget type throws
 * ClassCastException. A returned binding therefore has every field set.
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
import androidx.viewbinding.ViewBinding;
import com.telvavia.phone.advice.R;

/**
 * View binding for astro_category_list_item.
 */
public final class AstroCategoryListItemBinding implements ViewBinding {
  @NonNull
  public final FrameLayout root;

  @NonNull
  public final TextView astrologerType;

  @NonNull
  public final ImageView chargeIcon;

  /**
   * Declared as View, so the layout may use any widget type for this id.
   */
  @NonNull
  public final View clickArea;

  @NonNull
  public final TextView experienceText;

  @NonNull
  public final TextView languageText;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final ImageView offerImage;

  @NonNull
  public final TextView offerName;

  @NonNull
  public final TextView offerPrice;

  @NonNull
  public final ImageView profileImage;

  @NonNull
  public final TextView ratingText;

  /**
   * Must be a LinearLayout in the layout; any other type fails the cast in the constructor.
   */
  @NonNull
  public final LinearLayout shimmerLayout;

  @NonNull
  public final ImageView statusIcon;

  @NonNull
  public final TextView strikePrice;

  private AstroCategoryListItemBinding(@NonNull View root) {
    this.root = (FrameLayout) root;
    this.astrologerType = (TextView) required(root, R.id.astrologerType);
    this.chargeIcon = (ImageView) required(root, R.id.chargeIcon);
    this.clickArea = required(root, R.id.clickArea);
    this.experienceText = (TextView) required(root, R.id.experienceText);
    this.languageText = (TextView) required(root, R.id.languageText);
    this.nameText = (TextView) required(root, R.id.nameText);
    this.offerImage = (ImageView) required(root, R.id.offerImage);
    this.offerName = (TextView) required(root, R.id.offerName);
    this.offerPrice = (TextView) required(root, R.id.offerPrice);
    this.profileImage = (ImageView) required(root, R.id.profileImage);
    this.ratingText = (TextView) required(root, R.id.ratingText);
    this.shimmerLayout = (LinearLayout) required(root, R.id.shimmerLayout);
    this.statusIcon = (ImageView) required(root, R.id.statusIcon);
    this.strikePrice = (TextView) required(root, R.id.strikePrice);
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static AstroCategoryListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AstroCategoryListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated against parent but not attached here, so the root this binding wraps is always the
    // item view itself.
    View root = inflater.inflate(R.layout.astro_category_list_item, parent, false);
    // A true flag with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /** Binds the inflated astro_category_list_item; a missing view fails with its resource name. */
  @NonNull
  public static AstroCategoryListItemBinding bind(@NonNull View root) {
    return new AstroCategoryListItemBinding(root);
  }

  /** The view with the given id below root (root itself excluded, so a group may hold a child of its own id). */
  static View required(View root, int id) {
    if (root instanceof ViewGroup) {
      ViewGroup group = (ViewGroup) root;
      for (int i = 0; i < group.getChildCount(); i++) {
        // The lookup skips root itself. A root carrying one of these ids would not satisfy the
        // search; only a descendant would.
        View view = group.getChildAt(i).findViewById(id);
        if (view != null) {
          return view;
        }
      }
    }
    // getResourceName yields the full package:type/name string used in the exception message.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
