/*
 * Binds the activity_calrolix_section layout: four views found below the root, plus an included
 * toolbar wrapped in the nested ToolbarLayout with its own two views. inflate builds the layout
 * detached and optionally adds it, and bind resolves everything in the constructor, so a missing
 * or mistyped view stops binding at once.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;
import com.google.android.material.tabs.TabLayout;
import com.telvavia.phone.advice.R;

/**
 * View binding for activity_calrolix_section.
 */
public final class ActivityCalrolixSectionBinding implements ViewBinding {
  @NonNull
  public final FrameLayout root;

  @NonNull
  public final LinearLayout noInternetLayout;

  @NonNull
  public final Button retryButton;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ViewPager viewPager;

  @NonNull
  public final ToolbarLayout toolbarLayout;

  private ActivityCalrolixSectionBinding(@NonNull View root) {
    this.root = (FrameLayout) root;
    this.noInternetLayout = (LinearLayout) required(root, R.id.noInternetLayout);
    this.retryButton = (Button) required(root, R.id.retryButton);
    this.tabLayout = (TabLayout) required(root, R.id.tabLayout);
    this.viewPager = (ViewPager) required(root, R.id.viewPager);
    // The include's root is found first and then searched again inside ToolbarLayout, so toolbar
    // and toolbarTitle must sit within it and not elsewhere in the screen.
    this.toolbarLayout = new ToolbarLayout(required(root, R.id.toolbarLayout));
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActivityCalrolixSectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCalrolixSectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent false keeps the returned view as the layout's root, and the parent only lends
    // layout params until it is added below.
    View root = inflater.inflate(R.layout.activity_calrolix_section, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /** Binds the inflated activity_calrolix_section; a missing view fails with its resource name. */
  @NonNull
  public static ActivityCalrolixSectionBinding bind(@NonNull View root) {
    return new ActivityCalrolixSectionBinding(root);
  }

  /** The view with the given id below root (root itself excluded, so a group may hold a child of its own id). */
  static View required(View root, int id) {
    if (root instanceof ViewGroup) {
      ViewGroup group = (ViewGroup) root;
      // Each child's subtree is tried in index order and the first match is returned.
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
    public final LinearLayout root;

    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final TextView toolbarTitle;

    ToolbarLayout(@NonNull View root) {
      // The include's top view must be a LinearLayout, or binding ends with ClassCastException.
      this.root = (LinearLayout) root;
      // Uses the outer class's required, so the search covers only the descendants of the toolbar
      // include.
      this.toolbar = (Toolbar) required(root, R.id.toolbar);
      this.toolbarTitle = (TextView) required(root, R.id.toolbarTitle);
    }

    @NonNull
    public LinearLayout getRoot() {
      return root;
    }
  }
}
