/*
 * Shows a list of virtual gifts, each with a Glide-loaded image, a name and a price, and tracks
 * one selected row. A tap moves the selection, redraws the old and new rows and passes the gift to
 * clickListener. Taps that come within 300 ms of the previous one on the same holder are dropped.
 * The host reads the choice with getSelectedItem and reports whether the balance covers it through
 * changeBalanceStatus, and only the selected row shows that flag in its check boxes. addAll
 * replaces the whole list and clears the selection.
 */
package com.telvavia.phone.advice.liveShow.adapter

import cache.CacheStrategy
import app.binding.GiftItemBinding
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.telvavia.phone.advice.R
import com.telvavia.phone.advice.liveShow.model.VirtualGift

class GiftingAdapter(private val giftList:ArrayList<VirtualGift>,val clickListener:(giftItem:VirtualGift)->Unit) :
    RecyclerView.Adapter<GiftingAdapter.GiftingViewHolder>() {

    /**
     * -1 means no gift is selected; any other value indexes giftList.
     */
    private var selectedPosition:Int=-1
    /**
     * This is one flag shared by all rows, but it is read only when the selected row is bound.
     * addAll does not reset it.
     */
    private var isAvailableBalance=true

    fun getAvailableBalance():Boolean{
        return isAvailableBalance
    }

    /**
     * The selection is cleared before notifying, so rows bound from the new data take the
     * unselected branch. Removal is reported with the old size and insertion with the new size.
     */
    fun addAll(newGiftList: ArrayList<VirtualGift>) {
        val size: Int = giftList.size
        selectedPosition=-1
        giftList.clear()
        notifyItemRangeRemoved(0, size)
        giftList.addAll(newGiftList)
        notifyItemRangeInserted(0, newGiftList.size)
    }

    fun getSelectedItem(): VirtualGift? {
        return if (selectedPosition == -1) null else giftList[selectedPosition]
    }
    /**
     * The call is ignored while nothing is selected, so the flag keeps its previous value until a
     * gift has been tapped.
     */
    fun changeBalanceStatus(isAvailableBalance:Boolean){
        if(selectedPosition!=-1) {
            this.isAvailableBalance=isAvailableBalance
            notifyItemChanged(selectedPosition)
        }
    }

    inner class GiftingViewHolder(private val layoutGiftItemBinding: GiftItemBinding):RecyclerView.ViewHolder(layoutGiftItemBinding.rootLayout) {
        /**
         * The clock starts when the holder is created, so a tap within 300 ms of creation is also
         * dropped.
         */
        private var mLastClickTime = System.currentTimeMillis()
        private val CLICK_TIME_INTERVAL: Long = 300

        init {
            layoutGiftItemBinding.rootLayout.setOnClickListener{
                val now = System.currentTimeMillis()
                if (now - mLastClickTime < CLICK_TIME_INTERVAL) {
                    return@setOnClickListener
                }
                mLastClickTime = now
                try {
                    // Tapping the row that is already selected does nothing, so clickListener
                    // fires only when the selection actually changes.
                    if (selectedPosition != bindingAdapterPosition) {
                        // The old index is kept so that its row can be redrawn without the
                        // selection mark.
                        val itemCopy: Int = selectedPosition
                        selectedPosition = bindingAdapterPosition
                        if (itemCopy != -1) {
                            notifyItemChanged(itemCopy)
                        }
                        notifyItemChanged(selectedPosition)
                        clickListener(giftList[bindingAdapterPosition])
                    }
                }catch (e: IndexOutOfBoundsException){
                    // The clicked position is no longer in the list
                }
            }
        }

        fun bind(virtualGift: VirtualGift){
            Glide.with(layoutGiftItemBinding.rootLayout.context).load(virtualGift.giftImage).diskCacheStrategy(
                CacheStrategy.DEFAULT).into(layoutGiftItemBinding.giftImage)
            layoutGiftItemBinding.nameText.text=virtualGift.name
            var currency = "\u20B9"

            // Any non-blank currency other than INR, compared after trimming and ignoring case,
            // shows "$". Null, empty or "inr" keeps the rupee sign.
            if (!TextUtils.isEmpty(virtualGift.currency) && !virtualGift.currency.toString().trim().toString().equals("INR", true)) {
                currency = "$"
            }
            // When the amount is null, the price text and its color are not set at all.
            if(virtualGift.amount!=null){
                if(virtualGift.amount.toDouble()>0){
                    layoutGiftItemBinding.priceText.setTextColor(ContextCompat.getColor(layoutGiftItemBinding.rootLayout.context,R.color.colorPrimary))
                    // Whole values drop their decimals and others keep two places. For example,
                    // 50.0 gives "50" and 12.5 gives "12.50", so the row shows "₹ 50" or "$
                    // 12.50".
                    val valueAmount = if (virtualGift.amount.toDouble() % 1.0 == 0.0) {
                        virtualGift.amount.toDouble().toInt().toString()
                    } else {
                        "%.2f".format(virtualGift.amount.toDouble())
                    }
                    layoutGiftItemBinding.priceText.text= String.format("%1\$s %2\$s", currency, valueAmount)
                }else{
                    // An amount of zero or below shows the free string in color_008000 instead of
                    // a price.
                    layoutGiftItemBinding.priceText.text=ContextCompat.getString(layoutGiftItemBinding.rootLayout.context,R.string.free)
                    layoutGiftItemBinding.priceText.setTextColor(ContextCompat.getColor(layoutGiftItemBinding.rootLayout.context,R.color.color_008000))
                }
            }

            // When no row is selected, or this row is not the selected one, selectedCheck is
            // hidden and giftCheck is forced to checked. Only the selected row shows
            // selectedCheck, and both of its boxes mirror isAvailableBalance.
            when(selectedPosition){
                -1 -> {
                    layoutGiftItemBinding.selectedCheck.visibility=View.GONE
                    layoutGiftItemBinding.giftCheck.isChecked=true
                }
                bindingAdapterPosition -> {
                    layoutGiftItemBinding.selectedCheck.visibility=View.VISIBLE
                    layoutGiftItemBinding.selectedCheck.isChecked=isAvailableBalance
                    layoutGiftItemBinding.giftCheck.isChecked=isAvailableBalance
                }
                else -> {
                    layoutGiftItemBinding.selectedCheck.visibility=View.GONE
                    layoutGiftItemBinding.giftCheck.isChecked=true
                }
            }

        }
    }

    /**
     * The adapter and v arguments are unused. The click goes through the same debounce and
     * selection logic as a real tap, because itemView is rootLayout.
     */
    companion object {
        /** Runs the row's own click listener, for callers that hold the row and its adapter. */
        @JvmStatic
        fun handleClick(holder: GiftingViewHolder, adapter: GiftingAdapter, v: View) = holder.itemView.callOnClick()
    }

    /**
     * The view is not attached here; RecyclerView adds it to the parent itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GiftingViewHolder {
        return GiftingViewHolder(GiftItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    override fun onBindViewHolder(holder: GiftingViewHolder, position: Int) {
        holder.bind(giftList[position])
    }

    override fun getItemCount(): Int {
        return giftList.size
    }
}
