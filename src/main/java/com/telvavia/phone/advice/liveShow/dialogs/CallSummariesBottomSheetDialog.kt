/*
 * Shows a full-screen bottom sheet that lists CallDetailsSummary items through a
 * CallSummaryAdapter, with recharge, call-now and join-queue actions on each item and a close
 * button. onCreate inflates the layout, creates the analytics helpers and wires each adapter
 * callback. A tap then logs one event to four sinks (NotificationActionHandler, Adjust,
 * FacebookEventLogger and Firebase), hands the item to the matching constructor callback and
 * dismisses the sheet. onStart logs an options-shown event each time the sheet starts, and addAll
 * swaps the adapter's items after creation. The companion's onViewClick replays the close button's
 * listener for an outside click dispatcher.
 */
package com.telvavia.phone.advice.liveShow.dialogs

import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import bindings.CallSummariesBinding
import app.eventlog.FacebookEventLogger
import app.instance.NotificationActionHandler
import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustEvent
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.firebase.analytics.FirebaseAnalytics
import com.instabug.bug.SharedHelpers
import com.telvavia.phone.advice.R
import com.telvavia.phone.advice.liveShow.adapter.CallSummaryAdapter
import com.telvavia.phone.advice.liveShow.model.joinQueueValidate.CallDetailsSummary
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

/**
 * The three function parameters are the caller's callbacks; each one runs only after its action's
 * analytics have been sent and just before the sheet dismisses itself. list is given to the
 * adapter once in onCreate, and later replacements go through addAll instead.
 */
