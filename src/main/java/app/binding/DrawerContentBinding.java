package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * View binding of the content a drawer screen includes beside its drawer (see
 * DrawerNavigationBinding.contentBinding): its root view.
 */
public final class DrawerContentBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  private DrawerContentBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static DrawerContentBinding bind(@NonNull View rootView) {
    return new DrawerContentBinding(rootView);
  }
}
