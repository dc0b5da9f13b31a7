/*
 * Reading page for Commonutilnumerology.thisweektext, shared after the thisweekTitle string;
 * shareClick runs the given instance's share, and create returns a fresh instance without
 * arguments.
 */
package com.telvavia.phone.advice.numerology.ui.fragments

import android.view.View
import com.telvavia.phone.advice.R
import com.telvavia.phone.advice.numerology.interfaces.Commonutilnumerology

class ThisWeek : NumerologyTextFragment() {

    override fun readingText(): String? = Commonutilnumerology.thisweektext

    override val shareTitle: Int = R.string.thisweekTitle

    companion object {
        fun shareClick(fragment: ThisWeek, v: View?) = fragment.share()

        fun create(): ThisWeek {
            return ThisWeek()
        }
    }
}
