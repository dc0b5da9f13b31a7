/*
 * Binds consultation_item, a row with texts such as astroName, dateText, timeText, durationText,
 * perMinChargeText, amountText, cashbackAmount, logIdText and statusText, a profile image, a
 * rating bar and audio, view-chat, rate-review and delete buttons. bind is the single way in and
 * both inflate overloads call it; its private constructor resolves all 23 views before returning,
 * so a layout change that drops or renames any one of these ids makes every bind of this row
 * throw.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.telvavia.phone.advice.R;

/**
 * View binding for consultation_item.
 */
public final class ConsultationItemBinding implements ViewBinding {
  @NonNull
  public final FrameLayout root;

  @NonNull
  public final LinearLayout actionsLayout;

  @NonNull
  public final TextView amountText;

  @NonNull
  public final TextView astroName;

  @NonNull
  public final Button audioButton;

  @NonNull
  public final TextView cashbackAmount;

  @NonNull
  public final ImageView chatTypeIcon;

  @NonNull
  public final TextView dateText;

  @NonNull
  public final Button deleteButton;

  @NonNull
  public final LinearLayout detailsLayout;

  @NonNull
  public final TextView durationText;

  @NonNull
  public final TextView logIdLabel;

  @NonNull
  public final TextView logIdText;

  @NonNull
  public final TextView perMinChargeText;

  @NonNull
  public final ImageView profileImage;

  @NonNull
  public final Button rateReviewButton;

  @NonNull
  public final RatingBar ratingBar;

  /**
   * A plain View with no cast, so any widget type at the ratingPlaceholder id is accepted.
   */
  @NonNull
  public final View ratingPlaceholder;

  @NonNull
  public final TextView userRatingText;

  @NonNull
  public final LinearLayout statusContainer;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final ImageView typeIcon;

  @NonNull
  public final Button viewChatButton;

  /**
   * Each required call walks root's children afresh, so binding does 23 separate subtree searches
   * in field order; the first id not found ends construction with its name in the message.
   */
  private ConsultationItemBinding(@NonNull View root) {
    this.root = (FrameLayout) root;
    this.actionsLayout = (LinearLayout) required(root, R.id.actionsLayout);
    this.amountText = (TextView) required(root, R.id.amountText);
    this.astroName = (TextView) required(root, R.id.astroName);
    // audioButton and the other Button fields are cast as Button, so a layout that puts a
    // non-Button view at one of these ids fails here with ClassCastException.
    this.audioButton = (Button) required(root, R.id.audioButton);
    this.cashbackAmount = (TextView) required(root, R.id.cashbackAmount);
    this.chatTypeIcon = (ImageView) required(root, R.id.chatTypeIcon);
    this.dateText = (TextView) required(root, R.id.dateText);
    this.deleteButton = (Button) required(root, R.id.deleteButton);
    this.detailsLayout = (LinearLayout) required(root, R.id.detailsLayout);
    this.durationText = (TextView) required(root, R.id.durationText);
    this.logIdLabel = (TextView) required(root, R.id.logIdLabel);
    this.logIdText = (TextView) required(root, R.id.logIdText);
    this.perMinChargeText = (TextView) required(root, R.id.perMinChargeText);
    this.profileImage = (ImageView) required(root, R.id.profileImage);
    this.rateReviewButton = (Button) required(root, R.id.rateReviewButton);
    this.ratingBar = (RatingBar) required(root, R.id.ratingBar);
    this.ratingPlaceholder = required(root, R.id.ratingPlaceholder);
    this.userRatingText = (TextView) required(root, R.id.userRatingText);
    this.statusContainer = (LinearLayout) required(root, R.id.statusContainer);
    this.statusText = (TextView) required(root, R.id.statusText);
    this.timeText = (TextView) required(root, R.id.timeText);
    this.typeIcon = (ImageView) required(root, R.id.typeIcon);
    this.viewChatButton = (Button) required(root, R.id.viewChatButton);
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static ConsultationItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConsultationItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached and only added below, so bind receives the layout's own root
    // whether or not it gets attached.
    View root = inflater.inflate(R.layout.consultation_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /** Binds the inflated consultation_item; a missing view fails with its resource name. */
  @NonNull
  public static ConsultationItemBinding bind(@NonNull View root) {
    return new ConsultationItemBinding(root);
  }

  /** The view with the given id below root (root itself excluded, so a group may hold a child of its own id). */
  static View required(View root, int id) {
    // A root that is not a ViewGroup has no children to search, so every id falls through to the
    // missing-view exception.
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
}
