/*
 * Gives typed, final access to every view of one inflated astrologer row. inflate creates the row
 * from its layout without attaching it, adds it to the parent only on request, and passes it to
 * bind, which runs the private constructor. The constructor resolves each child once through
 * required. required searches below the root and throws NullPointerException naming the resource
 * of the first absent id. A binding therefore exists only when every view was found with the
 * expected class.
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
import com.google.android.material.textfield.TextInputLayout;
import com.telvavia.phone.advice.R;
import com.telvavia.phone.advice.utils.CircleImageView;

/**
 * View binding for binding_astrologer_item.
 */
public final class AstrologerItemBinding implements ViewBinding {
  @NonNull
  public final FrameLayout root;

  @NonNull
  public final View badgeView;

  @NonNull
  public final TextView callButton;

  @NonNull
  public final LinearLayout callLayout;

  @NonNull
  public final ImageView callOfflineIcon;

  @NonNull
  public final ImageView categoryIcon;

  @NonNull
  public final TextView categoryText;

  @NonNull
  public final TextView chatButton;

  @NonNull
  public final LinearLayout chatLayout;

  @NonNull
  public final ImageView chatOfflineIcon;

  @NonNull
  public final TextView experienceText;

  @NonNull
  public final TextView followButton;

  @NonNull
  public final ImageView ivProfile;

  @NonNull
  public final CircleImageView ivStatusCircle;

  @NonNull
  public final ImageView languageIcon;

  @NonNull
  public final TextView languageText;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final LinearLayout offerLayout;

  @NonNull
  public final LinearLayout offerNameContainer;

  @NonNull
  public final TextView offerNameText;

  @NonNull
  public final TextView offerText;

  @NonNull
  public final View offlineCallView;

  @NonNull
  public final View offlineChatView;

  @NonNull
  public final TextView priceText;

  @NonNull
  public final ImageView profileImage;

  @NonNull
  public final ImageView ratingIcon;

  @NonNull
  public final LinearLayout ratingLayout;

  @NonNull
  public final TextView ratingText;

  @NonNull
  public final View rootView;

  @NonNull
  public final CircleImageView statusCircle;

  @NonNull
  public final CircleImageView statusIndicator;

  @NonNull
  public final TextView tileText;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView tvCategory;

  @NonNull
  public final TextView tvConsulationStatus;

  @NonNull
  public final TextView tvExperience;

  @NonNull
  public final TextView tvFollow;

  @NonNull
  public final TextView tvLanguage;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvRating;

  @NonNull
  public final TextView waitTimeText;

