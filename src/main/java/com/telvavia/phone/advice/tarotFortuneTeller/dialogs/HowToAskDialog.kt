/*
 * Shows a cancelable dialog with no title bar that explains how to ask a question. onCreate
 * inflates the layout, sets its fonts and the title and message strings, and registers the dialog
 * as the OK text's click listener. onClick then dismisses the dialog when that OK text is tapped.
 */
package com.telvavia.phone.advice.tarotFortuneTeller.dialogs

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.Window
import android.widget.RelativeLayout
import android.widget.TextView
import com.telvavia.phone.advice.R
import com.telvavia.phone.advice.tarotFortuneTeller.utils.TarotFontsHelper

class HowToAskDialog//class constructor
    (private val activity: Context) : Dialog(activity), View.OnClickListener {

    init {
        setCancelable(true)

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This must run before setContentView below, because a window feature cannot be requested
        // once content is set.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE)
        val inflater = layoutInflater
        val dialogView: View = inflater.inflate(R.layout.howtoask_view, null)
        val tvOk = dialogView.findViewById<View>(R.id.tv_ok) as TextView
        val tvTitle = dialogView.findViewById<View>(R.id.tv_title) as TextView
        val tvmsg = dialogView.findViewById<View>(R.id.tvhowtoaskmsg) as TextView
        // The layout's root view has to be a RelativeLayout, or this cast throws.
        val relativeLayout = dialogView as RelativeLayout
        setContentView(relativeLayout)
        TarotFontsHelper.setFont(
                relativeLayout,
                TarotFontsHelper.opensans_regular)
        // This is set after the regular font for the whole tree, so the title's bold face is the
        // one set last.
        TarotFontsHelper.setCustomFont(
                TarotFontsHelper.opensans_bold,
                tvTitle)

        tvTitle.text = activity.resources.getString(R.string.howtoaskquestion)
        tvmsg.text = activity.resources.getString(R.string.askmsgtarot)

        tvOk.setOnClickListener(this)
    }

    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.tv_ok -> dismiss()
        }
    }
}
