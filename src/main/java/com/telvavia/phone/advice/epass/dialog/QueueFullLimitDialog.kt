/*
 * Shows a queue-full message in a fixed-width dialog with a transparent, untitled window.
 * newInstance stores the text in the fragment's arguments. onCreateView inflates the binding, and
 * initView logs the show and fills in the text. The close icon and the OK button both just
 * dismiss.
 */
package com.telvavia.phone.advice.epass.dialog

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.fragment.app.DialogFragment
import com.google.firebase.analytics.FirebaseAnalytics
import com.telvavia.phone.advice.R
import databinding.DialogQueueFullLimitBinding

/**
 * Shows the message given to newInstance as plain text. Both buttons only dismiss and report
 * nothing back.
 */
class QueueFullLimitDialog : DialogFragment(), View.OnClickListener {

    private var mBinding: DialogQueueFullLimitBinding? = null

    private val mFirebaseAnalytics: FirebaseAnalytics by lazy {
        FirebaseAnalytics.getInstance(requireActivity())
    }

    private fun initView() {
        val window = dialog?.window
        window?.let {
            it.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            it.requestFeature(Window.FEATURE_NO_TITLE)
        }
        // Any failure while logging, including requireActivity on a detached fragment, is dropped
        // so setup continues.
        try {
            val bundle = Bundle()
            mFirebaseAnalytics.logEvent(
                "QueueFull_Dialog", bundle
            )
        } catch (e: Exception) {
        }
        mBinding?.let {
            it.btnOk.setOnClickListener(this)
            it.imgClose.setOnClickListener(this)
            // With no arguments or no stored string, the text is set to null and shows empty.
            it.tvMessage.text = arguments?.getString(ERROR_MESSAGE)
        }
    }

    override fun onClick(view: View?) {
        // Ids other than these two are ignored.
        when (view?.id) {
            R.id.imgClose -> {
                dismissAllowingStateLoss()
            }
            R.id.btnOk -> {
                dismissAllowingStateLoss()
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        mBinding = DialogQueueFullLimitBinding.inflate(inflater, container, false)
        initView()
        return mBinding?.root
    }

    override fun onStart() {
        super.onStart()
        // The width comes from the dialog_width_320 dimension, and the height wraps the content.
        val width = resources.getDimensionPixelSize(R.dimen.dialog_width_320)
        dialog?.window?.setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    companion object {

        /**
         * The message is kept in each dialog's arguments, so it outlives a restore and older
         * dialogs keep their own.
         */
        private const val ERROR_MESSAGE = "errorMessage"
        const val TAG = "QueueFullLimitDialog"
        fun newInstance(
            errorMsg:String
        ) =
            QueueFullLimitDialog().apply {
                // Each dialog gets a fresh Bundle, so it keeps its own message and a newer call
                // never changes an older one.
                arguments = Bundle().apply { putString(ERROR_MESSAGE, errorMsg) }
            }
    }
}
