/*
 * Holds a LinearLayout root and one title TextView. With no inflate or bind here, the caller
 * passes both views in already resolved.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class LinearTextBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final TextView titleText;

  /**
   * Stores both arguments as given and performs no lookup.
   */
  public LinearTextBinding(@NonNull LinearLayout rootView, @NonNull TextView titleText) {
    this.rootLayout = rootView;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootLayout;
  }
}
