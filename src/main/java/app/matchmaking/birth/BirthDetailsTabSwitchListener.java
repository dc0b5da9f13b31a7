/*
 * Each selection of a tab moves the activity's view pager to the page at that tab's position. The
 * behaviour is the same as BirthDetailsTabListener. Unselected and reselected tabs trigger
 * nothing.
 */
package app.matchmaking.birth;

import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.telvavia.phone.advice.matchmaking.birthDetails.BirthAndAstroMatchmakingDetailsActivity;

public final class BirthDetailsTabSwitchListener implements
        TabLayout.OnTabSelectedListener {
    /**
     * The activity is kept so that its binding, and the pager inside it, can be read when a tab is
     * selected.
     */
    public final BirthAndAstroMatchmakingDetailsActivity activity;

    public BirthDetailsTabSwitchListener(BirthAndAstroMatchmakingDetailsActivity activity) {
        this.activity = activity;
    }

    /**
     * The zero-based tab position is used directly as the pager index, so tab order and page order
     * must match.
     */
    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        ((ViewPager2) activity.binding.viewPager).setCurrentItem(tab.getPosition());
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {
    }
}
