/*
 * Shows a bottom sheet telling the user that a gift amount was credited to their wallet, built
 * from four string arguments: expiry date, popup message, amount and currency. When the view is
 * created it logs a display event, pins the sheet open and fills the texts. In onStart the window
 * is restyled so that it neither dims nor blocks the screen behind it. The close button only
 * dismisses the sheet, while the consult button opens the astrologer list filtered to online
 * astrologers; each button logs its own analytics event first.
 */
package com.telvavia.phone.advice.instantCashbackAndGift.presentationLayer.uiElements_and_uiStates.fragments

import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.FrameLayout

import androidx.fragment.app.viewModels

import com.google.android.material.R
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetBehavior.BottomSheetCallback
import com.google.firebase.analytics.FirebaseAnalytics
import com.instabug.bug.SharedHelpers
import com.telvavia.phone.advice.astrologerlist.AstroListMainViewAll
import com.telvavia.phone.advice.beans.FilterFieldsForAstroList
import com.telvavia.phone.advice.instantCashbackAndGift.presentationLayer.uiElements_and_uiStates.viewModels.WalletCreditedWithGiftBottomSheetViewModel
import dagger.hilt.android.AndroidEntryPoint
import app.binding.WalletCreditedWithGiftBottomSheetBinding
import app.strings.StringUtils

import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Locale

import javax.inject.Inject

