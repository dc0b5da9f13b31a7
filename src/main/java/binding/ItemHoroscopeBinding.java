/*
 * Inflates item_horoscope and binds five views below its FrameLayout root: two LinearLayouts, two
 * ImageViews and a TextView. Every creation path ends in bind, whose constructor resolves the ids
 * in field order through required. A missing id stops construction with an exception that names
 * it, and a view of the wrong class fails its cast.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.telvavia.phone.advice.R;

/**
 * View binding for item_horoscope.
 */
public final class ItemHoroscopeBinding implements ViewBinding {
  @NonNull
  public final FrameLayout root;

  @NonNull
  public final LinearLayout iconContainer;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ImageView indicatorImage;

  @NonNull
  public final LinearLayout itemLayout;

  @NonNull
  public final TextView nameText;

  private ItemHoroscopeBinding(@NonNull View root) {
    this.root = (FrameLayout) root;
    // iconContainer and itemLayout must be descendants of the root; giving the root itself one of
    // these ids would not satisfy required.
    this.iconContainer = (LinearLayout) required(root, R.id.iconContainer);
    this.imageView = (ImageView) required(root, R.id.imageView);
    this.indicatorImage = (ImageView) required(root, R.id.indicatorImage);
    this.itemLayout = (LinearLayout) required(root, R.id.itemLayout);
    this.nameText = (TextView) required(root, R.id.nameText);
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemHoroscopeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHoroscopeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // When a parent is given, it only shapes the root's layout params here; adding the view is
    // left to the check below.
    View root = inflater.inflate(R.layout.item_horoscope, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /** Binds the inflated item_horoscope; a missing view fails with its resource name. */
  @NonNull
  public static ItemHoroscopeBinding bind(@NonNull View root) {
    return new ItemHoroscopeBinding(root);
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
    // getResourceName expects an id defined in the app's resources; the message shows the name,
    // not the number.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
