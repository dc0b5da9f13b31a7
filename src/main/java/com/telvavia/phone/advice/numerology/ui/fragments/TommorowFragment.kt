/*
 * Reading page for Commonutilnumerology.tommorowdatatext, shared after the tomorrowTitle string;
 * shareClick runs the given instance's share on demand, and create returns a fresh instance
 * without any arguments.
 */
package com.telvavia.phone.advice.numerology.ui.fragments

import android.view.View
import com.telvavia.phone.advice.R
import com.telvavia.phone.advice.numerology.interfaces.Commonutilnumerology

class TommorowFragment : NumerologyTextFragment() {

    override fun readingText(): String? = Commonutilnumerology.tommorowdatatext

    override val shareTitle: Int = R.string.tomorrowTitle

    companion object {
        fun shareClick(fragment: TommorowFragment, v: View?) = fragment.share()

        fun create(): TommorowFragment {
            return TommorowFragment()
        }
    }
}
