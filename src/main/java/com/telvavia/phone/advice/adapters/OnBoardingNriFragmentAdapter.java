package com.telvavia.phone.advice.adapters;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.telvavia.phone.advice.onboaedfragmentview.FragmentScreenFive;
import com.telvavia.phone.advice.onboaedfragmentview.FragmentScreenFour;
import com.telvavia.phone.advice.onboaedfragmentview.FragmentScreenOne;

/**
 * Pages of the onboarding pager: the welcome page, the NRI (or kundli) page and the register page,
 * in the order of the slide numbers they report (0, 3, 4). The context is the host activity, which
 * the pages themselves reach through getActivity().
 */
public class OnBoardingNriFragmentAdapter extends FragmentStatePagerAdapter {
    public OnBoardingNriFragmentAdapter(FragmentManager fm, Context context) {
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        switch (position) {
            case 0:
                return FragmentScreenOne.newInstance(position);
            case 1:
                return FragmentScreenFive.newInstance(position);
            default:
                return FragmentScreenFour.newInstance(position);
        }
    }

    @Override
    public int getCount() {
        return 3;
    }
}
