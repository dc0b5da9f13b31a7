/*
 * Holds the views of the astro tab screen: four tab views, an empty view, a recycler list, and a
 * toolbar group with a secondary toolbar and a subtitle. inflate builds layouts_astro_tab and
 * passes it to bind, whose private constructor looks up each view through required. The public
 * constructor takes views a screen has already found and wraps its ToolbarBinding in ToolbarViews.
 * ToolbarViews looks up its own two views below the toolbar root with the same required search.
 */
package layouts;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.telvavia.phone.advice.R;

/**
 * View binding for layouts_astro_tab.
 */
public final class AstroTabBinding implements ViewBinding {
  @NonNull
  public final ViewGroup root;

  @NonNull
  public final View emptyView;

  @NonNull
  public final View firstTab;

  @NonNull
  public final View fourthTab;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final View secondTab;

  @NonNull
  public final View thirdTab;

  @NonNull
  public final ToolbarViews toolbar;

  /**
   * The root must be a FrameLayout or the cast throws. The first id that is not found throws from
   * required, so construction stops and no partly filled binding is returned.
   */
  private AstroTabBinding(@NonNull View root) {
    this.root = (FrameLayout) root;
    this.emptyView = required(root, R.id.emptyView);
    this.firstTab = required(root, R.id.firstTab);
    this.fourthTab = required(root, R.id.fourthTab);
    // A view under this id that is not a RecyclerView throws ClassCastException here, when the
    // binding is built.
    this.recyclerView = (RecyclerView) required(root, R.id.recyclerView);
    this.secondTab = required(root, R.id.secondTab);
    this.thirdTab = required(root, R.id.thirdTab);
    // The toolbar view becomes the root that ToolbarViews searches for its secondary toolbar and
    // subtitle.
    this.toolbar = new ToolbarViews(required(root, R.id.toolbar));
  }

  /** The screen that finds these views in its own inflated layout (tab texts, empty text, list, toolbar). */
  public AstroTabBinding(@NonNull ViewGroup root, @NonNull View firstTab, @NonNull View secondTab,
      @NonNull View thirdTab, @NonNull View fourthTab, @NonNull View emptyView,
      @NonNull RecyclerView recyclerView, @NonNull app.binding.ToolbarBinding toolbar, int viewCount) {
    // Stored as given, so this path accepts any ViewGroup, while bind needs a FrameLayout.
    this.root = root;
    this.emptyView = emptyView;
    this.firstTab = firstTab;
    this.fourthTab = fourthTab;
    this.recyclerView = recyclerView;
    this.secondTab = secondTab;
    this.thirdTab = thirdTab;
    // No lookup happens on this path: the toolbar group is filled from the views the given
    // ToolbarBinding already holds.
    this.toolbar = new ToolbarViews(toolbar);
  }

  @Override
  @NonNull
  public ViewGroup getRoot() {
    return root;
  }

  @NonNull
  public static AstroTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AstroTabBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached and added by hand only when asked, so attachToParent true
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.layouts_astro_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /** Binds the inflated layouts_astro_tab; a missing view fails with its resource name. */
  @NonNull
  public static AstroTabBinding bind(@NonNull View root) {
    return new AstroTabBinding(root);
  }

  /** The view with the given id below root (root itself excluded, so a group may hold a child of its own id). */
  static View required(View root, int id) {
    if (root instanceof ViewGroup) {
      ViewGroup group = (ViewGroup) root;
      // Children are tried in order, and findViewById also matches the child itself, so the first
      // child whose subtree has the id wins. For example, if children A and B both hold the id,
      // A's view is returned.
      for (int i = 0; i < group.getChildCount(); i++) {
        View view = group.getChildAt(i).findViewById(id);
        if (view != null) {
          return view;
        }
      }
    }
    // Reached when root is not a group or no child holds the id. The message carries the id's full
    // resource name.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static final class ToolbarViews {
    @NonNull
    public final View root;

    @NonNull
    public final Toolbar secondaryToolbar;

    @NonNull
    public final TextView subtitleView;

    ToolbarViews(@NonNull View root) {
      // The toolbar root must be a LinearLayout. Its two views are searched for below it, never
      // the root itself.
      this.root = (LinearLayout) root;
      this.secondaryToolbar = (Toolbar) required(root, R.id.secondaryToolbar);
      this.subtitleView = (TextView) required(root, R.id.subtitleView);
    }

    ToolbarViews(@NonNull app.binding.ToolbarBinding toolbar) {
      // Takes the root and views held by another binding, so nothing here checks their types
      // again.
      this.root = toolbar.getRoot();
      this.secondaryToolbar = toolbar.secondaryToolbar;
      this.subtitleView = toolbar.subtitleView;
    }

    @NonNull
    public View getRoot() {
      return root;
    }
  }
}
