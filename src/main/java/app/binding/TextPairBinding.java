/*
 * Binds a TextView root and a subtitle TextView, and also exposes the root as rootView plus a
 * titleText view looked up from it.
 */
package app.binding;

import com.telvavia.phone.advice.R;
import android.view.View;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

public final class TextPairBinding implements ViewBinding {
  public final TextView root;

  public final TextView subtitle;

  // Views its other screens read, found under the root.
  public final View rootView;
  public final android.widget.TextView titleText;

  public TextPairBinding(
      TextView root,
      TextView subtitle) {
    this.root = root;
    this.subtitle = subtitle;
    this.rootView = root;
    // On a plain TextView, findViewById matches only the view itself, so titleText is the root
    // when its id is titleText and null otherwise.
    this.titleText = root.findViewById(R.id.titleText);
  }

  @Override
  public View getRoot() {
    return root;
  }
}
