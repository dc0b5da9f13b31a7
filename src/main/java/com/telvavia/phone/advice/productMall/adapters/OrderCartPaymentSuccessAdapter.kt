/*
 * Shows each purchased product as a row with name, optional quality, quantity, optional time in
 * days, currency symbol and amount, plus an optional numbered notes panel. onBindViewHolder reads
 * the item at the holder's position. It shows or hides each optional field together with its
 * divider and space, so a hidden field takes its spacing with it. Taps on the notes label or icon
 * go to ProductOrderHistoryListener.onNotesClick with the row position. This adapter only reads
 * isNotesOpen, so the panel changes only when the item's flag changes and the row is bound again.
 */
package com.telvavia.phone.advice.productMall.adapters

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.telvavia.phone.advice.liveShow.utils.OnSingleClickListener
import com.telvavia.phone.advice.productMall.apiCalls.produtMallCartData.ListOfProductsItem
import com.telvavia.phone.advice.productSelling.interfaces.ProductOrderHistoryListener
import com.telvavia.phone.advice.utils.AdviceUtils
import app.binding.OrderSuccessItemBinding

class OrderCartPaymentSuccessAdapter(
    private val listOfProduct: List<ListOfProductsItem>,
    var listener: ProductOrderHistoryListener
): RecyclerView.Adapter<OrderCartPaymentSuccessAdapter.OrderCartSuccessViewHolder>() {

    inner class OrderCartSuccessViewHolder(var binding: OrderSuccessItemBinding) : RecyclerView.ViewHolder(binding.root)

    override fun getItemCount(): Int {
        return listOfProduct.size
    }

    /**
     * The item id equals the position, so it identifies a slot in the list, not a product.
     */
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    /**
     * A distinct view type per position means a holder is only reused at the position it was made
     * for.
     */
    override fun getItemViewType(position: Int): Int {
        return position
    }

    /***
     * getting the item on position level  to implement the adapter list logic to show the data with required view
     */
    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: OrderCartSuccessViewHolder, position: Int) {
        val listItem = listOfProduct[holder.bindingAdapterPosition]

        holder.binding.tvProductName.text = listItem.productName
        // Marks the quality view as selected on every bind, whether or not it is shown.
        holder.binding.tvProductQuality.isSelected = true
        // Quality, its divider and its space are shown or hidden as one group; both branches set
        // all three so a rebound row keeps no earlier state.
        if(!listItem.productQuality.isNullOrEmpty()){
            holder.binding.tvProductQuality.text = "Quality : "+listItem.productQuality
            holder.binding.tvProductQuality.visibility = View.VISIBLE
            holder.binding.qualityDivider.visibility = View.VISIBLE
            holder.binding.qualitySpace.visibility = View.VISIBLE
        }else{
            holder.binding.tvProductQuality.visibility = View.GONE
            holder.binding.qualityDivider.visibility = View.GONE
            holder.binding.qualitySpace.visibility = View.GONE
        }
        holder.binding.tvQuantity.text = "Quantity : "+listItem.quantity

        // A day count of zero or less hides the time group; 7 gives "Time : 7 Days".
        if(listItem.energizingDays > 0){
            holder.binding.tvTime.text = "Time : "+listItem.energizingDays + " Days"
            holder.binding.tvTime.visibility = View.VISIBLE
            holder.binding.timeSpace.visibility = View.VISIBLE
            holder.binding.timeDivider.visibility = View.VISIBLE
        }else{
            holder.binding.tvTime.visibility = View.GONE
            holder.binding.timeSpace.visibility = View.GONE
            holder.binding.timeDivider.visibility = View.GONE

        }

        // A missing currency counts as "INR" and gets the rupee sign; every other code, not only
        // USD, shows "$".
        val productCurrency = if ((listItem.currency
                ?: "INR") == "INR"
        ) "₹" else "$"

        holder.binding.tvCurrency.text = productCurrency

        // Passes the net amount and its truncated integer part, both 0 when the amount is null;
        // for 149.99 the arguments are 149.99 and 149.
        holder.binding.tvAmount.text =
            AdviceUtils.formatAmount(
                listItem.productNetAmount ?: 0.0,
                listItem.productNetAmount?.toInt() ?: 0
            )
                .toString()

        // The notes row appears whenever notes text exists; whether its detail shows is decided
        // separately by isNotesOpen.
        if(!listItem.astrologerNotes.isNullOrEmpty()){
            holder.binding.notesLayout.visibility = View.VISIBLE
        }else{
            holder.binding.notesLayout.visibility = View.GONE
        }

        if(listItem.isNotesOpen){
            holder.binding.notesDetailLayout.visibility = View.VISIBLE
            // Notes are split on "@;" and numbered from 1, one per line: "Chant daily@;Wear on
            // Monday" becomes "1. Chant daily\n2. Wear on Monday".
            val notes = listItem.astrologerNotes?.split("@;")
            val s = StringBuilder()
            var x = 0
            notes?.forEach { i ->
                x++
                s.append("$x. $i\n")
            }
            // Drops the newline appended after the last note.
            s.deleteCharAt(s.length - 1)
            holder.binding.tvNotesDetail.text = s
        }else{
            holder.binding.notesDetailLayout.visibility = View.GONE
        }

        //click events
        holder.binding.notesLabel.setOnClickListener(
            OnSingleClickListener.wrap(object :
                OnSingleClickListener() {
                override fun onSingleClick(view: android.view.View) {
                    // The position is read at tap time, so the listener gets the row's current
                    // index.
                    listener.onNotesClick(holder.bindingAdapterPosition)
                }

            })
        )
        // The icon sends the same position to the same callback as the label.
        holder.binding.notesIcon.setOnClickListener(
            OnSingleClickListener.wrap(object :
                OnSingleClickListener() {
                override fun onSingleClick(view: android.view.View) {
                    listener.onNotesClick(holder.bindingAdapterPosition)
                }

            })
        )
    }

    /***
     * to inflate the binding with the order Success child xml
     */
    @SuppressLint("ClickableViewAccessibility")
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): OrderCartSuccessViewHolder {
        // Inflates without attaching to the parent; RecyclerView adds the row itself.
        return OrderCartSuccessViewHolder(OrderSuccessItemBinding.inflate(LayoutInflater.from(parent.context),parent,false))
    }
}
