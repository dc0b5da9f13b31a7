/*
 * Fills each row of a wish-list RecyclerView from an ObjInStockItemsItem and turns taps into calls
 * of the onItemClick callback. onCreateViewHolder inflates one ProductMallWishListBinding per
 * holder. onBindViewHolder sets the name, rating, price with an optional discount, offer card and
 * image, and shows or hides views for each item. Nothing in the adapter changes the list, so what
 * a tap leads to is up to whoever supplied the callback.
 */
package com.telvavia.phone.advice.productMall.adapters

import cache.CacheStrategy
import binding.ProductMallWishListBinding

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Paint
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

/**
 * onItemClick receives the row's current adapter position and an action code: 1 for the remove
 * button, 2 for add to cart, and 3 for a tap anywhere else on the row.
 */
class ProductMallWishListAdapter(
    var mContext: Context,
    private var wishList: List<ObjInStockItemsItem>?,
    private val onItemClick: (Int, Int) -> Unit
) :
    RecyclerView.Adapter<ProductMallWishListAdapter.ProductMallWishListViewHolder>() {


    inner class ProductMallWishListViewHolder(var mItemBinding: ProductMallWishListBinding) :
        RecyclerView.ViewHolder(mItemBinding.rootLayout)

    /**
     * A null list counts as empty, so the RecyclerView shows no rows and never binds.
     */
    override fun getItemCount(): Int {
        return wishList?.size ?: 0
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, i: Int): ProductMallWishListViewHolder {
        val inflater = LayoutInflater.from(viewGroup.context)
        val itemBinding = ProductMallWishListBinding.inflate(inflater, viewGroup, false)
        return ProductMallWishListViewHolder(itemBinding)
    }

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: ProductMallWishListViewHolder, position: Int) {
        // The position is read from the holder, not the parameter. A null element skips the whole
        // bind and leaves the holder's views as they were.
        var item: ObjInStockItemsItem? = wishList?.get(holder.bindingAdapterPosition)
        if (item != null) {

            holder.mItemBinding.productNameText.text = item.productName

            // A rating of zero or below counts as no rating. INVISIBLE keeps the rating's space in
            // the layout, so neighbouring views don't shift.
            if (item.productRating == null || item.productRating <= 0) {
                holder.mItemBinding.ratingText.visibility = View.INVISIBLE
            } else {
                // formatAmount gets the rating and its truncated Int, so 4.7 is passed as (4.7,
                // 4).
                holder.mItemBinding.ratingText.text = AdviceUtils.formatAmount(item.productRating ?: 0.0,
                    item.productRating?.toInt() ?: 0).toString()
                holder.mItemBinding.ratingText.visibility = View.VISIBLE
            }


            // Items already in the cart lose the add button from the layout entirely, so code 2
            // can only come from items not yet in the cart.
            if (item.alreadyAddedInCart) {
                holder.mItemBinding.addToCartButton.visibility = View.GONE
            } else {
                holder.mItemBinding.addToCartButton.visibility = View.VISIBLE
            }

            // Only USD maps to "$". INR, null and any other code, such as "EUR", fall back to "₹".
            val currency = item.currency
            var currencySymbol = "₹"
            if (currency == "INR") {
                currencySymbol = "₹"
            } else if (currency == "USD") {
                currencySymbol = "$"
            }

            // With a discount, the label shows the formatted percentage with "OFF" on a second
            // line. The discounted price goes in the main price view, and the list price is shown
            // struck through beside it.
            if (item.discountPercentage > 0) {
                holder.mItemBinding.discountText.text = AdviceUtils.formatAmount(item.discountPercentage ?: 0.0,
                    item.discountPercentage?.toInt() ?: 0).toString() + "% \nOFF"

                holder.mItemBinding.discountedPriceText.text =
                    currencySymbol + AdviceUtils.formatAmount(item.productDiscountedPrice ?: 0.0,
                        item.productDiscountedPrice?.toInt() ?: 0)
                holder.mItemBinding.originalPriceText.text =
                    currencySymbol + AdviceUtils.formatAmount(item.productPrice ?: 0.0,
                        item.productPrice?.toInt() ?: 0)
                // The strike-through is added to the view's other paint flags. The no-discount
                // branch hides this view rather than clearing the flag.
                holder.mItemBinding.originalPriceText.setPaintFlags(holder.mItemBinding.originalPriceText.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG)
                holder.mItemBinding.originalPriceText.visibility = View.VISIBLE
                holder.mItemBinding.discountText.visibility = View.VISIBLE
            } else {
                // Without a discount, the full productPrice goes into the discounted-price view.
                // The original-price and percentage views are removed from the layout.
                holder.mItemBinding.discountedPriceText.text =
                    currencySymbol + AdviceUtils.formatAmount(item.productPrice ?: 0.0,
                        item.productPrice?.toInt() ?: 0)
                holder.mItemBinding.originalPriceText.visibility = View.GONE
                holder.mItemBinding.discountText.visibility = View.GONE
            }

            // A null or empty offer name hides the offer card but keeps its space.
            if (item.offerName == null || item.offerName.isEmpty()) {
                holder.mItemBinding.offerCard.visibility = View.INVISIBLE
            } else {
                holder.mItemBinding.offerText.text = item.offerName
                holder.mItemBinding.offerCard.visibility = View.VISIBLE
            }

            // With no image URL, the bundled ud_image drawable is shown and no Glide request
            // starts.
            if (item.productImage == null || item.productImage.isEmpty()) {
                holder.mItemBinding.productImage.setImageResource(R.drawable.ud_image)
            } else {
                // Glide shows ud_image while loading and on failure, requests a 120x120 size and
                // caches on disk. An exception thrown while building the request is logged to
                // Instabug instead of ending the bind.
                try {
                    Glide.with(mContext)
                        .load(item.productImage)
                        .placeholder(R.drawable.ud_image)
                        .override(120, 120)
                        .diskCacheStrategy(CacheStrategy.ALL)
                        .error(R.drawable.ud_image)
                        .into(holder.mItemBinding.productImage)
                } catch (e: Exception) {
                    InstabugReporter.logException(e)
                }
            }
            // Listeners are replaced on each bind. They read bindingAdapterPosition when tapped,
            // not when bound, so a row that has moved reports its new position.
            holder.mItemBinding.removeButton.setOnClickListener(OnSingleClickListener.wrap(object :
                OnSingleClickListener() {
                override fun onSingleClick(v: View) {
                    onItemClick(holder.bindingAdapterPosition, 1)
                }
            }))
            holder.mItemBinding.addToCartButton.setOnClickListener(OnSingleClickListener.wrap(object :
                OnSingleClickListener() {
                override fun onSingleClick(v: View) {
                    onItemClick(holder.bindingAdapterPosition, 2)
                }
            }))
            holder.mItemBinding.rootLayout.setOnClickListener(OnSingleClickListener.wrap(object :
                OnSingleClickListener() {
                override fun onSingleClick(v: View) {
                    onItemClick(holder.bindingAdapterPosition, 3)
                }
            }))
        }
    }


    /**
     * Returning the position makes every row its own view type, so RecyclerView only reuses a
     * holder for a row at the same position.
     */
    override fun getItemViewType(position: Int): Int {
        return position
    }

    /**
     * The id is simply the position passed in, so it follows the row's place in the list rather
     * than the item.
     */
    override fun getItemId(id: Int): Long {
        return id.toLong()
    }
}
