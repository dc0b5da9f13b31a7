/*
 * Binds tarot_item, a RelativeLayout-rooted tree, to twelve view fields in one of two ways. bind
 * and both inflate methods go through the private constructor, which finds each view by id with
 * required, while the public constructor takes views that are already built. Either way the fields
 * are final and set once. A lookup that finds nothing throws a NullPointerException naming the
 * resource, and a view of another class throws ClassCastException.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.cardview.widget.CardView;
import android.widget.RelativeLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.telvavia.phone.advice.R;

/**
 * View binding for tarot_item.
 */
public final class TarotItemBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final ImageView cardImage;

  @NonNull
  public final CardView cardImageContainer;

  @NonNull
  public final TextView cardNamesText;

  @NonNull
  public final TextView imageNotSeenText;

  @NonNull
  public final TextView imageSeenText;

  @NonNull
  public final TextView imageTimeText;

  @NonNull
  public final TextView selectCardsText;

  @NonNull
  public final TextView selectedCountText;

  /**
   * Declared as a plain View so the id lookup accepts any class, although the public constructor
   * only takes a CardView for it.
   */
  @NonNull
  public final View selectionSummaryCard;

  @NonNull
  public final TextView showCardsButton;

  @NonNull
  public final TextView summaryTimeText;

  @NonNull
  public final TextView totalCardsText;

  private TarotItemBinding(@NonNull View root) {
    this.root = (RelativeLayout) root;
    // Lookups run in field order, so the first absent or mistyped view stops construction at that
    // point.
    this.cardImage = (ImageView) required(root, R.id.cardImage);
    this.cardImageContainer = (CardView) required(root, R.id.cardImageContainer);
    this.cardNamesText = (TextView) required(root, R.id.cardNamesText);
    this.imageNotSeenText = (TextView) required(root, R.id.imageNotSeenText);
    this.imageSeenText = (TextView) required(root, R.id.imageSeenText);
    this.imageTimeText = (TextView) required(root, R.id.imageTimeText);
    this.selectCardsText = (TextView) required(root, R.id.selectCardsText);
    this.selectedCountText = (TextView) required(root, R.id.selectedCountText);
    this.selectionSummaryCard = required(root, R.id.selectionSummaryCard);
    // showCardsButton is cast to TextView, so the layout may use a Button or any other TextView
    // subclass for it.
    this.showCardsButton = (TextView) required(root, R.id.showCardsButton);
    this.summaryTimeText = (TextView) required(root, R.id.summaryTimeText);
    this.totalCardsText = (TextView) required(root, R.id.totalCardsText);
  }

  /**
   * Assigns the given views as they are, with no id lookup and no null check, so every argument
   * must already be the right view from one tree. Arguments are positional and nine of them are
   * TextView, so swapping two, such as imageSeenText and imageNotSeenText, still compiles but
   * binds the wrong views.
   */
  public TarotItemBinding(@NonNull RelativeLayout root, @NonNull CardView selectionSummaryCard, @NonNull CardView cardImageContainer, @NonNull ImageView cardImage, @NonNull TextView cardNamesText, @NonNull TextView imageTimeText, @NonNull TextView summaryTimeText, @NonNull TextView selectCardsText, @NonNull TextView totalCardsText, @NonNull TextView selectedCountText, @NonNull TextView showCardsButton, @NonNull TextView imageSeenText, @NonNull TextView imageNotSeenText) {
    this.root = root;
    this.selectionSummaryCard = selectionSummaryCard;
    this.cardImageContainer = cardImageContainer;
    this.cardImage = cardImage;
    this.cardNamesText = cardNamesText;
    this.imageTimeText = imageTimeText;
    this.summaryTimeText = summaryTimeText;
    this.selectCardsText = selectCardsText;
    this.totalCardsText = totalCardsText;
    this.selectedCountText = selectedCountText;
    this.showCardsButton = showCardsButton;
    this.imageSeenText = imageSeenText;
    this.imageNotSeenText = imageNotSeenText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static TarotItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TarotItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lends layout params here; attaching happens below and needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.tarot_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /** Binds the inflated tarot_item; a missing view fails with its resource name. */
  @NonNull
  public static TarotItemBinding bind(@NonNull View root) {
    return new TarotItemBinding(root);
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
}
