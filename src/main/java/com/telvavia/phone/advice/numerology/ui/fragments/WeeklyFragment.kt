/*
 * Reading page that shows Commonutilnumerology.weeklytextnummain as plain text and, on tap, shares
 * it after the weeklyTitle string; create returns a new instance.
 */
package com.telvavia.phone.advice.numerology.ui.fragments

import com.telvavia.phone.advice.R
import com.telvavia.phone.advice.numerology.interfaces.Commonutilnumerology

class WeeklyFragment : NumerologyTextFragment() {

    override fun readingText(): String? = Commonutilnumerology.weeklytextnummain

    override val shareTitle: Int = R.string.weeklyTitle

    companion object {
        fun create(): WeeklyFragment {
            return WeeklyFragment()
        }
    }
}
