/*
 * Shows an informational dialog whose close icon and dismiss button both just close it, passing
 * nothing back to the caller. onCreateView styles the window and inflates the layout,
 * onViewCreated wires the two listeners, and onStart sets the window size.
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
import binding.AuditInProgressBinding
import com.telvavia.phone.advice.R

class AuditInProgressDialog : DialogFragment(),View.OnClickListener {
    private lateinit var mBinding: AuditInProgressBinding

    private fun initView(){
        mBinding.closeIcon.setOnClickListener(this)
        mBinding.dismissButton.setOnClickListener(this)

    }

    override fun onClick(p0: View?) {
        p0?.id?.let {
            when(it){
                // Both views share one branch, so either one only dismisses.
                mBinding.dismissButton.id,mBinding.closeIcon.id->{
                    dismiss()
                }

            }
        }
    }

    @SuppressLint("UseGetLayoutInflater")
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState:Bundle?
    ): View? {
        // The window is styled before the content is attached, because requestFeature has to come
        // before content is set.
        if (dialog != null) {
            if (dialog?.window != null) {
                dialog?.window?.let {
                    it.setBackgroundDrawable(
                        ColorDrawable(Color.TRANSPARENT)
                    )
                }
                dialog?.window?.requestFeature(Window.FEATURE_NO_TITLE)
            }
        }

        mBinding=AuditInProgressBinding.inflate(inflater, container, false)

        return mBinding.root
    }

    override fun onStart() {
        super.onStart()
        // Applied once the window is showing; the width is fixed and the height wraps the content.
        val width= resources.getDimensionPixelSize(R.dimen._200sdp)

        dialog?.window?.setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT)
    }



    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
    }
}
