/*
 * Names the tabs that TabLayoutMediator creates: position 0 gets one string resource and every
 * other position gets another. All three modes give identical titles, so with two pages tab 0 and
 * tab 1 differ, and a third page would repeat the second title.
 */
package app.calrolix.astrodetails;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.telvavia.phone.advice.calrolix.BirthDetails.BirthAndAstroDetailsActivity;

public final class TabTitleStrategy implements TabLayoutMediator.TabConfigurationStrategy {
   public final int mode;
   public final BirthAndAstroDetailsActivity activity;

   public TabTitleStrategy(BirthAndAstroDetailsActivity activity, int mode) {
      this.mode = mode;
      this.activity = activity;
   }

   @Override
   public void onConfigureTab(TabLayout.Tab tab, int position) {
      AppCompatActivity activity = this.activity;
      // Modes 0 and 1 are named explicitly; mode 2, as passed by ButtonClickListener action 1, and
      // any other value take the default branch, with the same result.
      switch (mode) {
         case 0:
            if (position == 0) {
               tab.setText(activity.getResources().getString(2132017182));
            } else {
               tab.setText(activity.getResources().getString(2132018604));
            }
            break;
         case 1:
            if (position == 0) {
               tab.setText(activity.getResources().getString(2132017182));
            } else {
               tab.setText(activity.getResources().getString(2132018604));
            }
            break;
         default:
            if (position == 0) {
               tab.setText(activity.getResources().getString(2132017182));
            } else {
               tab.setText(activity.getResources().getString(2132018604));
            }
      }
   }
}
