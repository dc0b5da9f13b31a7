package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Binding of the layout that DetailScreenBinding3 includes as its includedLayout. Its owner
 * reaches the included views through the root.
 */
public final class IncludedLayoutBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  public IncludedLayoutBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
