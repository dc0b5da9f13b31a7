/*
 * Shows a bottom sheet with an optional cashback message taken from the fragment's arguments, then
 * closes it after four seconds unless the user taps a button first. The close button and the timer
 * just close the sheet, while the savings button opens CashbackListActivity and then closes it.
 * Each path logs a FirebaseAnalytics event and ends in the overridden dismiss. That dismiss
 * cancels the timer, reports isClicked to a ChatScreenActivity host and then dismisses the dialog.
 * isClicked must be set before dismiss runs, because dismiss reads it.
 */
package com.telvavia.phone.advice.instantCashbackAndGift.presentationLayer.uiElements_and_uiStates.fragments

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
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
import databinding.BottomSheetCashbackAlertLessThan4mBinding
import javax.inject.Inject

@AndroidEntryPoint
class CashbackAlertLessThan4mCallChatBottomSheetDialogFragment @Inject constructor() : Hilt_CashbackAlertLessThan4mCallChatBottomSheetDialogFragment<BottomSheetCashbackAlertLessThan4mBinding, CashbackAlertBottomSheetViewModel>() {
    /**
     * Set to true only on the savings path and to false by the close button and the timer, then
     * passed to the host activity from dismiss.
     */
    private var isClicked = false
    private var mFirebaseAnalytics: FirebaseAnalytics?=null
    /**
     * Created lazily in initView and cleared in checkYourSavings and dismiss; runnable holds the
     * four-second auto close.
     */
    private var handler:Handler?=null
    private var runnable:Runnable?=null

    override val viewModel: CashbackAlertBottomSheetViewModel by viewModels()

    private  fun bottomSheetBehaviorListener(){
        // Forced expanded, not draggable and not hideable, so the sheet can only be left through
        // the buttons or the timer; the callback does nothing.
        val behavior = BottomSheetBehavior.from(binding.bottomSheetContainer)
        behavior.state = BottomSheetBehavior.STATE_EXPANDED
        behavior.isDraggable=false
        behavior.isHideable=false
        behavior.addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
            override fun onStateChanged(bottomSheet: View, newState: Int) {
            }
            override fun onSlide(bottomSheet: View, slideOffset: Float) {
            }
        })
    }

    private fun checkYourSavings() {
        try {
            // Cancels the pending auto close before starting the activity; dismiss repeats this,
            // so the timer cannot fire after the sheet is gone.
            if (runnable != null) {
                handler?.removeCallbacks(runnable!!)
            }
            handler?.removeCallbacksAndMessages(null)
        }catch (e:Exception){
            e.printStackTrace()
        }
        // Must be set before dismiss, which passes it to the host.
        isClicked  = true
        val intent = Intent(requireContext(), CashbackListActivity::class.java)
        startActivity(intent)
        dismiss()
    }
    private fun close() {
        isClicked  = false
        dismiss()
    }
    private  fun getCashbackAmount():String?{
        return arguments?.getString("cashbackAmount")
    }
    private fun initView() {
        binding.run {
            val cashbackAmount = getCashbackAmount()
            // The message is hidden when the argument is missing, empty or the text "null" in any
            // case, e.g. "NULL" hides it too.
            if (cashbackAmount.isNullOrEmpty() || cashbackAmount.equals("null", ignoreCase = true)) {
                tvContent.gone()
            }else{
                // For an amount of "50" the HTML is the first string, then "<font color=#3D9C6C>
                // 50 </font>", then the second string, with the amount shown in green; the
                // argument is read a second time here.
                tvContent.text = HtmlCompat.fromHtml(requireContext().getString(R.string.ive_received_your_request_you_can_earn) + "<font color=#3D9C6C> " + getCashbackAmount() +" </font>"+requireContext().getString(R.string.as_cashback_and_gift_as_part_of_this_promotion),HtmlCompat.FROM_HTML_MODE_LEGACY)
            }
            btnClose.setOnClickListener {
                mFirebaseAnalytics?.let { SharedHelpers.logEvent(it, "close_click_thank_you_less_4") }
                close()
            }
            btnSaving.setOnClickListener {
                mFirebaseAnalytics?.let { SharedHelpers.logEvent(it, "saving_click_thank_you_less_4") }
                checkYourSavings()
            }
        }
        try {
            if (handler == null){
                // Main looper, so the runnable runs on the UI thread, where dismiss can be called.
                handler = Handler(Looper.getMainLooper())
            }
            if (runnable == null){
                // Closes the sheet on its own after the delay
                runnable = Runnable {
                    mFirebaseAnalytics?.let { SharedHelpers.logEvent(it, "auto_close_thank_you_less_4") }
                    isClicked = false
                    dismiss()
                }
            }
            if (runnable !=null){
                // Fires after 4000 ms unless checkYourSavings or dismiss removes it first.
                handler?.postDelayed(runnable!!,4000)
            }
        }catch (e:Exception){
            e.printStackTrace()
        }
    }

    override fun inflateBinding(layoutInflater: LayoutInflater, container: ViewGroup?): BottomSheetCashbackAlertLessThan4mBinding {
        return BottomSheetCashbackAlertLessThan4mBinding.inflate(layoutInflater,container,false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Set before initView so the click listeners and the timer can log; every log call is
        // skipped while this is null.
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(requireContext())
        mFirebaseAnalytics?.let { SharedHelpers.logEvent(it,"cashback_thank_you_less_4") }
        bottomSheetBehaviorListener()
        initView()
    }
    /**
     * Every close path ends here, and each step is wrapped on its own so a failure in one still
     * lets the later steps run.
     */
    override fun dismiss() {
        try {
            if (runnable != null) {
                handler?.removeCallbacks(runnable!!)
            }
            handler?.removeCallbacksAndMessages(null)
        }catch (e:Exception){
            e.printStackTrace()
        }
        try {
            // requireActivity throws when the fragment is detached; that exception is caught and
            // printed, and hosts other than ChatScreenActivity get no callback.
            val baseActivity = requireActivity()
            if(baseActivity is ChatScreenActivity){
                baseActivity.exitChatScreen(isClicked)
            }
        }catch (e:Exception){
            e.printStackTrace()
        }
        try {
            // Any exception from the base dismiss is printed and not rethrown.
            super.dismiss()
        }catch (e:Exception){
            e.printStackTrace()
        }
    }

    companion object {
        /** The timed close: reported as an auto close, then the sheet goes. */
        @JvmStatic
        fun onAutoCloseHandler(fragment: CashbackAlertLessThan4mCallChatBottomSheetDialogFragment) {
            fragment.mFirebaseAnalytics?.let { SharedHelpers.logEvent(it, "auto_close_thank_you_less_4") }
            fragment.isClicked = false
            fragment.dismiss()
        }

        // the close and savings buttons' steps (the shared click listener's entry points)
        @JvmStatic
        fun onCloseClickHandler(fragment: CashbackAlertLessThan4mCallChatBottomSheetDialogFragment, view: View) {
            fragment.mFirebaseAnalytics?.let { SharedHelpers.logEvent(it, "close_click_thank_you_less_4") }
            fragment.close()
        }

        @JvmStatic
        fun onSavingClickHandler(fragment: CashbackAlertLessThan4mCallChatBottomSheetDialogFragment, view: View) {
            fragment.mFirebaseAnalytics?.let { SharedHelpers.logEvent(it, "saving_click_thank_you_less_4") }
            fragment.checkYourSavings()
        }
    }
}
