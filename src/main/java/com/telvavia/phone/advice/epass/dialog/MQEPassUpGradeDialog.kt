/*
 * Shows a confirmation dialog before E-passes are used for an upgrade, and logs analytics events
 * for showing, closing and confirming. newInstance stores its arguments in companion fields
 * instead of fragment arguments, so every instance reads the same shared state. onCreateView
 * inflates the binding and then runs initView, which styles the window, wires both buttons and
 * builds the message. The yes button forwards the stored values to the stored listener. onStart
 * fixes the dialog width.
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
import app.binding.DialogUpgradeBinding
import reporting.CrashReporter
import com.google.firebase.analytics.FirebaseAnalytics
import com.telvavia.phone.advice.R
import com.telvavia.phone.advice.expressqueue.dialog.MQConfirmUseEPassClick

class MQEPassUpGradeDialog : Hilt_MQEPassUpGradeDialog(), View.OnClickListener {
    private var mBinding: DialogUpgradeBinding? = null

    /**
     * These fields are shared by every instance, so a later newInstance call changes what an
     * already created dialog shows and sends.
     */
    companion object {
        const val TAG = "EPassUpGradeDialog"
        private lateinit var mConfirmUseEPassClick: MQConfirmUseEPassClick

        private var mMessage: String? = null
        private var userDirectlyFromUpgrade = false
        private var mIsCheckBoxChecked: Boolean? = false
        private var mCallSessionId: Int? = 0
        private var ePassQuantity: Int? = 0
        private var mUserHaveEPass: Int? = 0

        /**
         * This must run before the dialog is shown, because initView and onClick read only these
         * fields.
         */
        fun newInstance(
            confirmUseEPassClick: MQConfirmUseEPassClick,
            message: String?,
            callSessionId: Int?,
            isCheckBoxChecked: Boolean?,
            quantity: Int?,
            userHaveEPass: Int?,
            isDirect: Boolean
        ): MQEPassUpGradeDialog {
            mConfirmUseEPassClick = confirmUseEPassClick
            mMessage = message
            mCallSessionId = callSessionId
            mIsCheckBoxChecked = isCheckBoxChecked
            ePassQuantity = quantity
            mUserHaveEPass = userHaveEPass
            userDirectlyFromUpgrade = isDirect

            return MQEPassUpGradeDialog()
        }

        private fun hasListener() = ::mConfirmUseEPassClick.isInitialized
    }


    /**
     * requireActivity throws if the fragment is detached. Its first use comes from onCreateView,
     * while the fragment is attached.
     */
    private val mFirebaseAnalytics by lazy {
        FirebaseAnalytics.getInstance(requireActivity())
    }


    @SuppressLint("SetTextI18n")
    private fun initView() {
        mBinding?.apply {
            // The window exists only when the fragment is shown as a dialog; when it is embedded,
            // this styling is skipped.
            if (dialog != null && dialog?.window != null) {
                dialog?.window?.also {
                    it.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                }
                dialog?.window?.also {
                    it.requestFeature(Window.FEATURE_NO_TITLE)
                }
            }


            yesButton.setOnClickListener(this@MQEPassUpGradeDialog)
            closeButton.setOnClickListener(this@MQEPassUpGradeDialog)


            var noOfEPass: String? = ""


            // A null or false flag hides the card, and the message is then never built.
            if (mIsCheckBoxChecked == true) {
                cardView.visibility = View.VISIBLE

                var updatedEPassActiveQuantity = mUserHaveEPass

                //Logic used when quantity to requested upgraded is less than
                // quantity of User active quantity
                //Then we will show quantity of Upgraded pack
                //otherwise it shows user's active quantity
                if (mUserHaveEPass != null && ePassQuantity != null) {
                    // For example, with 5 active passes and 3 requested, the count becomes 3. With
                    // 2 active and 3 requested, it stays 2. If either value is null, the user's
                    // count is kept.
                    if (mUserHaveEPass!! > ePassQuantity!!) {
                        updatedEPassActiveQuantity = ePassQuantity
                    }
                }

                // Only the direct-upgrade path shows the capped count. Otherwise the full active
                // count is shown, for example 5 even when 3 were requested.
                if (userDirectlyFromUpgrade) {
                    noOfEPass = "<b> $updatedEPassActiveQuantity Active E-passes</b>"
                } else {
                    noOfEPass = "<b> $mUserHaveEPass Active E-passes</b>"
                }


                val messageEnd = " from your account will be used"

                val generateMessage = "$noOfEPass$messageEnd"


                // Legacy mode renders the b tag, so the count appears in bold.
                messageText.text = HtmlCompat.fromHtml(generateMessage, HtmlCompat.FROM_HTML_MODE_LEGACY)

            } else {
                cardView.visibility = View.GONE
            }
        }

        // A failure is recorded and not rethrown, so view creation still returns the root.
        try {
            mFirebaseAnalytics.a(Bundle(), "Upgrade_confirm_Dialog")
        } catch (e: Exception) {
            CrashReporter.getInstance().recordException(e)
        }

    }


    override fun onClick(view: View?) {
        activity
        when (view?.id) {
            R.id.closeButton -> {
                // Allowing state loss keeps the dismiss from throwing if it happens after the
                // activity has saved its state.
                dismissAllowingStateLoss()

                try {
                    mFirebaseAnalytics.a(Bundle(), "Upgrade_confirm_close_click")
                } catch (e: Exception) {
                    CrashReporter.getInstance().recordException(e)
                }


            }

            R.id.yes_button -> {

                // Passes the requested quantity, not the capped count shown in the message. The
                // dialog is not dismissed here.
                // A dialog restored without newInstance has lost its values and only closes.
                if (!hasListener()) { dismissAllowingStateLoss(); return }
                mConfirmUseEPassClick.getMQConfirmUseEPassClick(
                    mMessage,
                    mCallSessionId,
                    ePassQuantity
                )


                try {
                    mFirebaseAnalytics.a(Bundle(), "Upgrade_confirm_yes_click")
                } catch (e: Exception) {
                    CrashReporter.getInstance().recordException(e)
                }

            }
        }

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // initView works through mBinding?.apply, so it must run after this assignment or it does
        // nothing.
        mBinding = DialogUpgradeBinding.inflate(inflater, container, false)

        initView()
        return mBinding?.root
    }

    override fun onStart() {
        super.onStart()
        // This runs on every start, so the fixed width and content-wrapping height are set again
        // each time the dialog becomes visible.
        val width = resources.getDimensionPixelSize(R.dimen._260sdp)
        dialog?.window?.setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

}
