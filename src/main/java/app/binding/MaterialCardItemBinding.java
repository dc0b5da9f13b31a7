/*
 * Binds a card item whose root is itself a MaterialCardView holding a thumbnail image, a shaped
 * avatar image and two texts. inflate looks them up in order. It returns a binding only if all
 * four are found, otherwise it throws naming the first one absent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;

public final class MaterialCardItemBinding implements ViewBinding {
  @NonNull
  public final MaterialCardView cardView;

  @NonNull
  public final ShapeableImageView avatarImage;

  @NonNull
  public final ImageView thumbnailImage;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView titleText;

  /**
   * ShapeableImageView is an ImageView subclass, so passing the avatar in the thumbnail position
   * compiles. Only swapping the other way fails to compile.
   */
  public MaterialCardItemBinding(@NonNull MaterialCardView rootView,
      @NonNull ImageView thumbnailImage, @NonNull ShapeableImageView avatarImage,
      @NonNull TextView subtitleText, @NonNull TextView titleText) {
    this.cardView = rootView;
    this.thumbnailImage = thumbnailImage;
    this.avatarImage = avatarImage;
    this.subtitleText = subtitleText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return cardView;
  }

  @NonNull
  public static MaterialCardItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent) {
    // attachToRoot is false, so parent only supplies layout params and the card is not added to
    // it.
    View root = inflater.inflate(2131559234, parent, false);
    int id;
    // A failed lookup leaves this block with id at that lookup's value. If all images are found
    // but the subtitle is not, the message names the subtitle.
    missingId: {
      id = 2131362111;
      ImageView thumbnailImage = ViewBindings.findChildViewById(root, 2131362111);
      if (thumbnailImage != null) {
        id = 2131365463;
        ShapeableImageView avatarImage = ViewBindings.findChildViewById(root, 2131365463);
        if (avatarImage != null) {
          id = 2131365821;
          TextView subtitleText = ViewBindings.findChildViewById(root, 2131365821);
          if (subtitleText != null) {
            id = 2131366215;
            TextView titleText = ViewBindings.findChildViewById(root, 2131366215);
            if (titleText != null) {
              // The cast requires the layout's top element to be a MaterialCardView, which also
              // becomes cardView.
              return new MaterialCardItemBinding((MaterialCardView) root, thumbnailImage,
                  avatarImage, subtitleText, titleText);
            }
          }
        }
      }
    }
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
