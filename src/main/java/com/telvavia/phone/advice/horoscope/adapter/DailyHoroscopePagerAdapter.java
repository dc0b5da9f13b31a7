/*
 * Builds the daily horoscope pager's pages from a list of period labels, creating a new fragment
 * for a position whenever ViewPager2 asks for one. Each label is compared, ignoring case, against
 * six fixed names (Yesterday, Today, Tomorrow, This Week, This Month, Yearly). The list's size is
 * the page count, so the caller's list order decides the page order.
 */
package com.telvavia.phone.advice.horoscope.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.telvavia.phone.advice.horoscope.dailyHoroscope.dailyHoroscopeFragmentDetails.ThisMonthFragment;
import com.telvavia.phone.advice.horoscope.dailyHoroscope.dailyHoroscopeFragmentDetails.ThisWeekFragment;
import com.telvavia.phone.advice.horoscope.dailyHoroscope.dailyHoroscopeFragmentDetails.ThisYearFragment;
import com.telvavia.phone.advice.horoscope.dailyHoroscope.dailyHoroscopeFragmentDetails.TodayFragment;
import com.telvavia.phone.advice.horoscope.dailyHoroscope.dailyHoroscopeFragmentDetails.TomorrowFragment;
import com.telvavia.phone.advice.horoscope.dailyHoroscope.dailyHoroscopeFragmentDetails.YesterdayFragment;

import java.util.List;

/**
 * @Function Set main adapter of daily Horoscope setup
 */
public class DailyHoroscopePagerAdapter extends FragmentStateAdapter {

    /**
     * Kept by reference, so getItemCount and createFragment read the caller's current list each
     * time they run.
     */
    List<String> ComponentList;

    public DailyHoroscopePagerAdapter(@NonNull FragmentActivity fragmentActivity, List<String> list) {
        super(fragmentActivity);
        ComponentList = list;
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        // Example: for ["Today", "Yearly"], position 0 yields TodayFragment and position 1 yields
        // ThisYearFragment; the yearly page matches the label "Yearly", not "This Year".
        if (ComponentList.get(position).equalsIgnoreCase("Yesterday")) {
            return new YesterdayFragment();
        } else if (ComponentList.get(position).equalsIgnoreCase("Today")) {
            return new TodayFragment();
        } else if (ComponentList.get(position).equalsIgnoreCase("Tomorrow")) {
            return new TomorrowFragment();
        } else if (ComponentList.get(position).equalsIgnoreCase("This Week")) {
            return new ThisWeekFragment();
        } else if (ComponentList.get(position).equalsIgnoreCase("This Month")) {
            return new ThisMonthFragment();
        } else if (ComponentList.get(position).equalsIgnoreCase("Yearly")) {
            return new ThisYearFragment();
        }else {
            return null;
        }

    }

    @Override
    public int getItemCount() {
        return ComponentList.size();
    }
}
