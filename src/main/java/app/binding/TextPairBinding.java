package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

public final class TextPairBinding implements ViewBinding {
  public final TextView root;

  public final TextView subtitle;

  public TextPairBinding(
      TextView root,
      TextView subtitle) {
    this.root = root;
    this.subtitle = subtitle;
  }

  /**
   * The root is itself a TextView, and getRoot returns it directly.
   */
  @Override
  public View getRoot() {
    return root;
  }
}
