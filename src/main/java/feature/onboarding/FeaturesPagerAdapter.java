/*
 * Feeds a ViewPager from items, whose expected type depends on kind: a list of fragments for kind
 * 0, a list of survey fragments for kind 1, and a FeatureTabsView for any other kind.
 */
package feature.onboarding;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import app.featurelist.ListSortController;
import app.featuretabs.FeatureTabsView;
import survey.fragments.BaseSurveyFragment;

import java.util.List;

public final class FeaturesPagerAdapter extends FragmentPagerAdapter {
    public final int kind;
    /**
     * Must be set to the type matching kind before the pager asks for pages.
     */
    public Object items;

    public FeaturesPagerAdapter(FragmentManager fragmentManager, int kind) {
        super(fragmentManager);
        this.kind = kind;
    }

    @Override // androidx.viewpager.widget.PagerAdapter
    public final int getCount() {
        switch (this.kind) {
            case 0:
                return ((List) this.items).size();
            case 1:
                return ((List) this.items).size();
            default:
                // Kinds other than 0 and 1 always have two pages.
                return 2;
        }
    }

    @Override // androidx.fragment.app.FragmentPagerAdapter
    public final Fragment getItem(int position) {
        switch (this.kind) {
            case 0:
                return (Fragment) ((List) this.items).get(position);
            case 1:
                return (BaseSurveyFragment) ((List) this.items).get(position);
            default:
                // The FeatureTabsView is cast to ListSortController, which supplies the fragment
                // for each tab.
                return ((ListSortController) ((FeatureTabsView) this.items)).getTabFragment(position);
        }
    }

    @Override // androidx.viewpager.widget.PagerAdapter
    public final CharSequence getPageTitle(int position) {
        switch (this.kind) {
            // Only kind 2 has its own titles: page 0 and page 1 are named, and any other position
            // gets an empty title.
            case 2:
                if (position == 0) {
                    return "Features";
                }
                if (position != 1) {
                    return "";
                }
                return "My features";
            default:
                return super.getPageTitle(position);
        }
    }
}
