/*
 * Pages one TodayPredictionFragment per entry of ComponentList and uses each entry as that page's
 * title. Each page is a new instance created without arguments.
 */
package com.telvavia.phone.advice.vedicLuck.adapters

import android.content.Context
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import com.telvavia.phone.advice.vedicLuck.fragment.TodayPredictionFragment

class VedicPagerAdapter(
    fm: FragmentManager?,
    private val ComponentList: List<String>,
    private val mContext: Context?
) : FragmentPagerAdapter(fm!!) {
    override fun getItem(position: Int): Fragment {
        return TodayPredictionFragment()
    }

    override fun getCount(): Int {
        return ComponentList.size
    }

    override fun getPageTitle(position: Int): CharSequence? {
        return ComponentList[position]
    }

    /**
     * The count only decides whether to refresh: values 1 to 10 call notifyDataSetChanged. The
     * number of pages still comes from ComponentList.
     */
    fun setCount(count: Int) {
        if (count in 1..10) {
            notifyDataSetChanged()
        }

    }

}
