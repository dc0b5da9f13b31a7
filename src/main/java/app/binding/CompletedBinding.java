/*
 * Binds the completed layout: a FrameLayout root with images, a rating block and bar, a
 * RecyclerView and text views for name, category, amount and rating. All nine child views are
 * resolved through required in the private constructor, reached from inflate or bind; no public
 * constructor exists.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.telvavia.phone.advice.R;

/**
 * View binding for completed.
 */
public final class CompletedBinding implements ViewBinding {
  @NonNull
  public final FrameLayout root;

  @NonNull
  public final ImageView ivGallery;

  /**
   * Plain View, so any class under R.id.layoutRating passes.
   */
  @NonNull
  public final View layoutRating;

  /**
   * Cast to android.widget.RatingBar, so an AppCompat or other RatingBar subclass also passes.
   */
  @NonNull
  public final RatingBar ratingBar;

  @NonNull
  public final RecyclerView rvUpSell;

  @NonNull
  public final TextView tvAstrologerName;

  @NonNull
  public final TextView tvCategory;

  @NonNull
  public final TextView tvNetAmount;

  @NonNull
  public final TextView tvRating;

  @NonNull
  public final ImageView ivProfile;

  private CompletedBinding(@NonNull View root) {
    this.root = (FrameLayout) root;
    this.ivGallery = (ImageView) required(root, R.id.ivGallery);
    this.layoutRating = required(root, R.id.layoutRating);
    this.ratingBar = (RatingBar) required(root, R.id.ratingBar);
    this.rvUpSell = (RecyclerView) required(root, R.id.rvUpSell);
    this.tvAstrologerName = (TextView) required(root, R.id.tvAstrologerName);
    this.tvCategory = (TextView) required(root, R.id.tvCategory);
    this.tvNetAmount = (TextView) required(root, R.id.tvNetAmount);
    // ivProfile is looked up before tvRating, though declared after it, so with both missing the
    // error names ivProfile.
    this.ivProfile = (ImageView) required(root, R.id.ivProfile);
    this.tvRating = (TextView) required(root, R.id.tvRating);
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static CompletedBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the root is inflated without a container's layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CompletedBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.completed, parent, false);
    // Adding happens before bind, so with a view missing from the layout the root is already
    // attached to parent when bind throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /** Binds the inflated completed; a missing view fails with its resource name. */
  @NonNull
  public static CompletedBinding bind(@NonNull View root) {
    return new CompletedBinding(root);
  }

  /** The view with the given id below root (root itself excluded, so a group may hold a child of its own id). */
  static View required(View root, int id) {
    if (root instanceof ViewGroup) {
      ViewGroup group = (ViewGroup) root;
      // Children are searched one by one, and the loop ends at the first child whose subtree holds
      // the id.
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
