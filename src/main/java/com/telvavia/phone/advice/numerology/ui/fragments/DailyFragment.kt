/*
 * Reading page that shows Commonutilnumerology.dailytextnummain as plain text and, on tap, shares
 * it after the dailyTitle string; create returns a new instance.
 */
package com.telvavia.phone.advice.numerology.ui.fragments

import com.telvavia.phone.advice.R
import com.telvavia.phone.advice.numerology.interfaces.Commonutilnumerology

class DailyFragment : NumerologyTextFragment() {

    override fun readingText(): String? = Commonutilnumerology.dailytextnummain

    override val shareTitle: Int = R.string.dailyTitle

    companion object {
        fun create(): DailyFragment {
            return DailyFragment()
        }
    }
}
