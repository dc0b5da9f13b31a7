/*
 * Shows a nullable list of ListItem products as rows with image, prices, name and cart controls,
 * and reports row taps to a ProductItemInterface listener by position. onCreateViewHolder inflates
 * the row binding, then onBindViewHolder reads the item at the position for each field it needs
 * and sets icons, text and visibility from quantity, stock, discount and cart state. Every click
 * handler is wrapped with OnSingleClickListener.wrap and passes the holder's position at click
 * time. A null list gives zero rows.
 */
package com.telvavia.phone.advice.productSelling.adapter

import android.content.Context
import android.graphics.Paint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.telvavia.phone.advice.R
import com.telvavia.phone.advice.liveShow.utils.OnSingleClickListener
import com.telvavia.phone.advice.productSelling.apiCalls.ayMallProduct.ListItem
import com.telvavia.phone.advice.productSelling.interfaces.ProductItemInterface
import com.telvavia.phone.advice.utils.AdviceUtils
import databinding.ItemBoughtProductBinding
import java.util.ArrayList

class BoughtAdapter(
    private val mContext: Context, private val itemList: ArrayList<ListItem>?, private var listener: ProductItemInterface
) : RecyclerView.Adapter<BoughtAdapter.BoughtViewHolder>() {
    /**
     * A null list counts as zero rows, so no bind is ever asked for.
     */
    override fun getItemCount(): Int {
        return itemList?.size ?: 0
    }

    /**
     * The id is the position itself, so it follows the row's place in the list rather than the
     * item in it.
     */
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    /**
     * Each position is its own view type, so a holder is only reused for the same position it was
     * created for.
     */
    override fun getItemViewType(position: Int): Int {
        return position
    }

    /**
     * The row is inflated without being attached to the parent; the RecyclerView attaches it
     * itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BoughtViewHolder {
        val binding: ItemBoughtProductBinding =
            ItemBoughtProductBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return BoughtViewHolder(binding)
    }

    override fun onBindViewHolder(holder: BoughtViewHolder, position: Int) {
        val url: String? = itemList?.get(position)?.imageUrl
        // The placeholder drawable is shown in the image view while Glide loads the URL.
        Glide.with(mContext).load(url).placeholder(R.drawable.place_holder).into(holder.mItemBinding.ivProduct)
        val currency: String? = itemList?.get(position)?.currency

        // Kotlin's equals on a nullable String gives false for null, so a missing currency shows
        // "$"; "inr" or "INR" shows "₹".
        val currencySymbol = if (currency.equals("INR", ignoreCase = true)) {
            "₹"
        } else {
            "$"
        }
        val quantityCount = itemList?.get(position)?.productQuantity ?: 0
        // Minus is drawn filled only when more than one unit is held, e.g. 2 gives filled, while 1
        // or a missing quantity gives blurred.
        if (quantityCount > 1) {
            holder.mItemBinding.ivMinus.setImageResource(R.drawable.ic_minus_filled_square)
        } else {
            holder.mItemBinding.ivMinus.setImageResource(R.drawable.ic_minus_blur_square)
        }
        val quantityTotal = itemList?.get(position)?.productQuantity ?: 0
        val stockQuantity = itemList?.get(position)?.productStockQuantity ?: 0
        // Plus is drawn filled while quantity is below stock, e.g. 3 of 5 is filled and 5 of 5 is
        // blurred; with both missing, 0 < 0 fails and it is blurred.
        if (quantityTotal < stockQuantity) {
            holder.mItemBinding.ivPlus.setImageResource(R.drawable.ic_plus_filled_square)

        } else {
            holder.mItemBinding.ivPlus.setImageResource(R.drawable.ic_plus_blur_square)
        }
        holder.mItemBinding.tvCurrency.text = currencySymbol
        // Both formatAmount arguments come from the same field, once as a Double and once
        // converted to an Int; a missing value gives 0.0 and 0.
        var price = AdviceUtils.formatAmount(itemList?.get(position)?.discountedPrice?.toDouble() ?: 0.0,itemList?.get(position)?.discountedPrice?.toInt() ?: 0)
        var mrp = AdviceUtils.formatAmount(itemList?.get(position)?.getaYMRPAmount()?.toDouble() ?: 0.0,itemList?.get(position)?.getaYMRPAmount()?.toInt() ?: 0)

        holder.mItemBinding.tvPrice.text = price
        holder.mItemBinding.tvMrp.text = mrp

        // The strike-through is added to the view's other paint flags.
        holder.mItemBinding.tvMrp.paintFlags = holder.mItemBinding.tvMrp.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
        // The MRP text is always set, but it is shown only when the discount percentage is above
        // zero; a missing percentage counts as 0.0 and hides it.
        val discount = itemList?.get(position)?.getaYDiscountPercentage() ?: 0.0

        if (discount > 0) {
            holder.mItemBinding.tvMrp.visibility = View.VISIBLE
        } else {
            holder.mItemBinding.tvMrp.visibility = View.GONE
        }
        holder.mItemBinding.tvProductName.text = itemList?.get(position)?.productName

        val isItemAdded = itemList?.get(position)?.isAddedInCart ?: false

        // Cart state picks the controls: an added item shows the quantity stepper, any other shows
        // only the Add to cart button.
        if (isItemAdded) {
            holder.mItemBinding.tvAddToCart.visibility = View.GONE
            holder.mItemBinding.tvQuantity.text = "${itemList?.get(position)?.productQuantity}"
            holder.mItemBinding.ivMinus.visibility = View.VISIBLE
            holder.mItemBinding.ivPlus.visibility = View.VISIBLE
            holder.mItemBinding.tvQuantity.visibility = View.VISIBLE
        } else {
            holder.mItemBinding.tvAddToCart.visibility = View.VISIBLE
            holder.mItemBinding.ivMinus.visibility = View.GONE
            holder.mItemBinding.ivPlus.visibility = View.GONE
            holder.mItemBinding.tvQuantity.visibility = View.GONE
        }

        // Listeners are set again on every bind, replacing the earlier ones, and read
        // bindingAdapterPosition when tapped instead of the bound position.
        holder.mItemBinding.itemLayout.setOnClickListener(OnSingleClickListener.wrap(object : OnSingleClickListener() {
            override fun onSingleClick(v: View?) {
                listener.itemClick(holder.bindingAdapterPosition)
            }
        }))

        holder.mItemBinding.tvAddToCart.setOnClickListener(OnSingleClickListener.wrap(object : OnSingleClickListener() {
            override fun onSingleClick(v: View?) {
                listener.itemAddCartClick(holder.bindingAdapterPosition)
            }
        }))
        holder.mItemBinding.ivPlus.setOnClickListener(OnSingleClickListener.wrap(object : OnSingleClickListener() {
            override fun onSingleClick(v: View?) {
                listener.itemPlusClick(holder.bindingAdapterPosition)
            }
        }))
        holder.mItemBinding.ivMinus.setOnClickListener(OnSingleClickListener.wrap(object : OnSingleClickListener() {
            override fun onSingleClick(v: View?) {
                listener.itemMinusClick(holder.bindingAdapterPosition)
            }
        }))
        // Consumes clicks on the content layout without any action
        holder.mItemBinding.contentLayout.setOnClickListener(OnSingleClickListener.wrap(object : OnSingleClickListener() {
            override fun onSingleClick(v: View?) {
            }
        }))

    }

    /**
     * The holder keeps the binding so onBindViewHolder reaches the row's views directly.
     */
    inner class BoughtViewHolder(var mItemBinding: ItemBoughtProductBinding) :
        RecyclerView.ViewHolder(mItemBinding.root)
}
