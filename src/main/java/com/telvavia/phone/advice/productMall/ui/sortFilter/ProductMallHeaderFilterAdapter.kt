/*
 * Renders the header rows of a product filter screen, one row per ProductFilterLookupsItem, each
 * showing its keyFilterValue, an optional count badge and a selected or unselected style. The
 * adapter never changes selection itself. It reads isSelected on each bind and reports taps
 * through onItemClick with the row position. The caller must therefore update the items and notify
 * the adapter before a new style appears.
 */
package com.telvavia.phone.advice.productMall.ui.sortFilter

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import binding.ProductFilterHeaderItemBinding
import com.telvavia.phone.advice.liveShow.utils.OnSingleClickListener
import com.telvavia.phone.advice.productMall.apiCalls.sortFilter.ProductFilterLookupsItem

class ProductMallHeaderFilterAdapter(private var filterHeaderItems: ArrayList<ProductFilterLookupsItem>?,
                                      private val onItemClick: (Int) -> Unit) :
    RecyclerView.Adapter<ProductMallHeaderFilterAdapter.FilterHeaderItemViewHolder>() {

    inner class FilterHeaderItemViewHolder(var mItemBinding: ProductFilterHeaderItemBinding) :
        RecyclerView.ViewHolder(mItemBinding.root)

    override fun getItemCount(): Int {
        /**
         * A null list is treated as empty, so the RecyclerView shows no rows.
         */
        return if (filterHeaderItems != null) filterHeaderItems!!.size else 0
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FilterHeaderItemViewHolder {
        val binding = ProductFilterHeaderItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return FilterHeaderItemViewHolder(binding)
    }

    override fun onBindViewHolder(holder: FilterHeaderItemViewHolder, position: Int) {
        // The position captured here is the one passed to onItemClick when this row is tapped.
        val pos = holder.bindingAdapterPosition
        filterHeaderItems?.let {
            val item = it[pos]
            if(item != null){
                holder.mItemBinding.title.text = item.keyFilterValue
                // A positive count shows the badge, so a count of 3 shows "3". Zero or a negative
                // count hides the badge and clears its text, so a rebound row keeps no old number.
                if(item.count > 0){
                    holder.mItemBinding.countTv.visibility = View.VISIBLE
                    holder.mItemBinding.countTv.text = item.count.toString()
                } else {
                    holder.mItemBinding.countTv.visibility = View.GONE
                    holder.mItemBinding.countTv.text = ""
                }
                // Both branches set the background, the title colour and the tab indicator, so a
                // row that loses selection is fully restored on rebind.
                if(item.isSelected){
                    holder.mItemBinding.itemLayout.setBackgroundColor(Color.parseColor("#FFFFFF"))
                    holder.mItemBinding.title.setTextColor(Color.parseColor("#1D1D1D"))
                    holder.mItemBinding.selectedTab.visibility = View.VISIBLE
                } else {
                    holder.mItemBinding.itemLayout.setBackgroundColor(Color.parseColor("#F8F8F8"))
                    holder.mItemBinding.title.setTextColor(Color.parseColor("#777777"))
                    holder.mItemBinding.selectedTab.visibility = View.INVISIBLE
                }

                holder.mItemBinding.root.setOnClickListener(OnSingleClickListener.wrap(object : OnSingleClickListener() {
                    override fun onSingleClick(v: View?) {
                        onItemClick(pos)
                    }
                }))
            }
        }
    }

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    /**
     * Each position is its own view type, so a holder is only reused for the same position.
     */
    override fun getItemViewType(position: Int): Int {
        return position
    }
}
