/*
 * Builds a recharge prompt for the current call session and takes its payment through the Juspay
 * HyperServices SDK. Construction only prepares the dialog: showDialog sets the view and requests
 * packs, and getRechargePackSuccess then adds one radio button per pack. Each button's generated
 * id is stored as a key in packRechargeDetails, and every later step reads that map with the
 * group's checked id. Tapping pay starts a chain of callbacks: onJuspayLoadSuccess initiates the
 * SDK, and a successful initiate_result event calls juspayTransApiCall. Its answer reaches
 * onJusPayTranInitSuccess and jusPaySdkInit, which process the order, and the process_result event
 * shows a success or failure toast. Load, order and SDK result failures set the shared
 * AdviceUtils.isRechargeFailed flag and show the failure toast.
 */
package com.telvavia.phone.advice.main.ui.dialog

import android.annotation.SuppressLint
import android.app.Activity
import android.app.AlertDialog
import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.os.CountDownTimer
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.core.text.HtmlCompat
import androidx.fragment.app.FragmentActivity
import app.binding.DialogRechargeBinding
import app.binding.ThumbnailRowBinding
import com.google.firebase.analytics.FirebaseAnalytics
import com.telvavia.phone.advice.R
import com.telvavia.phone.advice.apicall.multiQueueEPassPack.Amount
import com.telvavia.phone.advice.main.ui.activity.MainActivity
import com.telvavia.phone.advice.multiQueue.apiCall.rotgUserPack.GetTopRechargePackResponse
import com.telvavia.phone.advice.multiQueue.apiCall.rotgUserPack.GetTopRechargePacksByAstrologerPriceApiCall
import com.telvavia.phone.advice.multiQueue.apiCall.rotgUserPack.GetTopRechargePacksByAstrologerPriceInterface
import com.telvavia.phone.advice.multiQueue.apiCall.rotgUserPack.RechargePack
import com.telvavia.phone.advice.paymentmodule.apis.juspayloadapi.JuspayLoadApiInterface
import com.telvavia.phone.advice.paymentmodule.apis.juspayloadapi.juspayloadapicall.JusPayloadApiCall
import com.telvavia.phone.advice.paymentmodule.apis.juspayloadapi.juspayloadbean.JusPayloadMainData
import com.telvavia.phone.advice.paymentmodule.apis.juspaytraninitapi.JusPayTranInitInterface
import com.telvavia.phone.advice.paymentmodule.apis.juspaytraninitapi.juspaytraninitapicall.JusPayTranInitApiCall
import com.telvavia.phone.advice.paymentmodule.apis.juspaytraninitapi.juspaytraninitbean.CreateUserRechargeOrder
import com.telvavia.phone.advice.paymentmodule.apis.juspaytraninitapi.juspaytraninitbean.JusPayInitTranResult
import com.telvavia.phone.advice.paymentmodule.apis.juspaytraninitapi.juspaytraninitbean.JusPayTranMainRequest
import com.telvavia.phone.advice.paymentmodule.apis.juspaytraninitapi.juspaytraninitbean.JuspayTranMainData
import com.telvavia.phone.advice.utils.AdviceUtils
import com.telvavia.phone.advice.utils.AppUtils
import `in`.juspay.hypersdk.data.JuspayResponseHandler
import `in`.juspay.hypersdk.ui.HyperPaymentsCallbackAdapter
import `in`.juspay.services.HyperServices
import org.json.JSONException
import org.json.JSONObject
import app.preferences.AppPreferences
import reporting.CrashReporter

/**
 * The dialog passes itself as the listener to each API call it creates, so the three interfaces'
 * callbacks all land here. Construction does not call show(), so the caller must show it.
 */
