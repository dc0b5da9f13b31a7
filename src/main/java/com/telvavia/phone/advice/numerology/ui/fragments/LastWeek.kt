/*
 * Reading page for Commonutilnumerology.lastweektext, shared after the lastweekTitle string;
 * shareClick runs the given instance's share, and create returns a fresh instance without
 * arguments.
 */
package com.telvavia.phone.advice.numerology.ui.fragments

import android.view.View
import com.telvavia.phone.advice.R
import com.telvavia.phone.advice.numerology.interfaces.Commonutilnumerology

class LastWeek : NumerologyTextFragment() {

    override fun readingText(): String? = Commonutilnumerology.lastweektext

    override val shareTitle: Int = R.string.lastweekTitle

    companion object {
        fun shareClick(fragment: LastWeek, v: View?) = fragment.share()

        fun create(): LastWeek {
            return LastWeek()
        }
    }
}
