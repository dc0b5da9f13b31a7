/*
 * Shows a fixed-width dialog with one message, passed in through newInstance, plus a close icon
 * and an OK button that both dismiss it. newInstance stores the text in a companion field, and
 * initView copies it into the view once onCreateView has inflated the binding.
 */
package com.telvavia.phone.advice.session_booking.ui.dialogs

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager

import androidx.fragment.app.DialogFragment

import app.binding.SlotsBookedBinding
import com.telvavia.phone.advice.R

class SlotsBookedDialog : DialogFragment(), View.OnClickListener {
    private lateinit var mBinding: SlotsBookedBinding

    private fun initView() {
        mBinding.closeImage.setOnClickListener(this)
        mBinding.okButton.setOnClickListener(this)
        mBinding.messageText.text = mErrorMessage
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.closeImage, R.id.okButton -> {
                // Allowing state loss lets the dismiss go through even after the host has saved
                // its state.
                dismissAllowingStateLoss()
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // This runs before the content view is attached, so the no-title feature request can still
        // take effect.
        if (dialog != null && dialog?.window != null) {
            dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            dialog?.window?.requestFeature(Window.FEATURE_NO_TITLE)
        }
        mBinding = SlotsBookedBinding.inflate(inflater, container, false)
        return mBinding.root
    }

    override fun onStart() {
        super.onStart()
        // Width comes from the slots_popup_width dimension, and height wraps the content.
        val width = resources.getDimensionPixelSize(R.dimen.slots_popup_width)
        val height = WindowManager.LayoutParams.WRAP_CONTENT
        dialog?.window?.setLayout(width, height)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
    }

    companion object {
        // Shared by all instances; set by newInstance before the dialog is shown.
        private lateinit var mErrorMessage: String
        fun newInstance(errorMessage: String): SlotsBookedDialog {
            val fragment = SlotsBookedDialog()
            // Overwritten on every call, so the text shown is the one from the most recent
            // newInstance call.
            mErrorMessage = errorMessage
            return fragment
        }
    }
}
