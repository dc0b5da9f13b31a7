/*
 * Binds a nullable list of product entries into RecyclerView cards, and a null list gives zero
 * items. Each card shows the product image through Glide, the quality, the batch ID, a discounted
 * price and a struck-through MRP with a currency symbol, the name and the rating. A tap on a card
 * is passed through OnSingleClickListener and sent to the ProductItemInterface as the holder's
 * adapter position, read when the tap happens.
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
import app.binding.ProductItemBinding

class OurProductAdapter(
    private val mContext: Context,
    private val listItem: ArrayList<ListItem>?,
    private var listener: ProductItemInterface
) : RecyclerView.Adapter<OurProductAdapter.OurProductViewHolder>() {

    inner class OurProductViewHolder(var mItemBinding: ProductItemBinding) : RecyclerView.ViewHolder(mItemBinding.root)

    override fun getItemCount(): Int = listItem?.size ?: 0

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OurProductViewHolder {
        val mItemBinding = ProductItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return OurProductViewHolder(mItemBinding)
    }

    override fun onBindViewHolder(holder: OurProductViewHolder, position: Int) {
        Glide.with(mContext).load(listItem?.get(position)?.imageUrl).error(R.drawable.image_not_preview).into(holder.mItemBinding.ivProduct)
        // "INR" in any letter case gives the rupee sign. Any other value, including a null
        // currency, gives a dollar sign, because a null receiver of equals compared with a
        // non-null string is false.
        val currency = if (listItem?.get(position)?.currency.equals("INR", true)){
            "\u20B9"
        }else{
            "$"
        }
        holder.mItemBinding.tvQuality.text = listItem?.get(position)?.qualityName
        holder.mItemBinding.tvProductId.text = "ID : " + listItem?.get(position)?.productBatchNumber
        // formatAmount gets the price both as a Double and as its truncated Int, so 499.9 is
        // passed as 499.9 and 499. A missing price is passed as 0.0 and 0.
        holder.mItemBinding.tvDiscountedPrice.text = currency + " " + com.telvavia.phone.advice.utils.AdviceUtils.formatAmount(listItem?.get(position)?.discountedPrice ?: 0.0, listItem?.get(position)?.discountedPrice?.toInt() ?: 0)
        holder.mItemBinding.tvMrp.text = "" + currency + " " + "" + com.telvavia.phone.advice.utils.AdviceUtils.formatAmount(listItem?.get(position)?.getaYMRPAmount() ?: 0.0, listItem?.get(position)?.getaYMRPAmount()?.toInt() ?: 0)

        // The MRP stays visible only when the discount percentage is above zero. A null percentage
        // counts as 0.0 and hides the MRP.
        if ((listItem?.get(position)?.getaYDiscountPercentage() ?: 0.0) > 0.0){
            holder.mItemBinding.tvMrp.visibility = View.VISIBLE
        }else{
            holder.mItemBinding.tvMrp.visibility = View.GONE
        }
        // The strike-through is OR-ed into the view's other paint flags.
        holder.mItemBinding.tvMrp.paintFlags = holder.mItemBinding.tvMrp.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
        holder.mItemBinding.tvProductName.text = listItem?.get(position)?.productName
        // Only a rating of exactly 0.0 hides the rating view, and every other value is shown as
        // text.
        if (listItem?.get(position)?.rating != 0.0){
            holder.mItemBinding.tvRating.text = "${listItem?.get(position)?.rating}"
            holder.mItemBinding.tvRating.visibility = View.VISIBLE
        }else{
            holder.mItemBinding.tvRating.visibility = View.GONE
        }
        // A new listener is set on each bind. bindingAdapterPosition is read at click time, so the
        // reported position follows any moves made after this bind.
        holder.mItemBinding.cardProduct.setOnClickListener(OnSingleClickListener.wrap(object : OnSingleClickListener() {
            override fun onSingleClick(v: View?) {
                listener.itemClick(holder.bindingAdapterPosition)
            }
        }))
    }
}
