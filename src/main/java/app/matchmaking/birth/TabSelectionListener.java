/*
 * Keeps the activity's ViewPager2 on the page matching the selected tab; reselecting or leaving a
 * tab does nothing.
 */
package app.matchmaking.birth;

import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.telvavia.phone.advice.matchmaking.birthDetails.BirthAndAstroMatchmakingDetailsActivity;

public final class TabSelectionListener implements TabLayout.OnTabSelectedListener {
    public final BirthAndAstroMatchmakingDetailsActivity activity;

    public TabSelectionListener(BirthAndAstroMatchmakingDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onTabReselected(TabLayout.Tab tab) {
    }

    /**
     * The tab's position is used directly as the page index, so tabs and pages must be in the same
     * order.
     */
    @Override
    public final void onTabSelected(TabLayout.Tab tab) {
        ((ViewPager2) this.activity.binding.viewPager).setCurrentItem(tab.getPosition());
    }

    @Override
    public final void onTabUnselected(TabLayout.Tab tab) {
    }
}
