/*
 * Pages through year ranges: each YearPagerDataBean becomes one YearDisplayFragment, and the
 * bean's getYearsFromTo text is the page title. getItem passes the page position and the bean
 * through fragment arguments. The shared click listener is handed straight to the fragment
 * instance. finishUpdate wraps the superclass call so that a NullPointerException there is
 * reported to Crashlytics and printed rather than thrown.
 */
package com.telvavia.phone.advice.adapters;

import android.content.Context;
import android.os.Bundle;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.telvavia.phone.advice.beans.YearPagerDataBean;
import com.telvavia.phone.advice.fragmentsclass.YearDisplayFragment;
import com.telvavia.phone.advice.interfaces.yearclicklisner;

import java.util.ArrayList;

public class YearPagerAdapter extends FragmentPagerAdapter {
    private ArrayList<YearPagerDataBean> YearData;
    Context context;
    yearclicklisner lisner;

    public YearPagerAdapter(FragmentManager fm, Context contex, ArrayList<YearPagerDataBean> yearpagerlist, yearclicklisner lisner) {
        super(fm);
        context=contex;
        YearData=yearpagerlist;
        this.lisner=lisner;
    }

    @Override
    public Fragment getItem(int position) {
        // The pager calls getItem when it needs a fragment for a position. Each call makes a fresh
        // fragment and attaches the same listener to it through updateLisner.
        YearDisplayFragment yearDisplayFragment = new YearDisplayFragment();
        yearDisplayFragment.updateLisner(lisner);
        Bundle bundle=new Bundle();
        bundle.putInt("Pos", position);
        // The position and the parcelable page bean go into the arguments Bundle under the keys
        // "Pos" and "YearData".
        bundle.putParcelable("YearData", YearData.get(position));
        yearDisplayFragment.setArguments(bundle);
        return yearDisplayFragment;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return YearData.get(position).getYearsFromTo();
    }

    @Override
    public int getCount() {
        // The page count is the number of beans, so an empty list gives a pager with no pages.
        return YearData.size();

    }

    @Override
    public void finishUpdate(ViewGroup container) {
        // A NullPointerException from the superclass commit is caught, logged to Crashlytics and
        // printed, and the pager keeps running. Other exception types still propagate.
        try {
            super.finishUpdate(container);
        } catch (NullPointerException nullPointerException){
            FirebaseCrashlytics.getInstance().recordException(nullPointerException);
            nullPointerException.printStackTrace();
        }
    }
}
