/*
 * Backs a ViewPager with two parallel lists, one of fragments and one of titles. addFragment fills
 * them in step, so index i in both describes the same page. getCount, getItem and getPageTitle
 * read those lists by position. The constructor's kind only chooses the behavior flag handed to
 * FragmentPagerAdapter; every other branch on kind does the same thing.
 */
package app.gallaro;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;

final public class CalrolixDoshaPagerAdapter extends FragmentPagerAdapter {

    final public int kind;
    final public ArrayList fragments;
    final public ArrayList titles;

    public CalrolixDoshaPagerAdapter(FragmentManager fm, int kind) {
        // Kind 1 passes -1 as the behavior; every other kind uses
        // BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, under which only the visible page reaches the
        // resumed state.
        super(fm, kind == 1 ? -1 : BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.kind = kind;
        fragments = new ArrayList();
        titles = new ArrayList();
    }

    /**
     * Nothing here calls notifyDataSetChanged, so add pages before the adapter is set on a
     * ViewPager; a position past the last added page makes ArrayList throw
     * IndexOutOfBoundsException in getItem and getPageTitle.
     */
    public final void addFragment(Fragment fragment, String title) {
        switch (kind) {
            case 0:
                fragments.add(fragment);
                titles.add(title);
                return;
            default:
                fragments.add(fragment);
                titles.add(title);
                return;
        }
    }

    public final int getCount() {
        switch (kind) {
            case 0:
				return fragments.size();
            default:
                return fragments.size();
        }
    }

    public final Fragment getItem(int position) {
        switch (kind) {
            case 0:
                return (Fragment) fragments.get(position);
            default:
                return (Fragment) fragments.get(position);
        }
    }

    public final CharSequence getPageTitle(int position) {
        switch (kind) {
            case 0:
				return (CharSequence) titles.get(position);
            default:
                return (CharSequence) titles.get(position);
        }
	}
}
