package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.imageview.ShapeableImageView;

/**
 * Binds a ConstraintLayout that holds two shaped images.
 */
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
   * Same object as getRoot, but typed as ConstraintLayout, so callers need no cast.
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

}
