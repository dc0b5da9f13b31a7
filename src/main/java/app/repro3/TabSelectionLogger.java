/*
 * Logs an analytics event whenever a tab becomes selected; the event text joins the tag from the
 * constructor with the tab's class name and position, and unselect and reselect do nothing.
 */
package app.repro3;

import app.di3.PreferenceFactory;

import com.google.android.material.tabs.TabLayout;

public final class TabSelectionLogger implements TabLayout.BaseOnTabSelectedListener {

    public final String tag;

    public TabSelectionLogger(String tag) {
        this.tag = tag;
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        // Positions are 0-based, so the first tab is logged as "#1".
        PreferenceFactory.getInstance().logEvent("TAB_SELECT", tag + " - " + tab.getClass().getSimpleName() + " #" + (tab.getPosition() + 1), tab.getClass().getName());
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {

    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }

}
