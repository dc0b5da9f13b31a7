/*
 * Binds the views of the screenbinding_astro_tab layout: a toolbar, header text, action image, two
 * RelativeLayouts, a TabLayout and a ViewPager2. inflate inflates the layout, attaches it to the
 * parent only when asked, and passes the root to bind. bind looks up each view below the root
 * through required and casts it to its widget type. The toolbar view is wrapped by
 * SharedViewBinding.bindToolbar instead of being cast. The public constructor takes views that
 * were already found and does no lookup of its own.
 */
package screenbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;
import com.google.android.material.tabs.TabLayout;
import com.instabug.featuresrequest.ui.custom.SharedViewBinding;
import com.telvavia.phone.advice.R;

/**
 * View binding for screenbinding_astro_tab.
 */
public final class AstroTabBinding implements ViewBinding {
  @NonNull
  public final ViewGroup root;

  @NonNull
  public final ImageView actionImage;

  @NonNull
  public final RelativeLayout contentLayout;

  @NonNull
  public final TextView headerText;

  @NonNull
  public final RelativeLayout noInternetLayout;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final SharedViewBinding toolbar;

  @NonNull
  public final ViewPager2 viewPager;

  private AstroTabBinding(@NonNull View root) {
    // On the bind path the inflated root must be a FrameLayout, or this cast throws
    // ClassCastException; the public constructor accepts a RelativeLayout root instead.
    this.root = (FrameLayout) root;
    // Each lookup throws from required as soon as one id is absent, so this constructor never
    // returns a partly bound instance.
    this.actionImage = (ImageView) required(root, R.id.actionImage);
    this.contentLayout = (RelativeLayout) required(root, R.id.contentLayout);
    this.headerText = (TextView) required(root, R.id.headerText);
    this.noInternetLayout = (RelativeLayout) required(root, R.id.noInternetLayout);
    this.tabLayout = (TabLayout) required(root, R.id.tabLayout);
    this.toolbar = SharedViewBinding.bindToolbar(required(root, R.id.toolbar));
    this.viewPager = (ViewPager2) required(root, R.id.viewPager);
  }

  /** The views as the dasha screen finds them itself; variant is that screen's layout (5). */
  public AstroTabBinding(@NonNull RelativeLayout root, @NonNull SharedViewBinding toolbar, @NonNull RelativeLayout noInternetLayout,
      @NonNull ImageView actionImage, @NonNull RelativeLayout contentLayout, @NonNull TabLayout tabLayout,
      @NonNull TextView headerText, @NonNull ViewPager2 viewPager, int variant) {
    this.root = root;
    this.toolbar = toolbar;
    this.noInternetLayout = noInternetLayout;
    this.actionImage = actionImage;
    this.contentLayout = contentLayout;
    this.tabLayout = tabLayout;
    this.headerText = headerText;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ViewGroup getRoot() {
    return root;
  }

  @NonNull
  public static AstroTabBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from one and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AstroTabBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build the root's layout params; false stops
    // the inflater from attaching the root, and the next lines do that instead, which needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.screenbinding_astro_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /** Binds the inflated screenbinding_astro_tab; a missing view fails with its resource name. */
  @NonNull
  public static AstroTabBinding bind(@NonNull View root) {
    return new AstroTabBinding(root);
  }

  /** The view with the given id below root (root itself excluded, so a group may hold a child of its own id). */
  static View required(View root, int id) {
    if (root instanceof ViewGroup) {
      ViewGroup group = (ViewGroup) root;
      for (int i = 0; i < group.getChildCount(); i++) {
        // findViewById also matches the child itself, so a direct child with the id is found; the
        // first child in order whose subtree holds the id wins.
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
