/*
 * Shows a list of virtual gifts in which at most one can be selected; the selection is tracked as
 * selectedPosition, with -1 meaning none. A row click, filtered for unbound rows and for taps
 * within 300 ms, moves the selection, rebinds the old and new rows and passes the chosen gift to
 * clickListener. bind fills in the image, name, price and optional title, then sets two check
 * views from the selection and the isAvailableBalance flag. changeBalanceStatus updates that flag
 * only while something is selected, and addAll replaces the whole list and clears the selection.
 */
package com.telvavia.phone.advice.ratingReview.adapter

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.binding.LayoutGiftItemBinding
import com.bumptech.glide.Glide
import com.telvavia.phone.advice.R
import com.telvavia.phone.advice.liveShow.model.VirtualGift
import com.bumptech.glide.load.engine.DiskCacheStrategy

class GiftAdapter(private val giftList: ArrayList<VirtualGift>, val clickListener: (virtualGift: VirtualGift) -> Unit) : RecyclerView.Adapter<GiftAdapter.GiftViewHolder>() {
    /**
     * -1 means no selection; selectedItem, changeBalanceStatus and bind all test for it.
     */
    private var selectedPosition = -1
    /**
     * Starts true and changes only through changeBalanceStatus; addAll does not reset it.
     */
    private var isAvailableBalance = true


    fun addAll(newGiftList: ArrayList<VirtualGift>) {
        // The old size is captured before clearing so the removal is reported in full. For
        // example, going from 5 gifts to 3 is reported as 5 removed and then 3 inserted.
        val size = giftList.size
        // The selection is reset so it can never point past the end of the new list.
        selectedPosition = -1
        giftList.clear()
        notifyItemRangeRemoved(0, size)
        giftList.addAll(newGiftList)
        notifyItemRangeInserted(0, newGiftList.size)
    }

    fun changeBalanceStatus(isAvailableBalance: Boolean) {
        // With nothing selected, the flag keeps its old value and no row is redrawn, so a status
        // sent before any pick is dropped.
        if (selectedPosition != -1) {
            this.isAvailableBalance = isAvailableBalance
            this.notifyItemChanged(selectedPosition)
        }
    }

    fun getAvailableBalance() = isAvailableBalance

    override fun getItemCount() = giftList.size

    /**
     * Returns null when nothing is selected; otherwise returns the gift at the stored index.
     */
    val selectedItem: VirtualGift? get() = if (selectedPosition == -1) null else giftList[selectedPosition]

