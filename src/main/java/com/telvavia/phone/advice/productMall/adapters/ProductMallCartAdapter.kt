/*
 * Renders each cart entry as a row with name, quantity, rating, price, stock note, offer and
 * image, and reports user actions to the owning screen through one callback. onCreateViewHolder
 * inflates the row binding. onBindViewHolder reads the entry at the holder's adapter position from
 * the nullable list, fills every view and attaches click listeners. Each listener passes the
 * holder's current position and an action code to onItemClick, and the caller decides how to
 * change the list and when to rebind. A null list yields zero rows.
 */
package com.telvavia.phone.advice.productMall.adapters

import cache.CacheStrategy
import app.binding.ProductCartItemBinding
import android.content.Context
import android.graphics.Paint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.telvavia.phone.advice.R
import com.telvavia.phone.advice.liveShow.utils.OnSingleClickListener
import com.telvavia.phone.advice.productMall.apiCalls.produtMallCartData.ListOfProductsItem
import com.telvavia.phone.advice.utils.AdviceUtils
import kotlin.Unit

/**
 * onItemClick receives (position, action code): 1 remove, 2 decrease, 3 increase within stock, 6
 * increase at or above stock, 4 image tapped, 5 row tapped.
 */
class ProductMallCartAdapter(
    private val mContext: Context,
    private var productCartData: ArrayList<ListOfProductsItem>?,
    val onItemClick: (Int, Int) -> Unit,
) :
    RecyclerView.Adapter<ProductMallCartAdapter.ProductMallSimilarViewHolder>() {

    inner class ProductMallSimilarViewHolder(var mItemBinding: ProductCartItemBinding) :
        RecyclerView.ViewHolder(mItemBinding.root) {

    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ProductMallSimilarViewHolder {
        val itemBinding = ProductCartItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ProductMallSimilarViewHolder(itemBinding)
    }


    override fun onBindViewHolder(holder: ProductMallSimilarViewHolder, position: Int) {
        // Reads by bindingAdapterPosition rather than the position argument; a null list or null
        // entry skips the whole block and leaves the previously bound content in place.
        val item = productCartData?.get(holder.bindingAdapterPosition)
        item?.let { itemData ->
            holder.mItemBinding.productNameText.text = itemData.productName
            holder.mItemBinding.quantityText.text = itemData.quantity.toString()
            // The decrease button is dimmed at quantity 1 or below, matching its listener, which
            // ignores taps at that level; for example, quantity 1 gives alpha 0.2.
            if (itemData.quantity > 1){
                holder.mItemBinding.decreaseButton.alpha = 1f
            }else{
                holder.mItemBinding.decreaseButton.alpha = 0.2f
            }
            // The rating is shown only when it is present and positive; null or 0.0 hides it.
            if (itemData.productRating != null) {
                if (itemData.productRating > 0.0) {
                    holder.mItemBinding.ratingText.text =
                        AdviceUtils.formatAmount(itemData.productRating ?: 0.0, itemData.productRating?.toInt() ?: 0).toString()
                    holder.mItemBinding.ratingText.visibility = View.VISIBLE
                } else {
                    holder.mItemBinding.ratingText.visibility = View.GONE
                }
            } else {
                holder.mItemBinding.ratingText.visibility = View.GONE
            }

            // Only USD maps to a dollar sign; INR and any other or null code show the rupee sign.
            val currencySymbol = when (itemData.currency) {
                "INR" -> "₹"
                "USD" -> "$"
                else -> "₹"
            }

            // The stock note appears only when the cart quantity exceeds stock; for example,
            // quantity 5 with stock 3 shows "In Stock: 3".
            if (itemData.productStockQuantity >= itemData.quantity){
                holder.mItemBinding.stockText.visibility = View.GONE
            }else{
                holder.mItemBinding.stockText.visibility = View.VISIBLE
                holder.mItemBinding.stockText.text = "In Stock: ${itemData.productStockQuantity}"
            }

            // With a positive discount, the discounted unit price becomes the main price and the
            // full unit price is struck through beside a percent badge; otherwise only the full
            // unit price shows and the badge and original price are hidden.
            if (itemData.discountPercent > 0.0) {
            holder.mItemBinding.discountText.text = "${AdviceUtils.formatAmount(
                    itemData.discountPercent ?: 0.0,
                    itemData.discountPercent?.toInt() ?: 0
                )}% \nOFF"
                holder.mItemBinding.priceText.text = "$currencySymbol" +
                        AdviceUtils.formatAmount(
                            itemData.discountedAmountPerUnit ?: 0.0,
                            itemData.discountedAmountPerUnit?.toInt() ?: 0
                        )
                holder.mItemBinding.originalPriceText.text = "$currencySymbol" + AdviceUtils.formatAmount(
                    itemData.amountPerUnit ?: 0.0,
                    itemData.amountPerUnit?.toInt() ?: 0
                )
                holder.mItemBinding.originalPriceText.paintFlags = holder.mItemBinding.originalPriceText.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
                holder.mItemBinding.originalPriceText.visibility = View.VISIBLE
                holder.mItemBinding.discountText.visibility = View.VISIBLE
            } else {
                holder.mItemBinding.priceText.text = "$currencySymbol" +
                        AdviceUtils.formatAmount(
                            itemData.amountPerUnit ?: 0.0,
                            itemData.amountPerUnit?.toInt() ?: 0
                        )
                holder.mItemBinding.originalPriceText.visibility = View.GONE
                holder.mItemBinding.discountText.visibility = View.GONE
            }

            if (!itemData.offerName.isNullOrEmpty()) {
                holder.mItemBinding.offerNameText.text = itemData.offerName
                holder.mItemBinding.offerLayout.visibility = View.VISIBLE
            } else {
                // INVISIBLE rather than GONE keeps the offer area's space in the layout when there
                // is no offer.
                holder.mItemBinding.offerLayout.visibility = View.INVISIBLE
            }

            if (!itemData.productImage.isNullOrEmpty()) {
                // Loads at 120x120 with the same drawable as placeholder and error image; an
                // exception thrown while building the request is reported and not rethrown.
                try {
                    Glide.with(mContext)
                        .load(itemData.productImage)
                        .placeholder(R.drawable.circular_bottom_image)
                        .override(120, 120)
                        .diskCacheStrategy(CacheStrategy.DEFAULT)
                        .error(R.drawable.circular_bottom_image)
                        .into(holder.mItemBinding.productImage)
                } catch (e: Exception) {
                    com.instabug.bug.SharedHelpers.recordException(e)
                }
            } else {
                holder.mItemBinding.productImage.setImageResource(R.drawable.circular_bottom_image)
            }

            // Listeners are created anew on each bind and read bindingAdapterPosition at click
            // time, so a tap reports the row's current position even after entries shift.
            holder.mItemBinding.removeButton.setOnClickListener(OnSingleClickListener.wrap(object : OnSingleClickListener() {
                override fun onSingleClick(v: View?) {
                    onItemClick.invoke(holder.bindingAdapterPosition,1)
                }
            }))
            holder.mItemBinding.decreaseButton.setOnClickListener(OnSingleClickListener.wrap(object : OnSingleClickListener() {
                override fun onSingleClick(v: View?) {
                    // itemData is the entry captured at bind time, so this check and the stock
                    // check below hold only if the row is rebound after its quantity changes.
                    if (itemData.quantity > 1) {
                        onItemClick.invoke(holder.bindingAdapterPosition,2)
                    }
                }
            }))

            holder.mItemBinding.increaseButton.setOnClickListener(OnSingleClickListener.wrap(object : OnSingleClickListener() {
                override fun onSingleClick(v: View?) {
                    // At the stock limit the tap still reaches the caller, as code 6 instead of 3;
                    // for example, quantity 3 with stock 3 sends 6.
                    if (itemData.quantity < itemData.productStockQuantity) {
                        onItemClick.invoke(holder.bindingAdapterPosition,3)
                    }else{
                        onItemClick.invoke(holder.bindingAdapterPosition,6)
                    }
                }
            }))

            holder.mItemBinding.productImage.setOnClickListener(OnSingleClickListener.wrap(object : OnSingleClickListener() {
                override fun onSingleClick(v: View?) {
                    onItemClick.invoke(holder.bindingAdapterPosition,4)
                }
            }))
            holder.mItemBinding.root.setOnClickListener(OnSingleClickListener.wrap(object : OnSingleClickListener() {
                override fun onSingleClick(v: View?) {
                    onItemClick.invoke(holder.bindingAdapterPosition,5)
                }
            }))

        }
    }


    override fun getItemCount(): Int {
        return productCartData?.size ?: 0
    }

    /**
     * Ids equal positions, so an entry's id changes when entries before it are removed.
     */
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    /**
     * Returning the position makes every row its own view type, so a holder is reused only for the
     * same position.
     */
    override fun getItemViewType(position: Int): Int {
        return position
    }
}
