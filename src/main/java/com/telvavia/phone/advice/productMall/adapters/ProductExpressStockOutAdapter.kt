/*
 * Binds out-of-stock cart products from a nullable list into ShapeableBinding rows that show the
 * name, rating, unit price and a Glide-loaded image, with no quantity controls. Taps on the row,
 * the name view and the badge image go to onItemClick as the current adapter position plus codes
 * 1, 2 and 3, and the owner acts on them. The list reference and the callback are the only state.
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
import com.instabug.bug.SharedHelpers
import com.telvavia.phone.advice.R
import com.telvavia.phone.advice.liveShow.utils.OnSingleClickListener
import com.telvavia.phone.advice.productMall.apiCalls.expressCartResponse.ExpressListOfProductsItem
import com.telvavia.phone.advice.utils.AdviceUtils

internal class ProductExpressStockOutAdapter(
    private var context: Context,
    private var expressStockOut: ArrayList<ExpressListOfProductsItem>?,
    private val onItemClick: (Int, Int) -> Unit
) : RecyclerView.Adapter<ProductExpressStockOutAdapter.ProductStockOutViewHolder>() {

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: ProductStockOutViewHolder, position: Int) {

        // A null element skips every assignment and listener inside data?.let.
        val data = expressStockOut?.get(holder.bindingAdapterPosition)
        with(holder.mItemBinding) {
            data?.let {
                // The product name goes to subtitleText, while the price further down goes to
                // titleText.
                it.productName.let { subtitle ->
                    subtitleText.text = subtitle
                }
                // Format product rating
                it.productRating?.let { rating ->
                    if (rating > 0) {
                        // The rating is shown only when it is non-null and positive. Null or 0.0
                        // hides captionText.
                        captionText.text = AdviceUtils.formatAmount(rating, rating.toInt()).toString()
                        captionText.visibility = View.VISIBLE
                    } else {
                        captionText.visibility = View.GONE
                    }
                } ?: run {
                    captionText.visibility = View.GONE
                }
                // This uses the same mapping as the cart rows: "USD" gives "$", and "INR", any
                // other code or null gives "₹". The price always comes from amountPerUnit with
                // null treated as 0.0, and there is no discount handling.
                val currencySymbol = when (it.currency) {
                    "INR" -> "₹"
                    "USD" -> "$"
                    else -> "₹"
                }

                // Format prices
                titleText.text = "$currencySymbol${
                    AdviceUtils.formatAmount(it.amountPerUnit ?: 0.0, it.amountPerUnit?.toInt() ?: 0)
                }"
                it.productimage?.let { imageUrl ->
                    if (imageUrl.isNotEmpty()) {
                        try {
                            // Glide.with(context) ties the request to the adapter's Context rather
                            // than to the view. The placeholder, the 120 by 120 override,
                            // CacheStrategy.ALL and the error image match the cart adapter. A null
                            // or empty URL sets the placeholder without a request.
                            Glide.with(context)
                                .load(imageUrl)
                                .placeholder(R.drawable.item_placeholder_square)
                                .override(120, 120)
                                .diskCacheStrategy(CacheStrategy.ALL)
                                .error(R.drawable.item_placeholder_square)
                                .into(photoView)
                        } catch (ex: Exception) {
                            // A failure while starting the load goes to SharedHelpers.recordException instead of aborting
                            // the bind.
                            SharedHelpers.recordException(ex)
                        }
                    } else {
                        photoView.setImageResource(R.drawable.item_placeholder_square)
                    }
                } ?: run {
                    photoView.setImageResource(R.drawable.item_placeholder_square)
                }
                // Listeners are reassigned on every bind. Each one reads bindingAdapterPosition
                // when tapped, not when bound.
                holder.mItemBinding.rootLayout.setOnClickListener(OnSingleClickListener.wrap(
                    object : OnSingleClickListener() {
                        override fun onSingleClick(v: View?) {
                            onItemClick(holder.bindingAdapterPosition, 1)
                        }
                    }))
                holder.mItemBinding.nameText.setOnClickListener(OnSingleClickListener.wrap(
                    object : OnSingleClickListener() {
                        override fun onSingleClick(v: View?) {
                            onItemClick(holder.bindingAdapterPosition, 2)
                        }
                    }))
                holder.mItemBinding.badgeImage.setOnClickListener(OnSingleClickListener.wrap(
                    object : OnSingleClickListener() {
                        override fun onSingleClick(v: View?) {
                            onItemClick(holder.bindingAdapterPosition, 3)
                        }
                    }))


            }
        }

    }

    override fun getItemCount(): Int {
        return expressStockOut?.size ?: 0
    }

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    /**
     * One view type per position, so a holder is recycled only for the same position.
     */
    override fun getItemViewType(position: Int): Int {
        return position
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ProductStockOutViewHolder {
        val binding = ShapeableBinding.inflate(LayoutInflater.from(parent.context), parent)
        return ProductStockOutViewHolder(binding)
    }

    /**
     * The holder's item view is rootLayout, the same view that carries the action 1 listener.
     */
    inner class ProductStockOutViewHolder(var mItemBinding: ShapeableBinding) :
        RecyclerView.ViewHolder(mItemBinding.rootLayout)

}