class CallSummariesBottomSheetDialog(
    context: Context,
    private val list: ArrayList<CallDetailsSummary>,
    private val rechargeListener: (CallDetailsSummary) -> Unit,
    private val callNowListener: (CallDetailsSummary) -> Unit,
    private val joinQListener: (CallDetailsSummary) -> Unit
) : BottomSheetDialog(context,R.style.DialogStyle1) {

    /**
     * Null until onCreate assigns it; every Firebase logging step below is guarded with ?.let on
     * it.
     */
    private var firebaseAnalytics: FirebaseAnalytics? = null

    /**
     * Null until onCreate inflates the layout, so addAll and the wait-time callback leave the
     * views alone while it is null.
     */
    private var binding: CallSummariesBinding? = null

    /**
     * Created in onCreate from the dialog's context; each tracked tap first adds platform info to
     * its argument map through it and then tracks a "ButtonClicked" event with that map.
     */
    private var clevertapHelper: NotificationActionHandler?=null

    /** The close button's listener, kept so the click dispatcher can run the same close. */
    private var closeClick: View.OnClickListener? = null





    /**
     * Runs before onStart on the first show, so the helpers and binding exist by the time onStart
     * logs its event.
     */
    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = CallSummariesBinding.inflate(LayoutInflater.from(context))
        // The !! only unwraps the nullable field, which was assigned on the line above.
        setContentView(binding?.root!!)
        setCancelable(false)
        setCanceledOnTouchOutside(true)
        // Stretches the dialog window to the full screen width and height instead of its default
        // size.
        window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        clevertapHelper = NotificationActionHandler(context)
        firebaseAnalytics = FirebaseAnalytics.getInstance(context)


        binding?.run {
            // Kept in the field rather than set inline, so onViewClick runs exactly the same
            // logging and dismiss as a real tap.
            closeClick = View.OnClickListener { _->

                val arguments: HashMap<String, Any?> = hashMapOf(
                    Pair("ButtonName", "Close"),
                    Pair("screen", "YogiLive")
                )
                // addPlatformInfo adds to the same map that trackEvent then sends, so it has to
                // run first.
                clevertapHelper?.let {
                    it.addPlatformInfo(arguments)
                    it.trackEvent("ButtonClicked", arguments)
                }
                val adjustEvent = AdjustEvent("8f9sqi")
                adjustEvent.addCallbackParameter("Button_click", "Close")
                adjustEvent.addCallbackParameter("platform", "Android")
                adjustEvent.addCallbackParameter("app_version", "18.5")
                adjustEvent.addCallbackParameter("from_screen", "YogiLive")

                Adjust.trackEvent(adjustEvent)


                val bundle = Bundle()
                bundle.putString("Button_click", "Close")
                bundle.putString("platform", "Android")
                bundle.putString("app_version", "18.5")
                bundle.putString("from_screen", "YogiLive")
                // Failures while building, logging or flushing the FacebookEventLogger are
                // recorded through SharedHelpers and swallowed, so control still reaches
                // dismiss(); the other sinks have no such catch.
                binding?.root?.context?.let {
                    try {
                        val eventLogger = FacebookEventLogger(it, null)
                        eventLogger.logEvent(bundle, "YOGI_LIVE_BUTTON_CLOSE")
                        eventLogger.flush()
                    } catch (e:java.lang.Exception){
                        SharedHelpers.recordException(e)
                    }


                }

                // This inner bundle shadows the outer one and carries the same four keys.
                firebaseAnalytics?.let {

                    val bundle = Bundle()
                    bundle.putString("Button_click", "Close")
                    bundle.putString("platform", "Android")
                    bundle.putString("app_version", "18.5")
                    bundle.putString("from_screen", "YogiLive")
                    firebaseAnalytics?.logEvent("Yogi_Live_Button_Close",bundle)
                }

                // Dismissing comes last, after all four sinks have been called.
                dismiss()

            }
            closeButton.setOnClickListener(closeClick)

            // A LinearLayoutManager with default settings stacks the summaries in a vertical list.
            val recyclerViewLayoutManager = LinearLayoutManager(root.context)
            recyclerView.setLayoutManager(recyclerViewLayoutManager)

            // Inside these lambdas, rechargeListener, callNowListener and joinQListener refer to
            // the constructor properties, because the named arguments are not variables. Each
            // property is invoked only after its action's logging.
            recyclerView.adapter = CallSummaryAdapter(list,
                rechargeListener = { rechargeInfo: CallDetailsSummary ->

                    val callType: String = when (rechargeInfo.consultationType?.toInt()) {
                        // consultationType goes through toInt(): null gives an empty CallType, 1
                        // gives "Audio", and any other number, for example 2 or 0, gives "Video".
                        null -> ""
                        1 -> "Audio"
                        else -> "Video"
                    }

                    val arguments: HashMap<String, Any?> = hashMapOf(
                        Pair("ButtonName", "Recharge"),
                        Pair("CallType", callType),
                        Pair("screen", "YogiLive")
                    )
                    clevertapHelper?.let {
                        it.addPlatformInfo(arguments)
                        it.trackEvent("ButtonClicked", arguments)
                    }
                    val adjustEvent = AdjustEvent("8y8c8f")
                    adjustEvent.addCallbackParameter("Button_click", "Recharge")
                    adjustEvent.addCallbackParameter("call_type", callType)
                    adjustEvent.addCallbackParameter("platform", "Android")
                    adjustEvent.addCallbackParameter("app_version", "18.5")
                    adjustEvent.addCallbackParameter("from_screen", "YogiLive")

                    Adjust.trackEvent(adjustEvent)


                    val bundle = Bundle()
                    bundle.putString("Button_click", "Recharge")
                    bundle.putString("call_type", callType)
                    bundle.putString("platform", "Android")
                    bundle.putString("app_version", "18.5")
                    bundle.putString("from_screen", "YogiLive")
                    binding?.root?.context?.let {
                        // Same guarded logging as for close, with the shared event name used by
                        // all three item actions.
                        try {
                            val eventLogger = FacebookEventLogger(it, null)
                            eventLogger.logEvent(bundle, "YOGI_LIVE_OPTION_CLICKED")
                            eventLogger.flush()
                        }catch (e:Exception){
                            SharedHelpers.recordException(e)
                        }

                    }

                    firebaseAnalytics?.let {
                        val bundle = Bundle()
                        bundle.putString("Button_click", "Recharge")
                        bundle.putString("call_type", callType)
                        bundle.putString("platform", "Android")
                        bundle.putString("app_version", "18.5")
                        bundle.putString("from_screen", "YogiLive")
                        // Recharge, CallNow and JoinQueue share this Firebase event name and the
                        // Adjust token, so only the Button_click and call_type values tell them
                        // apart.
                        firebaseAnalytics?.logEvent("Yogi_Live_Option_Clicked", bundle)
                    }

                     rechargeListener.invoke(rechargeInfo)
                   dismiss()
                },
                callNowListener = { callInfo: CallDetailsSummary ->

                    val callType: String = when (callInfo.consultationType?.toInt()) {
                        // Same mapping as for recharge: only a toInt() of 1 is reported as Audio,
                        // and null is reported as an empty string.
                        null -> ""
                        1 -> "Audio"
                        else -> "Video"
                    }

                    val arguments: HashMap<String, Any?> = hashMapOf(
                        Pair("ButtonName", "CallNow"),
                        Pair("CallType", callType),
                        Pair("screen", "YogiLive")
                    )
                    clevertapHelper?.let {
                        it.addPlatformInfo(arguments)
                        it.trackEvent("ButtonClicked", arguments)
                    }

                    val adjustEvent = AdjustEvent("8y8c8f")
                    adjustEvent.addCallbackParameter("Button_click", "CallNow")
                    adjustEvent.addCallbackParameter("call_type", callType)
                    adjustEvent.addCallbackParameter("platform", "Android")
                    adjustEvent.addCallbackParameter("app_version", "18.5")
                    adjustEvent.addCallbackParameter("from_screen", "YogiLive")

                    Adjust.trackEvent(adjustEvent)


                    val bundle = Bundle()
                    bundle.putString("Button_click", "CallNow")
                    bundle.putString("call_type", callType)
                    bundle.putString("platform", "Android")
                    bundle.putString("app_version", "18.5")
                    bundle.putString("from_screen", "YogiLive")
                    binding?.root?.context?.let {
                        // A logger failure here is recorded and does not stop callNowListener or
                        // dismiss() from running.
                        try {
                            val eventLogger = FacebookEventLogger(it, null)
                            eventLogger.logEvent(bundle, "YOGI_LIVE_OPTION_CLICKED")
                            eventLogger.flush()
                        } catch (e:java.lang.Exception){
                            SharedHelpers.recordException(e)
                        }

                    }
                    firebaseAnalytics?.let {
                        val bundle = Bundle()
                        bundle.putString("Button_click", "CallNow")
                        bundle.putString("call_type", callType)
                        bundle.putString("platform", "Android")
                        bundle.putString("app_version", "18.5")
                        bundle.putString("from_screen", "YogiLive")
                        // The bundle differs from the recharge one only in its Button_click value.
                        firebaseAnalytics?.logEvent("Yogi_Live_Option_Clicked", bundle)
                    }

                    callNowListener.invoke(callInfo)
                   dismiss()
                },
                joinQListener = { joinQueueInfo: CallDetailsSummary ->

                    val callType: String = when (joinQueueInfo.consultationType?.toInt()) {
                        // Same three-way mapping again: null gives "", 1 gives "Audio" and
                        // anything else gives "Video".
                        null -> ""
                        1 -> "Audio"
                        else -> "Video"
                    }

                    val arguments: HashMap<String, Any?> = hashMapOf(
                        Pair("ButtonName", "JoinQueue"),
                        Pair("CallType", callType),
                        Pair("screen", "YogiLive")
                    )
                    clevertapHelper?.let {
                        it.addPlatformInfo(arguments)
                        it.trackEvent("ButtonClicked", arguments)
                    }

                    val adjustEvent = AdjustEvent("8y8c8f")
                    adjustEvent.addCallbackParameter("Button_click", "JoinQueue")
                    adjustEvent.addCallbackParameter("call_type", callType)
                    adjustEvent.addCallbackParameter("platform", "Android")
                    adjustEvent.addCallbackParameter("app_version", "18.5")
                    adjustEvent.addCallbackParameter("from_screen", "YogiLive")

                    Adjust.trackEvent(adjustEvent)


                    val bundle = Bundle()
                    bundle.putString("Button_click", "JoinQueue")
                    bundle.putString("call_type", callType)
                    bundle.putString("platform", "Android")
                    bundle.putString("app_version", "18.5")
                    bundle.putString("from_screen", "YogiLive")
                    binding?.root?.context?.let {
                        // Same recorded-and-swallowed handling, so joinQListener still runs after
                        // a logger failure.
                        try {
                            val eventLogger = FacebookEventLogger(it, null)
                            eventLogger.logEvent(bundle, "YOGI_LIVE_OPTION_CLICKED")
                            eventLogger.flush()
                        } catch (e:java.lang.Exception){
                            SharedHelpers.recordException(e)
                        }

                    }

                    firebaseAnalytics?.let {
                        val bundle = Bundle()
                        bundle.putString("Button_click", "JoinQueue")
                        bundle.putString("call_type", callType)
                        bundle.putString("platform", "Android")
                        bundle.putString("app_version", "18.5")
                        bundle.putString("from_screen", "YogiLive")
                        firebaseAnalytics?.logEvent("Yogi_Live_Option_Clicked", bundle)
                    }

                    joinQListener.invoke(joinQueueInfo)
                  dismiss()
                },
                waitTimeListener = { notAvailable ->
                    notAvailable?.let {
                        // The adapter reports a wait-time string; a non-empty one is shortened and
                        // put into the expected_wait_time string resource, while an empty one
                        // hides the label.
                        if (it.isNotEmpty()) {
                            // Example: "01:05:00" is shortened to "1h 5min" before it fills the
                            // resource's format pattern.
                            binding?.waitTimeText?.text = String.format(ContextCompat.getString(root.context, R.string.expected_wait_time), formattedWaitTime(notAvailable))
                            binding?.waitTimeText?.visibility = View.VISIBLE
                        } else {
                            // An empty string and a null report both hide the label; the null case
                            // is handled by the run block below.
                            binding?.waitTimeText?.visibility = View.GONE
                        }
                    } ?: run { binding?.waitTimeText?.visibility = View.GONE }






                })}


    }


    /**
     * Before onCreate the binding is null, so the call changes nothing. The constructor's list
     * property is never updated here.
     */
    fun addAll(list: ArrayList<CallDetailsSummary>) :CallSummariesBottomSheetDialog{
        binding?.apply {
            // The label is cleared and hidden first, so an old wait time stays hidden until
            // waitTimeListener fires again for the new items.
            this.waitTimeText.text = ""
            this.waitTimeText.visibility = View.GONE
            if (this.recyclerView.adapter != null) {
                val adapter = this.recyclerView.adapter
                // Only a CallSummaryAdapter receives the new items; a missing adapter or any other
                // adapter type leaves the list as it is.
                if (adapter is CallSummaryAdapter) {
                    adapter.addAll(list)
                }
            }

        }

        // Returning the dialog lets a caller chain addAll with show().
        return this
    }


    // Turns an "HH:mm:ss" wait time into a short label such as "1h 5min"; falls back to the raw text.
    private fun formattedWaitTime(time: String): String {
        // Starts as the raw input, which is returned unchanged whenever shortening fails.
        var myTime = time
        try {
            // The text is parsed in the default time zone and read back through
            // Calendar.getInstance() in that same zone, so the hour and minute fields match the
            // input.
            val simpleDateFormat = SimpleDateFormat("HH:mm:ss", Locale.getDefault())
            val stringBuilder = StringBuilder()
            val date = simpleDateFormat.parse(time)
            if (date != null) {
                val instance = Calendar.getInstance()
                instance.time = date
                // Hours appear only when above zero: "00:30:00" gives "30min" and "02:00:10" gives
                // "2h 0min". Seconds are dropped in every case, so "00:00:45" gives "0min".
                if (instance[Calendar.HOUR_OF_DAY] > 0) {
                    stringBuilder.append(instance[Calendar.HOUR_OF_DAY])
                    stringBuilder.append("h ")
                }
                stringBuilder.append(instance[Calendar.MINUTE])
                stringBuilder.append("min")
            }
            // An empty builder means nothing was appended, so the raw input is kept.
            myTime = if (TextUtils.isEmpty(stringBuilder)) myTime else stringBuilder.toString()
        } catch (ignored: Exception) {
        }
        // Unparseable text makes parse throw, and that exception is ignored, so for example "soon"
        // comes back as "soon".
        return myTime
    }


    /**
     * Runs each time the sheet starts, not only on the first creation, so every show logs one
     * InitiateCallOptions event.
     */
    override fun onStart() {
        super.onStart()
        val arguments: HashMap<String, Any?> = hashMapOf(
            Pair("ButtonName", "InitiateCallOptions"),
            Pair("screen", "YogiLive")
        )
        clevertapHelper?.let {
            it.addPlatformInfo(arguments)
            it.trackEvent("ButtonClicked", arguments)
        }

        val adjustEvent = AdjustEvent("rv7c23")
        adjustEvent.addCallbackParameter("Button_click", "InitiateCallOptions")
        adjustEvent.addCallbackParameter("platform", "Android")
        adjustEvent.addCallbackParameter("app_version", "18.5")
        adjustEvent.addCallbackParameter("from_screen", "YogiLive")

        Adjust.trackEvent(adjustEvent)




        val bundle = Bundle()
        bundle.putString("Button_click", "InitiateCallOptions")
        bundle.putString("platform", "Android")
        bundle.putString("app_version", "18.5")
        bundle.putString("from_screen", "YogiLive")
        // Uses the binding root's context; a logger failure is recorded and the Firebase step
        // below still runs.
        binding?.root?.context?.let {
            try {
                val eventLogger = FacebookEventLogger(it, null)
                eventLogger.logEvent(bundle, "YOGI_LIVE_CALL_INITIATE_OPTIONS")
                eventLogger.flush()
            } catch (e:java.lang.Exception){
                SharedHelpers.recordException(e)
            }

        }
        // The Firebase event name differs from the Facebook one only in letter case.
        firebaseAnalytics?.let {
            val bundle = Bundle()
            bundle.putString("Button_click", "InitiateCallOptions")
            bundle.putString("platform", "Android")
            bundle.putString("app_version", "18.5")
            bundle.putString("from_screen", "YogiLive")
            firebaseAnalytics?.logEvent("Yogi_Live_Call_Initiate_Options", bundle)
        }

    }


    companion object {

        /**
         * Fully qualified class name of the dialog.
         */
        val TAG: String = CallSummariesBottomSheetDialog::class.java.name

        /** The close button the click dispatcher forwards: the same logging and close as a tap on it. */
        @JvmStatic
        fun onViewClick(dialog: CallSummariesBottomSheetDialog, view: View) {
            // closeClick is null before onCreate, so a call then does nothing; after onCreate it
            // logs and dismisses exactly as a tap on the close button does.
            dialog.closeClick?.onClick(view)
        }
    }

}
