package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import com.telvavia.phone.advice.R;

/**
 * View binding for new_astro_list.
 */
public final class NewAstroListBinding implements ViewBinding {
  @NonNull
  public final ViewGroup root;

  @NonNull
  public final ToolbarBindingViews toolbarBinding;

  private NewAstroListBinding(@NonNull View root) {
    this.root = (ViewGroup) root;
    this.toolbarBinding = new ToolbarBindingViews(required(root, R.id.toolbarBinding));
  }

  /** The list screen as the view-all activity binds it itself: its root and its toolbar's binding. */
  public NewAstroListBinding(@NonNull RelativeLayout rootLayout, @NonNull ToolbarBinding toolbar) {
    this.root = rootLayout;
    this.toolbarBinding = new ToolbarBindingViews(toolbar);
  }

  @Override
  @NonNull
  public ViewGroup getRoot() {
    return root;
  }

  @NonNull
  public static NewAstroListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewAstroListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.new_astro_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /** Binds the inflated new_astro_list; a missing view fails with its resource name. */
  @NonNull
  public static NewAstroListBinding bind(@NonNull View root) {
    return new NewAstroListBinding(root);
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

  public static final class ToolbarBindingViews {
    @NonNull
    public final LinearLayout root;

    @NonNull
    public final View iconView;

    @NonNull
    public final Toolbar secondaryToolbar;

    @NonNull
    public final TextView subtitleView;

    ToolbarBindingViews(@NonNull View root) {
      this.root = (LinearLayout) root;
      this.iconView = required(root, R.id.iconView);
      this.secondaryToolbar = (Toolbar) required(root, R.id.secondaryToolbar);
      this.subtitleView = (TextView) required(root, R.id.subtitleView);
    }

    /** The same three views taken from the toolbar's own binding (it has no linear root). */
    ToolbarBindingViews(@NonNull ToolbarBinding toolbar) {
      this.root = null;
      this.iconView = toolbar.iconView;
      this.secondaryToolbar = toolbar.secondaryToolbar;
      this.subtitleView = toolbar.subtitleView;
    }

    @NonNull
    public LinearLayout getRoot() {
      return root;
    }
  }
}
