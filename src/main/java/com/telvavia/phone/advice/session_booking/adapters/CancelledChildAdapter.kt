package com.telvavia.phone.advice.session_booking.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import binding.ItemCancelledChildBinding
import com.telvavia.phone.advice.session_booking.model.mysessions.UpSell
import com.telvavia.phone.advice.utils.AppUtils

/**
 * Lists a session's upsell entries, one row per entry.
 */
class CancelledChildAdapter (private val mList:ArrayList<UpSell>) : RecyclerView.Adapter<CancelledChildAdapter.CancelledChildViewHolder>(){
    // create new views
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CancelledChildViewHolder {
        val mBinding = ItemCancelledChildBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return CancelledChildViewHolder(mBinding)
    }

    // binds the list items to a view
    override fun onBindViewHolder(holder: CancelledChildViewHolder, position: Int) {
        holder.binding(mList[position])
    }

    // return the number of the items in the list
    override fun getItemCount(): Int {
        return mList.size
    }

    inner class CancelledChildViewHolder(var mBinding: ItemCancelledChildBinding) :
        RecyclerView.ViewHolder(mBinding.root){
        fun binding(mUpSell: UpSell) {
            // The title is fixed text, set on every bind.
            mBinding.sessionTitle.setText("Session details")

            // Both sessionDate and its value must be non-null before formatting with
            // AppUtils.formatDateSlash; otherwise the date text is cleared.
            if (mUpSell.sessionDate != null && mUpSell.sessionDate.value != null)
                mBinding.sessionDate.text = AppUtils.formatDateSlash(mUpSell.sessionDate.value)
            else
                mBinding.sessionDate.text = ""
            if (mUpSell.timeSlot != null)
                mBinding.timeSlot.text = mUpSell.timeSlot
            else
                mBinding.timeSlot.text = ""
        }

    }
}
