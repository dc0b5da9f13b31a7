/*
 * Binds an already-inflated row with a ConstraintLayout root and a SwitchCompat. bind finds the
 * switch, throws with its resource name when absent, and wraps both.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import com.telvavia.phone.advice.R;
import androidx.viewbinding.ViewBindings;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class SwitchRowBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final SwitchCompat toggleSwitch;

  public SwitchRowBinding(@NonNull ConstraintLayout rootView, @NonNull SwitchCompat toggleSwitch) {
    this.rootLayout = rootView;
    this.toggleSwitch = toggleSwitch;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootLayout;
  }

  /** Binds the row layout: the root and its switch by id. */
  @NonNull
  public static SwitchRowBinding bind(@NonNull View rootView) {
    // findChildViewById searches below the root but does not match the root view itself.
    SwitchCompat toggleSwitch = ViewBindings.findChildViewById(rootView, R.id.toggleSwitch);
    if (toggleSwitch == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.toggleSwitch));
    }
    // The passed view must be a ConstraintLayout for this cast to succeed.
    return new SwitchRowBinding((ConstraintLayout) rootView, toggleSwitch);
  }
}
