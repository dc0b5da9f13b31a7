/*
 * Binds each cart line from a nullable list of ExpressListOfProductsItem into a
 * ProductCartItemBinding row. Each row shows the name, quantity, rating, a stock warning, a
 * discounted or plain price, an offer badge and a Glide-loaded image. Every user action leaves
 * through the one onItemClick callback as an adapter position plus a numeric action code, so the
 * owner decides what a tap means and updates the list. The adapter holds no state beyond the list
 * reference and the callback. Listeners are set again on every bind and read the position only
 * when tapped.
 */
package com.telvavia.phone.advice.productMall.adapters

import cache.CacheStrategy
import app.binding.ProductCartItemBinding
import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.instabug.bug.SharedHelpers
import com.telvavia.phone.advice.R
import com.telvavia.phone.advice.liveShow.utils.OnSingleClickListener
import com.telvavia.phone.advice.productMall.apiCalls.expressCartResponse.ExpressListOfProductsItem
import com.telvavia.phone.advice.utils.AdviceUtils

/**
 * onItemClick receives (adapter position, action code). A null list gives zero rows.
 */
class ProductExpressMallCartAdapter(
    private val mContext: Context,
    private var expressProductCartData: ArrayList<ExpressListOfProductsItem>?,
    private val onItemClick: (Int,Int) -> Unit,
) : RecyclerView.Adapter<ProductExpressMallCartAdapter.ProductMallSimilarViewHolder>() {

    inner class ProductMallSimilarViewHolder(var mItemBinding: ProductCartItemBinding) :
        RecyclerView.ViewHolder(mItemBinding.root)

    /**
     * Returning the position gives every row its own view type, so a recycled holder is reused
     * only for the same position. onCreateViewHolder ignores the type and always inflates the same
     * layout.
     */
    override fun getItemViewType(position: Int): Int {
        return position
    }

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    override fun getItemCount(): Int {
        return expressProductCartData?.size ?: 0
    }


    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: ProductMallSimilarViewHolder, position: Int) {
        // The item is read by bindingAdapterPosition rather than the position argument. A null
        // element skips every assignment and listener inside item?.let.
        val item = expressProductCartData?.get(holder.bindingAdapterPosition)
        item?.let { product ->

            holder.mItemBinding.productNameText.text = product.productName
            holder.mItemBinding.quantityText.text = product.quantity.toString()

            // The decrease button is dimmed at quantity 1 or below, which matches its click
            // handler: that handler sends action 2 only while quantity is above 1.
            if (product.quantity > 1) {
                holder.mItemBinding.decreaseButton.alpha = 1.0f

            } else {
                holder.mItemBinding.decreaseButton.alpha = 0.2f
            }
            // The rating shows only when it is non-null and positive. A null or 0.0 rating
            // collapses ratingText with GONE.
            product.productRating?.let { rating ->
                if (rating > 0) {
                    holder.mItemBinding.ratingText.text = AdviceUtils.formatAmount(rating, rating.toInt()).toString()
                    holder.mItemBinding.ratingText.visibility = View.VISIBLE
                } else {
                    holder.mItemBinding.ratingText.visibility = View.GONE
                }
            } ?: run {
                holder.mItemBinding.ratingText.visibility = View.GONE
            }

            // Only "INR" and "USD" are mapped. Any other code, including null, falls back to the
            // rupee sign.
            val currencySymbol = when (product.currency) {
                "INR" -> "₹"
                "USD" -> "$"
                else -> "₹"
            }
            // The warning appears only when the cart quantity exceeds the stock. For example,
            // stock 2 with quantity 3 shows "In Stock: 2", while stock equal to the quantity hides
            // it.
            if (product.productStockQuantity >= product.quantity) {
                holder.mItemBinding.stockText.visibility = View.GONE
            } else {
                holder.mItemBinding.stockText.visibility = View.VISIBLE
                holder.mItemBinding.stockText.text = "In Stock: ${product.productStockQuantity}"
            }
            val discountPercent: Double = product.discountPercent
            // A positive discount shows the discounted unit price as the main price, plus the
            // struck-through original and the percent badge. Zero or below shows only
            // amountPerUnit and hides both. Null price fields are formatted as 0.0.
            if (discountPercent > 0) {
                holder.mItemBinding.discountText.text =
                    AdviceUtils.formatAmount(product.discountPercent ?: 0.0, product.discountPercent?.toInt() ?: 0)
                        .toString() + "% \nOFF"
                holder.mItemBinding.priceText.text = "$currencySymbol${
                    AdviceUtils.formatAmount(
                        product.discountedAmountPerUnit ?: 0.0,
                        product.discountedAmountPerUnit?.toInt() ?: 0
                    )
                }"
                holder.mItemBinding.originalPriceText.text = "$currencySymbol${
                    AdviceUtils.formatAmount(
                        product.amountPerUnit ?: 0.0,
                        product.amountPerUnit?.toInt() ?: 0
                    )
                }"
                // The strike-through is added to the view's other paint flags.
                holder.mItemBinding.originalPriceText.paintFlags = holder.mItemBinding.originalPriceText.paintFlags or android.graphics.Paint.STRIKE_THRU_TEXT_FLAG
                holder.mItemBinding.originalPriceText.visibility = View.VISIBLE
                holder.mItemBinding.discountText.visibility = View.VISIBLE

            } else {
                holder.mItemBinding.priceText.text = "$currencySymbol${
                    AdviceUtils.formatAmount(
                        product.amountPerUnit ?: 0.0,
                        product.amountPerUnit?.toInt() ?: 0
                    )
                }"
                holder.mItemBinding.originalPriceText.visibility = View.GONE
                holder.mItemBinding.discountText.visibility = View.GONE
            }
            // INVISIBLE rather than GONE keeps the badge's space in the layout when there is no
            // offer name.
            if (product.offerName.isNullOrEmpty()) {
                holder.mItemBinding.offerBadge.visibility = View.INVISIBLE
            } else {
                holder.mItemBinding.offerNameText.text = product.offerName
                holder.mItemBinding.offerBadge.visibility = View.VISIBLE
            }

            // A null or empty URL sets the placeholder directly without starting a request.
            // Otherwise Glide loads the image at 120 by 120 pixels and shows the same placeholder
            // while loading and on error.
            product.productimage?.let { imageUrl ->
                if (imageUrl.isNotEmpty()) {
                    try {
                        // Glide.with on the image view ties the request to the lifecycle of that
                        // view's host. into() on a recycled view replaces any earlier request for
                        // it.
                        Glide.with(holder.mItemBinding.productImage)
                            .load(imageUrl)
                            .placeholder(R.drawable.item_placeholder_square)
                            .override(120, 120)
                            .diskCacheStrategy(CacheStrategy.ALL)
                            .error(R.drawable.item_placeholder_square)
                            .into(holder.mItemBinding.productImage)
                    } catch (ex: Exception) {
                        // A failure while starting the load goes to SharedHelpers.recordException instead of aborting the
                        // bind.
                        SharedHelpers.recordException(ex)
                    }
                } else {
                    holder.mItemBinding.productImage.setImageResource(R.drawable.item_placeholder_square)
                }
            } ?: run {
                holder.mItemBinding.productImage.setImageResource(R.drawable.item_placeholder_square)
            }
            // Action codes: 1 card, 2 decrease, 3 increase, 4 image, 5 root, 6 stock limit reached
            holder.mItemBinding.productCard.setOnClickListener(OnSingleClickListener.wrap(object: OnSingleClickListener(){
                override fun onSingleClick(v: View?){
                    onItemClick(holder.bindingAdapterPosition, 1)
                }
            }
            ))
            // The quantity checks read the item captured at bind time. The position passed out is
            // read at click time, so the callee gets the row's current adapter position.
            holder.mItemBinding.decreaseButton.setOnClickListener(OnSingleClickListener.wrap(object: OnSingleClickListener(){
                override fun onSingleClick(v: View?){
                    if(item.quantity>1){
                        onItemClick(holder.bindingAdapterPosition, 2)
                    }
                }
            }
            ))

            // Below the stock limit a tap sends 3; at or above it, the tap sends 6. For example,
            // quantity 5 with stock 5 sends 6, leaving the owner to handle the limit.
            holder.mItemBinding.increaseButton.setOnClickListener(OnSingleClickListener.wrap(object: OnSingleClickListener(){
                override fun onSingleClick(v: View?){
                    if(item.quantity < item.productStockQuantity){
                        onItemClick(holder.bindingAdapterPosition, 3)
                    }
                    else{
                        onItemClick(holder.bindingAdapterPosition, 6)
                    }
                }
            }
            ))

            holder.mItemBinding.productImage.setOnClickListener(OnSingleClickListener.wrap(object: OnSingleClickListener(){
                override fun onSingleClick(v: View?){
                    onItemClick(holder.bindingAdapterPosition, 4)
                }
            }
            ))

            // Both rootLayout and productCard carry listeners, with codes 5 and 1. Which one
            // receives a tap depends on how the layout nests them.
            holder.mItemBinding.rootLayout.setOnClickListener(OnSingleClickListener.wrap(object: OnSingleClickListener(){
                override fun onSingleClick(v: View?){
                    onItemClick(holder.bindingAdapterPosition, 5)
                }
            }
            ))

        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup, viewType: Int
    ): ProductMallSimilarViewHolder {
        // attachToParent is false because RecyclerView attaches the item view itself.
        val inflate =
            ProductCartItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ProductMallSimilarViewHolder(inflate)
    }
}
