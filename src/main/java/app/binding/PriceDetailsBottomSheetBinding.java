/*
 * Gives typed access to the views of price_details_bottom_sheet, with the root a LinearLayout, and
 * offers two ways to build the binding. inflate and bind go through the private constructor, which
 * looks up each id with required and throws on the first one missing. The public constructor
 * instead takes ready-made views and stores them unchecked. Either way, getRoot returns the same
 * root field.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.cardview.widget.CardView;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.telvavia.phone.advice.R;

/**
 * View binding for price_details_bottom_sheet.
 */
public final class PriceDetailsBottomSheetBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final TextView actionButton;

  @NonNull
  public final View cardView;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final TextView experienceText;

  @NonNull
  public final TextView expertiseText;

  @NonNull
  public final TextView maxTimeText;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView perMinText;

  @NonNull
  public final TextView priceText;

  @NonNull
  public final ImageView profileImage;

  @NonNull
  public final TextView queueNumberText;

  @NonNull
  public final ImageView statusIcon;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final TextView subText;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final TextView timeTitleText;

  @NonNull
  public final TextView walletAmountText;

  @NonNull
  public final TextView walletMessageText;

  private PriceDetailsBottomSheetBinding(@NonNull View root) {
    // A root that is not a LinearLayout fails here, before any child lookup.
    this.root = (LinearLayout) root;
    // actionButton is cast to TextView, not Button, so any TextView subclass with this id is
    // accepted.
    this.actionButton = (TextView) required(root, R.id.actionButton);
    // cardView is stored as plain View on this path, while the public constructor takes a CardView
    // for the same field.
    this.cardView = required(root, R.id.cardView);
    this.closeButton = (ImageView) required(root, R.id.closeButton);
    this.experienceText = (TextView) required(root, R.id.experienceText);
    this.expertiseText = (TextView) required(root, R.id.expertiseText);
    this.maxTimeText = (TextView) required(root, R.id.maxTimeText);
    this.nameText = (TextView) required(root, R.id.nameText);
    this.perMinText = (TextView) required(root, R.id.perMinText);
    this.priceText = (TextView) required(root, R.id.priceText);
    this.profileImage = (ImageView) required(root, R.id.profileImage);
    this.queueNumberText = (TextView) required(root, R.id.queueNumberText);
    this.statusIcon = (ImageView) required(root, R.id.statusIcon);
    this.statusText = (TextView) required(root, R.id.statusText);
    this.subText = (TextView) required(root, R.id.subText);
    this.timeText = (TextView) required(root, R.id.timeText);
    this.timeTitleText = (TextView) required(root, R.id.timeTitleText);
    this.walletAmountText = (TextView) required(root, R.id.walletAmountText);
    this.walletMessageText = (TextView) required(root, R.id.walletMessageText);
  }

  /**
   * Assigns the given views straight to the fields, with no lookup, cast or null check. Unlike
   * bind, this path cannot fail on a missing id, and it does not check that the views belong to
   * one tree. The parameter order differs from the field declaration order, so arguments must be
   * matched by name, not by position.
   */
  public PriceDetailsBottomSheetBinding(@NonNull LinearLayout root, @NonNull CardView cardView, @NonNull ImageView profileImage, @NonNull ImageView closeButton, @NonNull ImageView statusIcon, @NonNull TextView experienceText, @NonNull TextView expertiseText, @NonNull TextView nameText, @NonNull TextView actionButton, @NonNull TextView statusText, @NonNull TextView priceText, @NonNull TextView perMinText, @NonNull TextView maxTimeText, @NonNull TextView queueNumberText, @NonNull TextView subText, @NonNull TextView timeText, @NonNull TextView timeTitleText, @NonNull TextView walletAmountText, @NonNull TextView walletMessageText) {
    this.root = root;
    this.cardView = cardView;
    this.profileImage = profileImage;
    this.closeButton = closeButton;
    this.statusIcon = statusIcon;
    this.experienceText = experienceText;
    this.expertiseText = expertiseText;
    this.nameText = nameText;
    this.actionButton = actionButton;
    this.statusText = statusText;
    this.priceText = priceText;
    this.perMinText = perMinText;
    this.maxTimeText = maxTimeText;
    this.queueNumberText = queueNumberText;
    this.subText = subText;
    this.timeText = timeText;
    this.timeTitleText = timeTitleText;
    this.walletAmountText = walletAmountText;
    this.walletMessageText = walletMessageText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static PriceDetailsBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, so the root gets no parent-derived layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PriceDetailsBottomSheetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; the explicit addView below does, only when attachToParent is
    // true, and then parent must be non-null.
    View root = inflater.inflate(R.layout.price_details_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /** Binds the inflated price_details_bottom_sheet; a missing view fails with its resource name. */
  @NonNull
  public static PriceDetailsBottomSheetBinding bind(@NonNull View root) {
    return new PriceDetailsBottomSheetBinding(root);
  }

  /** The view with the given id below root (root itself excluded, so a group may hold a child of its own id). */
  static View required(View root, int id) {
    if (root instanceof ViewGroup) {
      ViewGroup group = (ViewGroup) root;
      for (int i = 0; i < group.getChildCount(); i++) {
        // Children are tried in index order and the first subtree holding the id wins. The root's
        // own id is never compared.
        View view = group.getChildAt(i).findViewById(id);
        if (view != null) {
          return view;
        }
      }
    }
    // Reached when nothing under root carries the id. The id is reported by its resource name.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
