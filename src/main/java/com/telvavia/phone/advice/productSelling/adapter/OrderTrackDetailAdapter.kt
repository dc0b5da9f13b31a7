/*
 * Lists heading/value pairs from TrackDetailsModel, one row per entry, with each value shown
 * beside its heading.
 */
package com.telvavia.phone.advice.productSelling.adapter

import app.binding.OrderTrackDetailItemBinding
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.telvavia.phone.advice.productSelling.ui.TrackDetailsModel

class OrderTrackDetailAdapter(
    private val context: Context,
    private val alTrackDetails: List<TrackDetailsModel>
) :
    RecyclerView.Adapter<OrderTrackDetailAdapter.OrderTrackDetailViewModel>() {

    inner class OrderTrackDetailViewModel(var mBinding: OrderTrackDetailItemBinding) :
        RecyclerView.ViewHolder(mBinding.root)

    override fun getItemCount(): Int {
        return alTrackDetails.size
    }

    override fun onBindViewHolder(holder: OrderTrackDetailViewModel, position: Int) {
        holder.mBinding.tvHeading.text = alTrackDetails[holder.bindingAdapterPosition].heading
        // A null value is shown as empty text, so a reused row never keeps the previous row's
        // value.
        holder.mBinding.tvDetailValue.text =
            alTrackDetails[holder.bindingAdapterPosition].value ?: ""
    }

    /**
     * Inflates rows with the constructor's context instead of parent.context, attaching nothing
     * until RecyclerView adds the view.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OrderTrackDetailViewModel {
        return OrderTrackDetailViewModel(
            OrderTrackDetailItemBinding.inflate(
                LayoutInflater.from(context), parent, false
            )
        )
    }
}
