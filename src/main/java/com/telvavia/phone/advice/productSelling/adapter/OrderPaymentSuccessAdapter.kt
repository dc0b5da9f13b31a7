/*
 * Renders each purchased product of an order as one row: name, add-on tag, optional quality and
 * time lines, quantity, a currency symbol with the formatted net amount, and a collapsible notes
 * section. The adapter keeps no expand state of its own. It reads isNotesOpen from each item when
 * binding, and it reports taps on the notes controls to ProductOrderHistoryListener with the row
 * position. Any change to what a row shows must therefore come through the item data and a rebind.
 */
package com.telvavia.phone.advice.productSelling.adapter

import app.binding.OrderPaymentSuccessItemBinding
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.telvavia.phone.advice.liveShow.utils.OnSingleClickListener
import com.telvavia.phone.advice.productSelling.apiCalls.remedyCart.ListOfProductsItem
import com.telvavia.phone.advice.productSelling.interfaces.ProductOrderHistoryListener
import com.telvavia.phone.advice.utils.AdviceUtils

class OrderPaymentSuccessAdapter(
    private val listOfProduct: List<ListOfProductsItem>,
    var listener: ProductOrderHistoryListener
) :
    RecyclerView.Adapter<OrderPaymentSuccessAdapter.OrderPaymentSuccessViewHolder>() {

    inner class OrderPaymentSuccessViewHolder(var binding: OrderPaymentSuccessItemBinding) :
        RecyclerView.ViewHolder(binding.root)

    override fun getItemCount(): Int {
        return listOfProduct.size
    }

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    /**
     * Each position reports its own view type, so RecyclerView only reuses a holder for the
     * position it was created for; item ids are likewise just the position.
     */
    override fun getItemViewType(position: Int): Int {
        return position
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OrderPaymentSuccessViewHolder {

        return OrderPaymentSuccessViewHolder(
            OrderPaymentSuccessItemBinding.inflate(
                LayoutInflater.from(
                    parent.context
                ), parent, false
            )
        )
    }

    override fun onBindViewHolder(
        holder: OrderPaymentSuccessViewHolder,
        position: Int
    ) {
        // Reads the item through bindingAdapterPosition rather than the position argument.
        val listProduct=listOfProduct[holder.bindingAdapterPosition]
        holder.binding.tvProductName.text = listProduct.productName
        // Both branches set visibility explicitly, so a state left by an earlier bind of this view
        // never carries over.
        if(listProduct.isAddOn) {
            holder.binding.tvAddOn.visibility = View.VISIBLE
        } else {
            holder.binding.tvAddOn.visibility=View.GONE
        }
        holder.binding.tvQuality.isSelected=true
        // A null or empty quality hides the label, its dot and its divider together as one group.
        if (listProduct.productQuality.isNullOrEmpty()) {
            holder.binding.tvQuality.visibility = View.GONE
            holder.binding.ivQualityDot.visibility = View.GONE
            holder.binding.qualityDivider.visibility = View.GONE
        } else {
            holder.binding.tvQuality.text = "Quality : ${listProduct.productQuality}"
            holder.binding.tvQuality.visibility = View.VISIBLE
            holder.binding.ivQualityDot.visibility = View.VISIBLE
            holder.binding.qualityDivider.visibility = View.VISIBLE
        }
        holder.binding.tvQuantity.text = "Quantity : ${listProduct.quantity}"
        // Time is shown only for positive energizingDays, e.g. 21 gives "Time : 21 Days"; zero or
        // a negative value hides the label, divider and dot.
        if (listProduct.energizingDays>0) {
            holder.binding.tvTime.text = "Time : ${listProduct.energizingDays} Days"
            holder.binding.tvTime.visibility = View.VISIBLE
            holder.binding.timeDivider.visibility = View.VISIBLE
            holder.binding.ivTimeDot.visibility = View.VISIBLE
        } else {
            holder.binding.tvTime.visibility = View.GONE
            holder.binding.timeDivider.visibility = View.GONE
            holder.binding.ivTimeDot.visibility = View.GONE
        }

        // A null currency is treated as INR and shows ₹; any other code, such as "USD" or "EUR",
        // falls to the else branch and shows "$".
        val currency = listProduct.currency?:"INR"

        val symbol = when (currency) {
            "INR" -> "₹"
            else -> "$"
        }
        holder.binding.tvCurrency.text=symbol
        // Passes both the net amount and its toInt truncation to AdviceUtils.formatAmount, then
        // displays the result's string form.
        holder.binding.tvAmount.text = AdviceUtils.formatAmount(
            listProduct.productNetAmount,
            listProduct.productNetAmount.toInt()
        ).toString()

        // The card's visibility depends only on whether notes text exists; isNotesOpen separately
        // controls the inner layout below.
        if(listProduct.astrologerNotes.isNullOrEmpty()) {
            holder.binding.notesCard.visibility=View.GONE
        } else {
            holder.binding.notesCard.visibility=View.VISIBLE
        }
        if (listProduct.isNotesOpen) {
            holder.binding.notesLayout.visibility = View.VISIBLE
            // Notes are stored as one string separated by "@;"; show them as a numbered list
            val items: List<String>? =
                listProduct.astrologerNotes?.split("@;")
            // Builds a numbered list, e.g. "a@;b" becomes "1. a\n2. b\n" before the trailing
            // newline is dropped.
            val sb = StringBuilder()
            if (items != null) {
                for (count in items.indices)
                    sb.append("${count + 1}. ${items[count]}\n")
            }
            // Drops the newline appended after the last note.
            sb.deleteCharAt(sb.length - 1)
            holder.binding.tvNotes.text = sb
        } else {
            holder.binding.notesLayout.visibility = View.GONE
        }

        // The notes text and the arrow send the same callback; the position is read at tap time,
        // so it reflects moves made since the bind.
        holder.binding?.tvViewNotes?.setOnClickListener(OnSingleClickListener.wrap(object :
            OnSingleClickListener() {
            override fun onSingleClick(v: View) {
                listener.onNotesClick(position = holder.bindingAdapterPosition)
            }
        }))

        holder.binding?.ivNotesArrow?.setOnClickListener(OnSingleClickListener.wrap(object :
            OnSingleClickListener() {
            override fun onSingleClick(v: View) {
                listener.onNotesClick(position = holder.bindingAdapterPosition)
            }
        }))
    }

}
