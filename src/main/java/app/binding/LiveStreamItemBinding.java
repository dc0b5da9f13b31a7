/*
 * Holds the views of the binding_live_stream_item layout as typed final fields, so callers reach
 * them without lookups of their own. An instance comes either from inflate, which builds the
 * layout and passes its root through bind to the private constructor, or from the public
 * constructor, which takes views already built and searches for nothing. The private path fetches
 * seven views through required in constructor order, so the first id absent from the layout is the
 * one reported and no binding is returned.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.telvavia.phone.advice.utils.CircleImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.telvavia.phone.advice.R;

/**
 * View binding for binding_live_stream_item.
 */
public final class LiveStreamItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final ConstraintLayout clDefaultData;

  @NonNull
  public final ConstraintLayout clLiveVideo;

  @NonNull
  public final ImageView ivLiveBadge;

  @NonNull
  public final ImageView ivLiveIcon;

  /**
   * Typed as ImageView, so the CircleImageView the public constructor takes fits here, while the
   * private path accepts any ImageView under this id.
   */
  @NonNull
  public final ImageView likSteamAstroInfoIV;

  /**
   * Plain View with no cast, so any view type may carry this id; the public constructor passes a
   * LinearLayout.
   */
  @NonNull
  public final View liveStreamStatusView;

  @NonNull
  public final TextView tvLiveStatus;

  private LiveStreamItemBinding(@NonNull View root) {
    this.root = (ConstraintLayout) root;
    this.clDefaultData = (ConstraintLayout) required(root, R.id.clDefaultData);
    this.clLiveVideo = (ConstraintLayout) required(root, R.id.clLiveVideo);
    this.ivLiveBadge = (ImageView) required(root, R.id.ivLiveBadge);
    this.ivLiveIcon = (ImageView) required(root, R.id.ivLiveIcon);
    this.likSteamAstroInfoIV = (ImageView) required(root, R.id.likSteamAstroInfoIV);
    this.liveStreamStatusView = required(root, R.id.liveStreamStatusView);
    this.tvLiveStatus = (TextView) required(root, R.id.tvLiveStatus);
  }

  /**
   * Stores the given views as they are; nothing checks that they share one tree or that root
   * contains them, so the caller owns that consistency.
   */
  public LiveStreamItemBinding(@NonNull ConstraintLayout root, @NonNull CircleImageView likSteamAstroInfoIV, @NonNull LinearLayout liveStreamStatusView, @NonNull ImageView ivLiveIcon, @NonNull ConstraintLayout clDefaultData, @NonNull ConstraintLayout clLiveVideo, @NonNull ImageView ivLiveBadge, @NonNull TextView tvLiveStatus) {
    this.root = root;
    this.likSteamAstroInfoIV = likSteamAstroInfoIV;
    this.liveStreamStatusView = liveStreamStatusView;
    this.ivLiveIcon = ivLiveIcon;
    this.clDefaultData = clDefaultData;
    this.clLiveVideo = clLiveVideo;
    this.ivLiveBadge = ivLiveBadge;
    this.tvLiveStatus = tvLiveStatus;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static LiveStreamItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveStreamItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // A given parent supplies layout params for the root's layout attributes; attachToRoot stays
    // false so the returned view is the layout's own root, not the parent.
    View root = inflater.inflate(R.layout.binding_live_stream_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /** Binds the inflated binding_live_stream_item; a missing view fails with its resource name. */
  @NonNull
  public static LiveStreamItemBinding bind(@NonNull View root) {
    return new LiveStreamItemBinding(root);
  }

  /** The view with the given id below root (root itself excluded, so a group may hold a child of its own id). */
  static View required(View root, int id) {
    if (root instanceof ViewGroup) {
      ViewGroup group = (ViewGroup) root;
      // findViewById on a child searches that child and its subtree, so children are tried in
      // index order and the first hit wins: with the id under both child 0 and child 2, child 0's
      // copy is returned.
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
