/*
 * Binds the live_streaming layout: a FrameLayout root, a ViewPager2 and a view kept under the name
 * textView. inflate, bind and the private constructor run in that order, and the constructor looks
 * up both children through required before returning.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;
import com.telvavia.phone.advice.R;

/**
 * View binding for live_streaming.
 */
public final class LiveStreamingBinding implements ViewBinding {
  @NonNull
  public final FrameLayout root;

  @NonNull
  public final View textView;

  @NonNull
  public final ViewPager2 viewPager;

  private LiveStreamingBinding(@NonNull View root) {
    this.root = (FrameLayout) root;
    // Held as plain View, so whatever view type carries this id is accepted without a cast.
    this.textView = required(root, R.id.textView);
    // A ClassCastException here means the viewPager id sits on a view that is not a ViewPager2.
    this.viewPager = (ViewPager2) required(root, R.id.viewPager);
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static LiveStreamingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveStreamingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.live_streaming, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /** Binds the inflated live_streaming; a missing view fails with its resource name. */
  @NonNull
  public static LiveStreamingBinding bind(@NonNull View root) {
    return new LiveStreamingBinding(root);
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
    // If the id is not a resource at all, getResourceName throws Resources.NotFoundException
    // before the NullPointerException is built.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
