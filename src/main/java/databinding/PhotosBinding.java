/*
 * Inflates or wraps the photos layout and exposes eight child views as final public fields: two
 * tab views with their TextView labels, two RecyclerViews, an upload TextView and its
 * LinearLayout. bind is the single path to construction and is used by both inflate overloads. The
 * private constructor casts the root to FrameLayout and resolves each child with required, which
 * fails with the missing id's resource name.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.telvavia.phone.advice.R;

/**
 * View binding for photos.
 */
public final class PhotosBinding implements ViewBinding {
  @NonNull
  public final FrameLayout root;

  /**
   * albumsTab and photosTab are held as plain View without a cast, so their concrete class in the
   * layout may vary.
   */
  @NonNull
  public final View albumsTab;

  @NonNull
  public final TextView albumsTabText;

  @NonNull
  public final RecyclerView albumsrecyclerview;

  @NonNull
  public final RecyclerView photosRecyclerView;

  @NonNull
  public final View photosTab;

  @NonNull
  public final TextView photosTabText;

  /**
   * uploadButton is typed TextView, so it accepts any TextView subclass in the layout, a Button
   * included.
   */
  @NonNull
  public final TextView uploadButton;

  @NonNull
  public final LinearLayout uploadLayout;

  private PhotosBinding(@NonNull View root) {
    this.root = (FrameLayout) root;
    this.albumsTab = required(root, R.id.albumsTab);
    // Field names differ from their ids here: albumsTabText reads albums_tab_text and
    // photosTabText reads photos_tab_text, so renaming either id in the layout means changing its
    // line.
    this.albumsTabText = (TextView) required(root, R.id.albums_tab_text);
    this.albumsrecyclerview = (RecyclerView) required(root, R.id.albumsrecyclerview);
    this.photosRecyclerView = (RecyclerView) required(root, R.id.photosRecyclerView);
    this.photosTab = required(root, R.id.photosTab);
    this.photosTabText = (TextView) required(root, R.id.photos_tab_text);
    this.uploadButton = (TextView) required(root, R.id.uploadButton);
    this.uploadLayout = (LinearLayout) required(root, R.id.uploadLayout);
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static PhotosBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PhotosBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is handed to the inflater for layout params only; attachToParent true needs a
    // non-null parent, as addView is called on it next.
    View root = inflater.inflate(R.layout.photos, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /** Binds the inflated photos; a missing view fails with its resource name. */
  @NonNull
  public static PhotosBinding bind(@NonNull View root) {
    return new PhotosBinding(root);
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
    // Reaching here means no child matched or the root was not a ViewGroup; the exception is a
    // NullPointerException carrying the id's resource name.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
