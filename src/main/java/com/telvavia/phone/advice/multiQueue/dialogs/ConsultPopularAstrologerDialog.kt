/*
 * Shows a bottom-anchored popup, after the user exits an astrologer's queue, that lists other
 * popular astrologers in a horizontal row and relays taps to a ConsultPopularAstrologerInterface.
 * onCreate styles the window, inflates the binding, fetches the analytics instance, and wires the
 * adapter and the click handlers. The dialog hands itself to the adapter, and its
 * AstrologerActionListener overrides log an event and forward to the listener. The analytics
 * instance stays null until onCreate runs, so any events sent earlier are dropped while the
 * listener is still called.
 */
package com.telvavia.phone.advice.multiQueue.dialogs

import app.binding.ConsultPopularAstrologerBinding
import app.listeners4.AstrologerActionListener
import android.app.AlertDialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.Window
import androidx.core.text.HtmlCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.firebase.analytics.FirebaseAnalytics
import com.instabug.bug.SharedHelpers
import com.telvavia.phone.advice.R
import com.telvavia.phone.advice.apicall.astrologerslist.astrolistbrifv2api.astrobrifesummeryv2bean.Mainlist
import com.telvavia.phone.advice.liveShow.utils.OnSingleClickListener
import com.telvavia.phone.advice.main.adapters.PopularLeaveAdapter

class ConsultPopularAstrologerDialog(
    mContext: Context,
    astrologersList: List<Mainlist>,
    astrologerName: String?,
    isFromHome: Boolean,
    listener: ConsultPopularAstrologerInterface
) : AlertDialog(mContext), AstrologerActionListener {
    /**
     * Set in onCreate; every log call is guarded with ?.let, so nothing is logged before that.
     */
    private var mFirebaseAnalytics: FirebaseAnalytics? = null
    private var binding: ConsultPopularAstrologerBinding? = null
    var mContext: Context = mContext
    var astrologersList: List<Mainlist> = astrologersList
    var listener: ConsultPopularAstrologerInterface = listener
    var astrologerName: String? = astrologerName
    var isFromHome: Boolean = isFromHome

    override fun onCreate(savedInstanceState: Bundle?) {
        // Must run before content is set, so it comes ahead of setContentView; Android throws if a
        // feature is requested afterwards.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        super.onCreate(savedInstanceState)
        val window = window
        if (window != null) {
            val wlp = window.attributes
            wlp.windowAnimations = R.style.DialogAnimation
            window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            wlp.gravity = Gravity.BOTTOM
            // With bottom gravity, y lifts the window 50 pixels above the screen's bottom edge.
            wlp.y = 50
            window.attributes = wlp
        }
        binding =  ConsultPopularAstrologerBinding.inflate(layoutInflater)
        binding?.let {
            mFirebaseAnalytics = FirebaseAnalytics.getInstance(mContext)
        }
        setContentView(binding!!.root)
        // Outside taps don't close the popup; the close icon or the back key does.
        setCanceledOnTouchOutside(false)

        mFirebaseAnalytics?.let { SharedHelpers.logEvent(it, "MQ_Popular_Astro_Screen") }


        val layoutManager = LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false)
        binding?.astrologerMiniRv?.layoutManager = layoutManager

        binding?.astrologerMiniRv?.adapter = PopularLeaveAdapter(this, astrologersList, isFromHome)

        // Close only dismisses the dialog and logs an event; the listener is not told.
        binding?.ivClose?.setOnClickListener(OnSingleClickListener.wrap(OnSingleClickListener {
            dismiss()
            mFirebaseAnalytics?.let { SharedHelpers.logEvent(it, "MQ_Popular_Astro_Close_Click") }
        }))

        // A null astrologerName is rendered as the word null, and the name appears in bold through
        // the <b> tag.
        val generatedText =  "As you exit the queue for <b>$astrologerName</b>, you can join the queue for some of our other popular Astrologers."
        binding?.tvJoinLeaveQueue?.text = HtmlCompat.fromHtml(generatedText,HtmlCompat.FROM_HTML_MODE_LEGACY)

        // The dialog stays open here, so dismissing it is left to the listener.
        binding?.tvViewAll?.setOnClickListener {
            mFirebaseAnalytics?.let { SharedHelpers.logEvent(it, "MQ_Popular_Astro_Click_view_all") }
            listener.clickOnPopularViewAll()
        }
    }

    /**
     * The event name includes callType, so "call" logs MQ_Popular_Astro_Click_call and null logs
     * MQ_Popular_Astro_Click_null. The dialog is not dismissed.
     */
    override fun clickOnCallChat(pos: Int, listItem: Mainlist?, callType: String?){
        mFirebaseAnalytics?.let { SharedHelpers.logEvent(it, "MQ_Popular_Astro_Click_$callType") }
        listener.clickOnCallChat(pos,listItem,callType)

    }
    /**
     * Only the login id is forwarded, and it is null when the item is null; the event is logged
     * after the listener returns.
     */
    override fun onClickPopularAstrologer(pos: Int, mAstrologerDetailExpo: Mainlist?) {
        listener.clickPopularAstrologer(mAstrologerDetailExpo?.astrologerLoginId)
        mFirebaseAnalytics?.let { SharedHelpers.logEvent(it, "MQ_Popular_Astro_Click") }
    }

    companion object {
        /** The "view all" link the click dispatcher forwards: logged, then the listener opens the full list. */
        @JvmStatic
        fun onViewClick(dialog: ConsultPopularAstrologerDialog, view: android.view.View) {
            dialog.mFirebaseAnalytics?.let { SharedHelpers.logEvent(it, "MQ_Popular_Astro_Click_view_all") }
            dialog.listener.clickOnPopularViewAll()
        }
    }
}