class ROTGAlertDialog(
    private val context: Context,
    internal val activity: Activity,
) : Dialog(context), JuspayLoadApiInterface, JusPayTranInitInterface, GetTopRechargePacksByAstrologerPriceInterface {

    /**
     * Assigned in showDialog during init, so every callback and companion function can use it
     * afterwards.
     */
    internal lateinit var binding: DialogRechargeBinding
    private lateinit var getTopRechargePacksByAstrologerPriceApiCall: GetTopRechargePacksByAstrologerPriceApiCall
    /**
     * Keyed by the View.generateViewId() id of each pack's radio button. A lookup with
     * checkedRadioButtonId returns null when nothing is checked (-1) or the id is not mapped.
     */
    private val packRechargeDetails = HashMap<Int, RechargePack?>()
    var astrologerLoginId: Int? = null
    private var jusPayloadApiCall: JusPayloadApiCall? = null
    private lateinit var mJusPayTrainInitApiCall: JusPayTranInitApiCall
    lateinit var hyperServices: HyperServices
    private var couponCode: String? = null
    /**
     * Set from the order id at the moment jusPaySdkInit puts it into the process payload.
     */
    private var mOrderId: String? = null
    private var dialog: AlertDialog? = null
    /**
     * Reassigned for every pack in getRechargePackSuccess, so afterwards it holds the last button
     * added.
     */
    private lateinit var radioButton: RadioButton

    private lateinit var mFirebaseAnalytics: FirebaseAnalytics
    /**
     * Becomes true whenever an initiate_result event arrives, whatever its status.
     */
    private  var isJuspayInitSuccess:Boolean = false
    /**
     * At most one timer runs: startProgressBar cancels the previous one before replacing it, and
     * onStop cancels it.
     */
    private var countDownTimer: CountDownTimer? = null
    /**
     * Shows the cashback line for the checked pack only when its value truncates to a non-zero
     * integer. For example, 0.6 truncates to 0 and hides the line, while 49.9 shows the currency
     * sign followed by "49 Cashback".
     */
    @SuppressLint("SetTextI18n")
    private fun checkCashback() {
        var cashbackAmount: Amount? = null
        // The second clause copies the cashback into the local through also, so the third clause
        // can test its value.
        if (packRechargeDetails[binding.packGroup.checkedRadioButtonId]?.cashbackAmount != null &&
            packRechargeDetails[binding.packGroup.checkedRadioButtonId]?.cashbackAmount.also { cashbackAmount = it } != null &&
            cashbackAmount?.value?.toInt() !=0) {
            binding.cashbackText.visibility=View.VISIBLE
            binding.cashbackText.text = packRechargeDetails[binding.packGroup.checkedRadioButtonId]?.cashbackAmount?.currencySign +
                    "" + packRechargeDetails[binding.packGroup.checkedRadioButtonId]?.cashbackAmount?.value?.toInt()+" Cashback"
        }
        else{
            binding.cashbackText.visibility=View.GONE
        }
    }
    /**
     * Prepares the view and starts the pack request. The progress bar stays visible until
     * getRechargePackSuccess or getRechargePackError hides it.
     */
    fun showDialog() {
        binding = DialogRechargeBinding.inflate(LayoutInflater.from(context))
        setContentView(binding.root)
        val window = this.window
        // The transparent window background leaves only the layout's own drawing visible, and the
        // width is stretched to the screen's full width.
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        this.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        AppUtils.setMargins(binding.root, 20, 0, 20, 0)

        getTopRechargePacksByAstrologerPriceApiCall = GetTopRechargePacksByAstrologerPriceApiCall(context, this)
        binding.progressBar.visibility = View.VISIBLE
        getTopRechargePacksByAstrologerPriceApiCall.getTopRechargePacks(AppPreferences.getCallSessionId(context))
        // Compares exact classes, so a subclass of MainActivity does not clear the pending flag.
        if (activity::class.java==MainActivity::class.java) {
            AdviceUtils.isRotgPromptPending = false
          }
        // Back presses and outside touches cannot dismiss the dialog; the close button, hideLoader
        // and jusPaySdkInit are the ways it closes.
        setCancelable(false)
        binding.ivClose.setVisibility(View.VISIBLE)
        binding.ivClose.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
               onCloseButtonClick(this@ROTGAlertDialog, v)
            }
        })
        binding.payButton.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                onPayButtonClick(this@ROTGAlertDialog, v)
            }
        })
        // Any exception here is swallowed, so the dialog setup finishes even if the event cannot
        // be sent. The session id is sent as ITEM_ID with the event name.
        try {
            if (::mFirebaseAnalytics.isInitialized) {
                //Logs an app event.
                val params = Bundle()
                params.putString(FirebaseAnalytics.Param.ITEM_ID, "" + AppPreferences.getCallSessionId(context))
                mFirebaseAnalytics.a(params, "ROTG_Prompt_Shown")
            }
        } catch (e: Exception) {
        }
    }
    /**
     * Used both for the SDK's hide_loader event and on failure paths. The binding's views remain
     * usable after dismiss, so the checked pack can still be read later.
     */
    private fun hideLoader() {
        dismiss()
        binding.progressBar.visibility = View.GONE
    }
    /**
     * Builds a row layout and shows it as a custom Toast view. The failure variant swaps the
     * badge, colour, background and texts. The success variant sets the title only when the
     * checked pack is mapped; otherwise the layout's default title stays.
     */
    private fun showCustomToast(isSuccess:Boolean) {
        val inflater = LayoutInflater.from(context)
        val bindingToast = ThumbnailRowBinding.inflate(inflater).apply {
            thumbnailImage.setOnClickListener { rootLayout.visibility = View.GONE }

        }
        val textTitle = bindingToast.titleText
        val root = bindingToast.rootLayout

        if (!isSuccess) {
            bindingToast.badgeImage.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.icon_cross))
            bindingToast.subtitleText.text = "Recharge Failed"
            bindingToast.subtitleText.setTextColor(ContextCompat.getColor(context, R.color.color_ff5151))
            root.background = context.resources.getDrawable(R.drawable.dialog_box_background_error)
            textTitle.text = "Call will be disconnecting soon."
        }
        else{
        // The checked button is still the one chosen when pay was tapped. For example, a pack with
        // talkTimeMinutes 10 gives "Call duration extended by 10 mins".
        if (packRechargeDetails.containsKey(binding.packGroup.checkedRadioButtonId)) {
            textTitle.text =  "Call duration extended by ${packRechargeDetails[binding.packGroup.checkedRadioButtonId]?.talkTimeMinutes} mins"
        }
            try {
                if (::mFirebaseAnalytics.isInitialized) {
                    //Logs an app event.
                    val params = Bundle()
                    params.putString(FirebaseAnalytics.Param.ITEM_ID, "" + AppPreferences.getCallSessionId(context))
                    mFirebaseAnalytics.a(params, "Recharge_Successful")
                }
            } catch (e: Exception) {
            }

        }
        // The row built above becomes the toast's view, shown for Toast.LENGTH_LONG.
        Toast(context).apply {
            duration = Toast.LENGTH_LONG
            view = root
        }.show()
    }


    /**
     * Counts down two minutes in one-second ticks and only changes the pay button's label; it does
     * not block taps.
     */
    private fun startProgressBar() {
        val totalTime = 120000L
        val UPDATE_INTERVAL: Long = 1000

        countDownTimer?.cancel()
        countDownTimer = object : CountDownTimer(totalTime, UPDATE_INTERVAL) {
            override fun onTick(millisUntilFinished: Long) {
                // Integer division truncates. For example, 119,400 ms remaining shows 119 seconds.
                val remainingSeconds = (millisUntilFinished / UPDATE_INTERVAL).toInt()
                binding.payButton.text = String.format(ContextCompat.getString(activity, R.string.pay_in_sec), remainingSeconds)
            }

            // When the countdown ends, the label returns to the plain pay text.
            override fun onFinish() {
                binding.payButton.text = ContextCompat.getString(activity, R.string.pay)
            }
        }.start()
    }


    private fun showLoader() {
        binding.progressBar.visibility = View.VISIBLE
    }

    override fun onStop() {
        super.onStop()
        countDownTimer?.cancel()
    }

    /**
     * The countdown starts even when the response carries no pack list. In that case no buttons
     * are added and the titles keep their layout text.
     */
    override fun getRechargePackSuccess(getTopRechargePackResponse: GetTopRechargePackResponse?) {
        binding.progressBar.visibility = View.GONE
        startProgressBar()
        getTopRechargePackResponse?.data?.rechargePackList?.let { packRePacks ->
            packRePacks.forEachIndexed { index, element ->
                with(ContextCompat.getDrawable(context, R.drawable.radio_button_bg_1)) {
                    radioButton = RadioButton(context).apply {
                        background = this@with
                        gravity = Gravity.CENTER
                        // The first pack starts checked, so the talk-time and cashback lines have
                        // a pack to show before the user chooses one.
                        if (index == 0) {
                            isChecked = true
                        }
                        // The amount is rounded to a whole number and a missing value shows as 0.
                        // For example, 99.5 is shown as the currency sign and 100.
                        text =  "${element?.amount?.currencySign} ${Math.round(element?.amount?.value ?: 0.0)}"
                        setTypeface(null, Typeface.BOLD)
                        // Removing the button drawable hides the radio circle, so each button
                        // shows only its background and text.
                        buttonDrawable = null
                        // Gives each button a fresh, unique id to use as the map key.
                        id = View.generateViewId()
                        // Converts 65 dp to pixels with the screen density; at density 2.0 this is
                        // 130 px wide, and the 10 dp left margin is 20 px.
                        val radioWidthInPixels = TypedValue.applyDimension(
                            TypedValue.COMPLEX_UNIT_DIP, 65f, context.resources.displayMetrics
                        ).toInt()
                        layoutParams = LinearLayout.LayoutParams(radioWidthInPixels, LinearLayout.LayoutParams.MATCH_PARENT).apply {
                            setMargins(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10f, context.resources.displayMetrics).toInt(), 0, 0, 0)
                        }
                    }
                    binding.packGroup.addView(radioButton)
                    // Stored after addView, so the talk-time lookup just below finds this pack
                    // when it is the checked one.
                    packRechargeDetails[radioButton.id] = element
                    // Reads whichever button the group has registered as checked, including the
                    // current button now that it is added and mapped.
                    binding.talkTimeText.text = HtmlCompat.fromHtml(
                        String.format(
                            radioButton.context.getString(R.string.talk_time_duration_text),
                            packRechargeDetails[binding.packGroup.checkedRadioButtonId]?.talkTimeMinutes), HtmlCompat.FROM_HTML_MODE_COMPACT
                    )

                }

            }
            // Runs once after the loop, for the first pack that started checked.
            checkCashback()
            binding.titleText.text = getTopRechargePackResponse.data?.rechargeTitle
            binding.topLineText.text = HtmlCompat.fromHtml(
                getTopRechargePackResponse.data?.topLineMessage ?: "",
                HtmlCompat.FROM_HTML_MODE_COMPACT
            )
            binding.descriptionText.text = getTopRechargePackResponse.data?.rechargeDescription

            // Attached after all buttons are added, so the initial check of the first button does
            // not fire it. Each later change repeats the talk-time and cashback refresh, the same
            // steps as onPackCheckedChanged.
            binding.packGroup.setOnCheckedChangeListener { _, _ ->
                binding.talkTimeText.text = HtmlCompat.fromHtml(
                    String.format(
                        context.getString(R.string.talk_time_duration_text),
                        packRechargeDetails[binding.packGroup.checkedRadioButtonId]?.talkTimeMinutes), HtmlCompat.FROM_HTML_MODE_COMPACT
                )
                checkCashback()
            }

        }

    }

    /**
     * Only the spinner is hidden; the dialog stays with no packs and the close button still works.
     */
    override fun getRechargePackError(message: String?) {
        binding.progressBar.visibility = View.GONE
    }
    /**
     * Clears the failure flag and builds the SDK initiate request from the payload data. If the
     * data is null nothing happens and the loader stays visible.
     */
    override fun onJuspayLoadSuccess(jusPayloadMainData: JusPayloadMainData?) {
        AdviceUtils.isRechargeFailed = false
        jusPayloadMainData?.data?.let {
            try {
                val requestBody = JSONObject().apply {
                    put("requestId", it.requestId)
                    put("betaAssets", it.betaAssets)
                    put("service", it.jusPayService)
                    val payloadObj = JSONObject().apply {
                        put("action", it.action)
                        put("signaturePayload", it.signaturePayload)
                        put("merchantKeyId", it.merchantKeyId)
                        put("signature", it.signature)
                        put("merchantId", it.merchantId)
                        put("clientId", it.clientId)
                        put("environment", it.environment)
                    }
                    put("payload", payloadObj)
                }
                // Terminates the instance from an earlier pay tap before a new one replaces it.
                if (::hyperServices.isInitialized) {
                    hyperServices.terminate()
                }
                // The cast requires the host activity to be a FragmentActivity; any other Activity
                // throws ClassCastException here.
                hyperServices = HyperServices(activity as FragmentActivity)
                hyperServices.initiate(requestBody, object : HyperPaymentsCallbackAdapter() {
                    override fun onEvent(data: JSONObject, juspayResponseHandler: JuspayResponseHandler) {
                        try {
                            // A missing "event", "payload", "status" or "error" key throws a
                            // JSONException, which is printed and ignored, so that event has no
                            // effect.
                            when (data.getString("event")) {
                                "hide_loader" -> {
                                    hideLoader()
                                }
                                "initiate_result" -> {
                                    val payloadObj: JSONObject = data.getJSONObject("payload")
                                    val responseCode: String? = payloadObj.getString("status")
                                    isJuspayInitSuccess = true
                                    // Only a success status moves on to creating the order. Any
                                    // other status ends the flow as a failed recharge.
                                    if (responseCode.equals("success", ignoreCase = true)) {
                                        juspayTransApiCall()
                                    } else {
                                        AdviceUtils.isRechargeFailed = true
                                        showCustomToast(false)
                                        hideLoader()
                                    }
                                }
                                "show_loader"->{
                                    showLoader()
                                }
                                "process_result" -> {
                                    // The toast is chosen by the event's error boolean alone.
                                    if (!data.getBoolean("error")) {
                                        showCustomToast(true)
                                    } else {
                                        AdviceUtils.isRechargeFailed = true
                                        showCustomToast(false)
                                    }
                                }
                            }
                        } catch (e: JSONException) {
                            e.printStackTrace()
                        }
                    }
                })
            } catch (e: JSONException) {
                e.printStackTrace()
            }
        }
    }

    /**
     * A failed payload request ends the flow: it marks the recharge failed, shows the failure
     * toast and closes the dialog.
     */
    override fun onJuspayLoadError(error: String?) {
        AdviceUtils.isRechargeFailed = true
        showCustomToast(false)
        hideLoader()
    }
    /**
     * Reached only through juspayTransApiCall after a successful initiate. If the result is null
     * the flow stops silently.
     */
    override fun onJusPayTranInitSuccess(data: JuspayTranMainData?) {
        AdviceUtils.isRechargeFailed = false
        data?.data?.jusPayInitTranResult?.let {
            jusPaySdkInit(it)
        }
    }
    /**
     * Same ending as onJuspayLoadError, for a failed order request.
     */
    override fun onJusPayTranInitError(error: String?) {
        AdviceUtils.isRechargeFailed = true
        showCustomToast(false)
        hideLoader()

    }
    /**
     * Requires hyperServices to be initialized, which happens in onJuspayLoadSuccess; an earlier
     * call throws UninitializedPropertyAccessException. The amount is sent as a double built from
     * the result's value.
     */
    fun jusPaySdkInit(transData: JusPayInitTranResult) {
        try {
            val jsonObject = JSONObject().apply {
                put("requestId", transData.requestId)
                put("service", transData.jusPayService)
                put("betaAssets", transData.betaAssets)
                put("payload", JSONObject().apply {
                    put("action", transData.action)
                    put("merchantId", transData.merchantId)
                    put("clientId", transData.clientId)
                    put("orderId", transData.orderId.also { mOrderId = it })
                    put("amount", transData.amount.value.toDouble())
                    put("customerId", transData.customerId)
                    put("customerEmail", transData.emailAddress)
                    put("customerMobile", transData.mobileNumber)
                    put("orderDetails", transData.orderDetails)
                    put("signature", transData.signature)
                    put("merchantKeyId",transData.merchantKeyId)
                    put("environment", transData.environment)
                })
            }
            hyperServices.process(jsonObject)
        } catch (e: JSONException) {
            e.printStackTrace()
            return
        }

        // The dialog closes once processing has been handed to the SDK. Exceptions in this block
        // go to CrashReporter, and a JSONException from that report is printed.
        try {
            dismiss()
            val addData = Bundle()
            addData.putString("CustomerId_OrderId", transData.customerId + " _ " + transData.orderId)
            val attributes = HashMap<String, Any>()
            attributes["Order Id"] = transData.orderId
            if (AppPreferences.getCountryShortName(activity).equals("IN", ignoreCase = true)) {
                attributes["Order Value"] = 500
            }
            if (AppPreferences.getCountryShortName(activity).equals("IN", ignoreCase = true)) {
                attributes["Currency Type"] = "INR"
            } else {
                attributes["Currency Type"] = "USD"
            }

            attributes["Status"] = "Success"
        } catch (e: Exception) {
            try {
                CrashReporter.getInstance().recordException(e)
            } catch (e1: JSONException) {
                e1.printStackTrace()
            }
        }
    }
    /**
     * Offline, only a toast is shown. Online, a new order call is made for the checked pack; if no
     * pack is checked, nothing is sent and no message appears.
     */
    fun juspayTransApiCall() {

        if (AdviceUtils.isInternetAvailable) {
            mJusPayTrainInitApiCall =
                JusPayTranInitApiCall(activity, this)
            packRechargeDetails[binding.packGroup.checkedRadioButtonId]?.let {
                mJusPayTrainInitApiCall.loadJusPayTranInit(
                    JusPayTranMainRequest(
                        CreateUserRechargeOrder(
                            it.userRechargePackId,
                            couponCode,
                            null,
                            true,
                            AppPreferences.getCallSessionId(context),
                            (it.cashbackAmount?.value ?: 0.0) > 0.0
                        )
                    )
                )
                // The session id and pack id go with the event name, and any exception is ignored
                // so that the order request is not affected.
                try {
                    if (::mFirebaseAnalytics.isInitialized) {
                        //Logs an app event.
                        val params = Bundle()
                        params.putString(
                            FirebaseAnalytics.Param.ITEM_ID,
                            "" + AppPreferences.getCallSessionId(context)
                        )
                        params.putString(
                            FirebaseAnalytics.Param.ITEM_NAME,
                            "" + it.userRechargePackId
                        )
                        mFirebaseAnalytics.a(params, "Recharge_Attempted")
                    }
                } catch (e: Exception) {
                }

            }
        } else {
            //If data connectivity not available
            Toast.makeText(activity, activity.resources.getString(R.string.no_internet_connectivity), Toast.LENGTH_SHORT)
                .show()
        }
    }
    /**
     * Kotlin runs this block after the property initializers above it. FirebaseAnalytics is
     * therefore set before showDialog checks isInitialized.
     */
    init {
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(context)
        showDialog()
    }

    // The pack group's change and the toast row's close icon, for the listener dispatchers
    companion object {
        /** Shows the checked pack's talk time and its cashback line. */
        @JvmStatic
        fun onPackCheckedChanged(dialog: ROTGAlertDialog, group: android.widget.RadioGroup?, checkedId: Int) {
            // Reads the group's checked id rather than the checkedId argument, then refreshes the
            // cashback line.
            dialog.binding.talkTimeText.text = HtmlCompat.fromHtml(
                String.format(
                    dialog.context.getString(R.string.talk_time_duration_text),
                    dialog.packRechargeDetails[dialog.binding.packGroup.checkedRadioButtonId]?.talkTimeMinutes), HtmlCompat.FROM_HTML_MODE_COMPACT
            )
            dialog.checkCashback()
        }

        /** Hides the result toast's row. */
        @JvmStatic
        fun onToastCloseClick(binding: ThumbnailRowBinding, view: View?) {
            // Hides the toast's row; the toast itself keeps its own duration.
            binding.rootLayout.visibility = View.GONE
        }

        // The close and pay buttons' steps (also the click dispatcher's entry points)
        @JvmStatic
        fun onCloseButtonClick(dialog: ROTGAlertDialog, view: View?) {
            // Dismisses only the dialog; it does not cancel an SDK session or a request already in
            // flight.
            dialog.dismiss()
        }

        /**
         * Shows the spinner and requests the Juspay payload, with the dialog as the callback
         * listener. Offline, it shows a toast and hides the spinner again. Repeated taps create a
         * new payload call each time.
         */
        @JvmStatic
        fun onPayButtonClick(dialog: ROTGAlertDialog, view: View?): Unit = with(dialog) {
            showLoader()
            if (AdviceUtils.isInternetAvailable) {
                jusPayloadApiCall = JusPayloadApiCall(activity, dialog)
                jusPayloadApiCall!!.loadJusPayload()
            } else {
                Toast.makeText(activity, activity.resources.getString(R.string.no_internet_connectivity), Toast.LENGTH_SHORT).show()
                binding.progressBar.visibility = View.GONE
            }
        }
    }
}
