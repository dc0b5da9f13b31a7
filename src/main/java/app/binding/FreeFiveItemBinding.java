/*
 * Holds the views of one free_five_item: name, experience, language, rating, bottom and price
 * texts, profile, status, rupee and tile images, a promo RecyclerView, a ShimmerFrameLayout and a
 * shimmer placeholder view. The constructor resolves all sixteen child fields through this file's
 * required, in declaration order, so the first id absent from the layout is the one named in the
 * error. Both inflate overloads and bind end in that constructor.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.telvavia.phone.advice.R;

/**
 * View binding for free_five_item.
 */
public final class FreeFiveItemBinding implements ViewBinding {
  @NonNull
  public final FrameLayout root;

  @NonNull
  public final TextView astroNameTV;

  @NonNull
  public final View constraintLayoutFreeItem;

  @NonNull
  public final ImageView freeAstroChatCallStatus;

  @NonNull
  public final TextView freeExperTxt;

  @NonNull
  public final ShimmerFrameLayout freeItemWaitFree;

  @NonNull
  public final TextView freeLangTxt;

  @NonNull
  public final ImageView freeProfilePic;

  @NonNull
  public final TextView freeRatingTV;

  @NonNull
  public final TextView freeRatingTxt;

  @NonNull
  public final TextView freeTxtBottom;

  @NonNull
  public final TextView normalPrice;

  @NonNull
  public final TextView offerPrice;

  @NonNull
  public final RecyclerView promoRv;

  @NonNull
  public final ImageView rupeesIcon;

  // the offer tile image and the loading placeholder of the row
  @NonNull
  public final ImageView astroImage;

  @NonNull
  public final View viewShimmerItem;

  private FreeFiveItemBinding(@NonNull View root) {
    this.root = (FrameLayout) root;
    this.astroNameTV = (TextView) required(root, R.id.astroNameTV);
    // constraintLayoutFreeItem and viewShimmerItem are stored as plain View, so no cast can fail
    // for them. The other fields are cast and throw ClassCastException on a type mismatch.
    this.constraintLayoutFreeItem = required(root, R.id.constraintLayoutFreeItem);
    this.freeAstroChatCallStatus = (ImageView) required(root, R.id.freeAstroChatCallStatus);
    this.freeExperTxt = (TextView) required(root, R.id.freeExperTxt);
    // The view at this id must be the shimmer library's ShimmerFrameLayout or a subclass. A plain
    // FrameLayout here would fail the cast.
    this.freeItemWaitFree = (ShimmerFrameLayout) required(root, R.id.freeItemWaitFree);
    this.freeLangTxt = (TextView) required(root, R.id.freeLangTxt);
    this.freeProfilePic = (ImageView) required(root, R.id.freeProfilePic);
    this.freeRatingTV = (TextView) required(root, R.id.freeRatingTV);
    this.freeRatingTxt = (TextView) required(root, R.id.freeRatingTxt);
    this.freeTxtBottom = (TextView) required(root, R.id.freeTxtBottom);
    this.normalPrice = (TextView) required(root, R.id.normalPrice);
    this.offerPrice = (TextView) required(root, R.id.offerPrice);
    // promoRv is a RecyclerView nested inside this layout. The binding only finds it and sets no
    // adapter or layout manager.
    this.promoRv = (RecyclerView) required(root, R.id.promoRv);
    this.rupeesIcon = (ImageView) required(root, R.id.rupeesIcon);
    this.astroImage = (ImageView) required(root, R.id.astroImage);
    this.viewShimmerItem = required(root, R.id.viewShimmerItem);
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static FreeFiveItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FreeFiveItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The row is inflated against parent to get layout params, but it stays detached unless the
    // flag asks for attachment.
    View root = inflater.inflate(R.layout.free_five_item, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  /** Binds the inflated free_five_item; a missing view fails with its resource name. */
  @NonNull
  public static FreeFiveItemBinding bind(@NonNull View root) {
    return new FreeFiveItemBinding(root);
  }

  /** The view with the given id below root (root itself excluded, so a group may hold a child of its own id). */
  static View required(View root, int id) {
    // For a root that is not a ViewGroup there are no children to search, so bind throws on the
    // first field.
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
