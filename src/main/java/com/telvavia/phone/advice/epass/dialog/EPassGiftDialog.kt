/*
 * Shows a dialog that lets the user claim a free express pass. A tap on the action button asks the
 * activity-scoped EPassViewModels for the gift. observer() then reacts to mClaimEPassGiftResponse:
 * it shows progress while loading, passes the success message and the stored pass count to a
 * listener, or toasts an error. newInstance keeps its inputs in companion fields, so every
 * instance reads the values from the latest call. The claim flag makes the observer ignore
 * responses this dialog did not request.
 */
package com.telvavia.phone.advice.epass.dialog

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.activityViewModels
import app.binding.EPassGiftDialogBinding
import com.google.firebase.analytics.FirebaseAnalytics
import com.instabug.bug.logAnalyticsEvent
import com.telvavia.phone.advice.R
import com.telvavia.phone.advice.epass.viewmodel.EPassViewModels
import com.telvavia.phone.advice.expressqueue.dialog.ExpressGiftClaimInterface
import com.telvavia.phone.advice.main.network.ApiState
import com.telvavia.phone.advice.utils.AdviceUtils
import com.telvavia.phone.advice.utils.AppUtils
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class EPassGiftDialog() : Hilt_EPassGiftDialog(), View.OnClickListener {

    /**
     * Holds the binding inflated in onCreateView; it is null before that, so initView only touches
     * views inside a let block.
     */
    private var mBinding: EPassGiftDialogBinding? = null
    /**
     * Set to true only in onClick, just before the claim request, and reset when observing starts,
     * so the shared ViewModel's earlier results are skipped.
     */
    private var mClaimRequested = false
    private val mEPassViewModels: EPassViewModels by activityViewModels()

    private val mFirebaseAnalytics by lazy {
        FirebaseAnalytics.getInstance(requireActivity())
    }
    companion object {
        const val TAG = "EPassGiftDialog"
        /**
         * Used only after hasListener confirms it was assigned; otherwise the hosting activity is
         * tried as the listener through a safe cast.
         */
        internal lateinit var mListener: ExpressGiftClaimInterface
        private var mIsFromHomeScreen = false
        internal var mTotalEpassAvailable = 0
        private var mShowMayB = false
        /**
         * Writes the companion fields and returns a new dialog; a later call overwrites them for
         * every instance, including one already shown.
         */
        fun newInstance(
            listener: ExpressGiftClaimInterface,
            showMayB: Boolean,
            totalEpassAvailable: Int,
            isFromHomeScreen: Boolean
        ): EPassGiftDialog {
            val dialogFrag = EPassGiftDialog()
            mShowMayB = showMayB
            mListener = listener
            mTotalEpassAvailable = totalEpassAvailable
            mIsFromHomeScreen = isFromHomeScreen
            return dialogFrag
        }

        private fun hasListener() = ::mListener.isInitialized
    }

    private fun getEmoji(unicode: Int): String {
        // Character.toChars returns one char, or a surrogate pair for a code point above the basic
        // plane, so the String holds exactly that one code point.
        return String(Character.toChars(unicode))
    }

    private fun initView() {
        // The window is adjusted before onCreateView returns because requestFeature must be called
        // before the dialog's content is set.
        if (dialog != null && dialog?.window != null) {
            dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            dialog?.window?.requestFeature(Window.FEATURE_NO_TITLE)
        }
        mBinding?.let {
            mFirebaseAnalytics.logAnalyticsEvent("Gifted_dialog_screen")
            it.tvActionBtn.setOnClickListener(this)
            it.ivCloseDialog.setOnClickListener(this)
            it.tvContent.text = "Connect quicker with your favourite astrologer ".plus(
                getEmoji(
                    129395
                )
            )
        }
    }

    private fun observer() {
        activity?.let {
            // The dialog's view is the lifecycle owner, so this observer is removed when the
            // dialog is dismissed. States are handled only after a claim from this dialog.
            mClaimRequested = false
            mEPassViewModels.mClaimEPassGiftResponse.observe(viewLifecycleOwner) { state ->
                if (!mClaimRequested) return@observe
                when (state) {
                    is ApiState.Success -> {
                        AppUtils.dismissProgressDialog(it)
                        // With null data the progress dialog closes but this dialog stays open;
                        // with a null message the listener is skipped, yet the dialog still
                        // closes.
                        state.data?.let {
                            it.message?.let { data ->
                                (if (hasListener()) mListener else activity as? ExpressGiftClaimInterface)
                                    ?.getgiftclaimsucess(data, mTotalEpassAvailable)
                            }
                            this.dismissAllowingStateLoss()
                            mFirebaseAnalytics.logAnalyticsEvent("Free_Epass_ApiSuccess")
                        }

                    }
                    is ApiState.Error -> {
                        // An error closes the dialog before the toast appears, so another attempt
                        // needs a new dialog instance.
                        this.dismissAllowingStateLoss()
                        AppUtils.showToast(it, state.message.toString())
                    }
                    is ApiState.Loading -> {
                        AppUtils.showProgressDialogWithLog(it)
                    }
                }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        val binding = EPassGiftDialogBinding.inflate(inflater, container, false)
        mBinding = binding
        initView()
        observer()
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        // The width comes from the dp_298 dimension and the height wraps the content; this is
        // applied after super.onStart, when the dialog window is shown.
        val dialogWidth = resources.getDimensionPixelSize(R.dimen.dp_298)
        this.dialog?.window?.setLayout(dialogWidth, WindowManager.LayoutParams.WRAP_CONTENT)
    }

    override fun onClick(view: View?) {
        activity?.let {
            when (view?.id) {
                R.id.tv_actionBtn -> {
                    // When AdviceUtils.isRequestAllowed is false, no request is sent and only a
                    // generic error toast appears.
                    if (AdviceUtils.isRequestAllowed) {
                        val mBundle = Bundle()
                        if (mIsFromHomeScreen) mFirebaseAnalytics.logEvent("Free_Epass_ClaimNow_Home", mBundle)
                        else mFirebaseAnalytics.logEvent("Free_Epass_ClaimNow", mBundle)
                        // Set before the request so a Loading state posted straight away is
                        // already accepted by the observer.
                        mClaimRequested = true
                        mEPassViewModels.getClaimEPassGift(AdviceUtils.getBearerToken(it))
                    } else
                        AppUtils.showToast(
                            it,
                            resources.getString(R.string.sometext_went_wrong_please_try_again)
                        )
                }


                R.id.iv_close_dialog -> {
                    this.dismissAllowingStateLoss()
                }
            }
        }
    }
}
