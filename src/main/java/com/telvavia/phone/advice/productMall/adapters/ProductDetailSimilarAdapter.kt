/*
 * Binds a nullable list of product items to cards whose size is derived from the screen width.
 * Each card shows the name, an optional rating, a price with a currency symbol, either a label or
 * discount details, and a Glide-loaded image. onCreateViewHolder inflates the card binding, and
 * onBindViewHolder fills it from the item at the holder's bindingAdapterPosition. A tap reads the
 * item again at the holder's current position and passes its item id, unit mapping id and slug to
 * the caller's onItemClick callback.
 */
package com.telvavia.phone.advice.productMall.adapters

import android.annotation.SuppressLint
import android.graphics.Paint
import cache.CacheStrategy
import app.binding.ProductHomeSimilarItemBinding
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.instabug.bug.SharedHelpers
import com.telvavia.phone.advice.R
import com.telvavia.phone.advice.liveShow.utils.OnSingleClickListener
import com.telvavia.phone.advice.productMall.apiCalls.productList.ListItem
import com.telvavia.phone.advice.utils.AdviceUtils.formatAmount

class ProductDetailSimilarAdapter(
    private var productCampaignItems: ArrayList<ListItem>?, // Nullable
    private val onItemClick: (productItemId: Int, productItemUnitMappingId: Int, productSlug: String?) -> Unit
) : RecyclerView.Adapter<ProductDetailSimilarAdapter.ProductDetailSimilarViewHolder>() {
    /**
     * The id is the position itself, so an id identifies a slot rather than a particular product.
     */
    override fun getItemId(position: Int) = position.toLong()

    override fun getItemCount(): Int = productCampaignItems?.size ?: 0 // Safe null handling

    /**
     * Every position is its own view type, so RecyclerView only reuses a holder for the same
     * position, and each new position needs a holder from onCreateViewHolder.
     */
    override fun getItemViewType(position: Int): Int = position

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: ProductDetailSimilarViewHolder, position: Int) {

        val screenWidth = holder.mItemBinding.root.resources.displayMetrics.widthPixels
        // 60 pixels come off the raw display width before sizing; a 1080 px wide display leaves
        // 1020.
        val actualScreenWidth = screenWidth - 60

        val layoutParams = holder.itemView.layoutParams
        // Width fits about 2.3 cards into the reduced width, and height divides that by 0.72 for a
        // taller card: 1020 / 2.3 gives 443 px wide, and 1020 / 2.3 / 0.72 gives 615 px tall.
        val width = (actualScreenWidth / 2.3).toInt()
        layoutParams.width = width
        val height = (actualScreenWidth / 2.3 / 0.72).toInt()
        layoutParams.height = height
        holder.itemView.layoutParams = layoutParams
        // The item is read at bindingAdapterPosition rather than the position argument; with a
        // null list nothing below runs and the card's views are not touched.
        val productList = productCampaignItems?.get(holder.bindingAdapterPosition)

        productList?.let { item ->
            holder.mItemBinding.nameText.text = item.productName

            // Set rating visibility and value
            if (item.productRating != null && item.productRating.toDouble() > 0) {
                // The rating shows only when it is non-null and above zero; formatAmount receives
                // both the raw value and its integer part.
                holder.mItemBinding.ratingText.text =
                    formatAmount(item.productRating ?: 0.0, item.productRating?.toInt() ?: 0).toString()
                holder.mItemBinding.ratingText.isVisible = true
            } else {
                holder.mItemBinding.ratingText.isVisible = false
            }

            // Currency and price formatting
            val currency = item.currency
            // INR and USD get their own symbols, and any other or null currency falls back to the
            // rupee sign.
            val symbol = when {
                currency == "INR" -> "₹"
                currency == "USD" -> "$"
                else -> "₹"
            }

            // Check if label exists
            val labelText = item.labelName?.trim()
            // The label is trimmed first, so a label made only of whitespace counts as missing.
            val hasLabel = !labelText.isNullOrEmpty()

            // With a positive discount, a label takes priority over discount details and the card
            // shows the full productPrice without a struck-through price or discount text.
            if (item.discountPercentage.toDouble() > 0) {
                // If label exists, show the label instead of discount details
                if (hasLabel) {
                    holder.mItemBinding.priceText.text = "$symbol ${formatAmount(item.productPrice ?: 0.0,item.productPrice?.toInt() ?: 0)}"
                    holder.mItemBinding.originalPriceText.isVisible = false
                    holder.mItemBinding.discountText.isVisible = false
                    holder.mItemBinding.labelText.isVisible = true
                    holder.mItemBinding.labelText.text = item.labelName?.trim()
                } else {
                    // No label: show discount details
                    holder.mItemBinding.discountText.text = formatAmount(item.discountPercentage ?: 0.0,item.discountPercentage?.toInt()?: 0) + "% \nOFF"
                    // Without a label, the discounted price becomes the main price and the full
                    // price is shown separately with a strike-through.
                    holder.mItemBinding.priceText.text = "$symbol ${formatAmount(item.productDiscountedPrice ?: 0.0, item.productDiscountedPrice?.toInt()?: 0)}"
                    holder.mItemBinding.originalPriceText.text = "$symbol ${formatAmount(item.productPrice ?: 0.0,item.productPrice?.toInt() ?: 0)}"
                    // The strike-through is added to the view's other paint flags.
                    holder.mItemBinding.originalPriceText.paintFlags = holder.mItemBinding.originalPriceText.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG

                    // Ensure visibility for discount section
                    holder.mItemBinding.originalPriceText.isVisible = true
                    holder.mItemBinding.discountText.isVisible = true
                    holder.mItemBinding.labelText.isVisible = false
                }
            } else {
                // Show labelText only if a label exists
                if (hasLabel) {
                    holder.mItemBinding.labelText.isVisible = true
                    holder.mItemBinding.labelText.text = item.labelName?.trim()
                } else {
                    holder.mItemBinding.labelText.isVisible = false
                }
                // When there is no discount, hide originalPrice and discount text
                holder.mItemBinding.priceText.text = "$symbol ${formatAmount(item.productPrice ?: 0.0,item.productPrice?.toInt() ?: 0)}"
                // With no discount, only the full productPrice shows, and any label appears on its
                // own.
                holder.mItemBinding.originalPriceText.isVisible = false
                holder.mItemBinding.discountText.isVisible = false
            }

            // Load product image using Glide (if available)
            if (!item.productImage.isNullOrEmpty()) {
                // The request is sized to the card's computed width and height; an exception
                // thrown while building it is passed to SharedHelpers.recordException instead of
                // crashing the bind.
                try {
                    Glide.with(holder.mItemBinding.imageContainer.image)
                        .load(item.productImage)
                        .placeholder(R.drawable.img_placeholder)
                        .override(width,height)
                        .diskCacheStrategy(CacheStrategy.ALL)
                        .error(R.drawable.img_placeholder)
                        .centerCrop()
                        .into(holder.mItemBinding.imageContainer.image)
                } catch (runtimeException: Exception) {
                    SharedHelpers.recordException(runtimeException)
                }
            } else {
                // If image is null or empty, use a placeholder image
                holder.mItemBinding.imageContainer.image.setImageResource(R.drawable.img_placeholder)
            }

            // Handle item click
            holder.mItemBinding.root.setOnClickListener(OnSingleClickListener.wrap(object : OnSingleClickListener() {
                override fun onSingleClick(v: View?) {
                    // The position is read again at tap time; getOrNull yields null when the
                    // holder has no position (-1) or the index is past the end, so the tap is
                    // ignored.
                    val item = productCampaignItems?.getOrNull(holder.bindingAdapterPosition) ?: return
                    onItemClick.invoke(item.productItemId, item.productItemUnitMappingId, item.productSlug)
                }
            }))
        }
    }
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ProductDetailSimilarViewHolder {
        val exp_binding = ProductHomeSimilarItemBinding.inflate(
            LayoutInflater.from(parent.context), parent, false)
        return ProductDetailSimilarViewHolder(exp_binding)
    }

    inner class ProductDetailSimilarViewHolder(var mItemBinding: ProductHomeSimilarItemBinding) :
        RecyclerView.ViewHolder(mItemBinding.root)

}
