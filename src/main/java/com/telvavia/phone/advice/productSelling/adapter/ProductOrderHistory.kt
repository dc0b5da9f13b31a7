/*
 * Binds a list of order-history items to order cards in a RecyclerView and forwards taps to a
 * ProductOrderHistoryInterface listener. onCreateViewHolder inflates the item layout, checks that
 * the required child views exist and wraps the ones it uses in a ProductOrderBinding.
 * onBindViewHolder then fills the texts, picks the currency sign, status colours and which action
 * cards are visible, and attaches single-click handlers. Each handler reports the holder's current
 * adapter position back to the listener.
 */
package com.telvavia.phone.advice.productSelling.adapter

import app.binding.ProductOrderBinding

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings

import com.google.android.material.card.MaterialCardView
import com.telvavia.phone.advice.R
import com.telvavia.phone.advice.liveShow.utils.OnSingleClickListener
import com.telvavia.phone.advice.productSelling.apiCalls.productHistory.ListItem
import com.telvavia.phone.advice.productSelling.interfaces.ProductOrderHistoryInterface
import com.telvavia.phone.advice.utils.AdviceUtils

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Locale

class ProductOrderHistory(
    private val context: Context,
    private var historyData: List<ListItem>,
    private var listener: ProductOrderHistoryInterface
) : RecyclerView.Adapter<ProductOrderHistory.ProductOrderViewHolder>() {
    /**
     * The holder keeps only the binding; every per-item value is written into its views in
     * onBindViewHolder.
     */
    inner class ProductOrderViewHolder(var binding: ProductOrderBinding) :
        RecyclerView.ViewHolder(binding.rootView)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ProductOrderViewHolder {
        val itemView = LayoutInflater.from(context).inflate(R.layout.product_order, parent, false)

        // Every listed view of the item layout is required; the first missing one is reported
        fun missingView(id: Int): Nothing =
            throw NullPointerException("Missing required view with ID: " + itemView.resources.getResourceName(id))

        /**
         * A missing view throws here, when the row is created, rather than later during a bind.
         */
        val guidelineCard = ViewBindings.findChildViewById<MaterialCardView>(itemView, 2131362229)
            ?: missingView(2131362229)
        val rateCard = ViewBindings.findChildViewById<MaterialCardView>(itemView, 2131362235)
            ?: missingView(2131362235)
        /**
         * The layout root is itself the order card; the cast throws ClassCastException if the root
         * is not a MaterialCardView.
         */
        val orderCard = itemView as MaterialCardView
        val orderActionCard = ViewBindings.findChildViewById<MaterialCardView>(itemView, 2131362253)
            ?: missingView(2131362253)
        val trackCard = ViewBindings.findChildViewById<MaterialCardView>(itemView, 2131362275)
            ?: missingView(2131362275)
        /**
         * The result is discarded: these lookups only enforce that the views exist, because the
         * ProductOrderBinding built below is not given them.
         */
        ViewBindings.findChildViewById<TextView>(itemView, 2131365753) ?: missingView(2131365753)
        ViewBindings.findChildViewById<TextView>(itemView, 2131365870) ?: missingView(2131365870)
        val productNameText = ViewBindings.findChildViewById<TextView>(itemView, 2131365900)
            ?: missingView(2131365900)
        val orderDateText = ViewBindings.findChildViewById<TextView>(itemView, 2131366009)
            ?: missingView(2131366009)
        val orderNumberText = ViewBindings.findChildViewById<TextView>(itemView, 2131366014)
            ?: missingView(2131366014)
        val orderStatusText = ViewBindings.findChildViewById<TextView>(itemView, 2131366017)
            ?: missingView(2131366017)
        val quantityText = ViewBindings.findChildViewById<TextView>(itemView, 2131366088)
            ?: missingView(2131366088)
        ViewBindings.findChildViewById<TextView>(itemView, 2131366089) ?: missingView(2131366089)
        ViewBindings.findChildViewById<TextView>(itemView, 2131366090) ?: missingView(2131366090)
        ViewBindings.findChildViewById<TextView>(itemView, 2131366099) ?: missingView(2131366099)
        val statusLabel = ViewBindings.findChildViewById<TextView>(itemView, 2131366236)
            ?: missingView(2131366236)
        val totalAmountText = ViewBindings.findChildViewById<TextView>(itemView, 2131366297)
            ?: missingView(2131366297)
        ViewBindings.findChildViewById<TextView>(itemView, 2131366298) ?: missingView(2131366298)
        ViewBindings.findChildViewById<TextView>(itemView, 2131366299) ?: missingView(2131366299)
        ViewBindings.findChildViewById<TextView>(itemView, 2131366310) ?: missingView(2131366310)
        val trackingNumberText = ViewBindings.findChildViewById<TextView>(itemView, 2131366311)
            ?: missingView(2131366311)
        ViewBindings.findChildViewById<TextView>(itemView, 2131366312) ?: missingView(2131366312)
        ViewBindings.findChildViewById<TextView>(itemView, 2131366313) ?: missingView(2131366313)

        /**
         * The root card is passed both as the binding root and as orderCard, so the colours and
         * click handler set on orderCard apply to the whole row.
         */
        return ProductOrderViewHolder(
            ProductOrderBinding(
                orderCard, guidelineCard, rateCard, orderCard,
                orderActionCard, trackCard, productNameText, orderDateText, orderNumberText,
                orderStatusText, quantityText, statusLabel, totalAmountText, trackingNumberText
            )
        )
    }

    override fun getItemCount(): Int {
        return historyData.size
    }

    /**
     * Each position reports its own view type, so the RecyclerView pools holders per position and
     * does not give one row's holder to another position.
     */
    override fun getItemViewType(position: Int): Int {
        return position
    }

    /**
     * Ids equal positions, so an item's id changes whenever its index in the list changes.
     */
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    override fun onBindViewHolder(holder: ProductOrderViewHolder, position: Int) {
        // bindingAdapterPosition is used here and in every click handler below, so the bound data
        // and the reported tap both refer to the holder's position in this adapter.
        val item = historyData[holder.bindingAdapterPosition]

        holder.binding.orderNumberText.text = "Order No. " + item.orderNumber
        val orderDateTime=item.orderDate

        // The input pattern has no zone or fraction. The output keeps only the date in
        // day-month-year order, localised by the device language. Because parse reads from the
        // start of the string, any text after the seconds is ignored.
        val inputFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.ENGLISH)
        val outputFormat = SimpleDateFormat(
            "dd-MM-yyyy",
            Locale.forLanguageTag(Locale.getDefault().language)
        )
        var formattedDateTime = ""

        try {
            val date = inputFormat.parse(orderDateTime)
            formattedDateTime = outputFormat.format(date)

        } catch (e: ParseException) {
            // A value that does not match the pattern is only logged, so the row still binds with
            // an empty date.
            e.printStackTrace()
        }

        holder.binding.orderDateText.text = formattedDateTime
        holder.binding.productNameText.text = item.productName
        holder.binding.trackingNumberText.text =  item.trackingNumber
        // Concatenating with an empty string turns the numeric quantity into text.
        holder.binding.quantityText.text = "" + item.quantity
        var currency = ""
        // A null currency counts as INR and shows ₹; every other code shows $.
        if ((item.currency ?: "INR") == "INR") {
            currency = "₹"
        } else {
            currency = "$"
        }
        // A null flag hides the track card.
        if (item.isDisplayTrackButton ?: false) {
            holder.binding.trackCard.visibility = View.VISIBLE
        } else {
            holder.binding.trackCard.visibility = View.GONE
        }

        // The amount is passed both as a Double, where null stays null, and truncated to Int with
        // null as 0. For example, 249.75 gives 249.75 and 249.
        holder.binding.totalAmountText.text =
            currency + " " + AdviceUtils.formatAmount(item.totalAmount?.toDouble(),  (item.totalAmount ?: 0.0 ).toInt() )
        holder.binding.orderStatusText.text = item.orderStatus

        // Only ids 4 and 5 set colours: each gives the card stroke, the status text and the label
        // one shared colour, plus a light card background. Any other id sets no colours here.
        when (item.orderStatusId) {
            4 -> {
                holder.binding.orderCard.setStrokeColor(
                    Color.parseColor("#ff669900")
                );
                holder.binding.orderCard.setCardBackgroundColor(Color.parseColor("#F8FFFA"))
                holder.binding.orderStatusText.setTextColor(Color.parseColor("#ff669900"))
                holder.binding.statusLabel.setBackgroundColor(Color.parseColor("#ff669900"))
            }

            5 -> {
                holder.binding.orderCard.setStrokeColor(
                    Color.parseColor("#D85455")
                );
                holder.binding.orderCard.setCardBackgroundColor(Color.parseColor("#FFF8F8"))
                holder.binding.statusLabel.setBackgroundColor(Color.parseColor("#D85455"))
                holder.binding.orderStatusText.setTextColor(Color.parseColor("#D85455"))
            }
        }

        setGuidelineVisibility(holder,item.notes)
        // The rate card shows only when the flag is true and the rating is at most zero. With the
        // flag true, a rating of 0 shows it and 3.5 hides it; a null or false flag hides it.
        if(item.isDisplayRatebutton ?: false){
            if(item.rating.toDouble() <= 0.0){
                holder.binding.rateCard.visibility = View.VISIBLE
            }
            else{
                holder.binding.rateCard.visibility = View.GONE
            }
        }else{
            holder.binding.rateCard.visibility = View.GONE
        }
        // Listeners are replaced on every bind. Each inner card reports an action code to
        // itemClick (1 order action, 2 track, 3 guideline, 4 rate), and the position is read when
        // the tap happens.
        holder.binding.orderActionCard.setOnClickListener(OnSingleClickListener.wrap(object : OnSingleClickListener() {
            override fun onSingleClick(v: View?) {
                listener.itemClick(holder.bindingAdapterPosition,1)
            }
        }))

        holder.binding.trackCard.setOnClickListener(OnSingleClickListener.wrap(object : OnSingleClickListener() {
            override fun onSingleClick(v: View?) {
                listener.itemClick(holder.bindingAdapterPosition,2)
            }
        }))

        holder.binding.guidelineCard.setOnClickListener(OnSingleClickListener.wrap(object : OnSingleClickListener() {
            override fun onSingleClick(v: View?) {
                listener.itemClick(holder.bindingAdapterPosition,3)
            }
        }))

        holder.binding.rateCard.setOnClickListener(OnSingleClickListener.wrap(object : OnSingleClickListener() {
            override fun onSingleClick(v: View?) {
                listener.itemClick(holder.bindingAdapterPosition,4)
            }
        }))

        // A tap on the card outside the inner clickable cards goes to itemClickDetails instead of
        // itemClick.
        holder.binding.orderCard.setOnClickListener(OnSingleClickListener.wrap(object : OnSingleClickListener() {
            override fun onSingleClick(v: View?) {
                listener.itemClickDetails(holder.bindingAdapterPosition)
            }
        }))
    }

    /**
     * Only null or empty notes hide the guideline card; notes made only of whitespace still show
     * it.
     */
    private fun setGuidelineVisibility(holder: ProductOrderViewHolder,notes:String?) {

        if (notes == null || notes.isEmpty()) {
            holder.binding.guidelineCard.visibility = View.GONE
        } else {
            holder.binding.guidelineCard.visibility = View.VISIBLE
        }
    }
}
