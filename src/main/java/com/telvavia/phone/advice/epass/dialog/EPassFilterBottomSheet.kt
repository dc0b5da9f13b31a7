/*
 * Shows a bottom sheet where the user picks which of four e-pass states (redeemed, returned,
 * gifted, purchased) to filter by, and sends the choice to the activity-scoped
 * EPassSharedViewModel. The sheet receives an EPassFilterRequest and copies its four flags into
 * local booleans and the checkboxes, counting how many are set. Checkbox listeners go through
 * companion functions that update those local flags and recount them. The request itself changes
 * only on a click: Done copies the local flags and count into it, and Clear sets them all off.
 * Both then pass that same instance to setEPassFilter.
 */
package com.telvavia.phone.advice.epass.dialog

import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import binding.DialogEpassFilterBinding
import com.google.firebase.analytics.FirebaseAnalytics
import com.instabug.bug.SharedHelpers
import com.telvavia.phone.advice.R
import com.telvavia.phone.advice.epass.models.epass_filter_request.EPassFilterRequest
import com.telvavia.phone.advice.epass.viewmodel.EPassSharedViewModel
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class EPassFilterBottomSheet() :
    Hilt_EPassFilterBottomSheet(), View.OnClickListener {
    /**
     * The request is mutated in place on Clear or Done, so the caller's object sees the new flags
     * as well as the view model.
     */
    lateinit var mEPassFilterRequest: EPassFilterRequest

    /**
     * The fragment manager re-creates a shown sheet through the no-argument constructor after a
     * configuration change or process death; its request is then unset and it closes.
     */
    constructor(mEPassFilterRequest: EPassFilterRequest) : this() {
        this.mEPassFilterRequest = mEPassFilterRequest
    }

    private lateinit var mBinding: DialogEpassFilterBinding
    /**
     * Scoped to the host activity, so the screen that opened the sheet can observe the same
     * setEPassFilter result.
     */
    private val mEPassSharedViewModel: EPassSharedViewModel by activityViewModels()
    /**
     * Lazy because requireActivity() throws before the fragment is attached; the first access
     * happens in initView, when the fragment is attached.
     */
    private val mFirebaseAnalytics by lazy { FirebaseAnalytics.getInstance(requireActivity()) }
    /**
     * Number of filter flags currently on, from 0 to 4. It becomes the request's mCount on Done.
     */
    private var mCount = 0
    private var isAnyCheckboxChecked: Boolean = false
    /**
     * These four flags mirror the checkboxes between clicks. The request is left untouched until
     * Done or Clear.
     */
    private var isRedeemed = true
    private var isReturned = true
    private var isGifted = true
    private var isPurchased = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run in onCreate, before the dialog is built, or the custom bottom-sheet style is
        // not applied.
        setStyle(STYLE_NORMAL, R.style.CustomBottomSheetDialog)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        mBinding = DialogEpassFilterBinding.inflate(inflater, container, false)
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A sheet re-created by the system has lost its request and only closes.
        if (!::mEPassFilterRequest.isInitialized) { dismissAllowingStateLoss(); return }
        initView()
    }


    /**
     * initView()
     * use to init initial parameter
     */
    private fun initView() {
        SharedHelpers.logEvent(mFirebaseAnalytics, "EXP_Filter_Dialog_screen")
        mBinding.cardDone.setOnClickListener(this)
        mBinding.cardClear.setOnClickListener(this)
        mBinding.ivClose.setOnClickListener(this)
        // Reset first so that calling this twice cannot double-count. For example, a request with
        // IsRedeemed and IsGifted set yields mCount 2.
        mCount = 0
        if (mEPassFilterRequest.IsRedeemed) {
            isRedeemed = true
            mCount++
            mBinding.cbRedeemed.isChecked = true
        } else {
            mBinding.cbRedeemed.isChecked = false
            isRedeemed = false
        }
        if (mEPassFilterRequest.IsReturned) {
            isReturned = true
            mCount++
            mBinding.cbReturned.isChecked = true
        } else {
            isReturned = false
            mBinding.cbReturned.isChecked = false
        }
        if (mEPassFilterRequest.IsGifted) {
            isGifted = true
            mCount++
            mBinding.cbGifted.isChecked = true
        } else {
            isGifted = false
            mBinding.cbGifted.isChecked = false
        }
        if (mEPassFilterRequest.IsPurchased) {
            isPurchased = true
            mCount++
            mBinding.cbPurchased.isChecked = true
        } else {
            isPurchased = false
            mBinding.cbPurchased.isChecked = false
        }
        // Listeners are attached only after the boxes are seeded. Setting isChecked above
        // therefore does not trigger the handlers or a recount.
        mBinding.cbRedeemed.setOnCheckedChangeListener { buttonView, isChecked -> handleRedeemedChecked(this, buttonView, isChecked) }
        mBinding.cbGifted.setOnCheckedChangeListener { buttonView, isChecked -> handleGiftedChecked(this, buttonView, isChecked) }
        mBinding.cbReturned.setOnCheckedChangeListener { buttonView, isChecked -> handleReturnedChecked(this, buttonView, isChecked) }
        mBinding.cbPurchased.setOnCheckedChangeListener { buttonView, isChecked -> handlePurchasedChecked(this, buttonView, isChecked) }
    }

    /**
     * Enables the Done card with a yellow tint when isAnyCheckboxChecked is true, and disables it
     * with a grey tint otherwise.
     */
    private fun updateButtonState() {
        with(mBinding) {
            // Returns without touching the views once the fragment is detached from its activity.
            if (activity == null) return
            if (isAnyCheckboxChecked) {
                cardDone.isEnabled = true
                cardDone.backgroundTintList = ColorStateList.valueOf(Color.parseColor("#ffce00"))
            } else {
                cardDone.isEnabled = false
                cardDone.backgroundTintList = ColorStateList.valueOf(Color.parseColor("#EBEBEB"))
            }
        }


    }

    private fun updateCount() {
        // Recounts all four flags from scratch rather than adjusting by one. Repeated events for
        // the same box therefore cannot push the count past 4 or below 0.
        mCount = 0
        if (isRedeemed) {
            mCount++
        }
        if (isGifted) {
            mCount++
        }
        if (isReturned) {
            mCount++
        }
        if (isPurchased) {
            mCount++
        }
    }

    override fun onClick(p0: View?) {
        with(mBinding) {
            val id = p0?.id
            // Ignores clicks that arrive after the fragment has detached.
            if (activity == null) return
            when {

                // Clearing writes all four flags off and a count of 0 straight into the request,
                // ignoring the local flags. Those local flags keep their values.
                id == R.id.card_clear -> {
                    mEPassFilterRequest.IsReturned = false
                    mEPassFilterRequest.IsRedeemed = false
                    mEPassFilterRequest.IsGifted = false
                    mEPassFilterRequest.IsPurchased = false
                    mEPassFilterRequest.mCount = 0
                    mEPassSharedViewModel.setEPassFilter(mEPassFilterRequest)
                    SharedHelpers.logEvent(
                        mFirebaseAnalytics,
                        "EXP_Filter_Dialog_clear_click"
                    )
                }

                // Commits the working state. For example, seeded with Redeemed and Gifted and then
                // Gifted unchecked, this sends IsRedeemed true, the other three flags false, and
                // mCount 1.
                id == R.id.card_done -> {
                    mEPassFilterRequest.IsReturned = isReturned
                    mEPassFilterRequest.IsRedeemed = isRedeemed
                    mEPassFilterRequest.IsGifted = isGifted
                    mEPassFilterRequest.IsPurchased = isPurchased
                    mEPassFilterRequest.mCount = mCount
                    mEPassSharedViewModel.setEPassFilter(mEPassFilterRequest)
                    SharedHelpers.logEvent(
                        mFirebaseAnalytics,
                        "EXP_Filter_Dialog_done_click"
                    )
                }

                // Of the three buttons, only close dismisses the sheet in this handler. It
                // publishes nothing, so the request keeps its earlier flags.
                id == R.id.iv_close -> {
                    dismissAllowingStateLoss()
                    SharedHelpers.logEvent(
                        mFirebaseAnalytics,
                        "EXP_Filter_Dialog_close_click"
                    )
                }
            }
        }

    }

    companion object {
        const val TAG = "EPassFilterDialog"

        // the four filter boxes' checked-change steps (their listeners, and the shared checked-change listener's entry points)
        @JvmStatic
        fun handleRedeemedChecked(sheet: EPassFilterBottomSheet, buttonView: android.widget.CompoundButton, isChecked: Boolean) {
            // Checking sets the flag and recomputes isAnyCheckboxChecked from this box and the
            // other three, which makes it true. Unchecking only clears the flag and leaves
            // isAnyCheckboxChecked as it was.
            if (isChecked) {
                sheet.isRedeemed = isChecked
                sheet.isAnyCheckboxChecked = isChecked || sheet.isGifted || sheet.isReturned || sheet.isPurchased
            } else {
                sheet.isRedeemed = false
            }
            // Each handler ends with a recount, so mCount always matches the four local flags
            // before Done reads it.
            sheet.updateCount()
        }

        @JvmStatic
        fun handleGiftedChecked(sheet: EPassFilterBottomSheet, buttonView: android.widget.CompoundButton, isChecked: Boolean) {
            if (isChecked) {
                sheet.isGifted = isChecked
                sheet.isAnyCheckboxChecked = isChecked || sheet.isRedeemed || sheet.isReturned || sheet.isPurchased
            } else {
                sheet.isGifted = false
            }
            sheet.updateCount()
        }

        @JvmStatic
        fun handleReturnedChecked(sheet: EPassFilterBottomSheet, buttonView: android.widget.CompoundButton, isChecked: Boolean) {
            if (isChecked) {
                sheet.isReturned = isChecked
                sheet.isAnyCheckboxChecked = isChecked || sheet.isRedeemed || sheet.isGifted || sheet.isPurchased
            } else {
                sheet.isReturned = false
            }
            sheet.updateCount()
        }

        @JvmStatic
        fun handlePurchasedChecked(sheet: EPassFilterBottomSheet, buttonView: android.widget.CompoundButton, isChecked: Boolean) {
            if (isChecked) {
                sheet.isPurchased = isChecked
                sheet.isAnyCheckboxChecked = isChecked || sheet.isRedeemed || sheet.isGifted || sheet.isReturned
            } else {
                sheet.isPurchased = false
            }
            sheet.updateCount()
        }
    }


}