    override fun onBindViewHolder(holder: GiftViewHolder, position: Int) {
        holder.bind(giftList[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        GiftViewHolder(LayoutGiftItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    companion object {
        /** Runs the row's own click listener, for callers that hold the row and its adapter. */
        @JvmStatic
        fun handleItemClick(holder: GiftViewHolder, adapter: GiftAdapter, v: View) = holder.itemView.callOnClick()
    }

    inner class GiftViewHolder(private val layoutGiftItemBinding: LayoutGiftItemBinding) : RecyclerView.ViewHolder(layoutGiftItemBinding.root) {
        /**
         * Starts at creation time, so a tap within 300 ms of the holder being created is also
         * ignored.
         */
        private var mLastClickTime: Long = System.currentTimeMillis()
        private val CLICK_TIME_INTERVAL: Long = 300

        init {
            layoutGiftItemBinding.root.setOnClickListener {
                // Ignores clicks that come within CLICK_TIME_INTERVAL of the last accepted one
                if (bindingAdapterPosition == RecyclerView.NO_POSITION) return@setOnClickListener
                val now = System.currentTimeMillis()
                if (now - mLastClickTime < CLICK_TIME_INTERVAL) return@setOnClickListener
                mLastClickTime = now
                try {
                    // Tapping the row that is already selected does nothing, so clickListener
                    // fires only when the selection changes.
                    if (selectedPosition != bindingAdapterPosition) {
                        val previousItem = selectedPosition
                        selectedPosition = bindingAdapterPosition

                        // The previous row is rebound to hide its check, and the new row is
                        // rebound to show it.
                        if (previousItem != -1) notifyItemChanged(previousItem)
                        notifyItemChanged(selectedPosition)
                        clickListener.invoke(giftList[selectedPosition])
                    }
                }
                catch (e: IndexOutOfBoundsException) {
                }
            }
        }

        fun bind(virtualGift: VirtualGift) {
            virtualGift.giftImage.let {
                Glide.with(layoutGiftItemBinding.root.context)
                    .load(virtualGift.giftImage)
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .into(layoutGiftItemBinding.ivCoins)
            }

            layoutGiftItemBinding.giftText.apply {
                text = virtualGift.name
                // Marking the TextView selected lets a marquee scroll run, if the layout enables
                // marquee ellipsizing.
                isSelected = true
            }

            var currency = "\u20B9"

            // The rupee sign is the default. Any non-empty currency other than INR, compared
            // trimmed and case-insensitively, shows "$"; for example, "usd" gives "$", while " inr
            // " keeps the rupee sign.
            if (!TextUtils.isEmpty(virtualGift.currency) && !virtualGift.currency.trim().equals("INR", true)) {
                currency = "$"
            }

            // A null amount leaves the price text empty.
            layoutGiftItemBinding.giftPrice.text = ""
            virtualGift.amount?.let {
                val amount: Double = it.toDouble()
                if (amount > 0) {
                    layoutGiftItemBinding.giftPrice.setTextColor(ContextCompat.getColor(layoutGiftItemBinding.root.context, R.color.black))


                    // Whole amounts drop their decimals and other amounts show two places: 50.0
                    // gives "50" and 49.5 gives "49.50". The symbol and a space are placed in
                    // front, as in "$ 49.50".
                    val price: String = if (amount % 1.0 == 0.0) {
                        amount.toInt().toString()
                    } else {
                        String.format("%.2f", amount)
                    }
                    layoutGiftItemBinding.giftPrice.text = String.format("%1\$s %2\$s", currency, price)
                }
                else {
                    // A zero or negative amount shows the free string in green, in place of a
                    // price.
                    layoutGiftItemBinding.giftPrice.text = ContextCompat.getString(layoutGiftItemBinding.root.context, R.string.free).toString()
                    layoutGiftItemBinding.giftPrice.setTextColor(ContextCompat.getColor(layoutGiftItemBinding.root.context, R.color.green))
                }
            }

            // Visibility is set on both paths, so a reused row never keeps a title from an earlier
            // gift.
            if (TextUtils.isEmpty(virtualGift.giftTitle)) {
                layoutGiftItemBinding.llFreeGift.visibility = View.GONE
            }
            else {
                layoutGiftItemBinding.freeGiftDetail.text = virtualGift.giftTitle
                layoutGiftItemBinding.llFreeGift.visibility = View.VISIBLE
            }

            // With no selection, every row hides the low mark and checks the recharge box. Once a
            // gift is picked, only that row follows isAvailableBalance: when it is false,
            // imgCheckedLow is visible but unchecked, and the recharge box is unchecked.
            if (selectedPosition == -1) {
                layoutGiftItemBinding.imgCheckedLow.visibility = View.GONE
                layoutGiftItemBinding.checkboxRecharge.isChecked = true
            }
            else if (bindingAdapterPosition == selectedPosition) {
                layoutGiftItemBinding.imgCheckedLow.visibility = View.VISIBLE
                layoutGiftItemBinding.imgCheckedLow.isChecked = isAvailableBalance
                layoutGiftItemBinding.checkboxRecharge.isChecked = isAvailableBalance
            }
            else {
                layoutGiftItemBinding.imgCheckedLow.visibility = View.GONE
                layoutGiftItemBinding.checkboxRecharge.isChecked = true
            }
        }
    }
}
