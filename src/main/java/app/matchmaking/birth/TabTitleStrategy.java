/*
 * Gives each tab of the activity's TabLayout its title from a string resource: position 0 gets one
 * resource and every other position another. Modes 1, 0 and any other value run identical code, so
 * the mode never changes the titles.
 */
package app.matchmaking.birth;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.telvavia.phone.advice.matchmaking.birthDetails.BirthAndAstroMatchmakingDetailsActivity;

public final class TabTitleStrategy implements TabLayoutMediator.TabConfigurationStrategy {
    /**
     * Selects a branch in onConfigureTab; every branch produces the same titles.
     */
    public final int mode;

    public final BirthAndAstroMatchmakingDetailsActivity activity;

    public TabTitleStrategy(BirthAndAstroMatchmakingDetailsActivity activity, int n) {
        this.mode = n;
        this.activity = activity;
    }

    @Override
    public final void onConfigureTab(TabLayout.Tab tab, int position) {
        AppCompatActivity appCompatActivity;
        switch (this.mode) {
            case 1: {
                appCompatActivity = this.activity;
                int defaultIndex = BirthAndAstroMatchmakingDetailsActivity.DEFAULT_INDEX;
                // Only position 0 is special; positions 1, 2 and onward all get the second title.
                if (position == 0) {
                    tab.setText(appCompatActivity.getResources().getString(2132017182));
                    return;
                }
                tab.setText(appCompatActivity.getResources().getString(2132018603));
                return;
            }
            case 0: {
                appCompatActivity = this.activity;
                int defaultIndex = BirthAndAstroMatchmakingDetailsActivity.DEFAULT_INDEX;
                if (position == 0) {
                    tab.setText(appCompatActivity.getResources().getString(2132017182));
                    return;
                }
                tab.setText(appCompatActivity.getResources().getString(2132018603));
                return;
            }
        }
        // Fallback for modes other than 0 and 1, such as the 2 passed by TabClickHandler,
        // repeating the same titles.
        appCompatActivity = this.activity;
        int defaultIndex = BirthAndAstroMatchmakingDetailsActivity.DEFAULT_INDEX;
        if (position == 0) {
            tab.setText(appCompatActivity.getResources().getString(2132017182));
            return;
        }
        tab.setText(appCompatActivity.getResources().getString(2132018603));
    }
}
