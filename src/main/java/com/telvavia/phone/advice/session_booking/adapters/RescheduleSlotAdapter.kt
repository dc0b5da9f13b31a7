/*
 * Lists session slots for rescheduling and reports each bound slot's date to a listener. Rows are
 * inflated from ProfileCardBinding. Binding a row clears its three text views, then fills name,
 * duration and formatted date only where each value is non-null. The listener is called during
 * binding, so it fires every time a row with a date is bound, including when a recycled row is
 * bound again.
 */
package com.telvavia.phone.advice.session_booking.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding.ProfileCardBinding
import com.telvavia.phone.advice.session_booking.interfaces.ReScheduledListenerSlotID
import com.telvavia.phone.advice.session_booking.model.sessionBriefSummary.SessionDetail
import com.telvavia.phone.advice.utils.AppUtils

class RescheduleSlotAdapter(
    private val mSessionDetailList: ArrayList<SessionDetail>,
    private val mListener: ReScheduledListenerSlotID
) :
    RecyclerView.Adapter<RescheduleSlotAdapter.RescheduleSlotViewHolder>() {

    override fun getItemCount(): Int = mSessionDetailList.size
    override fun onBindViewHolder(holder: RescheduleSlotViewHolder, position: Int) {
        holder.binding(mSessionDetailList[position])

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RescheduleSlotViewHolder {
        val mView = ProfileCardBinding.inflate(LayoutInflater.from(parent.context), parent)
        return RescheduleSlotViewHolder(mView)
    }


    inner class RescheduleSlotViewHolder(private var mBinding: ProfileCardBinding) :
        RecyclerView.ViewHolder(mBinding.root) {
        fun binding(mSessionDetail: SessionDetail) {
            // The slot is reported before any view is filled, and only when the date value is
            // non-null.
            mSessionDetail.sessionDate?.value?.let {
                //set slot
                mListener.slotID(mSessionDetail.sessionDate.value)
            }
            // A null name, duration or date leaves that view's text empty.
            mBinding.tvAccountName.text = ""
            mBinding.txtTime.text = ""
            mBinding.txtDate.text = ""
            mSessionDetail.sessionTypeName?.let {
                //set type
                mBinding.tvAccountName.text = it
            }
            mSessionDetail.timeSlotDuration?.let {
                //set timeSlotDuration
                mBinding.txtTime.text = it
            }
            mSessionDetail.sessionDate?.value?.let {
                //set sessionDate
                val formatDate = AppUtils.formatDateSlash(mSessionDetail.sessionDate.value!!)
                mBinding.txtDate.text = formatDate
            }



        }
    }

}
