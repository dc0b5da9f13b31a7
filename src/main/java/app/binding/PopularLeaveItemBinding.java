/*
 * Resolves the views of an inflated popular_leave_item tree into final fields, one required lookup
 * per field, when the binding is built. Callers get a binding through inflate, which creates the
 * tree and then binds it, or through bind on a tree they already hold. Each lookup searches the
 * children of the root, never the root itself. The first absent id aborts construction with a
 * NullPointerException that names it.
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
import com.facebook.shimmer.ShimmerFrameLayout;
import com.telvavia.phone.advice.R;

/**
 * View binding for popular_leave_item.
 */
public final class PopularLeaveItemBinding implements ViewBinding {
  @NonNull
  public final FrameLayout root;

  @NonNull
  public final View cardAstrologer;

  @NonNull
  public final ImageView ivCall;

  @NonNull
  public final ImageView ivChat;

  @NonNull
  public final ImageView ivCurrency;

  @NonNull
  public final ImageView ivProfile;

  @NonNull
  public final ImageView ivStatus;

  @NonNull
  public final ImageView ivTile;

  @NonNull
  public final LinearLayout llCall;

  @NonNull
  public final LinearLayout llCallChat;

  @NonNull
  public final LinearLayout llChat;

  @NonNull
  public final ShimmerFrameLayout shimmerOffer;

  @NonNull
  public final TextView tvAstrologerType;

  @NonNull
  public final TextView tvCall;

  @NonNull
  public final TextView tvChat;

  @NonNull
  public final TextView tvExperience;

  @NonNull
  public final TextView tvLanguage;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvOffer;

  @NonNull
  public final TextView tvOfferPrice;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvRating;

  private PopularLeaveItemBinding(@NonNull View root) {
    // The root is cast to FrameLayout first; a different root type fails here before any lookup.
    this.root = (FrameLayout) root;
    // cardAstrologer is left as plain View, with no type check beyond the id lookup.
    this.cardAstrologer = required(root, R.id.cardAstrologer);
    this.ivCall = (ImageView) required(root, R.id.ivCall);
    this.ivChat = (ImageView) required(root, R.id.ivChat);
    this.ivCurrency = (ImageView) required(root, R.id.ivCurrency);
    this.ivProfile = (ImageView) required(root, R.id.ivProfile);
    this.ivStatus = (ImageView) required(root, R.id.ivStatus);
    this.ivTile = (ImageView) required(root, R.id.ivTile);
    this.llCall = (LinearLayout) required(root, R.id.llCall);
    this.llCallChat = (LinearLayout) required(root, R.id.llCallChat);
    this.llChat = (LinearLayout) required(root, R.id.llChat);
    // The view with this id must be a ShimmerFrameLayout, or this line throws a
    // ClassCastException.
    this.shimmerOffer = (ShimmerFrameLayout) required(root, R.id.shimmerOffer);
    this.tvAstrologerType = (TextView) required(root, R.id.tvAstrologerType);
    this.tvCall = (TextView) required(root, R.id.tvCall);
    this.tvChat = (TextView) required(root, R.id.tvChat);
    this.tvExperience = (TextView) required(root, R.id.tvExperience);
    this.tvLanguage = (TextView) required(root, R.id.tvLanguage);
    this.tvName = (TextView) required(root, R.id.tvName);
    this.tvOffer = (TextView) required(root, R.id.tvOffer);
    this.tvOfferPrice = (TextView) required(root, R.id.tvOfferPrice);
    this.tvPrice = (TextView) required(root, R.id.tvPrice);
    this.tvRating = (TextView) required(root, R.id.tvRating);
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static PopularLeaveItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopularLeaveItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false keeps the parent's layout params while delaying the add.
    // The add then happens below only on request, and it needs parent to be non-null.
    View root = inflater.inflate(R.layout.popular_leave_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /** Binds the inflated popular_leave_item; a missing view fails with its resource name. */
  @NonNull
  public static PopularLeaveItemBinding bind(@NonNull View root) {
    return new PopularLeaveItemBinding(root);
  }

  /** The view with the given id below root (root itself excluded, so a group may hold a child of its own id). */
  static View required(View root, int id) {
    if (root instanceof ViewGroup) {
      ViewGroup group = (ViewGroup) root;
      for (int i = 0; i < group.getChildCount(); i++) {
        // findViewById on a child also matches the child itself, so only the root is excluded from
        // the search. If two subtrees hold the id, the one under the lower index wins.
        View view = group.getChildAt(i).findViewById(id);
        if (view != null) {
          return view;
        }
      }
    }
    // Reached after every child has been tried without a match, or at once when root is not a
    // ViewGroup.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
