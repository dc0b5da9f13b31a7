/*
 * Shows the sort options in the sort bottom sheet, one row per ProductSortLookupsItem with its
 * sortKey as the title. Selection is read from isSelected on bind: a selected row shows the check
 * icon and an accent title colour. Taps are only reported to onItemClick with the row position.
 * The owning fragment changes isSelected and notifies this adapter.
 */
package com.telvavia.phone.advice.productMall.ui.sortFilter

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import binding.ProductSortItemBinding
import com.telvavia.phone.advice.R
import com.telvavia.phone.advice.liveShow.utils.OnSingleClickListener
import com.telvavia.phone.advice.productMall.apiCalls.sortFilter.ProductSortLookupsItem

class ProductMallSortAdapter(private var sortItems: ArrayList<ProductSortLookupsItem>?,
                             private val onItemClick: (Int) -> Unit) :
    RecyclerView.Adapter<ProductMallSortAdapter.SortItemViewHolder>() {

    inner class SortItemViewHolder(var mItemBinding: ProductSortItemBinding) :
        RecyclerView.ViewHolder(mItemBinding.root)

    override fun getItemCount(): Int {
        /**
         * A null list counts as zero rows.
         */
        return if (sortItems != null) sortItems!!.size else 0
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SortItemViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.product_sort_item, parent, false)
        val binding = ProductSortItemBinding.bind(view)
        return SortItemViewHolder(binding)
    }

    override fun onBindViewHolder(holder: SortItemViewHolder, position: Int) {
        val pos = holder.bindingAdapterPosition
        sortItems?.let {
            val item = it[pos]
            if(item != null){
                holder.mItemBinding.title.text = item.sortKey

                holder.mItemBinding.root.setOnClickListener(OnSingleClickListener.wrap(object : OnSingleClickListener() {
                    override fun onSingleClick(v: View?) {
                        onItemClick(pos)
                    }
                }))

                // Each branch sets both the icon visibility and the title colour, so a rebound row
                // never keeps the previous option's selected look.
                if(item.isSelected){
                    holder.mItemBinding.imgCheckSort.visibility = View.VISIBLE
                    holder.mItemBinding.title.setTextColor(Color.parseColor("#997A00"))
                }else{
                    holder.mItemBinding.imgCheckSort.visibility = View.INVISIBLE
                    holder.mItemBinding.title.setTextColor(Color.parseColor("#333333"))
                }

                // The divider is hidden below the last row
                val sposArrList = sortItems?.size ?: 0
                // With a list of 4 options, only pos 3 equals size - 1 and loses its divider;
                // every other row shows it.
                if(pos == sposArrList - 1){
                    holder.mItemBinding.line.visibility = View.INVISIBLE
                }else{
                    holder.mItemBinding.line.visibility = View.VISIBLE
                }

            }
        }
    }

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    /**
     * Returning the position as the view type keeps each holder tied to one position when it is
     * reused.
     */
    override fun getItemViewType(position: Int): Int {
        return position
    }
}
