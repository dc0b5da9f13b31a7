package com.telvavia.phone.advice.numerology.interfaces

import androidx.fragment.app.Fragment
import com.telvavia.phone.advice.R
import com.telvavia.phone.advice.numerology.ui.fragments.LastWeek
import com.telvavia.phone.advice.numerology.ui.fragments.ThisWeek

interface WeeklyViewpagerinteface {

    companion object {
        // String resource ids of the tab titles, in the same order as the fragments
        val tabList: List<Int> = listOf(
            R.string.lastweek,
            2132019387
        )

        /**
         * Two entries, matching the two titles above. They are created once at companion
         * initialization and reused.
         */
        val pagerFragments: List<Fragment> = listOf(
            LastWeek.create(),
            ThisWeek.create()
        )
    }
}
