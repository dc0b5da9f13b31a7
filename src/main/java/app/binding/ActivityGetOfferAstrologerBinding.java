/*
 * Gives typed access to the binding_activity_get_offer_astrologer layout: its FrameLayout root and
 * a nested group of three toolbar views. The group can come from two sources. bind looks the views
 * up under the view with id toolbarLayout, while the public constructor copies them from an
 * existing ToolbarBinding. Either way, the outer and nested fields are final and set once during
 * construction.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import com.telvavia.phone.advice.R;

/**
 * View binding for binding_activity_get_offer_astrologer.
 */
public final class ActivityGetOfferAstrologerBinding implements ViewBinding {
  @NonNull
  public final FrameLayout root;

  @NonNull
  public final ToolbarLayout toolbarLayout;

  /** The screen's own lookup: its root and its toolbar's binding. */
  public ActivityGetOfferAstrologerBinding(@NonNull FrameLayout root, @NonNull ToolbarBinding toolbar) {
    // Takes the root as given, without any lookup or any check that the toolbar views sit under
    // it.
    this.root = root;
    this.toolbarLayout = new ToolbarLayout(toolbar);
  }

  private ActivityGetOfferAstrologerBinding(@NonNull View root) {
    this.root = (FrameLayout) root;
    // The included view is found first and then searched on its own, so iconView and the other
    // toolbar ids resolve only inside it, not elsewhere on the screen.
    this.toolbarLayout = new ToolbarLayout(required(root, R.id.toolbarLayout));
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActivityGetOfferAstrologerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGetOfferAstrologerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, when given, only supplies layout parameters here. Attaching happens through addView,
    // which needs parent to be non-null.
    View root = inflater.inflate(R.layout.binding_activity_get_offer_astrologer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /** Binds the inflated binding_activity_get_offer_astrologer; a missing view fails with its resource name. */
  @NonNull
  public static ActivityGetOfferAstrologerBinding bind(@NonNull View root) {
    return new ActivityGetOfferAstrologerBinding(root);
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

  public static final class ToolbarLayout {
    @NonNull
    public final View root;

    @NonNull
    public final View iconView;

    @NonNull
    public final Toolbar secondaryToolbar;

    @NonNull
    public final TextView subtitleView;

    ToolbarLayout(@NonNull ToolbarBinding toolbar) {
      // Takes the view references out of the given binding, so both objects refer to the same view
      // instances.
      this.root = toolbar.getRoot();
      this.iconView = toolbar.iconView;
      this.secondaryToolbar = toolbar.secondaryToolbar;
      this.subtitleView = toolbar.subtitleView;
    }

    ToolbarLayout(@NonNull View root) {
      // Fails with ClassCastException unless the included view is a LinearLayout, even though the
      // field keeps the wider View type.
      this.root = (LinearLayout) root;
      // This calls the outer class's static required on the include's root, so a missing id here
      // is reported the same way as a top-level one.
      this.iconView = required(root, R.id.iconView);
      this.secondaryToolbar = (Toolbar) required(root, R.id.secondaryToolbar);
      this.subtitleView = (TextView) required(root, R.id.subtitleView);
    }

    @NonNull
    public View getRoot() {
      return root;
    }
  }
}
