package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

public final class LabelBinding implements ViewBinding {
  public final LinearLayout root;

  public final TextView label;

  public LabelBinding(
      LinearLayout root,
      TextView label) {
    this.root = root;
    this.label = label;
  }

  /**
   * Returns the LinearLayout container, not the label TextView inside it.
   */
  @Override
  public View getRoot() {
    return root;
  }
}
