/*
 * Reading page for Commonutilnumerology.todaydatatext, shared after the todayTitle string;
 * shareClick runs the given instance's share on demand, and create returns a fresh instance
 * without arguments.
 */
package com.telvavia.phone.advice.numerology.ui.fragments

import android.view.View
import com.telvavia.phone.advice.R
import com.telvavia.phone.advice.numerology.interfaces.Commonutilnumerology

class ToadyFragment : NumerologyTextFragment() {

    override fun readingText(): String? = Commonutilnumerology.todaydatatext

    override val shareTitle: Int = R.string.todayTitle

    companion object {
        fun shareClick(fragment: ToadyFragment, v: View?) = fragment.share()

        fun create(): ToadyFragment {
            return ToadyFragment()
        }
    }
}
