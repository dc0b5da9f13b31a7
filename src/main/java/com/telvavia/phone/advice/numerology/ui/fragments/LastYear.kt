/*
 * Reading page for Commonutilnumerology.lastyeartext, shared after the lastyearTitle string;
 * shareClick runs the given instance's share, and create returns a fresh instance without
 * arguments.
 */
package com.telvavia.phone.advice.numerology.ui.fragments

import android.view.View
import com.telvavia.phone.advice.R
import com.telvavia.phone.advice.numerology.interfaces.Commonutilnumerology

class LastYear : NumerologyTextFragment() {

    override fun readingText(): String? = Commonutilnumerology.lastyeartext

    override val shareTitle: Int = R.string.lastyearTitle

    companion object {
        fun shareClick(fragment: LastYear, v: View?) = fragment.share()

        fun create(): LastYear {
            return LastYear()
        }
    }
}
