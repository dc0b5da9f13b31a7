package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Binding of the included empty-state layout: its owners (HomePagerBinding, CollapsingDetailBinding,
 * the astrologer list) show or hide it through the root.
 */
public final class EmptyStateBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  public EmptyStateBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @NonNull
  public static EmptyStateBinding bind(@NonNull View rootView) {
    return new EmptyStateBinding(rootView);
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
