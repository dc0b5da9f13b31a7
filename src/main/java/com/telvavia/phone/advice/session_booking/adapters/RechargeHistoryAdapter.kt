/*
 * Shows recharge history as a list of date groups, each with its own nested vertical list. The
 * outer adapter inflates one row per BookingList. Its view holder writes the entry's recharge date
 * and attaches a ChildSessionRechargeAdapter over that entry's objHistory.
 */
package com.telvavia.phone.advice.session_booking.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import binding.RechargeHistoryItemBinding
import com.telvavia.phone.advice.session_booking.model.session_booking_history.BookingList

class RechargeHistoryAdapter(private var mBookingList: List<BookingList>) :
    RecyclerView.Adapter<RechargeHistoryAdapter.RechargeHistoryViewHolder>() {

    /**
     * The count is read from the list reference given to the constructor, so it follows that
     * list's current size.
     */
    override fun getItemCount(): Int = mBookingList.size

    override fun onBindViewHolder(holder: RechargeHistoryViewHolder, position: Int) {
        holder.binding(mBookingList[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RechargeHistoryViewHolder {
        val binding =
            RechargeHistoryItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return RechargeHistoryViewHolder(binding)
    }

    inner class RechargeHistoryViewHolder(private val mBinding: RechargeHistoryItemBinding) :
        RecyclerView.ViewHolder(mBinding.root) {
        fun binding(mBookingList: BookingList) {
            mBinding.tvRechargeDate.text = mBookingList.rechargeDate
            // A new layout manager and child adapter are built on every bind, so a recycled row
            // never keeps the previous entry's nested items.
            val childLayoutManager =  LinearLayoutManager(mBinding.root.context, LinearLayoutManager.VERTICAL, false)
            mBinding.rvRecharge.apply {
                layoutManager = childLayoutManager
                adapter = ChildSessionRechargeAdapter(mBookingList.objHistory)
                visibility = View.VISIBLE
            }

        }
    }


}
