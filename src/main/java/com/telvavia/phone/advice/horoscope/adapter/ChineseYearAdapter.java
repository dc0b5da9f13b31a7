/*
 * Supplies a ViewPager2 with one fragment per label in the list given at construction: "Last Year"
 * (any case) yields ChineseHoroscopeFragmentyearone and "This Year" yields
 * ChineseHoroscopeFragmentyeartwo. The page count and each page's fragment both come from that
 * same list, so its order sets the page order.
 */
package com.telvavia.phone.advice.horoscope.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.telvavia.phone.advice.horoscope.dailyHoroscope.chineseHoroscope.ChineseHoroscopeFragmentyearone;
import com.telvavia.phone.advice.horoscope.dailyHoroscope.chineseHoroscope.ChineseHoroscopeFragmentyeartwo;

import java.util.ArrayList;

/**
 * @Function Used to set previous year and current year prediction
 */
public class ChineseYearAdapter extends FragmentStateAdapter {

    /**
     * Kept by reference, not copied, so getItemCount and createFragment always read the caller's
     * current list.
     */
    ArrayList<String> ComponentList;

    public ChineseYearAdapter(@NonNull FragmentActivity fragmentActivity,ArrayList<String> list) {
        super(fragmentActivity);
        ComponentList = list;
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        if (ComponentList.get(position).equalsIgnoreCase("Last Year")) {
            return new ChineseHoroscopeFragmentyearone();
        }else if (ComponentList.get(position).equalsIgnoreCase("This Year")) {
            return new ChineseHoroscopeFragmentyeartwo();
        }else {
            return null;
        }

    }

    @Override
    public int getItemCount() {
        return ComponentList.size();
    }
}
