/*
 * Binds things_to_know, a FrameLayout-rooted tree, to a title, a body text and two buttons.
 * inflate builds the tree, bind passes it to the private constructor, and required finds each view
 * by id below the root.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.telvavia.phone.advice.R;

/**
 * View binding for things_to_know.
 */
public final class ThingsToKnowBinding implements ViewBinding {
  @NonNull
  public final FrameLayout root;

  @NonNull
  public final TextView bodyView;

  @NonNull
  public final Button firstButton;

  @NonNull
  public final Button secondButton;

  @NonNull
  public final TextView titleView;

  /**
   * Each lookup throws at the first absent id with its resource name, and each cast throws
   * ClassCastException if the view is of another class, so a returned binding always holds all
   * four views.
   */
  private ThingsToKnowBinding(@NonNull View root) {
    this.root = (FrameLayout) root;
    this.bodyView = (TextView) required(root, R.id.bodyView);
    this.firstButton = (Button) required(root, R.id.firstButton);
    this.secondButton = (Button) required(root, R.id.secondButton);
    this.titleView = (TextView) required(root, R.id.titleView);
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static ThingsToKnowBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater creates no layout params for the root from one, and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ThingsToKnowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; the root is added to it just below when
    // attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.things_to_know, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /** Binds the inflated things_to_know; a missing view fails with its resource name. */
  @NonNull
  public static ThingsToKnowBinding bind(@NonNull View root) {
    return new ThingsToKnowBinding(root);
  }

  /** The view with the given id below root (root itself excluded, so a group may hold a child of its own id). */
  static View required(View root, int id) {
    if (root instanceof ViewGroup) {
      ViewGroup group = (ViewGroup) root;
      for (int i = 0; i < group.getChildCount(); i++) {
        View view = group.getChildAt(i).findViewById(id);
        if (view != null) {
          return view;
        }
      }
    }
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
