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

/**
 * One numerology reading page (a day, week or year): shows the reading's HTML as plain text, and
 * a tap shares the page's title followed by that text, as Yesterdayfragment does.
 */
abstract class NumerologyTextFragment : Fragment() {

    private lateinit var mBinding: MessageItemBinding
    var datashare: String = ""

    /** The reading's HTML, null until the screen has loaded it. */
    abstract fun readingText(): String?

    /** String resource of the title put before the shared text. */
    abstract val shareTitle: Int

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        mBinding = MessageItemBinding.inflate(inflater, container)
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        readingText()?.let { string ->
            datashare = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                Html.fromHtml(string, Html.FROM_HTML_MODE_LEGACY).toString()
            } else {
                Html.fromHtml(string).toString()
            }
            mBinding.titleTv.text = datashare
        }
        mBinding.messageTv.setOnClickListener { share() }
    }

    /** Shares the page's title followed by the reading text (the screens' static shareClick). */
    fun share() {
        val sendIntent = Intent()
        sendIntent.action = Intent.ACTION_SEND
        sendIntent.putExtra(Intent.EXTRA_TEXT, resources.getString(shareTitle) + datashare)
        sendIntent.type = "text/plain"
        startActivity(Intent.createChooser(sendIntent, null))
    }
}
