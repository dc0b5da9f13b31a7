/*
 * Holds a RelativeLayout root with an image, a subtitle and a title. Two constructors accept the
 * same views in different argument orders, and the one chosen records variant 0 or 1.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class VariantRelativeBinding implements ViewBinding {
  // Layout variant, set by whichever constructor was used.
  public final int variant;

  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView titleText;

  /**
   * The ImageView comes second in this overload, which records variant 0.
   */
  public VariantRelativeBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imageView,
      @NonNull TextView subtitleText, @NonNull TextView titleText) {
    this.variant = 0;
    this.rootLayout = rootView;
    this.imageView = imageView;
    this.subtitleText = subtitleText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    // Both branches return rootLayout, so variant has no effect on getRoot.
    switch (variant) {
      case 0:
        return rootLayout;
      default:
        return rootLayout;
    }
  }

  /**
   * Swapping the ImageView and TextView positions makes this a distinct overload, chosen by
   * argument types, and it records variant 1.
   */
  public VariantRelativeBinding(@NonNull RelativeLayout rootView, @NonNull TextView subtitleText,
      @NonNull ImageView imageView, @NonNull TextView titleText) {
    this.variant = 1;
    this.rootLayout = rootView;
    this.subtitleText = subtitleText;
    this.imageView = imageView;
    this.titleText = titleText;
  }
}
