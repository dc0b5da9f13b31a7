/*
 * Binds a ConstraintLayout holding two ShapeableImageViews found by id, and throws
 * NullPointerException with the missing id's resource name when either is absent. getRoot and
 * getRootLayout return the same root, one typed as View and the other as ConstraintLayout.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import com.telvavia.phone.advice.R;
import androidx.viewbinding.ViewBindings;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.imageview.ShapeableImageView;

public final class ShapeImagePairBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final ShapeableImageView firstImage;

  @NonNull
  public final ShapeableImageView secondImage;

  public ShapeImagePairBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull ShapeableImageView firstImage, @NonNull ShapeableImageView secondImage) {
    this.rootLayout = rootLayout;
    this.firstImage = firstImage;
    this.secondImage = secondImage;
  }

  /**
   * Spares callers a cast when they need the root as a ConstraintLayout.
   */
  @NonNull
  public ConstraintLayout getRootLayout() {
    return rootLayout;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootLayout;
  }

  /** Binds the shape_image_pair layout: the root and its two images by id. */
  @NonNull
  public static ShapeImagePairBinding bind(@NonNull View rootView) {
    // id is reassigned before the second lookup, so the throw names whichever image was missing.
    // For example, if firstImage is found but secondImage is absent, id is left as
    // R.id.secondImage.
    int id = R.id.firstImage;
    ShapeableImageView firstImage = ViewBindings.findChildViewById(rootView, id);
    if (firstImage != null) {
      id = R.id.secondImage;
      ShapeableImageView secondImage = ViewBindings.findChildViewById(rootView, id);
      if (secondImage != null) {
        // The cast throws ClassCastException if rootView is not a ConstraintLayout.
        return new ShapeImagePairBinding((ConstraintLayout) rootView, firstImage, secondImage);
      }
    }
    throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
  }
}
