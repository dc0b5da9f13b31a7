/*
 * Binds the search screen layout: a toolbar, a search edit field, back and clear images, a hint
 * text and a content frame. There are two ways to build it. bind, reached from inflate, looks each
 * view up under the root and fails on the first absent one, while the public constructor just
 * stores views the caller supplies.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import com.telvavia.phone.advice.R;

/**
 * View binding for search_astro.
 */
public final class SearchAstroBinding implements ViewBinding {
  @NonNull
  public final FrameLayout root;

  @NonNull
  public final ImageView backImage;

  @NonNull
  public final ImageView clearImage;

  @NonNull
  public final View contentFrame;

  @NonNull
  public final TextView hintText;

  @NonNull
  public final EditText searchEditText;

  @NonNull
  public final Toolbar toolbar;

  private SearchAstroBinding(@NonNull View root) {
    this.root = (FrameLayout) root;
    this.backImage = (ImageView) required(root, R.id.backImage);
    this.clearImage = (ImageView) required(root, R.id.clearImage);
    // contentFrame is typed View here, although the public constructor takes a FrameLayout, so the
    // lookup path accepts any view type under that id.
    this.contentFrame = required(root, R.id.contentFrame);
    this.hintText = (TextView) required(root, R.id.hintText);
    // The EditText cast and the Toolbar cast below throw ClassCastException if the layout puts
    // another view type under these ids.
    this.searchEditText = (EditText) required(root, R.id.searchEditText);
    this.toolbar = (Toolbar) required(root, R.id.toolbar);
  }

  /**
   * Nothing here checks that the supplied views sit under root; getRoot returns root regardless.
   */
  public SearchAstroBinding(@NonNull FrameLayout root, @NonNull EditText searchEditText, @NonNull FrameLayout contentFrame, @NonNull ImageView backImage, @NonNull ImageView clearImage, @NonNull Toolbar toolbar, @NonNull TextView hintText) {
    this.root = root;
    this.searchEditText = searchEditText;
    this.contentFrame = contentFrame;
    this.backImage = backImage;
    this.clearImage = clearImage;
    this.toolbar = toolbar;
    this.hintText = hintText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static SearchAstroBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchAstroBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing a parent lets the inflater build layout params for the root from that parent even
    // when the root is not attached.
    View root = inflater.inflate(R.layout.search_astro, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /** Binds the inflated search_astro; a missing view fails with its resource name. */
  @NonNull
  public static SearchAstroBinding bind(@NonNull View root) {
    return new SearchAstroBinding(root);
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
