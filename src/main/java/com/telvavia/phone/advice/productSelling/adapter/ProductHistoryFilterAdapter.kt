/*
 * Lists order-history filter options and shows a check mark on each item whose isSelected flag is
 * true. A tap is passed through OnSingleClickListener and sent to FilterClickInterface as the
 * row's position. The adapter only reads isSelected. The check mark changes only when a row is
 * bound again after that flag has changed outside this adapter.
 */
package com.telvavia.phone.advice.productSelling.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.telvavia.phone.advice.liveShow.utils.OnSingleClickListener
import com.telvavia.phone.advice.productSelling.apiCalls.productHistory.OrderHistoryFilterResponse
import com.telvavia.phone.advice.productSelling.interfaces.FilterClickInterface
import app.binding.ProductHistoryFilterItemBinding

class ProductHistoryFilterAdapter (private val mContext: Context, private val listItem: ArrayList<OrderHistoryFilterResponse>,var listener : FilterClickInterface) :
    RecyclerView.Adapter<ProductHistoryFilterAdapter.ProductHistoryFilterViewHolder>() {

    inner class ProductHistoryFilterViewHolder(var binding: ProductHistoryFilterItemBinding) : RecyclerView.ViewHolder(binding.root)

    override fun getItemCount(): Int = listItem.size

    override fun onBindViewHolder(holder: ProductHistoryFilterViewHolder, position: Int) {
        holder.binding.tvFilterName.text = listItem[position].orderStatusValue
        if (listItem[position].isSelected) {
            holder.binding.ivSelected.visibility = View.VISIBLE
        } else {
            holder.binding.ivSelected.visibility = View.GONE

        }
        holder.binding.layoutFilter.setOnClickListener(OnSingleClickListener.wrap(object : OnSingleClickListener() {
            override fun onSingleClick(v: View?) {
                listener.onFilterClick(holder.bindingAdapterPosition)
            }
        }))

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ProductHistoryFilterAdapter.ProductHistoryFilterViewHolder {
        // Inflates with the constructor's context rather than the parent's context.
        val mItemBinding = ProductHistoryFilterItemBinding.inflate(LayoutInflater.from(mContext), parent, false)
        return ProductHistoryFilterViewHolder(mItemBinding)
    }
    /**
     * The ID is simply the position, so it follows the slot and not the item's content.
     */
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    /**
     * Each position is its own view type, for example type 3 at position 3. A holder is therefore
     * reused only for the same position.
     */
    override fun getItemViewType(position: Int): Int {
        return position
    }
}
