package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.imageview.ShapeableImageView;

/**
 * There is no container view. getRoot hands out firstImage, and secondImage is reachable only
 * through its own field.
 */
public final class ImagePairBinding2 implements ViewBinding {
  @NonNull
  public final ShapeableImageView firstImage;

  @NonNull
  public final ShapeableImageView secondImage;

  public ImagePairBinding2(@NonNull ShapeableImageView firstImage,
      @NonNull ShapeableImageView secondImage) {
    this.firstImage = firstImage;
    this.secondImage = secondImage;
  }

  @Override
  @NonNull
  public View getRoot() {
    return firstImage;
  }

}
