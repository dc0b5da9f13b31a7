/*
 * Shows a cashback thank-you message in a bottom sheet that can't be dragged or hidden by swiping,
 * logging an analytics event when it appears and on each way it closes. After the view is created,
 * initView fills the text from the cashback amount argument, wires the close and savings buttons,
 * and posts a 4000 ms main-looper timer that closes the sheet on its own. Every exit goes through
 * the overridden dismiss, which cancels the pending timer and, when the host is a
 * ChatScreenActivity, passes it isClicked before the sheet closes. isClicked is true only on the
 * savings path.
 */
package com.telvavia.phone.advice.instantCashbackAndGift.presentationLayer.uiElements_and_uiStates.fragments

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import androidx.core.text.HtmlCompat
import androidx.fragment.app.viewModels

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.firebase.analytics.FirebaseAnalytics
import com.instabug.bug.SharedHelpers
import com.telvavia.phone.advice.R
import com.telvavia.phone.advice.baseCode.bindingExt.gone
import com.telvavia.phone.advice.instantCashbackAndGift.presentationLayer.uiElements_and_uiStates.activities.CashbackListActivity
import com.telvavia.phone.advice.instantCashbackAndGift.presentationLayer.uiElements_and_uiStates.viewModels.CashbackAlertBottomSheetViewModel
import com.telvavia.phone.advice.javaclass.ChatScreenActivity

import dagger.hilt.android.AndroidEntryPoint

import databinding.BottomSheetCashbackAlertMoreThan4mBinding

@AndroidEntryPoint
class CashbackAlertMoreThan4mCallChatBottomSheetDialogFragment: Hilt_CashbackAlertMoreThan4mCallChatBottomSheetDialogFragment<BottomSheetCashbackAlertMoreThan4mBinding, CashbackAlertBottomSheetViewModel>() {

    override val viewModel: CashbackAlertBottomSheetViewModel by viewModels()

    private var mFirebaseAnalytics: FirebaseAnalytics? = null
    /**
     * Read by dismiss and forwarded to exitChatScreen, so it must be set before dismiss runs.
     */
    private var isClicked = false
    /**
     * Stays true unless onCreate finds SHOWN_MORE set to false in the arguments.
     */
    private var isShownMoreButton = true

    /**
     * Created lazily in initView; both checkYourSavings and dismiss remove this runnable and any
     * other queued messages.
     */
    private var handler: Handler? = null
    private var runnable: Runnable? = null

    companion object{
        val CASHBACK_AMOUNT = "cashbackAmount"
        val SHOWN_MORE = "SHOWN_MORE"

        /** The timed close: reported as an auto close, then the sheet goes. */
        @JvmStatic
        fun autoCloseThankYou(fragment: CashbackAlertMoreThan4mCallChatBottomSheetDialogFragment) {
            fragment.mFirebaseAnalytics?.let { SharedHelpers.logEvent(it, "auto_close_thank_you_more_4") }
            fragment.isClicked = false
            fragment.dismiss()
        }

        // the close and savings buttons' steps (the shared click listener's entry points)
        @JvmStatic
        fun onCloseClicked(fragment: CashbackAlertMoreThan4mCallChatBottomSheetDialogFragment, view: View) {
            fragment.mFirebaseAnalytics?.let { SharedHelpers.logEvent(it, "close_click_thank_you_more_4") }
            fragment.close()
        }

        /**
         * The view parameter is not read; only the fragment is used.
         */
        @JvmStatic
        fun onSavingsClicked(fragment: CashbackAlertMoreThan4mCallChatBottomSheetDialogFragment, view: View) {
            fragment.mFirebaseAnalytics?.let { SharedHelpers.logEvent(it, "saving_click_thank_you_more_4") }
            fragment.checkYourSavings()
        }
    }

