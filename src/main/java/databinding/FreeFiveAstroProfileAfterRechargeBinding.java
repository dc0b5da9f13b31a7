/*
 * Wraps an inflated free_five_astro_profile_after_recharge tree in typed fields. inflate builds
 * the tree, bind wraps it, and the private constructor resolves five views by id through required
 * before any field can be read. Every field is final and set once, so a returned binding holds
 * every view; the first id that cannot be found stops construction with an exception, and no
 * binding is returned.
 */
package databinding;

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
 * View binding for free_five_astro_profile_after_recharge.
 */
public final class FreeFiveAstroProfileAfterRechargeBinding implements ViewBinding {
  @NonNull
  public final FrameLayout root;

  @NonNull
  public final Button closeButton;

  @NonNull
  public final TextView messageText;

  @NonNull
  public final Button profileButton;

  @NonNull
  public final TextView timerText;

  @NonNull
  public final TextView titleText;

  private FreeFiveAstroProfileAfterRechargeBinding(@NonNull View root) {
    // The cast throws ClassCastException if the layout's top view is not a FrameLayout, and it
    // runs before any child is looked up.
    this.root = (FrameLayout) root;
    // Lookups run in field order; if closeButton and titleText were both absent, the message would
    // name closeButton only.
    this.closeButton = (Button) required(root, R.id.closeButton);
    this.messageText = (TextView) required(root, R.id.messageText);
    this.profileButton = (Button) required(root, R.id.profileButton);
    this.timerText = (TextView) required(root, R.id.timerText);
    this.titleText = (TextView) required(root, R.id.titleText);
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static FreeFiveAstroProfileAfterRechargeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FreeFiveAstroProfileAfterRechargeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params suited to the parent's type while
    // attach stays false; with a null parent the root's own layout attributes are not kept.
    View root = inflater.inflate(R.layout.free_five_astro_profile_after_recharge, parent, false);
    if (attachToParent) {
      // Here parent must be non-null; addView(View) appends the tree as parent's last child before
      // binding.
      parent.addView(root);
    }
    return bind(root);
  }

  /** Binds the inflated free_five_astro_profile_after_recharge; a missing view fails with its resource name. */
  @NonNull
  public static FreeFiveAstroProfileAfterRechargeBinding bind(@NonNull View root) {
    return new FreeFiveAstroProfileAfterRechargeBinding(root);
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
