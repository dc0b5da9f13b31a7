/*
 * Holds the views of a tabbed screen with a RelativeLayout root: a nested binding, a container, an
 * image, a TabLayout and a ViewPager2, plus a variant number supplied by the caller. There is no
 * inflate or bind here, so the caller finds the views and passes them in. Four fields alias
 * constructor arguments, and two more are looked up under the root by id.
 */
package app.binding;

import com.telvavia.phone.advice.R;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

public final class TabPagerBinding implements ViewBinding {
  public final int variant;

  public final RelativeLayout rootView;

  public final com.instabug.featuresrequest.ui.custom.SharedViewBinding customView;

  public final RelativeLayout container;

  public final ImageView backImage;

  public final TabLayout tabBar;

  public final ViewPager2 viewPager;

  // Views its other screens read, found under the root.
  public final View bannerView;
  public final View contentLayout;
  public final com.google.android.material.tabs.TabLayout tabLayout;
  public final com.instabug.featuresrequest.ui.custom.SharedViewBinding toolbarHolder;
  public final View noNetworkLayout;
  public final View noInternetView;

  /**
   * Arguments are not null-checked; rootView must be non-null for the two lookups at the end.
   */
  public TabPagerBinding(RelativeLayout rootView,
      com.instabug.featuresrequest.ui.custom.SharedViewBinding customView, RelativeLayout container,
      ImageView backImage, TabLayout tabBar, ViewPager2 viewPager, int variant) {
    this.variant = variant;
    this.rootView = rootView;
    this.customView = customView;
    this.container = container;
    this.backImage = backImage;
    this.tabBar = tabBar;
    this.viewPager = viewPager;
    // the screens pass their banner, no-network panel and tabs as these three
    this.bannerView = backImage;
    this.contentLayout = container;
    this.tabLayout = tabBar;
    this.toolbarHolder = customView;
    // Unchecked, so both fields are null when their ids are absent from the root's tree.
    this.noNetworkLayout = rootView.findViewById(R.id.noNetworkLayout);
    this.noInternetView = rootView.findViewById(R.id.noInternetView);
  }

  @Override
  public final View getRoot() {
    // Both branches return rootView, so variant does not change the result.
    switch (variant) {
      case 0:
        return rootView;
      default:
        return rootView;
    }
  }
}
