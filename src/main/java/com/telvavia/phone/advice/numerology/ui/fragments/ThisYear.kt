/*
 * Reading page for Commonutilnumerology.thisyeartext, shared after the thisyearTitle string;
 * shareClick runs the given instance's share, and create returns a fresh instance without
 * arguments.
 */
package com.telvavia.phone.advice.numerology.ui.fragments

import android.view.View
import com.telvavia.phone.advice.R
import com.telvavia.phone.advice.numerology.interfaces.Commonutilnumerology

class ThisYear : NumerologyTextFragment() {

    override fun readingText(): String? = Commonutilnumerology.thisyeartext

    override val shareTitle: Int = R.string.thisyearTitle

    companion object {
        fun shareClick(fragment: ThisYear, v: View?) = fragment.share()

        fun create(): ThisYear {
            return ThisYear()
        }
    }
}
