/*
 * Binds slide_page, a ConstraintLayout holding a ZoomageView slide image and a play icon. bind
 * finds both views and passes them to a public constructor. That constructor also lets a caller
 * that already holds the views build the binding with no lookup or check.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.telvavia.phone.advice.R;
import com.telvavia.phone.advice.tarotFortuneTeller.utils.ZoomageView;

/**
 * View binding for slide_page.
 */
public final class SlidePageBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final ImageView ivPlay;

  @NonNull
  public final ZoomageView ivSlideImage;

  /**
   * Parameter order is root, slide image, play icon, which differs from the field order. Nothing
   * here checks for null.
   */
  public SlidePageBinding(@NonNull ConstraintLayout root, @NonNull ZoomageView ivSlideImage,
      @NonNull ImageView ivPlay) {
    this.root = root;
    this.ivPlay = ivPlay;
    this.ivSlideImage = ivSlideImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static SlidePageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SlidePageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.slide_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /** Binds the inflated slide_page; a missing view fails with its resource name. */
  @NonNull
  public static SlidePageBinding bind(@NonNull View root) {
    // Arguments evaluate left to right: the root cast first, then iv_slide_image, then iv_play. So
    // a missing slide image is reported even when the play icon is missing too.
    return new SlidePageBinding((ConstraintLayout) root,
        (ZoomageView) required(root, R.id.iv_slide_image), (ImageView) required(root, R.id.iv_play));
  }

  /** The view with the given id below root (root itself excluded, so a group may hold a child of its own id). */
  static View required(View root, int id) {
    if (root instanceof ViewGroup) {
      ViewGroup group = (ViewGroup) root;
      for (int i = 0; i < group.getChildCount(); i++) {
        // The first match in children's index order wins. A non-ViewGroup root always throws.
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