@AndroidEntryPoint
class WalletCreditedWithGiftBottomSheetDialogFragment @Inject constructor():
Hilt_WalletCreditedWithGiftBottomSheetDialogFragment<
WalletCreditedWithGiftBottomSheetBinding,
WalletCreditedWithGiftBottomSheetViewModel>() {

    /**
     * Set in onViewCreated, so the logging helpers skip silently if they run before the view
     * exists.
     */
    private var mFirebaseAnalytics: FirebaseAnalytics? = null

    /*Getting all the params from thr bundle*/
    private val expiryDate: String? 
        get() = arguments?.getString("expiryDate")
    private val giftedPopupMessage: String?
        get() = arguments?.getString("giftedPopupMessage")
    private val giftedAmount: String?
        get() = arguments?.getString("giftedAmount")
    private val currency: String?
        get() = arguments?.getString("currency")

    private fun bottomSheetBehaviorListener() {
        // Keeps the sheet fully expanded and stops the user from dragging it down or swiping it
        // away, so it closes only through the two buttons.
        val bottomSheetBehavior = BottomSheetBehavior.from(binding.bottomSheetLayout)
        bottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
        bottomSheetBehavior.isDraggable = false
        bottomSheetBehavior.isHideable = false

        val bottomSheetCallback: BottomSheetCallback =
            object : BottomSheetCallback() {
                override fun onStateChanged(bottomSheet: View, state: Int) {
                }

                override fun onSlide(bottomSheet: View, slideOffset: Float) {
                }
            }
        bottomSheetBehavior.addBottomSheetCallback(bottomSheetCallback)
    }

    private fun initView() {
        binding.apply {
            // String templates print a null argument as the text null, so a missing amount or
            // currency shows up literally; for example "₹" and "100" give "₹100/-".
            tvAmount.text = "$currency$giftedAmount/-"
            try {
                // Any exception from the replacement is printed, and the message view then keeps
                // its layout text.
                tvMessage.text = StringUtils.replace("$giftedPopupMessage","$currency","\n$currency")
            }catch (ex : Exception) {
                ex.printStackTrace()
            }

            // If parsing fails, getDateFormat returns an empty string, so only the prefix is
            // shown.
            expiryDateTv.text = "*Valid till: ${getDateFormat(expiryDate)}"

            ivClose.setOnClickListener {
                onCloseClick()
            }
            consultNowBtn.setOnClickListener {
                onConsultClick()
            }
        }
    }

    private fun onCloseClick() {
        mFirebaseAnalytics?.let { SharedHelpers.logEvent(it, "close_click_wallet_credited_dialog") }
        close()
    }

    private fun onConsultClick() {
        mFirebaseAnalytics?.let { SharedHelpers.logEvent(it, "consult_click_wallet_credited_dialog") }
        consultNow()
    }

    private fun close() {
        dismiss()
    }

    /*Intent to consult astrologer page*/
    private lateinit var filterFields: FilterFieldsForAstroList
    /**
     * Every call builds a new filter that asks the list screen for online astrologers under the
     * trending category, then closes this sheet after the activity starts.
     */
    private fun consultNow() {
        filterFields = FilterFieldsForAstroList()
        filterFields.skill = "online"
        filterFields.isOnline = true

        val intent = Intent(requireContext(), AstroListMainViewAll::class.java)
        intent.putExtra("filterFields", filterFields)
        intent.putExtra("CategoryName", "Trending Astrologer")
        intent.putExtra("screenTagCameFrom", "Trending Astrologer")
        startActivity(intent)
        dismiss()
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
    }

    override fun onStart() {
        super.onStart()
        dialog?.run {
            window?.run {
                // Removing the dim and adding FLAG_NOT_TOUCH_MODAL lets touches outside the window
                // reach the screen behind it.
                clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
                setFlags(
                    WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL,
                    WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL
                )
                setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)
                // Shrinking the Material touch_outside view to zero size means a tap outside the
                // sheet lands on nothing that could cancel the dialog.
                val outSideView = findViewById<View>(R.id.touch_outside)
                if (outSideView != null) {
                    val params = outSideView.layoutParams as ViewGroup.LayoutParams
                    params.height = 0
                    params.width = 0
                    outSideView.layoutParams = params
                }
                val layoutAttributes = attributes
                // The attributes are reassigned so that the bottom gravity is applied to the
                // window.
                layoutAttributes.gravity = Gravity.BOTTOM
                attributes = layoutAttributes
                // Repeats the locked, expanded behavior on the dialog's own bottom sheet container
                // after the window changes.
                val bottomSheet = findViewById<FrameLayout>(R.id.design_bottom_sheet)
                val behavior = BottomSheetBehavior.from(bottomSheet)
                behavior.state = BottomSheetBehavior.STATE_EXPANDED
                behavior.isDraggable = false
                behavior.isHideable = false
            }
        }
    }

    /**
     * onViewCreated of the fragment
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Runs each time the view is created, so the display event is logged again whenever the
        // view is rebuilt.
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(requireContext())
        mFirebaseAnalytics?.let { SharedHelpers.logEvent(it, "wallet_credited_dialog") }

        bottomSheetBehaviorListener()
        initView()
    }

    /**
     * The view model is scoped to this fragment through Hilt and the fragment's viewModels
     * delegate.
     */
    override val viewModel: WalletCreditedWithGiftBottomSheetViewModel by viewModels()

    private fun getDayOfMonthSuffix(n: Int): String {
        // Days outside 1..31 throw IllegalArgumentException, which getDateFormat catches and turns
        // into an empty result.
        require(n in 1..31) { "illegal day of month: $n" }
        // The 11..13 check must come first, so 12 gives "th" although 12 % 10 is 2, while 22 gives
        // "nd".
        return if (n in 11..13) {
            "th"
        } else when (n % 10) {
            1 -> "st"
            2 -> "nd"
            3 -> "rd"
            else -> "th"
        }
    }

    /**
     * Parses the input with the fixed English pattern. It formats the day of the month, adds its
     * suffix and appends the abbreviated month and year in the device language, so "03" becomes
     * "3rd" followed by something like "Mar, " and the year.
     */
    private fun getDateFormat(date: String?): String {
        var responseDate = ""
        val SET_DATE_FORMAT = "yyyy-MM-dd'T'HH:mm:ss"
        val inputFormat: DateFormat =
            SimpleDateFormat(SET_DATE_FORMAT, Locale.ENGLISH)
        try {
            var sdf: SimpleDateFormat =
                SimpleDateFormat(
                    "dd",
                    Locale.forLanguageTag(Locale.getDefault().language)
                )
            // A null or malformed date throws here and skips straight to the catch, leaving
            // responseDate empty.
            val date2 = inputFormat.parse(date)
            val day = sdf.format(date2)
            val output2 = getDayOfMonthSuffix(day.toInt())
            sdf = SimpleDateFormat(
                "MMM, yyyy",
                Locale.forLanguageTag(Locale.getDefault().language)
            )
            val date1 = inputFormat.parse(date)
            val date_time = sdf.format(date1)
            // toInt drops the leading zero of the two-digit day.
            responseDate = "${day.toInt()}$output2 $date_time"
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return responseDate
    }

    override fun inflateBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): WalletCreditedWithGiftBottomSheetBinding =
        WalletCreditedWithGiftBottomSheetBinding.inflate(inflater, container, false)

    // the close and consult buttons' steps (the shared click listener's entry points)
    companion object {
        // Let a click binding reach the private handlers, so those clicks log and act the same way
        // as the listeners set in initView.
        @JvmStatic
        fun onCloseClick(fragment: WalletCreditedWithGiftBottomSheetDialogFragment, view: View) = fragment.onCloseClick()

        @JvmStatic
        fun onConsultClick(fragment: WalletCreditedWithGiftBottomSheetDialogFragment, view: View) = fragment.onConsultClick()
    }
}
