/*
 * Reports each newly selected tab's title to the section activity as a click event with a null
 * category; unselecting and reselecting a tab do nothing.
 */
package app.blog;

import com.google.android.material.tabs.TabLayout;
import com.telvavia.phone.advice.calrolixSectionFragment.KundaliSectionMainActivity;

/**
 * TabLayout selection listener that reports the selected tab's title to
 * {@link KundaliSectionMainActivity}.
 */
public final class KundaliTabSelectedListener implements TabLayout.OnTabSelectedListener {

    public final KundaliSectionMainActivity activity;

    public KundaliTabSelectedListener(KundaliSectionMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onTabSelected(TabLayout.Tab tab) {
        // Every tab needs text, because a tab whose text is null throws NullPointerException here.
        String tabTitle = tab.getText().toString();
        activity.buttonClickedEvent(tabTitle, null);
    }

    @Override
    public final void onTabUnselected(TabLayout.Tab tab) {}

    @Override
    public final void onTabReselected(TabLayout.Tab tab) {}
}
