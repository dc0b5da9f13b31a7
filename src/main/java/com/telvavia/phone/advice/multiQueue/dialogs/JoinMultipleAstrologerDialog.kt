/*
 * Shows a title-less dialog near the bottom of the screen after the user joins one astrologer's
 * queue, and offers other astrologers in a horizontal list so the user can join more queues.
 * onCreate styles the window, inflates the binding, fills in the heading and message, and wires
 * the buttons. List taps come back through the two AstrologerActionListener overrides, which log
 * an analytics event and pass the tap on to JoinMultipleAstrologerInterface. A SharedPreferences
 * counter named joinMultipleQueue counts presses of the close button, and from 3 presses on the
 * do-not-show option appears. View-all and do-not-show clicks go through the companion functions,
 * which act on the owning dialog.
 */
package com.telvavia.phone.advice.multiQueue.dialogs

import android.app.AlertDialog
import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.Window

import androidx.core.graphics.drawable.toDrawable
import androidx.core.text.HtmlCompat
import androidx.recyclerview.widget.LinearLayoutManager

import binding.JoinMultipleAstrologerBinding
import app.listeners4.AstrologerActionListener

import com.google.firebase.analytics.FirebaseAnalytics
import com.instabug.bug.SharedHelpers
import com.telvavia.phone.advice.R
import com.telvavia.phone.advice.apicall.astrologerslist.astrolistbrifv2api.astrobrifesummeryv2bean.Mainlist
import com.telvavia.phone.advice.liveShow.utils.OnSingleClickListener
import com.telvavia.phone.advice.main.adapters.PopularLeaveAdapter

class JoinMultipleAstrologerDialog(
    var mContext: Context,
    var astrologersList: List<Mainlist>,
    var headingMessage: String?,
    var astrologerName:String?,
    var isFromHome:Boolean,
    var listener: JoinMultipleAstrologerInterface
) : AlertDialog(mContext), AstrologerActionListener {

    private var binding:JoinMultipleAstrologerBinding? = null
    private var mFirebaseAnalytics: FirebaseAnalytics? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        // requestWindowFeature must run before any content is set, so it comes ahead of
        // super.onCreate and setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        super.onCreate(savedInstanceState)
        val window = this.window
        window?.let {
            window.attributes.windowAnimations = R.style.animation


            // A ColorDrawable of colour 0 is fully transparent, so only the inflated layout's own
            // background is visible.
            window.setBackgroundDrawable(0.toDrawable())

            val windowParams = window.attributes
            windowParams.gravity = Gravity.BOTTOM
            // With BOTTOM gravity, y is the offset from the bottom edge, so the dialog floats 50
            // pixels above it.
            windowParams.y = 50
            window.setAttributes(windowParams)
        }
        binding = JoinMultipleAstrologerBinding.inflate(layoutInflater)

        mFirebaseAnalytics = FirebaseAnalytics.getInstance(mContext)

        binding?.let{
            setContentView(it.root)

            setCanceledOnTouchOutside(false)

            mFirebaseAnalytics?.let { analytics -> SharedHelpers.logEvent(analytics, "Join_multiple_Astro_Screen") }

            // The count is read once here and captured by the close handler below, so presses made
            // while this dialog is open are not counted again until it is rebuilt.
            val count = mContext.getSharedPreferences(  "joinMultipleQueue", 0).getInt("joinMultipleQueue",0)

            // Worked example: a stored count of 2 keeps the option hidden, one close press writes
            // 3, and the next dialog shows doNotShowView.
            if(count >= 3){
                it.doNotShowView.visibility = View.VISIBLE
            } else {
                it.doNotShowView.visibility = View.GONE
            }

            // A null or empty heading falls back to the fixed text. Any other heading is parsed as
            // HTML, so tags such as <b> render as styling.
            if(headingMessage.isNullOrEmpty()){
                it.headingText.text = "Queue Joined Successfully"
            } else {
                it.headingText.text = HtmlCompat.fromHtml(headingMessage?:"",HtmlCompat.FROM_HTML_MODE_LEGACY)
            }

            /*Initializing recyclerview*/
            val layoutManager = LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false)
            // This dialog is passed to the adapter as its AstrologerActionListener, so taps in the
            // list arrive at clickOnCallChat and onClickPopularAstrologer below.
            val adapter = PopularLeaveAdapter(this,astrologersList,isFromHome)
            binding?.recyclerView?.layoutManager = layoutManager
            binding?.recyclerView?.adapter = adapter

            it.closeButton.setOnClickListener (OnSingleClickListener.wrap(OnSingleClickListener {
                mFirebaseAnalytics?.let { analytics -> SharedHelpers.logEvent(analytics, "Join_multiple_Astro_Close_Click") }
                // Adds one to the value read at creation and writes it back with apply, which
                // saves it asynchronously. The dialog is dismissed in any case.
                val countNew = count + 1
                val userPreferences = mContext.getSharedPreferences("joinMultipleQueue", 0)
                val editor = userPreferences.edit()
                editor.putInt("joinMultipleQueue", countNew)
                editor.apply()
                dismiss()
            }))

            val text = "You have successfully joined the queue of <b>$astrologerName</b>, while you are waiting join other astrologers."
            it.messageText.text = HtmlCompat.fromHtml(text, HtmlCompat.FROM_HTML_MODE_LEGACY)

            it.viewAllButton.setOnClickListener { view ->
                onViewAllClick(this@JoinMultipleAstrologerDialog, view)
            }

            it.doNotShowView.setOnClickListener { view ->
                onDoNotShowClick(this@JoinMultipleAstrologerDialog, view)
            }

        }

    }

    override fun clickOnCallChat(pos: Int, listItem: Mainlist?, callType: String?) {
        // The event name carries the call type as a suffix, e.g. callType chat logs
        // Join_multiple_Astro_Click_chat. The dialog stays open after forwarding.
        mFirebaseAnalytics?.let { analytics -> SharedHelpers.logEvent(analytics, "Join_multiple_Astro_Click_$callType") }
        listener.clickOnCallChat(pos,listItem,callType)
    }

    override fun onClickPopularAstrologer(pos: Int, mAstrologerDetailExpo: Mainlist?) {

        // Only the login id is handed on, and a null item gives a null id.
        listener.clickJoinMultipleAstrologer(mAstrologerDetailExpo?.astrologerLoginId)

        mFirebaseAnalytics?.let { analytics -> SharedHelpers.logEvent(analytics, "Join_multiple_Astro_Click") }
    }

    companion object {
        // The view-all and do-not-show steps (also the click dispatcher's entry points)
        @JvmStatic
        fun onViewAllClick(owner: JoinMultipleAstrologerDialog, view: View?): Unit = with(owner) {
            // with(owner) reaches the private analytics field because the companion sits inside
            // the class. This path leaves the dialog open.
            mFirebaseAnalytics?.let { analytics -> SharedHelpers.logEvent(analytics, "Join_multiple_Astro_Click_View_All") }
            listener.clickOnJoinMultipleViewAll()
        }

        @JvmStatic
        fun onDoNotShowClick(owner: JoinMultipleAstrologerDialog, view: View?): Unit = with(owner) {
            mFirebaseAnalytics?.let { analytics -> SharedHelpers.logEvent(analytics, "Join_multiple_Astro_Click_do_not_show") }
            // Stores true under joinMultipleQueueDoNotShow and then closes the dialog, unlike the
            // view-all path.
            SharedHelpers.saveBooleanPreference(mContext,"joinMultipleQueueDoNotShow",0,"joinMultipleQueueDoNotShow",true)
            dismiss()
        }
    }
}