    private fun bottomSheetBehaviorListener(){
        // BottomSheetBehavior.from throws IllegalArgumentException unless flBottomSheet's layout
        // params carry a BottomSheetBehavior.
        val bottomSheetBehavior: BottomSheetBehavior<FrameLayout> = BottomSheetBehavior.from(binding.flBottomSheet)
        bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED)
        bottomSheetBehavior.setDraggable(false)
        bottomSheetBehavior.isHideable = false
        bottomSheetBehavior.addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
            override fun onStateChanged(bottomSheet: View, newState: Int) {}
            override fun onSlide(bottomSheet: View, slideOffset: Float) {}
        })
    }

    private fun checkYourSavings(){
        try {
            // Cancelling here keeps the auto close from firing after the list screen has been
            // started.
            if(runnable!= null && handler != null) {
                handler?.removeCallbacks(runnable!!)
            }
            handler?.removeCallbacksAndMessages(null)
        }catch (e:Exception){
            e.printStackTrace()
        }
        // Set before dismiss so the chat screen is told that the user chose savings.
        isClicked = true
        startActivity(Intent(requireContext(), CashbackListActivity::class.java))
        dismiss()
    }

    private fun close(){
        isClicked = false
        dismiss()
    }

    private fun getCashbackAmount():String?{
        // Yields "" when the key is absent and null when there are no arguments.
        return arguments?.getString(CASHBACK_AMOUNT,"")
    }

    private fun initView() {
        val cashbackAmount = getCashbackAmount()
        val cashbackAmountArgument = getCashbackAmount()

        val cashBackTotalAmount = getCashbackAmount()

        // All three values come from the same argument. For example, "50" is shown, while null,
        // "", "null" or "NULL" hide tvContent.
        if(cashbackAmount != null && cashbackAmountArgument!= null && !cashbackAmountArgument
                .equals("null",true) && cashBackTotalAmount!= null &&
            cashBackTotalAmount.isNotEmpty()){
            // The amount is placed in green between the two string resources, and the joined
            // string is parsed as HTML.
            binding.tvContent.text = HtmlCompat.fromHtml(getString(R.string.cashbackthanks_more_than)+"<font " +
                    "color=#3D9C6C> "+getCashbackAmount()+" </font>"+getString(R.string.cashbackthanks_more_than1), HtmlCompat.FROM_HTML_MODE_LEGACY)
        }else{
            binding.tvContent.gone()
        }

        binding.ivClose.setOnClickListener {
            mFirebaseAnalytics?.let { SharedHelpers.logEvent(it,"close_click_thank_you_more_4") }
            close()
        }
        binding.btnCheckSavings.setOnClickListener {
            mFirebaseAnalytics?.let { SharedHelpers.logEvent(it,"saving_click_thank_you_more_4") }
            checkYourSavings()
        }
        // Hidden when the caller passed SHOWN_MORE as false.
        binding.btnCheckSavings.visibility = if(isShownMoreButton) View.VISIBLE else View.GONE
        // Auto-dismiss the sheet after 4 seconds
        try {
            if(handler == null) {
                handler = Handler(Looper.getMainLooper())
            }
            if(runnable == null) {

                runnable = Runnable {
                    mFirebaseAnalytics?.let { SharedHelpers.logEvent(it,"auto_close_thank_you_more_4") }
                    isClicked = false
                    dismiss()
                }
            }
            if(runnable != null) {
                // If initView runs again on a recreated view, the same runnable is posted again
                // with a fresh 4000 ms delay.
                handler?.postDelayed(runnable!!,4000)
            }
        }catch (e:Exception){
            e.printStackTrace()
        }
    }

    override fun inflateBinding(
        layoutInflater: LayoutInflater,
        container: ViewGroup?
    ): BottomSheetCashbackAlertMoreThan4mBinding {
        return BottomSheetCashbackAlertMoreThan4mBinding.inflate(layoutInflater, container, false)
    }

    /**
     * Runs for every exit: the timer, both buttons and the companion entry points.
     */
    override fun dismiss() {
        try {
            if(runnable!= null && handler != null) {
                handler?.removeCallbacks(runnable!!)
            }
            handler?.removeCallbacksAndMessages(null)
        }catch (e:Exception){
            e.printStackTrace()
        }
        try {
            // Any other host activity is not notified; requireActivity throws when the fragment is
            // detached, and that exception is caught.
            if(requireActivity() is ChatScreenActivity) {
                (requireActivity() as ChatScreenActivity).exitChatScreen(isClicked)
            }
        }catch (e:Exception){
            e.printStackTrace()
        }
        try {
            // Failures are printed, not rethrown.
            super.dismiss()
        }catch (e:Exception){
            e.printStackTrace()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // onCreate runs before onViewCreated, so initView already sees the flag.
        arguments?.let {
            isShownMoreButton = it.getBoolean(SHOWN_MORE, true)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Until this is assigned, the companion functions skip logging, because the analytics
        // field is still null.
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(requireContext())
        mFirebaseAnalytics?.let { SharedHelpers.logEvent(it,"cashback_thank_you_more_4") }

        bottomSheetBehaviorListener()
        initView()
    }
}
