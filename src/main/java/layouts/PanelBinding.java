package layouts;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Binding of the layout that app.binding.ConstraintRecyclerBinding includes as its panel. Its owner reaches the
 * included views through the root.
 */
public final class PanelBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  public PanelBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
