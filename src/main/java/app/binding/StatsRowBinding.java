/*
 * Binds a LinearLayout row of four label texts. inflate looks each up and throws naming the first
 * missing one. The binding also exposes the root a second time through a plain View field.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class StatsRowBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final TextView labelFour;

  @NonNull
  public final TextView labelOne;

  @NonNull
  public final TextView labelThree;

  @NonNull
  public final TextView labelTwo;

  // Views its other screens read, found under the root.
  public final View rootView;

  /**
   * All four labels are TextView, so the parameter order four, one, three, two must be followed
   * exactly; a swap compiles.
   */
  public StatsRowBinding(@NonNull LinearLayout rootView, @NonNull TextView labelFour,
      @NonNull TextView labelOne, @NonNull TextView labelThree, @NonNull TextView labelTwo) {
    this.rootLayout = rootView;
    this.labelFour = labelFour;
    this.labelOne = labelOne;
    this.labelThree = labelThree;
    this.labelTwo = labelTwo;
    // Must stay after rootLayout is assigned. Reading the blank final field before that does not
    // compile, and both fields end up holding the same object.
    this.rootView = rootLayout;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootLayout;
  }

  @NonNull
  public static StatsRowBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the row gets no layout params until it is added to a container.
    View root = inflater.inflate(2131559142, null, false);
    int id;
    // A failed lookup exits this block with id at that lookup's value. If labelThree is absent,
    // the message names labelThree's id.
    missingId: {
      id = 2131365682;
      TextView labelFour = ViewBindings.findChildViewById(root, 2131365682);
      if (labelFour != null) {
        id = 2131365754;
        TextView labelOne = ViewBindings.findChildViewById(root, 2131365754);
        if (labelOne != null) {
          id = 2131365995;
          TextView labelThree = ViewBindings.findChildViewById(root, 2131365995);
          if (labelThree != null) {
            id = 2131366033;
            TextView labelTwo = ViewBindings.findChildViewById(root, 2131366033);
            if (labelTwo != null) {
              return new StatsRowBinding((LinearLayout) root, labelFour, labelOne, labelThree,
                  labelTwo);
            }
          }
        }
      }
    }
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
