/*
 * Lists the values inside one filter group and draws every row either as a radio-style option or
 * as a checkbox, depending on the isMultiSelectAble flag given at construction. getItemViewType
 * maps that flag to one of two view type codes. onCreateViewHolder inflates the layout that
 * matches the code, and onBindViewHolder casts the holder back by the same code before calling its
 * bind. Selection is read from each item's isSelected and never written here; a tap only reports
 * the row position to onItemClick.
 */
package com.telvavia.phone.advice.productMall.ui.sortFilter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import binding.ProductFilterCheckItemBinding
import binding.ProductFilterRadioItemBinding
import com.telvavia.phone.advice.R
import com.telvavia.phone.advice.liveShow.utils.OnSingleClickListener
import com.telvavia.phone.advice.productMall.apiCalls.sortFilter.ProductFiltersItem

class ProductMallItemFilterAdapter(private var filterItems: ArrayList<ProductFiltersItem>?,
                                   private val isMultiSelectAble: Boolean,
                                   val onItemClick: (Int) -> Unit) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * These are view type codes. Only their comparison with itemViewType matters, so the two
     * values must differ.
     */
    private val viewTypeRadio = 10
    private val viewTypeNormal = 11

    override fun getItemCount(): Int {
        return filterItems?.size ?: 0
    }

    /**
     * The type depends only on the flag, not on the position, so all rows in one adapter share one
     * layout.
     */
    override fun getItemViewType(position: Int): Int {
        return if(!isMultiSelectAble){
            viewTypeRadio
        } else {
            viewTypeNormal
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val pos = holder.bindingAdapterPosition
        filterItems?.let {
            // Items are fetched by the holder's adapter position, which is also the index reported
            // when the row is tapped.
            val item = it[pos]

            if(item != null){
                // The cast holds because onCreateViewHolder built this holder from the same
                // viewType value.
                if(holder.itemViewType == viewTypeRadio){
                    (holder as FilterHeaderItemRadioViewHolder).bind(item)
                    holder.radioBinding.rlParent.setOnClickListener(OnSingleClickListener.wrap(object : OnSingleClickListener() {
                        override fun onSingleClick(v: View?) {
                            onItemClick(pos)
                        }
                    }))
                } else {
                    (holder as FilterHeaderItemViewHolder).bind(item)
                    holder.checkBinding.rlParent.setOnClickListener(OnSingleClickListener.wrap(object : OnSingleClickListener() {
                        override fun onSingleClick(v: View?) {
                            onItemClick(pos)
                        }
                    }))
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        if(viewType == viewTypeRadio){
            val view = LayoutInflater.from(parent.context).inflate(R.layout.product_filter_radio_item, parent, false)
            val binding = ProductFilterRadioItemBinding.bind(view)

            return FilterHeaderItemRadioViewHolder(binding)
        } else {
            val view = LayoutInflater.from(parent.context).inflate(R.layout.product_filter_check_item, parent, false)
            val binding = ProductFilterCheckItemBinding.bind(view)

            return FilterHeaderItemViewHolder(binding)
        }

    }

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    /**
     * Radio-style row whose icon switches between a checked and an unchecked drawable according to
     * isSelected, shown beside the value title.
     */
    class FilterHeaderItemRadioViewHolder(var mItemBinding: ProductFilterRadioItemBinding) :
        RecyclerView.ViewHolder(mItemBinding.root){

        var radioBinding = mItemBinding

        fun bind(itemData: ProductFiltersItem){
            if (itemData.isSelected) {
                radioBinding.imgMenuIcon.setImageResource(R.drawable.ic_blue_checked)
            } else {
                radioBinding.imgMenuIcon.setImageResource(R.drawable.ic_grey_unchecked)
            }
            radioBinding.title.text = itemData.keyFilterValue
        }

    }

    /**
     * Checkbox row used when several values may be selected. It mirrors the radio holder but uses
     * square check drawables.
     */
    inner class FilterHeaderItemViewHolder(var mItemBinding: ProductFilterCheckItemBinding) :
        RecyclerView.ViewHolder(mItemBinding.root) {

        var checkBinding = mItemBinding

        fun bind(itemData: ProductFiltersItem){
            if (itemData.isSelected) {
                checkBinding.imgMenuIcon.setImageResource(R.drawable.ic_square_checked)
            } else {
                checkBinding.imgMenuIcon.setImageResource(R.drawable.ic_square_check)
            }
            checkBinding.title.text = itemData.keyFilterValue
        }
    }
}
