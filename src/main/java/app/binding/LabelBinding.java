/*
 * Wraps a LinearLayout and its label TextView as a ViewBinding, built either directly or by
 * inflating the label layout.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.telvavia.phone.advice.R;

public final class LabelBinding implements ViewBinding {
  public final LinearLayout root;

  public final TextView label;

  public LabelBinding(
      LinearLayout root,
      TextView label) {
    this.root = root;
    this.label = label;
  }

  @Override
  public View getRoot() {
    return root;
  }

  /** Inflates the label layout (a LinearLayout around the label text) under parent. */
  public static LabelBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false returns the inflated root rather than parent, which the
    // LinearLayout cast below needs; attaching is then done by hand.
    View root = inflater.inflate(R.layout.label, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // The label is looked up under the new root, so it is found whether or not the root was
    // attached.
    return new LabelBinding((LinearLayout) root, root.findViewById(R.id.label));
  }
}
