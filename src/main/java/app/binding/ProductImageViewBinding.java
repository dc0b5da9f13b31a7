/*
 * Resolves the views of the product_image_view layout into final fields: a pager with its circle
 * indicator, a YouTube player inside its own layout, and two plain views named back and cutVideo.
 * inflate builds the tree and passes it through bind to the private constructor. The constructor
 * casts each result of required to its field type and stops with an exception at the first id it
 * cannot find.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView;
import com.telvavia.phone.advice.R;
import me.relex.circleindicator.CircleIndicator3;

/**
 * View binding for product_image_view.
 */
public final class ProductImageViewBinding implements ViewBinding {
  @NonNull
  public final FrameLayout root;

  /**
   * back and cutVideo are kept as plain View, so no cast is applied to them and any view class in
   * the layout fits.
   */
  @NonNull
  public final View back;

  @NonNull
  public final LinearLayout clYoutubeLayout;

  @NonNull
  public final View cutVideo;

  @NonNull
  public final CircleIndicator3 indicator;

  @NonNull
  public final ViewPager2 viewPager;

  @NonNull
  public final YouTubePlayerView youTubePlayerView;

  private ProductImageViewBinding(@NonNull View root) {
    this.root = (FrameLayout) root;
    this.back = required(root, R.id.back);
    this.clYoutubeLayout = (LinearLayout) required(root, R.id.clYoutubeLayout);
    this.cutVideo = required(root, R.id.cutVideo);
    this.indicator = (CircleIndicator3) required(root, R.id.indicator);
    this.viewPager = (ViewPager2) required(root, R.id.viewPager);
    // A view with this id that is not a YouTubePlayerView fails here with ClassCastException.
    this.youTubePlayerView = (YouTubePlayerView) required(root, R.id.youTubePlayerView);
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static ProductImageViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProductImageViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; the view is added by hand below, and that path
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.product_image_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /** Binds the inflated product_image_view; a missing view fails with its resource name. */
  @NonNull
  public static ProductImageViewBinding bind(@NonNull View root) {
    return new ProductImageViewBinding(root);
  }

  /** The view with the given id below root (root itself excluded, so a group may hold a child of its own id). */
  static View required(View root, int id) {
    if (root instanceof ViewGroup) {
      ViewGroup group = (ViewGroup) root;
      for (int i = 0; i < group.getChildCount(); i++) {
        // Children are tried in index order, and the first subtree that holds the id wins.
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
