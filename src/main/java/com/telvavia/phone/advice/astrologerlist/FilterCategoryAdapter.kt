/*
 * Shows filter categories as cards, each with a name, an image loaded by Glide, and an orange or
 * gray border depending on whether the item is selected. onCreateViewHolder inflates
 * item_card_filter into a CardPairBinding, and onBindViewHolder fills that binding from the list
 * entry at the given position. A tap on a card hands the tapped item to the
 * FilterCategoryInterface. The adapter does not change isSelected itself, so the caller has to
 * update the list and rebind to move the highlight.
 */
package com.telvavia.phone.advice.astrologerlist

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.binding.CardPairBinding
import cache.CacheStrategy
import com.bumptech.glide.Glide
import com.telvavia.phone.advice.R
import com.telvavia.phone.advice.apicall.filterList.model.CategoryNameListItem
import com.telvavia.phone.advice.liveShow.utils.OnSingleClickListener

class FilterCategoryAdapter(
    private val mContext: Context,
    private val filterCategoryList:List<CategoryNameListItem>,
    private val filterCategoryInterface: FilterCategoryInterface
) : RecyclerView.Adapter<FilterCategoryAdapter.FilterCategoryViewHolder>() {


    override fun getItemCount(): Int {
        return filterCategoryList.size
    }

    override fun onBindViewHolder(viewHolder: FilterCategoryViewHolder, position: Int) {

        // The stroke colour is set in both branches because a recycled holder still carries the
        // previous item's border.
        if(filterCategoryList[position].isSelected){
            viewHolder.mBinding.secondCard.setStrokeColor(ContextCompat.getColor(mContext, R.color.bright_orange))
        } else {
            viewHolder.mBinding.secondCard.setStrokeColor(ContextCompat.getColor(mContext, R.color.text_color_gray))
        }
        viewHolder.mBinding.titleText.text = filterCategoryList[position].name

        // The same placeholder drawable shows while the image loads and replaces it if the load
        // fails.
        Glide.with(mContext).load(filterCategoryList[position].image).placeholder(R.drawable.placeholder_drawable)
            .error(R.drawable.placeholder_drawable).diskCacheStrategy(CacheStrategy.DEFAULT)
            .into(viewHolder.mBinding.firstImage)



        viewHolder.mBinding.secondCard.setOnClickListener(OnSingleClickListener.wrap(object : OnSingleClickListener() {
            override fun onSingleClick(v: View) {
                // The position is read when the click happens, not taken from the bind-time
                // position, because the item may have moved since then. It is -1 (NO_POSITION)
                // while the holder is detached or a layout is pending, and the range check drops
                // that case.
                val bindingAdapterPosition = viewHolder.bindingAdapterPosition
                if (bindingAdapterPosition >= 0 && bindingAdapterPosition < filterCategoryList.size) {
                    filterCategoryInterface.filterCategoryClick(filterCategoryList[bindingAdapterPosition])
                }
            }
        }))
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): FilterCategoryViewHolder {
        val binding = CardPairBinding.bind(
            LayoutInflater.from(mContext).inflate(
                R.layout.item_card_filter,
                viewGroup,
                false
            )
        )

        return FilterCategoryViewHolder(binding)
    }

    /**
     * IDs are just positions, so an item's ID changes when it moves.
     */
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    /**
     * Each position is its own view type, so a holder is only reused for the same position.
     */
    override fun getItemViewType(position: Int): Int {
        return position
    }

    inner class FilterCategoryViewHolder(var mBinding: CardPairBinding) :
        RecyclerView.ViewHolder(mBinding.rootView) {

    }

}
