/*
 * Binds gallery_activity's views: a FrameLayout root, a button, an appcompat Toolbar and a title
 * text. inflate creates and optionally attaches the tree. bind and the private constructor then
 * look up the three ids beneath root in order and throw on the first one that is absent.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import com.telvavia.phone.advice.R;

/**
 * View binding for gallery_activity.
 */
public final class GalleryActivityBinding implements ViewBinding {
  @NonNull
  public final FrameLayout root;

  @NonNull
  public final Button galleryButton;

  @NonNull
  public final Toolbar materialToolbar;

  @NonNull
  public final TextView toolbarTitle;

  private GalleryActivityBinding(@NonNull View root) {
    this.root = (FrameLayout) root;
    this.galleryButton = (Button) required(root, R.id.galleryButton);
    // The cast requires androidx.appcompat.widget.Toolbar or a subclass; a platform
    // android.widget.Toolbar carrying this id would fail with ClassCastException.
    this.materialToolbar = (Toolbar) required(root, R.id.materialToolbar);
    this.toolbarTitle = (TextView) required(root, R.id.toolbarTitle);
  }

  /**
   * Narrows ViewBinding's View return type to FrameLayout, so callers can use FrameLayout methods
   * without casting.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static GalleryActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GalleryActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.gallery_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /** Binds the inflated gallery_activity; a missing view fails with its resource name. */
  @NonNull
  public static GalleryActivityBinding bind(@NonNull View root) {
    return new GalleryActivityBinding(root);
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
    // getResourceName turns the int id into its package:type/entry form for the message; this line
    // is reached only when no child of root holds id.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
