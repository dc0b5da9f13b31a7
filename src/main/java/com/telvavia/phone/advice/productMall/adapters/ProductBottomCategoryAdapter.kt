/*
 * Renders each category from a nullable list as a card with its name, item count, optional label
 * and image, and reports taps to the caller. onBindViewHolder is the only place where data reaches
 * the views. There the item's count, isSelected flag, label and image URL decide visibility,
 * colors and whether Glide is used, and a single-click wrapper sends the holder's position to
 * onItemClick. A null list shows no rows. The adapter never changes isSelected itself, so the
 * caller must update the list and rebind for the highlight to move.
 */
package com.telvavia.phone.advice.productMall.adapters

import cache.CacheStrategy
import app.binding.ProductBottomCategoryItemBinding
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.instabug.bug.SharedHelpers
import com.telvavia.phone.advice.R
import com.telvavia.phone.advice.liveShow.utils.OnSingleClickListener
import com.telvavia.phone.advice.productMall.apiCalls.productMall.CategoryLookupItem

class ProductBottomCategoryAdapter(private var categoryLookupItem: List<CategoryLookupItem>?, private val onItemClick: (Int) -> Unit) : RecyclerView.Adapter<ProductBottomCategoryAdapter.ProductHomeCategoryViewHolder>() {


    /**
     * Returns 0 for a null list, so binding only happens while the list exists.
     */
    override fun getItemCount(): Int {
        return categoryLookupItem?.size ?: 0;
    }

    override fun onBindViewHolder(holder: ProductHomeCategoryViewHolder, position: Int) {

        val item = categoryLookupItem?.get(holder.bindingAdapterPosition)

        if (item != null) {

            // INVISIBLE keeps the count's space in the layout, unlike the GONE used for the label.
            // The text is still set below, for example "0 items".
            if(item.numberOfItems>0){
                holder.mItemBinding.countText.visibility=View.VISIBLE
            }else{
                holder.mItemBinding.countText.visibility=View.INVISIBLE
            }


            // Compared with true, so a null isSelected is drawn as unselected.
            if(item.isSelected==true){
                holder.mItemBinding.cardView.strokeColor=Color.parseColor("#FFB800")
                holder.mItemBinding.cardView.setCardBackgroundColor(Color.parseColor("#FFF8E7"))
            }else{
                holder.mItemBinding.cardView.strokeColor=Color.parseColor("#EEEEEE")
                holder.mItemBinding.cardView.setCardBackgroundColor(Color.parseColor("#FFFFFF"))
            }

            holder.mItemBinding.nameText.text =item.categoryName
            holder.mItemBinding.countText.text=item.numberOfItems.toString()+" items"

            // GONE removes the label's space. When a label exists, its card background is set
            // again on every bind.
            if(item.labelName==null ||item.labelName.isEmpty()){
                holder.mItemBinding.labelText.visibility=View.GONE
            }else{
                holder.mItemBinding.labelText.text=item.labelName ?: ""
                holder.mItemBinding.labelCard.setCardBackgroundColor(Color.parseColor("#FF833E"))
                holder.mItemBinding.labelText.visibility=View.VISIBLE
            }



            // A null or empty image URL skips Glide and shows the placeholder directly.
            if(item.categoryImage==null ||item.categoryImage.isEmpty()){
                holder.mItemBinding.badgeImage.setImageResource(R.drawable.place_holder)
            }else{
                try {
                    Glide.with(holder.mItemBinding.badgeImage)
                        .load(item.categoryImage)
                        .placeholder(R.drawable.place_holder)
                        .diskCacheStrategy(CacheStrategy.STANDARD)
                        .error(R.drawable.place_holder)
                        .into(holder.mItemBinding.badgeImage)
                }catch (e:Exception){
                    // Exceptions thrown while building the request go to SharedHelpers.recordException, so the click
                    // listener below is still set.
                    SharedHelpers.recordException(e)
                }

            }

        }else{
            // Only the badge image is reset for a null item; the other views keep whatever an
            // earlier bind left in them.
            holder.mItemBinding.badgeImage.setImageResource(R.drawable.bg_card_view)
        }


        // The listener is attached even when the item is null. The position is read when tapped,
        // not at bind time, so it follows the holder's current position and can be
        // RecyclerView.NO_POSITION (-1) while the holder is being removed.
        holder.mItemBinding.rootLayout.setOnClickListener(OnSingleClickListener.wrap(object : OnSingleClickListener() {
            override fun onSingleClick(v: View) {
                onItemClick.invoke(holder.bindingAdapterPosition)
            }
        }))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ProductHomeCategoryViewHolder {
        return ProductHomeCategoryViewHolder(ProductBottomCategoryItemBinding.inflate(
            LayoutInflater.from(parent.context),
            parent, false))
    }
    /**
     * Each position gets its own view type, so RecyclerView only reuses a holder for the same
     * position; for example, position 4 has type 4.
     */
    override fun getItemViewType(position: Int): Int {
        return position
    }

    /**
     * The item id is the position itself, so position 4 gives 4L.
     */
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    /**
     * The holder's item view is the binding's rootLayout, which is also the view that receives the
     * row click listener.
     */
    inner class ProductHomeCategoryViewHolder(var mItemBinding: ProductBottomCategoryItemBinding) : RecyclerView.ViewHolder(mItemBinding.rootLayout)

}
