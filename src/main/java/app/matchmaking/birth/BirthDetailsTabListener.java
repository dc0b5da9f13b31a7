/*
 * Each selection of a tab moves the activity's view pager to the page at that tab's position. The
 * pager is looked up from the activity's binding on every selection. Unselect and reselect events
 * are ignored.
 */
package app.matchmaking.birth;

import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.telvavia.phone.advice.matchmaking.birthDetails.BirthAndAstroMatchmakingDetailsActivity;

public final class BirthDetailsTabListener implements
        TabLayout.OnTabSelectedListener {
    /**
     * The activity whose binding holds the pager. It is read on each tab selection, so the binding
     * must be set before the first selection.
     */
    public final BirthAndAstroMatchmakingDetailsActivity activity;

    public BirthDetailsTabListener(BirthAndAstroMatchmakingDetailsActivity activity) {
        this.activity = activity;
    }

    /**
     * The tab position is passed unchanged as the page index, so tab 2 shows page 2.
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
