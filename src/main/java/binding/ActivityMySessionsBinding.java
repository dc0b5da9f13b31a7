/*
 * Binds activity_my_sessions: the FrameLayout root holds a tab row, a view pager and an included
 * toolbar, whose views are kept in the nested ToolbarBindingViews. bind runs the constructor,
 * which looks up each view with required and throws on the first missing one, naming its id, so a
 * returned binding has every field set.
 */
package binding;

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
import androidx.viewpager.widget.ViewPager;
import com.google.android.material.tabs.TabLayout;
import com.telvavia.phone.advice.R;

/**
 * View binding for activity_my_sessions.
 */
public final class ActivityMySessionsBinding implements ViewBinding {
  @NonNull
  public final FrameLayout root;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ViewPager viewPager;

  @NonNull
  public final ToolbarBindingViews toolbarBinding;

  private ActivityMySessionsBinding(@NonNull View root) {
    this.root = (FrameLayout) root;
    this.tabLayout = (TabLayout) required(root, R.id.tabLayout);
    this.viewPager = (ViewPager) required(root, R.id.viewPager);
    // The toolbar include is found under the outer root first, and its secondary toolbar, subtitle
    // and title are then searched only below that include, so views with the same ids elsewhere in
    // the screen are not picked up.
    this.toolbarBinding = new ToolbarBindingViews(required(root, R.id.toolbarBinding));
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActivityMySessionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMySessionsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the layout's own root; attaching it by hand
    // when asked gives the same result.
    View root = inflater.inflate(R.layout.activity_my_sessions, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /** Binds the inflated activity_my_sessions; a missing view fails with its resource name. */
  @NonNull
  public static ActivityMySessionsBinding bind(@NonNull View root) {
    return new ActivityMySessionsBinding(root);
  }

  /** The view with the given id below root (root itself excluded, so a group may hold a child of its own id). */
  static View required(View root, int id) {
    if (root instanceof ViewGroup) {
      ViewGroup group = (ViewGroup) root;
      for (int i = 0; i < group.getChildCount(); i++) {
        // findViewById on a child checks the child itself and then its subtree, and children are
        // tried in order, so the first match in depth-first order wins.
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
    public final Toolbar secondaryToolbar;

    @NonNull
    public final TextView subtitleView;

    @NonNull
    public final View titleView;

    ToolbarBindingViews(@NonNull View root) {
      this.root = (LinearLayout) root;
      this.secondaryToolbar = (Toolbar) required(root, R.id.secondaryToolbar);
      this.subtitleView = (TextView) required(root, R.id.subtitleView);
      // titleView is kept as a plain View, so any view type with the title_view id passes.
      this.titleView = required(root, R.id.title_view);
    }

    @NonNull
    public LinearLayout getRoot() {
      return root;
    }
  }
}
