/*
 * Binds the bm_live_stream_item layout, an astrologer image with live, notify and status sections
 * that include a Lottie animation view, into typed fields. The inflate overloads inflate the
 * layout with an optional parent and call bind. The constructor looks up all ten child views
 * through required below the FrameLayout root and casts each one to its field type, so any missing
 * id or wrong type stops construction.
 */
package databinding;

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
import com.airbnb.lottie.LottieAnimationView;
import com.telvavia.phone.advice.R;

/**
 * View binding for bm_live_stream_item.
 */
public final class LiveStreamItemBinding implements ViewBinding {
  @NonNull
  public final FrameLayout root;

  @NonNull
  public final ImageView astrologerImage;

  @NonNull
  public final LinearLayout defaultLayout;

  /**
   * Kept as View, so any widget under R.id.liveIndicator is accepted.
   */
  @NonNull
  public final View liveIndicator;

  @NonNull
  public final LinearLayout liveStreamLayout;

  @NonNull
  public final ImageView notifiedIcon;

  /**
   * The view under this id must be a LottieAnimationView from the Lottie library, or the
   * constructor's cast throws.
   */
  @NonNull
  public final LottieAnimationView notifyAnimation;

  @NonNull
  public final LinearLayout notifyLayout;

  @NonNull
  public final ImageView playIcon;

  @NonNull
  public final LinearLayout statusLayout;

  @NonNull
  public final TextView statusText;

  private LiveStreamItemBinding(@NonNull View root) {
    // Root is cast first; the ten lookups that follow stop at the first missing id.
    this.root = (FrameLayout) root;
    this.astrologerImage = (ImageView) required(root, R.id.astrologerImage);
    this.defaultLayout = (LinearLayout) required(root, R.id.defaultLayout);
    this.liveIndicator = required(root, R.id.liveIndicator);
    this.liveStreamLayout = (LinearLayout) required(root, R.id.liveStreamLayout);
    this.notifiedIcon = (ImageView) required(root, R.id.notifiedIcon);
    this.notifyAnimation = (LottieAnimationView) required(root, R.id.notifyAnimation);
    this.notifyLayout = (LinearLayout) required(root, R.id.notifyLayout);
    this.playIcon = (ImageView) required(root, R.id.playIcon);
    this.statusLayout = (LinearLayout) required(root, R.id.statusLayout);
    this.statusText = (TextView) required(root, R.id.statusText);
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static LiveStreamItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveStreamItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only for layout params; attachToRoot stays false so that inflate returns
    // the item's own root.
    View root = inflater.inflate(R.layout.bm_live_stream_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /** Binds the inflated bm_live_stream_item; a missing view fails with its resource name. */
  @NonNull
  public static LiveStreamItemBinding bind(@NonNull View root) {
    return new LiveStreamItemBinding(root);
  }

  /** The view with the given id below root (root itself excluded, so a group may hold a child of its own id). */
  static View required(View root, int id) {
    if (root instanceof ViewGroup) {
      ViewGroup group = (ViewGroup) root;
      for (int i = 0; i < group.getChildCount(); i++) {
        // findViewById on a child also checks that child itself, so an earlier child subtree that
        // holds the id matches before any later child is tried.
        View view = group.getChildAt(i).findViewById(id);
        if (view != null) {
          return view;
        }
      }
    }
    // Reached only after every child subtree has been searched without a match.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
