/*
 * Holds shared, index-aligned tab titles and fragments for a three-page yesterday, today and
 * tomorrow pager, where entry i of tabList titles entry i of pagerFragments.
 */
package com.telvavia.phone.advice.numerology.interfaces

import androidx.fragment.app.Fragment
import com.telvavia.phone.advice.R
import com.telvavia.phone.advice.numerology.ui.fragments.ToadyFragment
import com.telvavia.phone.advice.numerology.ui.fragments.TommorowFragment
import com.telvavia.phone.advice.numerology.ui.fragments.Yesterdayfragment

interface ViewPagerDailyInterface {
    companion object {
        val tabList: List<Int> = listOf(
            R.string.yesterday,
            R.string.today,
            R.string.tomorrow
        )

        /**
         * These are built once, when the companion is first accessed, so every caller gets the
         * same three fragment instances.
         */
        val pagerFragments: List<Fragment> = listOf(
            Yesterdayfragment.create(),
            ToadyFragment.create(),
            TommorowFragment.create()
        )
    }
}
