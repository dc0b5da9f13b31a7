/*
 * Shows product cards sized from the screen width, each with name, rating, price with discount or
 * label, and image, and reports a tap on a card through onItemClick with its position.
 * onBindViewHolder first resizes the card, then fills the views from the entry at the holder's
 * adapter position, and reuses the computed size for the image request. Both the list and its
 * entries may be null. A null list shows no cards, and a null entry leaves the holder's earlier
 * content in place.
 */
package com.telvavia.phone.advice.productMall.adapters

import cache.CacheStrategy
import app.binding.ProductHomeSimilarItemBinding
import android.graphics.Paint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.telvavia.phone.advice.R
import com.telvavia.phone.advice.liveShow.utils.OnSingleClickListener
import com.telvavia.phone.advice.productMall.apiCalls.productList.ListItem
import com.telvavia.phone.advice.utils.AdviceUtils
import kotlin.Unit

class ProductMallListAdapter(
    private var productList: List<ListItem?>?,
    private val onItemClick: (Int) -> Unit,
) :
    RecyclerView.Adapter<ProductMallListAdapter.ProductMallViewHolder>() {

    inner class ProductMallViewHolder(var mItemBinding: ProductHomeSimilarItemBinding) :
        RecyclerView.ViewHolder(mItemBinding.root) {

    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ProductMallViewHolder {
        val itemBinding =
            ProductHomeSimilarItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)


        return ProductMallViewHolder(itemBinding)
    }

    override fun onBindViewHolder(holder: ProductMallViewHolder, position: Int) {
        // Two items per row; the height follows a 0.77 width-to-height ratio
        val screenWidth = holder.mItemBinding.root.resources.displayMetrics.widthPixels;
        // Subtracts 60 px from the screen width before halving. For example, a 1080 px screen
        // gives 1020, so each card is 510 px wide and 510 / 0.77 ≈ 662.3, truncated to 662 px
        // tall.
        val finalImageSet = screenWidth - 60
        // Edits the existing layout params and assigns them back so the new size takes effect;
        // this runs on every bind, so recycled cards are resized too.
        val params = holder.itemView.layoutParams
        params.width = finalImageSet / 2
        params.height = (params.width / 0.77).toInt()
        holder.itemView.layoutParams = params


        // Reads by bindingAdapterPosition; a null entry skips all view updates below.
        val item = productList?.get(holder.bindingAdapterPosition)
        item?.let { data ->
            holder.mItemBinding.productNameText.text = data.productName
            // The rating is shown only when present and positive; null or 0.0 hides it.
            if (data.productRating != null) {
                if (data.productRating > 0.0) {
                    holder.mItemBinding.ratingText.text =
                        AdviceUtils.formatAmount(data.productRating ?: 0.0,data.productRating?.toInt() ?: 0).toString()
                    holder.mItemBinding.ratingText.visibility = View.VISIBLE
                } else {
                    holder.mItemBinding.ratingText.visibility = View.GONE
                }
            } else {
                holder.mItemBinding.ratingText.visibility = View.GONE
            }



            // Only USD maps to a dollar sign; INR and any other or null code show the rupee sign.
            val currencySymbol = when (item.currency) {
                "INR" -> "₹"
                "USD" -> "$"
                else -> "₹"
            }

            // A label counts only if it has text left after trimming; null or whitespace-only
            // gives false.
            val isLabelAvailable = item.labelName?.let { label ->
                label.trim().isNotEmpty()
            } ?: false

            // There are four cases. Discount with label shows productPrice, not the discounted
            // price, plus the label. Discount without label shows the discounted price, the
            // struck-through original and the percent badge. No discount shows productPrice, with
            // the label if present.
            if (item.discountPercentage > 0.0) {
                if (isLabelAvailable) {
                    holder.mItemBinding.priceText.text = "" + currencySymbol + " " + AdviceUtils.formatAmount(
                        item.productPrice ?: 0.0,
                        item.productPrice?.toInt() ?: 0
                    )
                    holder.mItemBinding.originalPriceText.visibility = View.GONE
                    holder.mItemBinding.discountText.visibility = View.GONE
                    holder.mItemBinding.labelText.visibility = View.VISIBLE
                    holder.mItemBinding.labelText.text = item.labelName.trim()
                } else {
                    holder.mItemBinding.discountText.text = "${AdviceUtils.formatAmount(
                            item.discountPercentage ?: 0.0,
                            item.discountPercentage?.toInt() ?: 0
                        )}% \nOFF"
                    holder.mItemBinding.priceText.text = "" + currencySymbol + " " + AdviceUtils.formatAmount(
                        item.productDiscountedPrice ?: 0.0,
                        item.productDiscountedPrice?.toInt() ?: 0
                    )
                    holder.mItemBinding.originalPriceText.text = "" +
                            currencySymbol + " " + AdviceUtils.formatAmount(
                        item.productPrice ?: 0.0,
                        item.productPrice?.toInt() ?: 0
                    )

                    holder.mItemBinding.originalPriceText.paintFlags = holder.mItemBinding.originalPriceText.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
                    holder.mItemBinding.originalPriceText.visibility = View.VISIBLE
                    holder.mItemBinding.discountText.visibility = View.VISIBLE
                    holder.mItemBinding.labelText.visibility = View.GONE
                }
            } else {
                if (isLabelAvailable) {
                    holder.mItemBinding.labelText.visibility = View.VISIBLE
                    holder.mItemBinding.labelText.text = item.labelName.trim()
                } else {
                    holder.mItemBinding.labelText.visibility = View.GONE
                }
                holder.mItemBinding.priceText.text = "" + currencySymbol + " " + AdviceUtils.formatAmount(
                    item.productPrice ?: 0.0,
                    item.productPrice?.toInt() ?: 0
                )
                holder.mItemBinding.originalPriceText.visibility = View.GONE
                holder.mItemBinding.discountText.visibility = View.GONE
            }

            if (!item.productImage.isNullOrEmpty()) {
                try {
                    // The request is tied to the image view and sized to the card's width and
                    // height, center-cropped to fill it; an exception while building it is
                    // reported and not rethrown.
                    Glide.with(holder.mItemBinding.productImageLayout.productImage as ImageView)
                        .load(item.productImage)
                        .placeholder(R.drawable.circular_bottom_image)
                        .override(finalImageSet / 2,params.height)
                        .centerCrop()
                        .diskCacheStrategy(CacheStrategy.DEFAULT)
                        .error(R.drawable.circular_bottom_image)
                        .into(holder.mItemBinding.productImageLayout.productImage as ImageView)
                } catch (e: Exception) {
                    com.instabug.bug.SharedHelpers.recordException(e)
                }
            } else {
                (holder.mItemBinding.productImageLayout.productImage as ImageView).setImageResource(R.drawable.circular_bottom_image)
            }

            // The position is read when the card is tapped, so it matches the current list order.
            holder.mItemBinding.root.setOnClickListener(OnSingleClickListener.wrap(object : OnSingleClickListener() {
                override fun onSingleClick(v: View?) {
                    onItemClick.invoke(holder.bindingAdapterPosition)
                }
            }))
        }


    }


    override fun getItemCount(): Int {
        return productList?.size ?: 0
    }

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    /**
     * Returning the position makes every card its own view type, so a holder is reused only for
     * the same position.
     */
    override fun getItemViewType(position: Int): Int {
        return position
    }
}
