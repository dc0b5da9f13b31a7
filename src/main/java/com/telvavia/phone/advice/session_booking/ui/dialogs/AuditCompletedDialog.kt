/*
 * Shows a dialog with a close icon, a reschedule button and a refund button that appears only when
 * the passed session data allows it. onCreateView reads the RescheduledData from the arguments and
 * inflates the layout, then onViewCreated wires the buttons. onStart sizes the window. Each choice
 * is reported to the activity-scoped SessionSharedViewModels and then closes the dialog, so
 * whoever observes that view model acts on it.
 */
package com.telvavia.phone.advice.session_booking.ui.dialogs

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.activityViewModels
import binding.AuditCompletedBinding
import com.telvavia.phone.advice.R
import com.telvavia.phone.advice.session_booking.model.custom_model.RescheduledData
import com.telvavia.phone.advice.session_booking.viewmodels.SessionSharedViewModels

class AuditCompletedDialog : DialogFragment(),View.OnClickListener {
    private lateinit var mBinding: AuditCompletedBinding

    /**
     * Scoped to the host activity, so this dialog and the activity or its other fragments share
     * one instance, and clicks reach them through it.
     */
    private val sessionSharedViewModels: SessionSharedViewModels by activityViewModels()
   /**
    * Stays null until onCreateView reads the arguments; initView relies on that having happened
    * first.
    */
   private var rescheduledData:RescheduledData?=null
    private fun initView(){
        mBinding.closeIcon.setOnClickListener(this)
        mBinding.rescheduleButton.setOnClickListener(this)
       // The refund action is offered only when the session data enables it
       if (rescheduledData?.refundCTAEnable==true) {
           mBinding.refundButton.visibility= View.VISIBLE
           mBinding.refundButton.setOnClickListener(this)
       }else{
           mBinding.refundButton.visibility=View.GONE
       }

    }

    /**
     * Every branch dismisses; only refund passes the session data, while reschedule just signals
     * true.
     */
    override fun onClick(p0: View?) {
        p0?.id?.let {
            when(it){
                mBinding.refundButton.id->{
                    sessionSharedViewModels.setRefundSessionClicked(rescheduledData)
                    dismiss()

                }
                mBinding.closeIcon.id->{
                    dismiss()
                }
                mBinding.rescheduleButton.id->{
                    sessionSharedViewModels.setRescheduleSessionClicked(true)
                    dismiss()
                }

            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState:Bundle?
    ): View? {
        // Done in onCreateView, before the dialog gets its content, because requestFeature must
        // precede setting content; the transparent background lets the layout's own shape show.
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

       // The key must match the one the caller put in the bundle.
       rescheduledData= arguments?.getSerializable("rescheduleData") as RescheduledData

        mBinding=AuditCompletedBinding.inflate(inflater, container, false)

        return mBinding.root
    }

    override fun onStart() {
        super.onStart()
        // Set in onStart, once the dialog window is shown, so the fixed width and wrapped height
        // take effect.
        val width= resources.getDimensionPixelSize(R.dimen._200sdp)

        dialog?.window?.setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT)
    }



    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
    }
}
