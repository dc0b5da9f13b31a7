/*
 * Binds a single astrologer entry whose root is a LinearLayout. inflate creates the entry's views
 * and bind resolves them by id through required. The public constructor accepts fourteen
 * ready-made views instead and assigns them without any lookup. Both paths fill the same final
 * fields.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import com.google.android.material.card.MaterialCardView;
import android.widget.LinearLayout;
import com.google.android.material.imageview.ShapeableImageView;
import com.facebook.shimmer.ShimmerFrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.textfield.TextInputLayout;
import com.telvavia.phone.advice.R;

/**
 * View binding for databinding_astrologer_item.
 */
public final class AstrologerItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final ImageView currencyImage;

  @NonNull
  public final TextView experienceView;

  @NonNull
  public final TextView languageView;

  @NonNull
  public final TextView nameView;

  @NonNull
  public final ShimmerFrameLayout offerLabel;

  @NonNull
  public final TextView offerNameView;

  @NonNull
  public final TextView offerPhoneCharge;

  @NonNull
  public final ImageView profileImage;

  @NonNull
  public final TextView ratingView;

  @NonNull
  public final TextView strikePhoneCharge;

  @NonNull
  public final ImageView tileImage;

  @NonNull
  public final MaterialCardView cardView;

  @NonNull
  public final ImageView statusImage;

  /**
   * Thirteen lookups run in field order, and the first missing id throws. For example, if
   * ratingView is absent, the nine lookups before it succeed and the tenth throws.
   */
  private AstrologerItemBinding(@NonNull View root) {
    this.root = (LinearLayout) root;
    this.currencyImage = (ImageView) required(root, R.id.currencyImage);
    this.experienceView = (TextView) required(root, R.id.experienceView);
    this.languageView = (TextView) required(root, R.id.languageView);
    this.nameView = (TextView) required(root, R.id.nameView);
    // The view found for offerLabel must be a ShimmerFrameLayout or the cast fails.
    this.offerLabel = (ShimmerFrameLayout) required(root, R.id.offerLabel);
    this.offerNameView = (TextView) required(root, R.id.offerNameView);
    this.offerPhoneCharge = (TextView) required(root, R.id.offerPhoneCharge);
    // The cast here only requires an ImageView. The public constructor, by contrast, only accepts
    // a ShapeableImageView for this field.
    this.profileImage = (ImageView) required(root, R.id.profileImage);
    this.ratingView = (TextView) required(root, R.id.ratingView);
    this.strikePhoneCharge = (TextView) required(root, R.id.strikePhoneCharge);
    this.tileImage = (ImageView) required(root, R.id.tileImage);
    this.cardView = (MaterialCardView) required(root, R.id.cardView);
    this.statusImage = (ImageView) required(root, R.id.statusImage);
  }

  /**
   * Arguments are stored directly with no lookup, so they need not come from the layout this class
   * inflates.
   */
  public AstrologerItemBinding(@NonNull LinearLayout root, @NonNull ShapeableImageView profileImage, @NonNull MaterialCardView cardView, @NonNull ImageView currencyImage, @NonNull ImageView tileImage, @NonNull ImageView statusImage, @NonNull ShimmerFrameLayout offerLabel, @NonNull TextView strikePhoneCharge, @NonNull TextView nameView, @NonNull TextView offerPhoneCharge, @NonNull TextView ratingView, @NonNull TextView offerNameView, @NonNull TextView experienceView, @NonNull TextView languageView) {
    this.root = root;
    this.profileImage = profileImage;
    this.cardView = cardView;
    this.currencyImage = currencyImage;
    this.tileImage = tileImage;
    this.statusImage = statusImage;
    this.offerLabel = offerLabel;
    this.strikePhoneCharge = strikePhoneCharge;
    this.nameView = nameView;
    this.offerPhoneCharge = offerPhoneCharge;
    this.ratingView = ratingView;
    this.offerNameView = offerNameView;
    this.experienceView = experienceView;
    this.languageView = languageView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static AstrologerItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AstrologerItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated with parent for layout params but is not attached here, so bind
    // receives the LinearLayout itself.
    View root = inflater.inflate(R.layout.databinding_astrologer_item, parent, false);
    // A true flag with a null parent fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /** Binds the inflated databinding_astrologer_item; a missing view fails with its resource name. */
  @NonNull
  public static AstrologerItemBinding bind(@NonNull View root) {
    return new AstrologerItemBinding(root);
  }

  /** The view with the given id below root (root itself excluded, so a group may hold a child of its own id). */
  static View required(View root, int id) {
    if (root instanceof ViewGroup) {
      ViewGroup group = (ViewGroup) root;
      // Each child is checked along with its own subtree; the first match by child index is
      // returned.
      for (int i = 0; i < group.getChildCount(); i++) {
        View view = group.getChildAt(i).findViewById(id);
        if (view != null) {
          return view;
        }
      }
    }
    // The exception message carries the full resource name of the missing id.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
