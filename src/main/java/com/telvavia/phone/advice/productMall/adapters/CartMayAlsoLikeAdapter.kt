/*
 * Fills a list of product cards. Each card takes its size from the screen width and shows a name,
 * an optional rating, prices with a currency symbol, a label or discount badge, and an image.
 * onCreateViewHolder inflates ProductHomeSimilarItemBinding, and onBindViewHolder fills it from
 * the ListItem at the holder's binding position. Taps go to onItemClick with the position read at
 * tap time, so the caller decides what a tap does.
 */
package com.telvavia.phone.advice.productMall.adapters

import android.graphics.Paint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import cache.CacheStrategy
import com.bumptech.glide.Glide
import com.instabug.bug.SharedHelpers
import com.telvavia.phone.advice.liveShow.utils.OnSingleClickListener
import com.telvavia.phone.advice.productMall.apiCalls.productList.ListItem
import com.telvavia.phone.advice.utils.formatAmount
import app.binding.ProductHomeSimilarItemBinding

/**
 * The list may be null or hold null entries. A null list counts as empty, and a null entry is
 * skipped while binding.
 */
class CartMayAlsoLikeAdapter(
    private var productCampaignItems: ArrayList<ListItem?>?,
    private val onItemClick: (position: Int) -> Unit
) : RecyclerView.Adapter<CartMayAlsoLikeAdapter.ProductDetailSimilarViewHolder>() {


    override fun getItemCount(): Int {
        return productCampaignItems?.size ?: 0
    }

    override fun onBindViewHolder(holder: ProductDetailSimilarViewHolder, position: Int) {
        val screenWidth = holder.mItemBinding.root.resources.displayMetrics.widthPixels
        val mFactor = 2.3
        val mFactorHeight = 0.72
        val layoutParams = holder.itemView.layoutParams
        // Cards fit 2.3 per screen width after a 60-pixel margin, and height is that width divided
        // by 0.72. A 1080-pixel screen gives (1080 - 60) / 2.3 ≈ 443 wide and 443.48 / 0.72 ≈ 615
        // high.
        layoutParams.width = ((screenWidth - 60) / mFactor).toInt()
        layoutParams.height = (((screenWidth - 60) / mFactor) / mFactorHeight).toInt()
        holder.itemView.layoutParams = layoutParams
        // Reads through bindingAdapterPosition. A null entry leaves the views showing whatever
        // they held before.
        val data = productCampaignItems?.get(holder.bindingAdapterPosition)
        data?.let {
            holder.mItemBinding.nameText.text = data.productName
            // The rating text appears only for a positive rating. A null or zero rating hides it.
            if (data.productRating != null) {
                if (data.productRating > 0.0) {
                    holder.mItemBinding.ratingText.text =
                        (data.productRating ?: 0.0).formatAmount(data.productRating?.toInt() ?: 0).toString()
                    holder.mItemBinding.ratingText.visibility = View.VISIBLE
                } else
                    holder.mItemBinding.ratingText.visibility = View.GONE
            } else
                holder.mItemBinding.ratingText.visibility = View.GONE
            // Only USD maps to $. INR and any other or missing currency map to ₹.
            val getCurrencySymbol = when (data.currency) {
                "INR" -> {
                    "₹"
                }

                "USD" -> {
                    "$"
                }

                else -> {
                    "₹"
                }
            }
            // Trimming first means a label made only of spaces counts as absent.
            val hasLabel = !data.labelName?.trim().isNullOrEmpty()
            // There are three layouts. A discount with a label shows the full price and the label.
            // A discount without a label shows the discounted price, the struck-through original
            // price and the percent badge. No discount shows the full price, plus the label if
            // there is one. Each branch sets the visibility of all three optional views, so no
            // stale state survives a rebind.
            if (data.discountPercentage.toDouble() > 0.0) {
                if (hasLabel==true) {
                    holder.mItemBinding.priceText.text = "$getCurrencySymbol ${
                        (data.productPrice ?: 0.0).formatAmount(
                            data.productPrice?.toInt() ?: 0
                        )
                    }"
                    holder.mItemBinding.originalPrice.visibility = View.GONE
                    holder.mItemBinding.discountText.visibility = View.GONE
                    holder.mItemBinding.labelText.visibility = View.VISIBLE
                    holder.mItemBinding.labelText.text=data.labelName!!.trim()
                }
                else{
                    // The newline puts OFF on its own line under the formatted percentage.
                    holder.mItemBinding.discountText.text = "${
                        (data.discountPercentage ?: 0.0).formatAmount(data.discountPercentage?.toInt() ?: 0)
                    }% \nOFF"
                    holder.mItemBinding.priceText.text = "$getCurrencySymbol ${
                        (data.productDiscountedPrice ?: 0.0).formatAmount(
                            data.productDiscountedPrice?.toInt() ?: 0
                        )
                    }"
                    holder.mItemBinding.originalPrice.text = "$getCurrencySymbol ${
                        (data.productPrice ?: 0.0).formatAmount(
                            data.productPrice?.toInt() ?: 0
                        )
                    }"
                    // The strike-through is added to the existing paint flags.
                    holder.mItemBinding.originalPrice.paintFlags =
                        holder.mItemBinding.originalPrice.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
                    holder.mItemBinding.originalPrice.visibility = View.VISIBLE
                    holder.mItemBinding.discountText.visibility = View.VISIBLE
                    holder.mItemBinding.labelText.visibility = View.GONE
                }
            }
            else {
                if (hasLabel) {
                    holder.mItemBinding.labelText.visibility = View.VISIBLE
                    holder.mItemBinding.labelText.text=data.labelName!!.trim()
                }
                else
                    holder.mItemBinding.labelText.visibility = View.GONE
                holder.mItemBinding.priceText.text = "$getCurrencySymbol ${
                    (data.productPrice ?: 0.0).formatAmount(
                        data.productPrice?.toInt() ?: 0
                    )
                }"
                holder.mItemBinding.originalPrice.visibility = View.GONE
                holder.mItemBinding.discountText.visibility = View.GONE
            }
            // A null or empty image shows the fallback drawable directly. Load errors go to SharedHelpers.recordException
            // instead of crashing the bind.
            if (!data.productImage.isNullOrEmpty()) {
                try {
                    // The decode is sized to the card dimensions computed above and center-cropped
                    // to fill the image view.
                    Glide.with(holder.mItemBinding.imageContainer.image).load(data.productImage)
                        .placeholder(2131233320).override(layoutParams.width, layoutParams.height)
                        .diskCacheStrategy(CacheStrategy.STANDARD).error(2131233320)
                        .centerCrop()
                        .into(holder.mItemBinding.imageContainer.image)
                }
                catch (e:Exception){
                    SharedHelpers.recordException(e)
                }
            }
            else {
                holder.mItemBinding.imageContainer.image.setImageResource(2131233320)
            }
            holder.mItemBinding.root.setOnClickListener(
                OnSingleClickListener.wrap(
                    object : OnSingleClickListener() {
                        override fun onSingleClick(v: View) {
                            // The position is read when the tap happens, so it follows later moves
                            // of the item. It can be RecyclerView.NO_POSITION once the item is no
                            // longer bound.
                            onItemClick(holder.bindingAdapterPosition)
                        }
                    })
            )
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ProductDetailSimilarViewHolder {
        val binding = ProductHomeSimilarItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ProductDetailSimilarViewHolder(binding)
    }

    /**
     * Ids equal positions, so an item's id changes whenever items shift.
     */
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    /**
     * Returning the position gives every position its own view type, so holders are never shared
     * between positions and each new position shown inflates its own card.
     */
    override fun getItemViewType(position: Int): Int {
        return position
    }

    inner class ProductDetailSimilarViewHolder(var mItemBinding: ProductHomeSimilarItemBinding) :
        RecyclerView.ViewHolder(mItemBinding.root)

}
