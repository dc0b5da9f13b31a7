/*
 * Shows an error message in a dialog whose close icon and dismiss button both dismiss it. The
 * message passed to newInstance is kept in the companion object, so every instance shares it and
 * the latest call decides what any shown dialog displays. onCreateView styles the window and binds
 * the layout, onViewCreated fills in the text and click handlers, and onStart sizes the window.
 */
package com.telvavia.phone.advice.session_booking.ui.dialogs

import android.annotation.SuppressLint
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.fragment.app.DialogFragment
import app.binding.ViewStatusDialogBinding
import com.telvavia.phone.advice.R

class ViewStatusDialog : DialogFragment(), View.OnClickListener {
    private lateinit var mBinding: ViewStatusDialogBinding

    companion object {
        const val TAG = "ViewStatusDialog"
        /**
         * newInstance must set this before the view is created, or reading it in initView throws
         * because it is uninitialized.
         */
        private lateinit var mErrorMessage: String
        fun newInstance(errorMessage: String): ViewStatusDialog {
            val fragment = ViewStatusDialog()
            mErrorMessage = errorMessage
            return fragment
        }
    }

    private fun initView() {
        mBinding.closeIcon.setOnClickListener(this)
        mBinding.dismissButton.setOnClickListener(this)
        mBinding.messageText.text = mErrorMessage
    }

    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.closeIcon, R.id.dismissButton -> {
                dismissAllowingStateLoss()
            }
        }
    }

    @SuppressLint("UseGetLayoutInflater")
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        // The no-title feature is requested before the layout is inflated, since a window accepts
        // feature requests only before its content is set.
        dialog?.apply { window?.apply { setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT)); requestFeature(Window.FEATURE_NO_TITLE); } }
        val v = inflater.inflate(R.layout.view_status_dialog, container, false)
        mBinding = ViewStatusDialogBinding.bind(v)
        return v
    }

    override fun onStart() {
        super.onStart()
        // The width comes from a dimension resource and the height wraps the content; the dialog
        // window exists by onStart, so the layout can be applied here.
        val width = resources.getDimensionPixelSize(R.dimen.dialog_width)
        val height = ViewGroup.LayoutParams.WRAP_CONTENT
        dialog?.window?.setLayout(width, height)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
    }
}
