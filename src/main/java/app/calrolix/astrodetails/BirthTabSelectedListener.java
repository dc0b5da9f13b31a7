package app.calrolix.astrodetails;

import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.telvavia.phone.advice.calrolix.BirthDetails.BirthAndAstroDetailsActivity;

/**
 * Listener for tab selection events of Birth and Astro Details.
 * Moves the pager to the selected tab.
 */
public final class BirthTabSelectedListener implements TabLayout.OnTabSelectedListener {
   public final BirthAndAstroDetailsActivity activity;

   public BirthTabSelectedListener(BirthAndAstroDetailsActivity activity) {
      this.activity = activity;
   }

   /**
    * Keeps the pager on the same index as the selected tab, so both must have the same number of
    * pages.
    */
   @Override
   public void onTabSelected(TabLayout.Tab tab) {
      ((ViewPager2) activity.binding.handler).setCurrentItem(tab.getPosition());
   }

   /**
    * Unselect and reselect need no action; selection alone moves the pager.
    */
   @Override
   public void onTabUnselected(TabLayout.Tab tab) {

   }

   @Override
   public void onTabReselected(TabLayout.Tab tab) {

   }
}
