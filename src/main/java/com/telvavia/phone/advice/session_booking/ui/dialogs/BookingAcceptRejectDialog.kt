/*
 * Shows a confirmation dialog for rejecting a booking, with an HTML title and message, a reject
 * action, and optional cancel and close actions. newInstance stores its inputs in companion-object
 * fields instead of a bundle, and onCreateView reads them to fill and configure the views. A
 * reject click hands the stored position and upsell id to the BookingRejectListener. Because the
 * fields are static, all instances share them, and the most recent newInstance call wins. That
 * call must happen before the view is created, since the lateinit fields are read there.
 */
package com.telvavia.phone.advice.session_booking.ui.dialogs

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.core.text.HtmlCompat
import androidx.fragment.app.DialogFragment
import binding.BookingAcceptRejectBinding
import com.telvavia.phone.advice.R
import com.telvavia.phone.advice.session_booking.interfaces.BookingRejectListener

class BookingAcceptRejectDialog : DialogFragment(), View.OnClickListener {
    private lateinit var mBinding: BookingAcceptRejectBinding

    /**
     * Cancel and close use dismissAllowingStateLoss, so dismissing still works after state has
     * been saved. Reject does not dismiss here; it only calls the listener.
     */
    override fun onClick(view: View?) {
        when (view?.id) {
            mBinding.cancelText.id -> dismissAllowingStateLoss()
            mBinding.rejectText.id -> mListener.bookingRejectResult(mPosition, mAstrologerUpSellId)
            mBinding.closeIcon.id -> dismissAllowingStateLoss()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        mBinding = BookingAcceptRejectBinding.inflate(inflater, container, false)

        if (dialog != null) {
            if (dialog?.window != null) {
                dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                dialog?.window?.requestFeature(Window.FEATURE_NO_TITLE)
            }
        }

        mBinding.cancelText.setOnClickListener(this)
        mBinding.rejectText.setOnClickListener(this)
        mBinding.closeIcon.setOnClickListener(this)
        // Tags in the title and message show as styled text; plain strings show unchanged.
        mBinding.titleText.text = HtmlCompat.fromHtml(mTitle, HtmlCompat.FROM_HTML_MODE_LEGACY)
        mBinding.messageText.text = HtmlCompat.fromHtml(mErrorMessage, HtmlCompat.FROM_HTML_MODE_LEGACY)
        // If true, the cancel button shows and reject keeps its layout text. If false, cancel is
        // hidden and reject gets the R.string.reject label.
        if (IsShow) {
            mBinding.cancelText.visibility = View.VISIBLE
        } else {
            mBinding.rejectText.text = getString(R.string.reject)
            mBinding.cancelText.visibility = View.GONE
        }

        return mBinding.root
    }

    companion object {
        const val TAG = "BookingAcceptRejectDialog"
        /**
         * These fields live once per class, not per dialog, so a later newInstance overwrites what
         * an earlier dialog will read.
         */
        private lateinit var mListener: BookingRejectListener
        private var mPosition = 0
        private var mAstrologerUpSellId: Int? = null
        private lateinit var mErrorMessage: String
        private lateinit var mTitle: String
        private var IsShow = false

        fun newInstance(position: Int, astrologerUpSellId: Int?, listener: BookingRejectListener,
                        errorMessage: String, title: String, isShow: Boolean): BookingAcceptRejectDialog {
            // For example, newInstance(3, null, listener, "msg", "title", false) makes a reject
            // click call bookingRejectResult(3, null).
            val dialog = BookingAcceptRejectDialog()
            mPosition = position
            mErrorMessage = errorMessage
            mTitle = title
            mAstrologerUpSellId = astrologerUpSellId
            IsShow = isShow
            mListener = listener
            return dialog
        }
    }

    override fun onStart() {
        super.onStart()

        val width = resources.getDimensionPixelSize(R.dimen._200sdp)

        dialog?.window?.setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT)
    }
}
