/*
 * Binds the epass_queue_item layout, holding two CardViews, a wait-time ImageView and five
 * TextViews for one queue row. inflate and bind both lead to the private constructor, which finds
 * each view by id through required and casts it. Construction stops at the first absent id or
 * wrong type. A row binding built with the parent-taking inflate overload gets layout params from
 * that parent without being attached, unless attachToParent is true.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import com.telvavia.phone.advice.R;

/**
 * View binding for epass_queue_item.
 */
public final class EpassQueueItemBinding implements ViewBinding {
  @NonNull
  public final FrameLayout root;

  /**
   * Typed as androidx CardView, so the layout must place a CardView or a subclass of it under this
   * id.
   */
  @NonNull
  public final CardView cvEPassAction;

  @NonNull
  public final CardView cvQueueItem;

  @NonNull
  public final ImageView ivWaitTime;

  @NonNull
  public final TextView tvEPassAction;

  @NonNull
  public final TextView tvUserInitial;

  @NonNull
  public final TextView tvUserName;

  @NonNull
  public final TextView tvWaitLabel;

  @NonNull
  public final TextView tvWaitTime;

  private EpassQueueItemBinding(@NonNull View root) {
    // Casting the root before the lookups means a non-FrameLayout root fails with a
    // ClassCastException, and required is never reached.
    this.root = (FrameLayout) root;
    this.cvEPassAction = (CardView) required(root, R.id.cvEPassAction);
    this.cvQueueItem = (CardView) required(root, R.id.cvQueueItem);
    this.ivWaitTime = (ImageView) required(root, R.id.ivWaitTime);
    this.tvEPassAction = (TextView) required(root, R.id.tvEPassAction);
    // Each TextView lookup here can fail in two ways: a missing id gives a NullPointerException,
    // and another view type gives a ClassCastException.
    this.tvUserInitial = (TextView) required(root, R.id.tvUserInitial);
    this.tvUserName = (TextView) required(root, R.id.tvUserName);
    this.tvWaitLabel = (TextView) required(root, R.id.tvWaitLabel);
    this.tvWaitTime = (TextView) required(root, R.id.tvWaitTime);
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static EpassQueueItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EpassQueueItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.epass_queue_item, parent, false);
    // When attachToParent is true, parent must be non-null, or this branch throws a
    // NullPointerException after inflation.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /** Binds the inflated epass_queue_item; a missing view fails with its resource name. */
  @NonNull
  public static EpassQueueItemBinding bind(@NonNull View root) {
    return new EpassQueueItemBinding(root);
  }

  /** The view with the given id below root (root itself excluded, so a group may hold a child of its own id). */
  static View required(View root, int id) {
    if (root instanceof ViewGroup) {
      ViewGroup group = (ViewGroup) root;
      // A depth-first search over root's children in index order. With a duplicated id, the first
      // child subtree holding it supplies the view.
      for (int i = 0; i < group.getChildCount(); i++) {
        View view = group.getChildAt(i).findViewById(id);
        if (view != null) {
          return view;
        }
      }
    }
    // The message names the missing resource. If getResourceName cannot resolve the id, it throws
    // Resources.NotFoundException instead.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
