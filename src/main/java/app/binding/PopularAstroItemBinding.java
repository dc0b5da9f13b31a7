/*
 * Maps an inflated popular_astro_item tree onto typed final fields for one list entry. The two
 * inflate overloads and bind all funnel into the private constructor. The constructor resolves
 * each id with required in a fixed order and casts the result to its field's type. A missing id or
 * a view of the wrong type makes construction fail, so callers either get every view or an
 * exception.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.telvavia.phone.advice.R;

/**
 * View binding for popular_astro_item.
 */
public final class PopularAstroItemBinding implements ViewBinding {
  @NonNull
  public final FrameLayout root;

  @NonNull
  public final View astroCard;

  @NonNull
  public final TextView astrologerTypeText;

  @NonNull
  public final ImageView currencyIcon;

  @NonNull
  public final TextView experienceText;

  @NonNull
  public final TextView languageText;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView offerPriceText;

  @NonNull
  public final ShimmerFrameLayout offerShimmer;

  @NonNull
  public final TextView offerText;

  @NonNull
  public final TextView priceText;

  @NonNull
  public final ImageView profileImage;

  @NonNull
  public final TextView ratingText;

  @NonNull
  public final ImageView statusDot;

  private PopularAstroItemBinding(@NonNull View root) {
    // The root must be a FrameLayout, or the cast throws before any lookup runs.
    this.root = (FrameLayout) root;
    // astroCard is kept as plain View, so no cast is applied to it.
    this.astroCard = required(root, R.id.astroCard);
    this.astrologerTypeText = (TextView) required(root, R.id.astrologerTypeText);
    this.currencyIcon = (ImageView) required(root, R.id.currencyIcon);
    this.experienceText = (TextView) required(root, R.id.experienceText);
    this.languageText = (TextView) required(root, R.id.languageText);
    this.nameText = (TextView) required(root, R.id.nameText);
    this.offerPriceText = (TextView) required(root, R.id.offerPriceText);
    // This cast needs the view with this id to be a ShimmerFrameLayout from the shimmer library.
    this.offerShimmer = (ShimmerFrameLayout) required(root, R.id.offerShimmer);
    this.offerText = (TextView) required(root, R.id.offerText);
    this.priceText = (TextView) required(root, R.id.priceText);
    this.profileImage = (ImageView) required(root, R.id.profileImage);
    this.ratingText = (TextView) required(root, R.id.ratingText);
    this.statusDot = (ImageView) required(root, R.id.statusDot);
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static PopularAstroItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopularAstroItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached and added by hand below, so a true attachToParent needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.popular_astro_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /** Binds the inflated popular_astro_item; a missing view fails with its resource name. */
  @NonNull
  public static PopularAstroItemBinding bind(@NonNull View root) {
    return new PopularAstroItemBinding(root);
  }

  /** The view with the given id below root (root itself excluded, so a group may hold a child of its own id). */
  static View required(View root, int id) {
    if (root instanceof ViewGroup) {
      ViewGroup group = (ViewGroup) root;
      for (int i = 0; i < group.getChildCount(); i++) {
        // The search is depth-first through each child's subtree in index order, and the first hit
        // is returned. If the id appears twice, the copy under the earlier child is the one bound.
        View view = group.getChildAt(i).findViewById(id);
        if (view != null) {
          return view;
        }
      }
    }
    // The message names the missing id by resource name. It is reached when root is not a
    // ViewGroup or when no child holds the id.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
