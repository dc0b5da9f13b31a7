package app.toolbar;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Binding of the layout that app.binding.PagerScreenBinding includes as its toolbarBinding. Its owner reaches the
 * included views through the root.
 */
public final class PagerToolbarBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  public PagerToolbarBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
