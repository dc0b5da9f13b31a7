/*
 * Binds image_strip, whose root is a ShapeableImageView, and exposes that single view through
 * firstImage, secondImage and getRoot.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.telvavia.phone.advice.R;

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

  /** Inflates image_strip: its one image is the root and the strip icon alike. */
  @NonNull
  public static ImagePairBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The layout is inflated detached first, so bind sees the same root whether or not it is then
    // added to parent.
    View root = inflater.inflate(R.layout.image_strip, parent, false);
    // parent must be non-null when attachToParent is true, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImagePairBinding2 bind(@NonNull View root) {
    // Throws ClassCastException if root is not a ShapeableImageView. No child lookup takes place.
    ShapeableImageView image = (ShapeableImageView) root;
    return new ImagePairBinding2(image, image);
  }

}
