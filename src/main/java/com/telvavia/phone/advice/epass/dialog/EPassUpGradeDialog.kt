/*
 * Asks the user to confirm spending E-passes on an upgrade and hands the answer to a
 * ConfirmUseEpassClick. newInstance fills the shared companion fields and the instance callback;
 * onCreateView then inflates the binding, and initView wires both buttons and builds the message.
 * Upgrade passes the stored message and response to the callback without dismissing, while close
 * only dismisses. Each show and click is logged to Firebase Analytics, with logging errors sent to
 * Crashlytics.
 */
package com.telvavia.phone.advice.epass.dialog

import android.annotation.SuppressLint
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.core.text.HtmlCompat
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.telvavia.phone.advice.R
import com.telvavia.phone.advice.expressqueue.apicall.getusersinqueuelistjava.userquelistbean.GetUserQueListResponse
import com.telvavia.phone.advice.expressqueue.dialog.ConfirmUseEpassClick
import databinding.DialogEpassUpgradeBinding

/**
 * Confirms spending E-passes on an upgrade. Arguments live in the companion object, so newInstance
 * must run before the dialog is shown; a dialog restored without one closes.
 */
class EPassUpGradeDialog : Hilt_EPassUpGradeDialog(), View.OnClickListener {

    private var mBinding: DialogEpassUpgradeBinding? = null

    // Held per instance; a restored dialog falls back to its parent fragment or activity.
    private lateinit var mConfirmUseEPassClick: ConfirmUseEpassClick

    private val mFirebaseAnalytics: FirebaseAnalytics by lazy {
        FirebaseAnalytics.getInstance(requireActivity())
    }

    @SuppressLint("SetTextI18n")
    private fun initView() {
        // Inside the window's let, it means the window; after that block, it means the binding
        // again.
        mBinding?.let {
            val window = dialog?.window
            window?.let {
                it.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                it.requestFeature(Window.FEATURE_NO_TITLE)
            }
            it.btnClose.setOnClickListener(this)
            it.btnUpgrade.setOnClickListener(this)
            // The match is exact and case-sensitive; any other value hides the promo line and
            // leaves tvMessage at its layout text. For a requiredEpassQuantity of 3 the HTML
            // becomes "<b> 3 Active E-passes</b> from your account will be used".
            if (mFrom.equals("Upgrade")) {
                it.linePromoUsage.visibility = View.VISIBLE
                it.tvMessage.text = HtmlCompat.fromHtml(
                    "<b> ${mGetUserQueListResponse.data.requiredEpassQuantity}" +
                            " Active E-passes</b>" + " from your account will be used",
                    0
                )
            } else {
                it.linePromoUsage.visibility = View.GONE
            }
        }
        // The lazy analytics getter calls requireActivity, so a detached fragment throws here; the
        // catch records that to Crashlytics and view creation goes on.
        try {
            val bundle = Bundle()
            mFirebaseAnalytics.logEvent(
                "Upgrade_confirm_Dialog", bundle
            )
        } catch (e: Exception) {
            FirebaseCrashlytics.getInstance().recordException(e)
        }
    }

    override fun onClick(view: View?) {
        activity.let {
            when (view?.id) {
                R.id.btnUpgrade ->{
                  // The instance callback wins; otherwise the parent fragment and then the
                  // activity are tried. If neither implements the interface, the click sends
                  // nothing but is still logged.
                  val callback = if (::mConfirmUseEPassClick.isInitialized) mConfirmUseEPassClick
                      else (parentFragment as? ConfirmUseEpassClick) ?: (activity as? ConfirmUseEpassClick)
                  // The dialog stays open after this call, and the values passed come from the
                  // latest newInstance call, not necessarily the one that made this dialog.
                  callback?.getConfirmUseEpassClick(mMessage,
                      mGetUserQueListResponse)
                    try {
                        val bundle = Bundle()
                        mFirebaseAnalytics.logEvent(
                            "Upgrade_confirm_yes_click", bundle
                        )
                    } catch (e: Exception) {
                        FirebaseCrashlytics.getInstance().recordException(e)
                    }
                }
                R.id.btnClose -> {
                    // Allowing state loss lets close work even after the host has saved its state.
                    dismissAllowingStateLoss()
                    try {
                        val bundle = Bundle()
                        mFirebaseAnalytics.logEvent(
                            "Upgrade_confirm_close_click", bundle
                        )
                    } catch (e: Exception) {
                        FirebaseCrashlytics.getInstance().recordException(e)
                    }
                }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        // A dialog restored in a new process, before any newInstance call, only closes.
        if (!hasValues()) {
            dismissAllowingStateLoss()
            return null
        }
        mBinding = DialogEpassUpgradeBinding.inflate(inflater, container, false)
        initView()
        return mBinding?.root
    }


    override fun onStart() {
        super.onStart()
        // Sets the width from the dimension, while the height wraps the content.
        val width = resources.getDimensionPixelSize(R.dimen.dialog_width)
        dialog?.window?.setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    companion object {
        /**
         * These fields are shared by every instance, and the latest newInstance call overwrites
         * them. The callback is stored on the instance instead.
         */
        private lateinit var mMessage: String
        private lateinit var mFrom: String
        private lateinit var mGetUserQueListResponse: GetUserQueListResponse

        /**
         * Checking only the response is enough because newInstance assigns the message and from
         * before it, so a set response means all three are set.
         */
        private fun hasValues() = ::mGetUserQueListResponse.isInitialized
        const val TAG = "EPassUpGradeDialog"
        fun newInstance(
            confirmUseEPassClick: ConfirmUseEpassClick, message: String, from: String,
            getUserQueListResponse: GetUserQueListResponse
        ) =
            EPassUpGradeDialog().apply {
                // Inside apply this line writes the new instance's field, while the next three
                // lines write the companion fields.
                mConfirmUseEPassClick = confirmUseEPassClick
                mMessage = message
                mFrom = from
                mGetUserQueListResponse = getUserQueListResponse
            }
    }
}
