/*
 * Feeds a ViewPager2 with exactly two TarotFragmentOne pages that share the sign and type. Page 0
 * uses viewhoroscope1 and date1, and page 1 uses viewhoroscope and date.
 */
package com.telvavia.phone.advice.tarotFortuneTeller.adapters

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.telvavia.phone.advice.tarotFortuneTeller.fragments.TarotFragmentOne

/**
 * fm!! throws NullPointerException at construction if no activity is passed.
 */
class TarotMonthlyAdapter(
    fm: FragmentActivity?,
    private val viewhoroscope: String,
    private val date: String,
    private val signzodiac: String,
    private val viewhoroscope1: String,
    private val date1: String,
    private val type: String
) : FragmentStateAdapter(fm!!) {
    override fun getItemCount(): Int {
        return 2
    }

    /**
     * Any position other than 0 gets the second page's arguments.
     */
    override fun createFragment(position: Int): Fragment {
        return if (position == 0) {
            TarotFragmentOne.newInstance(viewhoroscope1, date1, signzodiac,type)
        } else TarotFragmentOne.newInstance(
            viewhoroscope,
            date,
            signzodiac,
            type
        )
    }


}
