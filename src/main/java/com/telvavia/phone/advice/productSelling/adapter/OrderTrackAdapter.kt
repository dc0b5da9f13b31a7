/*
 * Shows a list of shipment tracking events, one row per TrackingDetails entry, with the event
 * details, its location and a date/time stamp on two lines.
 */
package com.telvavia.phone.advice.productSelling.adapter

import app.binding.OrderTrackItemBinding
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.telvavia.phone.advice.productSelling.apiCalls.productOrderDetail.TrackingDetails

class OrderTrackAdapter(
    private val context: Context,
    private val alTrackDetails: List<TrackingDetails>
) :
    RecyclerView.Adapter<OrderTrackAdapter.OrderTrackViewModel>() {

    inner class OrderTrackViewModel(var mBinding: OrderTrackItemBinding) :
        RecyclerView.ViewHolder(mBinding.root)

    override fun getItemCount(): Int {
        return alTrackDetails.size
    }

    override fun onBindViewHolder(holder: OrderTrackViewModel, position: Int) {
        // Rows are read through bindingAdapterPosition rather than the position argument.
        holder.mBinding.tvTrackDetails.text = alTrackDetails[holder.bindingAdapterPosition].details
        holder.mBinding.tvLocation.text =
            alTrackDetails[holder.bindingAdapterPosition].location ?: ""
        // A null date becomes an empty first line; the time always follows after the newline.
        holder.mBinding.tvDateTime.text =
            "${alTrackDetails[holder.bindingAdapterPosition].date ?: ""}" + "\n" + alTrackDetails[holder.bindingAdapterPosition].time

    }

    /**
     * Inflates with the context given to the constructor rather than the parent's context.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OrderTrackViewModel {
        return OrderTrackViewModel(
            OrderTrackItemBinding.inflate(
                LayoutInflater.from(context), parent, false
            )
        )
    }
}
