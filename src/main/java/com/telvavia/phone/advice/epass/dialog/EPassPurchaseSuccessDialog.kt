/*
 * Shows a purchase-success dialog with a plain-text title and a message rendered from HTML.
 * newInstance stores both strings on the companion, and initView reads them during onCreateView,
 * so newInstance must run before the dialog is shown. The close icon and the continue button both
 * dismiss it. onStart sets the width from a dimension resource and lets the height follow the
 * content.
 */
package com.telvavia.phone.advice.epass.dialog

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.Spanned
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import androidx.core.text.HtmlCompat
import com.telvavia.phone.advice.R
import databinding.EpassPurchaseSuccessDialogBinding

class EPassPurchaseSuccessDialog : Hilt_EPassPurchaseSuccessDialog(), View.OnClickListener {

    private lateinit var mBinding: EpassPurchaseSuccessDialogBinding

    /**
     * Stored on the companion, so every instance reads the most recent newInstance values, and a
     * dialog restored before any newInstance call closes.
     */
    companion object {
        lateinit var mTitle: String
        lateinit var mMessage: String
        private fun hasValues() = ::mTitle.isInitialized
        const val TAG="EPassPurchaseSuccessDialog"
        fun newInstance(title: String, message: String): EPassPurchaseSuccessDialog {
            mTitle = title
            mMessage = message
            return EPassPurchaseSuccessDialog()
        }
    }

    private fun initView() {
        if (dialog != null && dialog!!.window != null) {
            dialog!!.window!!.run {
                setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                // Window features must be requested before the window's content is set, so this
                // runs during view creation rather than later.
                requestFeature(Window.FEATURE_NO_TITLE)
            }
        }
        mBinding.ivCloseDialog.setOnClickListener(this)
        mBinding.btnContinue.setOnClickListener(this)
        mBinding.tvTitle.text = mTitle

        // Compact mode separates block-level HTML elements with single line breaks instead of
        // blank lines.
        val spanned: Spanned = HtmlCompat.fromHtml(
            mMessage, HtmlCompat.FROM_HTML_MODE_COMPACT
        )
     mBinding.tvMessage.text=spanned
    }

    override fun onClick(v: View?) {
        with(mBinding) {
            when (v?.id) {
                R.id.iv_close_dialog -> {
                    // The state-loss variant dismisses without throwing, even if the host has
                    // already saved its state.
                    dismissAllowingStateLoss()
                }
                R.id.btnContinue -> {
                    dismissAllowingStateLoss()
                }

            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        mBinding = EpassPurchaseSuccessDialogBinding.inflate(inflater, container, false)
        // A dialog restored in a new process, before any newInstance call, only closes.
        if (!hasValues()) {
            dismissAllowingStateLoss()
            return mBinding.root
        }
        initView()
        return mBinding.root
    }
    override fun onStart() {
        // super.onStart shows the dialog, so setting the layout afterwards overrides the window's
        // default size.
        super.onStart()
        // The resource value is converted to pixels for the current screen density.
        val dialogWidth = resources.getDimensionPixelSize(R.dimen.dimen_320)
        dialog?.window?.setLayout(dialogWidth, WindowManager.LayoutParams.WRAP_CONTENT)

    }
}
