/*
 * Shows yesterday's numerology text and lets the user share it. onViewCreated reads
 * Commonutilnumerology.yesterdaydatatext, turns its HTML into plain text, keeps it in datashare
 * and shows it in titleTv, then sharedata() sets the share listener on messageTv. shareClick fires
 * that listener from outside, so it only works after onViewCreated has run.
 */
package com.telvavia.phone.advice.numerology.ui.fragments

import app.binding.MessageItemBinding
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.instabug.bug.HtmlText
import com.telvavia.phone.advice.R
import com.telvavia.phone.advice.numerology.interfaces.Commonutilnumerology

class Yesterdayfragment : Fragment() {

    /**
     * Set in onCreateView; touching it earlier, as shareClick would before the view exists, throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var mBinding: MessageItemBinding
    /**
     * Stays empty when the source text is null, so the shared message is then the title alone.
     */
    var datashare : String = ""

    companion object {
        // The share runs through the listener sharedata() puts on messageTv.
        fun shareClick(fragment: Yesterdayfragment, v: View?) = fragment.mBinding.messageTv.performClick()

        fun create(): Yesterdayfragment {
            return Yesterdayfragment()
        }
    }

    private fun sharedata() {
        mBinding.messageTv.setOnClickListener{
            val sendIntent = Intent()
            sendIntent.action = Intent.ACTION_SEND
            // The title and text are joined with no separator, e.g. "Title:" and "Lucky 7" give
            // "Title:Lucky 7".
            sendIntent.putExtra(Intent.EXTRA_TEXT,resources.getString(R.string.yesterdayTitle)+datashare)
            sendIntent.type = "text/plain"
            startActivity(Intent.createChooser(sendIntent, null))
        }

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        mBinding = MessageItemBinding.inflate(inflater,container)
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A null source skips both the text view and datashare, but the listener is still set
        // below.
        Commonutilnumerology.yesterdaydatatext?.let{string->
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                datashare = HtmlText.fromHtml(string).toString()
            } else {
                datashare = Html.fromHtml(string).toString()
            }
            mBinding.titleTv.text = datashare
        }
        sharedata()
    }

}
