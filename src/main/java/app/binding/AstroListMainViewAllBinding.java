/*
 * Binds the astro_list_main_view_all layout, whose FrameLayout root holds two sub-groups, each
 * wrapped in its own nested holder. The constructor finds each group's view below the root and
 * hands it to HeaderBindingViews or ToolbarLayout. Each holder then looks up its own children
 * below that group using the same required. Because each holder searches only its own group, both
 * can bind a view with the toolbar id without taking the other's.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import com.telvavia.phone.advice.R;

/**
 * View binding for astro_list_main_view_all.
 */
public final class AstroListMainViewAllBinding implements ViewBinding {
  @NonNull
  public final FrameLayout root;

  /**
   * The same object as root, kept as a View-typed reference.
   */
  @NonNull
  public final View rootView;

  @NonNull
  public final HeaderBindingViews headerBinding;

  @NonNull
  public final ToolbarLayout toolbarLayout;

  private AstroListMainViewAllBinding(@NonNull View root) {
    this.root = (FrameLayout) root;
    this.rootView = root;
    // The header group must be found before its holder is built. If headerBinding is missing, the
    // NullPointerException fires here and the toolbar group is never looked at.
    this.headerBinding = new HeaderBindingViews(required(root, R.id.headerBinding));
    this.toolbarLayout = new ToolbarLayout(required(root, R.id.toolbarLayout));
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static AstroListMainViewAllBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AstroListMainViewAllBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied only after inflation, so the binding always wraps the inflated
    // root.
    View root = inflater.inflate(R.layout.astro_list_main_view_all, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /** Binds the inflated astro_list_main_view_all; a missing view fails with its resource name. */
  @NonNull
  public static AstroListMainViewAllBinding bind(@NonNull View root) {
    return new AstroListMainViewAllBinding(root);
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

  public static final class HeaderBindingViews {
    @NonNull
    public final LinearLayout root;

    @NonNull
    public final Button searchButton;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final Toolbar toolbar;

    /**
     * Throws ClassCastException unless the header group is a LinearLayout, and
     * NullPointerException if any of its three ids is absent below it.
     */
    HeaderBindingViews(@NonNull View root) {
      this.root = (LinearLayout) root;
      this.searchButton = (Button) required(root, R.id.searchButton);
      this.titleText = (TextView) required(root, R.id.titleText);
      this.toolbar = (Toolbar) required(root, R.id.toolbar);
    }

    @NonNull
    public LinearLayout getRoot() {
      return root;
    }
  }

  public static final class ToolbarLayout {
    @NonNull
    public final LinearLayout root;

    @NonNull
    public final ImageView searchIcon;

    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final TextView toolbarTitle;

    ToolbarLayout(@NonNull View root) {
      this.root = (LinearLayout) root;
      this.searchIcon = (ImageView) required(root, R.id.searchIcon);
      // Resolved only among this group's descendants. The header holder resolves its own toolbar
      // id the same way within its own group.
      this.toolbar = (Toolbar) required(root, R.id.toolbar);
      this.toolbarTitle = (TextView) required(root, R.id.toolbarTitle);
    }

    @NonNull
    public LinearLayout getRoot() {
      return root;
    }
  }
}
