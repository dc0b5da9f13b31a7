package imageitems;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.telvavia.phone.advice.R;

/**
 * View binding for imageitems_icon.
 */
public final class IconBinding implements ViewBinding {
  @NonNull
  public final FrameLayout root;

  @NonNull
  public final View adapter;


  @NonNull
  public final ImageView image;

  @NonNull
  public final ImageView statusIcon;

  @NonNull
  public final TextView timeText;

  /** The loading spinner over the image, and the image under the name the load listener reads. */
  public final View progressBar;

  public final ImageView imageView;

  private IconBinding(@NonNull View root) {
    this.root = (FrameLayout) root;
    this.adapter = required(root, R.id.adapter);
    this.image = (ImageView) required(root, R.id.image);
    this.statusIcon = (ImageView) required(root, R.id.statusIcon);
    this.timeText = (TextView) required(root, R.id.timeText);
    this.progressBar = root.findViewById(R.id.progressBar);
    this.imageView = image;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static IconBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IconBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.imageitems_icon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /** Binds the inflated imageitems_icon; a missing view fails with its resource name. */
  @NonNull
  public static IconBinding bind(@NonNull View root) {
    return new IconBinding(root);
  }

  /** The view with the given id below root (root itself excluded, so a group may hold a child of its own id). */
  static View required(View root, int id) {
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
