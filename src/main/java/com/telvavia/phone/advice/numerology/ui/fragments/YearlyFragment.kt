/*
 * Reading page that shows Commonutilnumerology.yearlytextnummain as plain text and, on tap, shares
 * it after the yearlyTitle string; create returns a new instance.
 */
package com.telvavia.phone.advice.numerology.ui.fragments

import com.telvavia.phone.advice.R
import com.telvavia.phone.advice.numerology.interfaces.Commonutilnumerology

class YearlyFragment : NumerologyTextFragment() {

    override fun readingText(): String? = Commonutilnumerology.yearlytextnummain

    override val shareTitle: Int = R.string.yearlyTitle

    companion object {
        fun create(): YearlyFragment {
            return YearlyFragment()
        }
    }
}
