/*
 * Draws category cards from a nullable list, highlights those whose isSelected is true, and
 * reports taps on unselected cards. onBindViewHolder sets the colors and the name and always hides
 * the badge view. The card's click listener checks the holder's position and the item's selected
 * state again at tap time. The adapter never changes isSelected itself, so the caller must update
 * the list and rebind for a new highlight to appear.
 */
package com.telvavia.phone.advice.productMall.adapters

import app.binding.ProductCategoryItemBinding
import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.telvavia.phone.advice.R
import com.telvavia.phone.advice.liveShow.utils.OnSingleClickListener
import com.telvavia.phone.advice.productMall.apiCalls.productMall.CategoryLookupItem

class ProductCategoryAdapter(private val mContext: Context, private val categoryLookup: List<CategoryLookupItem>?, private val onItemClick: (Int) -> Unit) : RecyclerView.Adapter<ProductCategoryAdapter.ProductCategoryViewHolder>() {

    override fun getItemCount(): Int {
        return categoryLookup?.size?: 0
    }

    override fun onBindViewHolder(holder: ProductCategoryViewHolder, position: Int) {

        val item = categoryLookup?.get(holder.bindingAdapterPosition)

        if (item != null) {

            // A null isSelected is drawn as unselected.
            if(item.isSelected==true){
                holder.mBinding.cardView.strokeColor=Color.parseColor("#FFB800")
                holder.mBinding.cardView.setCardBackgroundColor(Color.parseColor("#FFF8E7"))
            }else{
                holder.mBinding.cardView.strokeColor=Color.parseColor("#EEEEEE")
                holder.mBinding.cardView.setCardBackgroundColor(Color.parseColor("#FFFFFF"))
            }
            holder.mBinding.nameText.text =item.categoryName
            // The badge is hidden on every bind, so no category shows it in this adapter.
            holder.mBinding.badgeView.visibility=View.GONE

            holder.mBinding
                .cardView
                .setOnClickListener(OnSingleClickListener.wrap(object : OnSingleClickListener() {
                    override fun onSingleClick(v: View) {
                        // Read at tap time. It is -1 (RecyclerView.NO_POSITION) once the holder is
                        // no longer bound, and the range check rejects that value.
                        val pos = holder.bindingAdapterPosition
                        // Only a valid, not yet selected category is reported.
                        if (pos >= 0 && pos < (categoryLookup?.size ?: 0)) {
                            val item = categoryLookup?.get(holder.bindingAdapterPosition)
                            // Compared with false, so only an explicit false is reported; a null
                            // isSelected is ignored just like a selected one.
                            if (item?.isSelected == false) {
                                onItemClick.invoke(pos)
                            }
                        }
                    }
                }))
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ProductCategoryViewHolder {
        // Inflates product_category_item through the stored mContext without attaching it to the
        // parent, then wraps the view in its binding.
        val binding = ProductCategoryItemBinding.bind(
            LayoutInflater.from(mContext).inflate(R.layout.product_category_item, parent, false))
        return ProductCategoryViewHolder(binding)
    }
    /**
     * Each position has its own view type, so holders are only reused at the same position.
     */
    override fun getItemViewType(position: Int): Int {
        return position
    }

    /**
     * The item id is the position, so position 0 gives 0L.
     */
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    inner class ProductCategoryViewHolder(var mBinding: ProductCategoryItemBinding) : RecyclerView.ViewHolder(mBinding.rootLayout)

}
