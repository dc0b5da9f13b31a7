/*
 * Renders each product of an express order as a row with name, optional quality, quantity,
 * optional time in days, currency symbol and amount, plus an optional numbered notes panel.
 * onBindViewHolder takes the item at the holder's position and shows or hides each optional field
 * together with its divider and space. Taps on the notes label or icon call
 * ProductOrderHistoryListener.onNotesClick with the row position. isNotesOpen is only read here,
 * so the notes detail shows or hides only after the item's flag changes and the row is bound
 * again.
 */
package com.telvavia.phone.advice.productMall.adapters

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.telvavia.phone.advice.liveShow.utils.OnSingleClickListener
import com.telvavia.phone.advice.productMall.apiCalls.expressCartResponse.ExpressListOfProductsItem
import com.telvavia.phone.advice.productSelling.interfaces.ProductOrderHistoryListener
import com.telvavia.phone.advice.utils.AdviceUtils
import app.binding.OrderSuccessItemBinding

class OrderExpressPaymentSuccessAdapter(
    private val listOfProduct: List<ExpressListOfProductsItem>,
    var listener: ProductOrderHistoryListener
): RecyclerView.Adapter<OrderExpressPaymentSuccessAdapter.OrderExpressSuccessViewHolder>() {

    inner class OrderExpressSuccessViewHolder(var binding: OrderSuccessItemBinding) : RecyclerView.ViewHolder(binding.root)

    override fun getItemCount(): Int {
        return listOfProduct.size
    }

    /**
     * The id is the position itself, naming a list slot rather than a specific product.
     */
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    /**
     * Returning the position as view type gives every row its own type, so a holder is only reused
     * at its own position.
     */
    override fun getItemViewType(position: Int): Int {
        return position
    }

    /***
     * getting the item on position level  to implement the adapter list logic to show the data with required view
     */
    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: OrderExpressSuccessViewHolder, position: Int) {
        // Looks the item up by the holder's adapter position, which during a bind matches the
        // position argument.
        val listItem = listOfProduct[holder.bindingAdapterPosition]
        holder.binding.tvProductName.text = listItem.productName
        holder.binding.tvProductQuality.isSelected = true
        // Quality text, divider and space move together; setting all three in both branches clears
        // state left by an earlier bind.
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

        // Only a positive day count shows the time group; for 3 the text is "Time : 3 Days".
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

        // A null currency is treated as "INR" and shows the rupee sign; any other code shows "$".
        val productCurrency = if ((listItem.currency
                ?: "INR") == "INR"
        ) "₹" else "$"

        holder.binding.tvCurrency.text = productCurrency

        // Sends the net amount and its integer part, both 0 when absent; 99.5 gives the arguments
        // 99.5 and 99.
        holder.binding.tvAmount.text =
            AdviceUtils.formatAmount(
                listItem.productNetAmount ?: 0.0,
                listItem.productNetAmount?.toInt() ?: 0
            )
                .toString()
        // The notes row shows whenever notes exist; the detail panel below is controlled
        // separately by isNotesOpen.
        if(!listItem.astrologerNotes.isNullOrEmpty()){
            holder.binding.notesLayout.visibility = View.VISIBLE
        }else{
            holder.binding.notesLayout.visibility = View.GONE
        }

        if(listItem.isNotesOpen){
            holder.binding.notesDetailLayout.visibility = View.VISIBLE
            // Splits notes on "@;" and numbers them from 1, one per line, so "A@;B" becomes "1.
            // A\n2. B".
            val notes = listItem.astrologerNotes?.split("@;")
            val s = StringBuilder()
            var x = 0
            notes?.forEach { i ->
                x++
                s.append("$x. $i\n")
            }
            // Removes the newline left after the final note.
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
                    // The index is taken at tap time, so it reflects the row's current position.
                    listener.onNotesClick(holder.bindingAdapterPosition)
                }

            })
        )
        // The icon calls the same listener method with the same position as the label.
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
    ): OrderExpressSuccessViewHolder {
        // The row is inflated unattached; RecyclerView attaches it to the parent itself.
        return OrderExpressSuccessViewHolder(OrderSuccessItemBinding.inflate(LayoutInflater.from(parent.context),parent,false))
    }
}
