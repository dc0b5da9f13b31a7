/*
 * Holds a FrameLayout root together with a nested ToolbarBinding. With no inflate or bind defined,
 * callers construct it with both already resolved.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class FrameContainerBinding2 implements ViewBinding {
  @NonNull
  public final FrameLayout rootLayout;

  @NonNull
  public final ToolbarBinding toolbar;

  public FrameContainerBinding2(@NonNull FrameLayout rootView, @NonNull ToolbarBinding toolbar) {
    this.rootLayout = rootView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootLayout;
  }
}
