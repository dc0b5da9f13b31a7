/*
 * Binds a LinearLayout row of an image and a title text. inflate requires both children, keeps
 * only the title, and throws naming whichever child it could not find first.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class IconTextBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final TextView titleText;

  public IconTextBinding(@NonNull LinearLayout rootView, @NonNull TextView titleText) {
    this.rootLayout = rootView;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootLayout;
  }

  @NonNull
  public static IconTextBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root is inflated without layout params from a container.
    View root = inflater.inflate(2131558656, null, false);
    int id;
    missingId: {
      id = 2131365485;
      // The image must exist in the layout, or inflate throws, but no field holds it.
      ImageView imageView = ViewBindings.findChildViewById(root, 2131365485);
      if (imageView != null) {
        id = 2131365487;
        TextView titleText = ViewBindings.findChildViewById(root, 2131365487);
        if (titleText != null) {
          // The cast requires the layout's top element to be a LinearLayout.
          return new IconTextBinding((LinearLayout) root, titleText);
        }
      }
    }
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
