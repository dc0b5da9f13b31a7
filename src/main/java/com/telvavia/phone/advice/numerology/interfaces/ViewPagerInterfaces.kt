/*
 * Supplies the daily, weekly and yearly pages of a tabbed pager together with their title
 * resources, paired by list position.
 */
package com.telvavia.phone.advice.numerology.interfaces

import androidx.fragment.app.Fragment
import com.telvavia.phone.advice.R
import com.telvavia.phone.advice.numerology.ui.fragments.DailyFragment
import com.telvavia.phone.advice.numerology.ui.fragments.WeeklyFragment
import com.telvavia.phone.advice.numerology.ui.fragments.YearlyFragment

interface ViewPagerInterfaces {
    companion object {
        // String resource ids of the tab titles, in the same order as the fragments
        val tabList: List<Int> = listOf(
            2132017818,
            R.string.weekly,
            R.string.yearly
        )

        /**
         * These are built once, on first companion access, and the same three instances are handed
         * to every caller; both lists must keep equal length for the titles to line up.
         */
        val pagerFragments: List<Fragment> = listOf(
            DailyFragment.create(),
            WeeklyFragment.create(),
            YearlyFragment.create()
        )
    }
}
