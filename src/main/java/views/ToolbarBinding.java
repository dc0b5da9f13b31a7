/*
 * Binds the views_toolbar layout to typed fields. inflate builds the view tree, bind hands its
 * root to the private constructor, and the constructor finds each child by id through required and
 * casts it to its widget type. The secondary and toolbarBinding children are each bound again as a
 * nested ToolbarBinding.
 */
package views;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.appcompat.widget.Toolbar;
import androidx.viewpager2.widget.ViewPager2;
import com.google.android.material.tabs.TabLayout;
import com.telvavia.phone.advice.R;

/**
 * View binding for views_toolbar.
 */
public final class ToolbarBinding implements ViewBinding {
  @NonNull
  public final FrameLayout root;

  @NonNull
  public final TextView agreeText;

  @NonNull
  public final CheckBox checkBox;

  @NonNull
  public final ToolbarBinding secondary;

  @NonNull
  public final RelativeLayout submitLayout;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ToolbarBinding toolbarBinding;

  @NonNull
  public final ViewPager2 viewPager;

  @NonNull
  public final Toolbar secondaryToolbar;

  @NonNull
  public final TextView subtitleView;

  /**
   * Children are looked up in declaration order. A missing id throws from required and a child of
   * another type throws ClassCastException, so no binding is returned half-filled.
   */
  private ToolbarBinding(@NonNull View root) {
    this.root = (FrameLayout) root;
    this.agreeText = (TextView) required(root, R.id.agreeText);
    this.checkBox = (CheckBox) required(root, R.id.checkBox);
    // The nested view is bound as a full ToolbarBinding, so it must be a FrameLayout that itself
    // holds every id this constructor requires.
    this.secondary = ToolbarBinding.bind(required(root, R.id.secondary));
    this.submitLayout = (RelativeLayout) required(root, R.id.submitLayout);
    this.tabLayout = (TabLayout) required(root, R.id.tabLayout);
    this.toolbarBinding = ToolbarBinding.bind(required(root, R.id.toolbarBinding));
    this.viewPager = (ViewPager2) required(root, R.id.viewPager);
    this.secondaryToolbar = (Toolbar) required(root, R.id.secondaryToolbar);
    this.subtitleView = (TextView) required(root, R.id.subtitleView);
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static ToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolbarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the call returns the layout's own root, not parent; parent still
    // supplies layout params, and the root is added by hand below when attachToParent is true.
    View root = inflater.inflate(R.layout.views_toolbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /** Binds the inflated views_toolbar; a missing view fails with its resource name. */
  @NonNull
  public static ToolbarBinding bind(@NonNull View root) {
    return new ToolbarBinding(root);
  }

  /** The view with the given id below root (root itself excluded, so a group may hold a child of its own id). */
  static View required(View root, int id) {
    if (root instanceof ViewGroup) {
      ViewGroup group = (ViewGroup) root;
      // Each child's subtree is searched in child order and the first match wins; root is skipped
      // because its own findViewById would match root itself.
      for (int i = 0; i < group.getChildCount(); i++) {
        View view = group.getChildAt(i).findViewById(id);
        if (view != null) {
          return view;
        }
      }
    }
    // The message carries the id's full resource name, which shows the view the layout lacks.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