  /**
   * Reached only through bind. Every view is resolved here once, so the fields can be final and
   * later reads do no search. The lookups run top to bottom and the first absent id throws, so no
   * half-filled binding is ever returned to a caller.
   */
  private AstrologerItemBinding(@NonNull View root) {
    // The cast comes before any lookup, so a root that is not a FrameLayout fails with
    // ClassCastException even when every child id is present.
    this.root = (FrameLayout) root;
    // badgeView, offlineCallView and offlineChatView are stored uncast, so any view class is
    // accepted under those ids. Every other lookup throws ClassCastException when the view found
    // under its id has a different class.
    this.badgeView = required(root, R.id.badgeView);
    this.callButton = (TextView) required(root, R.id.callButton);
    this.callLayout = (LinearLayout) required(root, R.id.callLayout);
    this.callOfflineIcon = (ImageView) required(root, R.id.callOfflineIcon);
    this.categoryIcon = (ImageView) required(root, R.id.categoryIcon);
    this.categoryText = (TextView) required(root, R.id.categoryText);
    this.chatButton = (TextView) required(root, R.id.chatButton);
    this.chatLayout = (LinearLayout) required(root, R.id.chatLayout);
    this.chatOfflineIcon = (ImageView) required(root, R.id.chatOfflineIcon);
    this.experienceText = (TextView) required(root, R.id.experienceText);
    this.followButton = (TextView) required(root, R.id.followButton);
    this.ivProfile = (ImageView) required(root, R.id.ivProfile);
    // ivStatusCircle, statusCircle and statusIndicator must be the project's CircleImageView, not
    // a plain ImageView, or this cast fails.
    this.ivStatusCircle = (CircleImageView) required(root, R.id.ivStatusCircle);
    this.languageIcon = (ImageView) required(root, R.id.languageIcon);
    this.languageText = (TextView) required(root, R.id.languageText);
    this.nameText = (TextView) required(root, R.id.nameText);
    this.offerLayout = (LinearLayout) required(root, R.id.offerLayout);
    this.offerNameContainer = (LinearLayout) required(root, R.id.offerNameContainer);
    this.offerNameText = (TextView) required(root, R.id.offerNameText);
    this.offerText = (TextView) required(root, R.id.offerText);
    this.offlineCallView = required(root, R.id.offlineCallView);
    this.offlineChatView = required(root, R.id.offlineChatView);
    this.priceText = (TextView) required(root, R.id.priceText);
    this.profileImage = (ImageView) required(root, R.id.profileImage);
    this.ratingIcon = (ImageView) required(root, R.id.ratingIcon);
    this.ratingLayout = (LinearLayout) required(root, R.id.ratingLayout);
    this.ratingText = (TextView) required(root, R.id.ratingText);
    // The free list's rows read the row itself under this name (their ViewHolder's item view).
    this.rootView = root;
    this.statusCircle = (CircleImageView) required(root, R.id.statusCircle);
    this.statusIndicator = (CircleImageView) required(root, R.id.statusIndicator);
    this.tileText = (TextView) required(root, R.id.tileText);
    this.titleText = (TextView) required(root, R.id.titleText);
    this.tvCategory = (TextView) required(root, R.id.tvCategory);
    this.tvConsulationStatus = (TextView) required(root, R.id.tvConsulationStatus);
    this.tvExperience = (TextView) required(root, R.id.tvExperience);
    this.tvFollow = (TextView) required(root, R.id.tvFollow);
    this.tvLanguage = (TextView) required(root, R.id.tvLanguage);
    this.tvName = (TextView) required(root, R.id.tvName);
    this.tvRating = (TextView) required(root, R.id.tvRating);
    this.waitTimeText = (TextView) required(root, R.id.waitTimeText);
  }

  /**
   * Returns the FrameLayout held since construction, the same object that rootView holds.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  /**
   * With a null parent the inflater has nothing to build layout params from, so the layout root's
   * layout_ attributes are not applied; use an overload with a parent when they matter.
   */
  @NonNull
  public static AstrologerItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is used only to build the root's layout params; the row is not added to it.
   */
  @NonNull
  public static AstrologerItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent) {
    return inflate(inflater, parent, false);
  }

  @NonNull
  public static AstrologerItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false keeps the returned view as the layout root. With true the
    // inflater would return the parent instead, and bind would then cast and search the wrong
    // view.
    View root = inflater.inflate(R.layout.binding_astrologer_item, parent, false);
    if (attachToParent) {
      // The view is added only after inflating and only on request, so a caller passing true must
      // also pass a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  /** Binds the inflated binding_astrologer_item; a missing view fails with its resource name. */
  @NonNull
  public static AstrologerItemBinding bind(@NonNull View root) {
    return new AstrologerItemBinding(root);
  }

  /** The view with the given id below root (root itself excluded, so a group may hold a child of its own id). */
  static View required(View root, int id) {
    if (root instanceof ViewGroup) {
      ViewGroup group = (ViewGroup) root;
      // Each child's findViewById checks that child and then its descendants. Children are tried
      // in index order, so when an id occurs twice the copy under the earliest child wins.
      for (int i = 0; i < group.getChildCount(); i++) {
        View view = group.getChildAt(i).findViewById(id);
        if (view != null) {
          return view;
        }
      }
    }
    // Reached only when no child matched. getResourceName returns the package:type/entry form, so
    // for a missing callButton the message ends in :id/callButton.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
