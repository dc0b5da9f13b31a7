package icons;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.telvavia.phone.advice.R;

/**
 * View binding for icons_icon.
 */
public final class IconBinding implements ViewBinding {
  @NonNull
  public final ViewGroup root;

  @NonNull
  public final ImageView checkIcon;

  @NonNull
  public final RelativeLayout itemLayout;

  @NonNull
  public final TextView labelText;

  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final TextView translationText;

  @NonNull
  public final ProgressBar progressBar;

  /** The chat image row's picture, time and status tick (absent, null, in the other rows). */
  public final View imageView;
  public final View timeText;
  public final View statusIcon;

  private IconBinding(@NonNull View root) {
    this.root = (FrameLayout) root;
    this.checkIcon = (ImageView) required(root, R.id.checkIcon);
    this.itemLayout = (RelativeLayout) required(root, R.id.itemLayout);
    this.labelText = (TextView) required(root, R.id.labelText);
    this.rootLayout = (RelativeLayout) required(root, R.id.rootLayout);
    this.translationText = (TextView) required(root, R.id.translationText);
    this.progressBar = (ProgressBar) required(root, R.id.progressBar);
    this.imageView = root.findViewById(R.id.imageView);
    this.timeText = root.findViewById(R.id.timeText);
    this.statusIcon = root.findViewById(R.id.statusIcon);
  }

  /** The filter row as the item list adapter finds it itself (variant 10): the row, the check icon and its two texts. */
  public IconBinding(@NonNull RelativeLayout rootLayout, @NonNull RelativeLayout itemLayout, @NonNull ImageView checkIcon,
      @NonNull TextView translationText, @NonNull TextView labelText, int variant) {
    this.root = rootLayout;
    this.rootLayout = rootLayout;
    this.itemLayout = itemLayout;
    this.checkIcon = checkIcon;
    this.translationText = translationText;
    this.labelText = labelText;
    this.progressBar = null;
    this.imageView = null;
    this.timeText = null;
    this.statusIcon = null;
  }

  @Override
  @NonNull
  public ViewGroup getRoot() {
    return root;
  }

  @NonNull
  public static IconBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IconBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.icons_icon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /** Binds the inflated icons_icon; a missing view fails with its resource name. */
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
