/*
 * Handles a click on the matchmaking details screen, with the behaviour picked by mode. Modes 0
 * and 1 check the activity's connection: when connected they hide the no-internet layout, put a
 * fresh PagerFragmentAdapter on the ViewPager2, attach a TabLayoutMediator that titles tabs
 * through TabTitleStrategy, call the activity's setupTabs and add a tab-selected listener;
 * otherwise they show the no-internet layout and a toast. Any other mode sends the activity back.
 */
package app.matchmaking.birth;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.telvavia.phone.advice.matchmaking.birthDetails.BirthAndAstroMatchmakingDetailsActivity;

import app.support.LogSyncer;
import app.recharge.adapter.PagerFragmentAdapter;

public final class TabClickHandler implements View.OnClickListener {
    /**
     * Fixed at construction: 0 and 1 build the tabs, any other value acts as back.
     */
    public final int mode;

    public final BirthAndAstroMatchmakingDetailsActivity activity;

    public TabClickHandler(BirthAndAstroMatchmakingDetailsActivity birthAndAstroMatchmakingDetailsActivity, int n) {
        this.mode = n;
        this.activity = birthAndAstroMatchmakingDetailsActivity;
    }

    @Override
    public final void onClick(View view) {
        BirthAndAstroMatchmakingDetailsActivity activity = this.activity;
        switch (this.mode) {
            case 0:
                // With a connection, the no-internet layout is hidden and the tab
                // gravity is set to fill. Then the adapter, the
                // mediator and the tab listener are set up.
                if (activity.connectionDetector.isConnected()) {
                    ((LinearLayout) activity.binding.noInternetLayout).setVisibility(View.GONE);
                    ((TabLayout) activity.binding.tabLayout).setTabGravity(TabLayout.GRAVITY_FILL);
                    PagerFragmentAdapter adapter = new PagerFragmentAdapter(activity, 5);
                    ((ViewPager2) activity.binding.viewPager).setAdapter(adapter);
                    LogSyncer binding = activity.binding;
                    TabLayout tabLayout = (TabLayout) binding.tabLayout;
                    TabTitleStrategy tabTitleStrategy = new TabTitleStrategy(activity, 1);
                    ViewPager2 viewPager = (ViewPager2) binding.viewPager;
                    // attach must come after setAdapter, since TabLayoutMediator.attach throws
                    // IllegalStateException when the ViewPager2 has no adapter.
                    new TabLayoutMediator(tabLayout, viewPager, tabTitleStrategy).attach();
                    activity.setupTabs();
                    ((TabLayout) activity.binding.tabLayout).addOnTabSelectedListener(new BirthDetailsTabSwitchListener(activity));
                } else {
                    ((LinearLayout) activity.binding.noInternetLayout).setVisibility(View.VISIBLE);
                    Toast.makeText(activity, 2132017674, Toast.LENGTH_LONG).show();
                }
                return;
            // Same flow as mode 0: gravity 0 is TabLayout.GRAVITY_FILL, so the layout matches;
            // this branch differs only in the title-strategy mode and the listener class.
            case 1:
                if (activity.connectionDetector.isConnected()) {
                    ((LinearLayout) activity.binding.noInternetLayout).setVisibility(View.GONE);
                    ((TabLayout) activity.binding.tabLayout).setTabGravity(0);
                    PagerFragmentAdapter adapter = new PagerFragmentAdapter(activity, 5);
                    ((ViewPager2) activity.binding.viewPager).setAdapter(adapter);
                    LogSyncer binding = activity.binding;
                    TabLayout tabLayout = (TabLayout) binding.tabLayout;
                    // Mode 2 reaches TabTitleStrategy's fallback branch, which yields the same
                    // titles as mode 1.
                    TabTitleStrategy tabTitleStrategy = new TabTitleStrategy(activity, 2);
                    ViewPager2 viewPager = (ViewPager2) binding.viewPager;
                    new TabLayoutMediator(tabLayout, viewPager, tabTitleStrategy).attach();
                    activity.setupTabs();
                    ((TabLayout) activity.binding.tabLayout).addOnTabSelectedListener(new BirthDetailsTabListener(activity));
                } else {
                    ((LinearLayout) activity.binding.noInternetLayout).setVisibility(View.VISIBLE);
                    Toast.makeText(activity, 2132017674, Toast.LENGTH_LONG).show();
                }
                return;
            // Any mode other than 0 and 1 behaves as a back button.
            default: {
                int defaultIndex = BirthAndAstroMatchmakingDetailsActivity.DEFAULT_INDEX;
                activity.onBackPressed();
                return;
            }
        }
    }
}
