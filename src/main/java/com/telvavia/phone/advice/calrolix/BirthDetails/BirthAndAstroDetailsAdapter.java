/*
 * Supplies the pager's fragments: position 0 is a new BirthDetailsFragment and position 1 a new
 * AstroDetailsFragment. The page count is whatever tab count the activity passed in.
 */
package com.telvavia.phone.advice.calrolix.BirthDetails;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

public class BirthAndAstroDetailsAdapter extends FragmentPagerAdapter {
    private Context myContext;
    int totalTabs;

    public BirthAndAstroDetailsAdapter(@NonNull Context context, @NonNull FragmentManager fm, int totalTabs) {
        super(fm);
        myContext = context;
        this.totalTabs = totalTabs;
    }


    /**
     * FragmentPagerAdapter calls this only when no fragment exists yet for a position. Only
     * positions 0 and 1 are mapped.
     */
    @Override
    public Fragment getItem(int position) {
        switch (position) {
            case 0:
                return new BirthDetailsFragment();
            case 1:
                return new AstroDetailsFragment();

            default:
                return null;
        }
    }

    @Override
    public int getCount() {
        return totalTabs;
    }
}
