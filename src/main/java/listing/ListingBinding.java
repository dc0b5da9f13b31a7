package listing;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Binding of the layout that app.binding.ListScreenBinding includes as its listing. Its owner reaches the
 * included views through the root.
 */
public final class ListingBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  public ListingBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
