/*
 * Shows product campaign items as fixed-size cards whose width and height are worked out from the
 * screen width on every bind. Each card gets its name, a rating shown only when above zero, a
 * price with an optional discount and struck-through original price, and an image that Glide loads
 * at the card's size. Taps report the adapter position to the caller. Only the image load is
 * guarded by a try/catch, and its errors go to SharedHelpers.recordException.
 */
package com.telvavia.phone.advice.productMall.adapters

import cache.CacheStrategy
import app.binding.ProductHomeSimilarItemBinding
import android.annotation.SuppressLint
import android.graphics.Paint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.instabug.bug.SharedHelpers
import com.telvavia.phone.advice.R
import com.telvavia.phone.advice.liveShow.utils.OnSingleClickListener
import com.telvavia.phone.advice.productMall.apiCalls.productMall.ObjProductCampaignItemsItem
import com.telvavia.phone.advice.utils.AdviceUtils

/**
 * A null list gives an item count of 0.
 */
class ProductHomeSimilarAdapter(

    private var productCampaignItems: List<ObjProductCampaignItemsItem>?,
    private val onItemClick: (Int) -> Unit

) :
    RecyclerView.Adapter<ProductHomeSimilarAdapter.ProductHomeSimilarViewHolder>() {
    inner class ProductHomeSimilarViewHolder(var mItemBinding: ProductHomeSimilarItemBinding) :
        RecyclerView.ViewHolder(mItemBinding.rootView)

    /** Called when RecyclerView needs a new RecyclerView.ViewHolder of the given type to represent an item.*/
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ProductHomeSimilarViewHolder {
        return ProductHomeSimilarViewHolder(
            ProductHomeSimilarItemBinding.inflate(
                LayoutInflater.from(parent.context), parent
            )
        )
    }

    /** Called by RecyclerView to display the data at the specified position. */
    @SuppressLint("WrongConstant")
    override fun onBindViewHolder(holder: ProductHomeSimilarViewHolder, position: Int) {
        // The card is sized so that about 2.3 cards fit across the screen width minus a 60 px
        // margin. For example, a width of 1080 gives (1080 − 60) / 2.3 ≈ 443.48, so the card is
        // 443 px wide.
        val screenWidth = holder.mItemBinding.rootView.resources.displayMetrics.widthPixels
        val margin = 20 * 3
        val desiredCardWidth = (screenWidth - margin) / 2.3

        // Calculate card height based on aspect ratio
        val aspectRatio = 0.72
        // The height is taken from the unrounded width. For example, 443.48 / 0.72 ≈ 615.9
        // truncates to 615 px.
        val desiredCardHeight = (desiredCardWidth / aspectRatio).toInt()

        // This assumes itemView already has layout params. The size is applied before the null
        // check, so even a card with no item gets sized.
        val layoutParams = holder.itemView.layoutParams
        layoutParams.width = desiredCardWidth.toInt()
        layoutParams.height = desiredCardHeight

        // Apply the updated layout parameters
        holder.itemView.layoutParams = layoutParams
        // This call has no try/catch, so an out-of-range bindingAdapterPosition throws out of
        // onBindViewHolder.
        val itemResponse = productCampaignItems?.get(holder.bindingAdapterPosition)

        if (itemResponse != null) {
            holder.mItemBinding.tvProductName.setText(itemResponse.productName)

            // A null rating or one of zero or below hides the rating with GONE. Only a positive
            // value is formatted and shown.
            if (itemResponse.productRating != null) {
                if (itemResponse.productRating > 0) {
                    holder.mItemBinding.tvRating.setText(
                        AdviceUtils.formatAmount(
                            itemResponse.productRating ?: 0.0,
                            itemResponse.productRating?.toInt() ?: 0
                        ).toString()
                    )
                    holder.mItemBinding.tvRating.visibility = View.VISIBLE
                } else {
                    holder.mItemBinding.tvRating.visibility = View.GONE
                }
            } else {
                holder.mItemBinding.tvRating.visibility = View.GONE
            }

            // Only "USD" maps to "$". "INR", a null currency and any other code all fall back to
            // "₹".
            val currency: String = when (itemResponse.currency) {
                "INR" -> "₹"
                "USD" -> "$"
                else -> "₹"
            }

            // A null discount counts as 0. For a positive discount, the main price shows
            // productDiscountedPrice and the original productPrice is shown beside it.
            if ((itemResponse.discountPercentage ?: 0.0) > 0) {
                holder.mItemBinding.tvDiscount.setText(
                    AdviceUtils.formatAmount(
                        itemResponse.discountPercentage ?: 0.0,
                        itemResponse.discountPercentage?.toInt() ?: 0
                    ).toString() + "% \nOFF"
                )
                holder.mItemBinding.tvPrice.setText(
                    currency + " " + AdviceUtils.formatAmount(
                        itemResponse.productDiscountedPrice ?: 0.0,
                        itemResponse.productDiscountedPrice?.toInt() ?: 0
                    ).toString()
                )
                holder.mItemBinding.tvOriginalPrice.setText(
                    currency + " " + AdviceUtils.formatAmount(
                        itemResponse.productPrice ?: 0.0,
                        itemResponse.productPrice?.toInt() ?: 0
                    ).toString()
                )
                // The strike-through is added to the view's other paint flags.
                holder.mItemBinding.tvOriginalPrice.paintFlags = holder.mItemBinding.tvOriginalPrice.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
                holder.mItemBinding.tvOriginalPrice.visibility = View.VISIBLE
                holder.mItemBinding.tvDiscount.visibility = View.VISIBLE
            } else {
                // Without a discount, the main price shows productPrice, and both the
                // original-price and discount views are removed with GONE.
                holder.mItemBinding.tvPrice.setText(
                    currency + " " + AdviceUtils.formatAmount(
                        itemResponse.productPrice ?: 0.0,
                        itemResponse.productPrice?.toInt() ?: 0
                    ).toString()
                )
                holder.mItemBinding.tvOriginalPrice.visibility = View.GONE
                holder.mItemBinding.tvDiscount.visibility = View.GONE
            }

            // The image is requested at the card's computed width and height and centre-cropped.
            // productImage is cast to ImageView both here and in the placeholder branch.
            if (itemResponse.productImage != null && itemResponse.productImage.isNotEmpty()) {
                try {
                    Glide.with(holder.mItemBinding.imageContainer.productImage as ImageView)
                        .load(itemResponse.productImage)
                        .placeholder(R.drawable.category_placeholder)
                        .diskCacheStrategy(CacheStrategy.ALL)
                        .override(desiredCardWidth.toInt(), desiredCardHeight)
                        .centerCrop()
                        .error(R.drawable.category_placeholder)
                        .into(holder.mItemBinding.imageContainer.productImage as ImageView)
                } catch (e: Exception) {
                    SharedHelpers.recordException(e)
                }
            } else {
                (holder.mItemBinding.imageContainer.productImage as ImageView).setImageResource(R.drawable.category_placeholder)
            }

            // The click listener is set only when an item exists. The position is read at tap time
            // from bindingAdapterPosition.
            holder.mItemBinding.rootView.setOnClickListener(OnSingleClickListener.wrap(object : OnSingleClickListener() {
                override fun onSingleClick(v: View) {
                    onItemClick(holder.bindingAdapterPosition)
                }
            }))
        }
    }

    /** Returns the number of items to display.*/
    override fun getItemCount(): Int {
        return productCampaignItems?.size ?: 0
    }

    /**
     * Ids equal positions, so they are not stable when the list shifts.
     */
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    /**
     * One view type per position means holders are never reused across positions, and
     * onCreateViewHolder ignores viewType.
     */
    override fun getItemViewType(position: Int): Int {
        return position

    }
}
