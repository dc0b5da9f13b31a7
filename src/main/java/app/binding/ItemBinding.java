package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

public final class ItemBinding implements ViewBinding {
  public final LinearLayout root;

  public ItemBinding(
      LinearLayout root,
      ImageView icon,
      ImageView chevron,
      TextView label) {
    // Only the root layout is kept, and it is what getRoot returns.
    this.root = root;
  }

  @Override
  public View getRoot() {
    return root;
  }
}
