/*
 * Binds consult_popular_astrologer: a FrameLayout root with a RecyclerView, a close image and two
 * text views. inflate and bind both end in the private constructor, which finds the four views
 * through required; there is no public constructor.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.telvavia.phone.advice.R;

/**
 * View binding for consult_popular_astrologer.
 */
public final class ConsultPopularAstrologerBinding implements ViewBinding {
  @NonNull
  public final FrameLayout root;

  /**
   * Must be a RecyclerView or subclass, else bind throws ClassCastException.
   */
  @NonNull
  public final RecyclerView astrologerMiniRv;

  @NonNull
  public final ImageView ivClose;

  /**
   * TextView typing accepts any TextView subclass, Button included, under this id.
   */
  @NonNull
  public final TextView tvJoinLeaveQueue;

  @NonNull
  public final TextView tvViewAll;

  private ConsultPopularAstrologerBinding(@NonNull View root) {
    // The root cast runs before any lookup, so a root that is not a FrameLayout fails without
    // naming a view.
    this.root = (FrameLayout) root;
    this.astrologerMiniRv = (RecyclerView) required(root, R.id.astrologerMiniRv);
    this.ivClose = (ImageView) required(root, R.id.ivClose);
    this.tvJoinLeaveQueue = (TextView) required(root, R.id.tvJoinLeaveQueue);
    this.tvViewAll = (TextView) required(root, R.id.tvViewAll);
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static ConsultPopularAstrologerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConsultPopularAstrologerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached even when attaching, so the parent only lends layout params;
    // attachToParent true with no parent throws at addView.
    View root = inflater.inflate(R.layout.consult_popular_astrologer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /** Binds the inflated consult_popular_astrologer; a missing view fails with its resource name. */
  @NonNull
  public static ConsultPopularAstrologerBinding bind(@NonNull View root) {
    return new ConsultPopularAstrologerBinding(root);
  }

  /** The view with the given id below root (root itself excluded, so a group may hold a child of its own id). */
  static View required(View root, int id) {
    if (root instanceof ViewGroup) {
      ViewGroup group = (ViewGroup) root;
      // findViewById on a child also checks that child itself, so an id set directly on a child of
      // root is found.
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
