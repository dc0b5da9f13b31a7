/*
 * Moves the activity's ViewPager2 to the index of whichever tab is selected, so the tab at index 1
 * shows page 1. ButtonClickListener's default branch registers it, and removes the old instance
 * before adding a new one.
 */
package app.calrolix.astrodetails;

import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.telvavia.phone.advice.calrolix.BirthDetails.BirthAndAstroDetailsActivity;

public final class BirthTabSelectedListener3 implements TabLayout.OnTabSelectedListener{
   public final BirthAndAstroDetailsActivity activity;

   public BirthTabSelectedListener3(BirthAndAstroDetailsActivity activity) {
      this.activity = activity;
   }

   @Override
   public void onTabSelected(TabLayout.Tab tab) {
      ((ViewPager2)activity.binding.handler).setCurrentItem(tab.getPosition());
   }

   @Override
   public void onTabUnselected(TabLayout.Tab tab) {

   }

   @Override
   public void onTabReselected(TabLayout.Tab tab) {

   }
}
