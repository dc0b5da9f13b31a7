package tabs;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.telvavia.phone.advice.R;

/**
 * Tab titles of a two-page birth details pager (kind 17: the user's and the partner's details):
 * the first tab is the user's, every later one the partner's.
 */
public final class TabStrategy implements TabLayoutMediator.TabConfigurationStrategy {
    public final int kind;

    public TabStrategy(int kind) {
        this.kind = kind;
    }

    @Override
    public void onConfigureTab(TabLayout.Tab tab, int position) {
        tab.setText(position == 0 ? R.string.tab_title_strategy_tab : R.string.tab_title_strategy_tab_2);
    }
}
