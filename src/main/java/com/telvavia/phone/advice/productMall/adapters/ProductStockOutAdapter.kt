/*
 * Binds out-of-stock products, given as ObjInStockItemsItem, into rows of a ShapeableBinding
 * layout showing name, rating, plain price and image. There is no discount, offer or cart-state
 * handling, so the price shown is always productPrice. Three tap targets report back through
 * onItemClick with the current adapter position. The codes are 1 for badgeImage, 2 for nameText
 * and 3 for the rest of the row, and what each code does is left to the callback's owner.
 */
package com.telvavia.phone.advice.productMall.adapters

import cache.CacheStrategy
import app.binding.ShapeableBinding

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.instabug.bug.InstabugReporter
import com.telvavia.phone.advice.R
import com.telvavia.phone.advice.liveShow.utils.OnSingleClickListener
import com.telvavia.phone.advice.productMall.apiCalls.ayWishList.ObjInStockItemsItem
import com.telvavia.phone.advice.utils.AdviceUtils

class ProductStockOutAdapter(
    var mContext: Context,
    private var wishList: List<ObjInStockItemsItem>?,
    private val onItemClick: (Int, Int) -> Unit
) :
    RecyclerView.Adapter<ProductStockOutAdapter.ProductStockOutViewHolder>() {

    inner class ProductStockOutViewHolder(var mItemBinding: ShapeableBinding) :
        RecyclerView.ViewHolder(mItemBinding.rootLayout)

    /**
     * A null list gives zero rows, so onBindViewHolder is never called.
     */
    override fun getItemCount(): Int {
        return wishList?.size ?: 0
    }

    /**
     * The id is the position itself, not anything taken from the item.
     */
    override fun getItemId(id: Int): Long {
        return id.toLong()
    }

    /**
     * Each position is its own view type, so a holder is only reused for the same position.
     */
    override fun getItemViewType(position: Int): Int {
        return position
    }


    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: ProductStockOutViewHolder, position: Int) {
        // The position comes from the holder. A null item leaves the row's views unchanged,
        // including any listeners set earlier.
        var item: ObjInStockItemsItem? = wishList?.get(holder.bindingAdapterPosition)
        if (item != null) {
            holder.mItemBinding.subtitleText.text = item.productName
            // A null, zero or negative rating hides the caption with INVISIBLE, keeping its space.
            // Otherwise formatAmount gets the rating and its truncation, for example (3.5, 3).
            if (item.productRating == null || item.productRating <= 0.0) {
                holder.mItemBinding.captionText.visibility = View.INVISIBLE
            } else {
                holder.mItemBinding.captionText.text = AdviceUtils.formatAmount(item.productRating ?: 0.0,
                    item.productRating?.toInt() ?: 0).toString()
                holder.mItemBinding.captionText.visibility = View.VISIBLE
            }
            // USD becomes "$"; every other code, including null, shows "₹".
            val currency = item.currency
            var currencySymbol = "₹"
            if (currency == "INR") {
                currencySymbol = "₹"
            } else if (currency == "USD") {
                currencySymbol = "$"
            }
            // A null price is passed to formatAmount as (0.0, 0).
            holder.mItemBinding.titleText.text =
                currencySymbol + AdviceUtils.formatAmount(item.productPrice ?: 0.0,
                    item.productPrice?.toInt() ?: 0)

            // A null or empty image URL uses ud_image directly. Otherwise Glide loads at 120x120
            // with ud_image as the placeholder and error image, and any exception raised while
            // starting the load goes to Instabug.
            if (item.productImage.isNullOrEmpty()) {
                holder.mItemBinding.photoView.setImageResource(R.drawable.ud_image)
            } else {
                try {
                    Glide.with(mContext)
                        .load(item.productImage)
                        .placeholder(R.drawable.ud_image)
                        .override(120, 120)
                        .diskCacheStrategy(CacheStrategy.ALL)
                        .error(R.drawable.ud_image)
                        .into(holder.mItemBinding.photoView)
                } catch (e: Exception) {
                    InstabugReporter.logException(e)
                }
            }
            // Listeners are set on every bind and look up bindingAdapterPosition at tap time, so
            // the callback gets the row's current position.
            holder.mItemBinding.badgeImage.setOnClickListener(OnSingleClickListener.wrap(object : OnSingleClickListener() {
                override fun onSingleClick(v: View) {
                    onItemClick(holder.bindingAdapterPosition, 1)
                }
            }))
            holder.mItemBinding.nameText.setOnClickListener(OnSingleClickListener.wrap(object : OnSingleClickListener() {
                override fun onSingleClick(v: View) {
                    onItemClick(holder.bindingAdapterPosition, 2)
                }
            }))
            holder.mItemBinding.rootLayout.setOnClickListener(OnSingleClickListener.wrap(object : OnSingleClickListener() {
                override fun onSingleClick(v: View) {
                    onItemClick(holder.bindingAdapterPosition, 3)
                }
            }))
        }
    }

    /**
     * The holder wraps the inflated ShapeableBinding; its rootLayout becomes the item view and the
     * row-wide click target.
     */
    override fun onCreateViewHolder(viewGroup: ViewGroup, i: Int): ProductStockOutViewHolder {
        val inflater = LayoutInflater.from(viewGroup.context)
        val binding = ShapeableBinding.inflate(inflater, viewGroup)
        return ProductStockOutViewHolder(binding)
    }


}
