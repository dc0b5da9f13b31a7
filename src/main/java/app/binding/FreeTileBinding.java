/*
 * Holds typed references into the free_tile layout: its LinearLayout root, an image view, and the
 * promotional and title text views. inflate inflates the layout and hands the result to bind, and
 * bind can also take a tree that is already inflated; both paths end in the private constructor.
 * That constructor looks up each child once through required and throws on the first id it cannot
 * find.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.telvavia.phone.advice.R;

/**
 * View binding for free_tile.
 */
public final class FreeTileBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView promotionalText;

  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final TextView titleText;

  private FreeTileBinding(@NonNull View root) {
    // root and rootLayout hold the same LinearLayout, and the cast throws ClassCastException if
    // the layout's top view is any other type.
    this.root = (LinearLayout) root;
    this.imageView = (ImageView) required(root, R.id.imageView);
    this.promotionalText = (TextView) required(root, R.id.promotionalText);
    this.rootLayout = (LinearLayout) root;
    this.titleText = (TextView) required(root, R.id.titleText);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static FreeTileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FreeTileBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // A non-null parent supplies layout params for the root even though the inflater never
    // attaches it.
    View root = inflater.inflate(R.layout.free_tile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /** Binds the inflated free_tile; a missing view fails with its resource name. */
  @NonNull
  public static FreeTileBinding bind(@NonNull View root) {
    return new FreeTileBinding(root);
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
