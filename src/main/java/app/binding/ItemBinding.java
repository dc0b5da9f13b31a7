/*
 * Holds the views of a list row as a ViewBinding. It exposes the row's root and, for the
 * more-languages row, its radio button and name text.
 */
package app.binding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ItemBinding implements ViewBinding {
  public final ViewGroup root;
  // The more-languages row: its radio button and name
  public final RadioButton radioLanguages;
  public final TextView tvLanguageText;

  public ItemBinding(
      LinearLayout root,
      ImageView icon,
      ImageView chevron,
      TextView label) {
    this.root = root;
    // Rows built with this constructor have no language views, so both language fields stay null
    // and readers must check before use.
    this.radioLanguages = null;
    this.tvLanguageText = null;
  }

  public ItemBinding(ConstraintLayout root, RadioButton radioLanguages, TextView tvLanguageText, int kind) {
    this.root = root;
    this.radioLanguages = radioLanguages;
    this.tvLanguageText = tvLanguageText;
  }

  @Override
  public View getRoot() {
    return root;
  }
}
