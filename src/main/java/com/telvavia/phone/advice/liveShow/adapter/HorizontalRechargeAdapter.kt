/*
 * Lists recharge packs as a single choice, with the first pack selected by default. addAll
 * replaces the list, resets the selection to index 0 and, if the list is not empty, passes that
 * pack to clickListener at once, so the host learns the default choice without a tap. Each tap
 * moves the selection, redraws the old and new rows and reports the tapped pack.
 * getSelectedRechargepack returns the pack at the selection, or null when the index is out of
 * range.
 */
package com.telvavia.phone.advice.liveShow.adapter

import app.binding.RechargeOptionBinding
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.telvavia.phone.advice.main.model.RechargePackDetails

class HorizontalRechargeAdapter(private val rechargePackList: ArrayList<RechargePackDetails>,val clickListener:(rechargePack:RechargePackDetails)->Unit): RecyclerView.Adapter<HorizontalRechargeAdapter.RechargePackViewHolder>() {

    /**
     * The index starts at 0 rather than -1, so a non-empty list always has a selection. -1 can
     * arrive only from a holder whose bindingAdapterPosition is -1.
     */
    private var selectedPosition:Int=0

    fun addAll(newRechargePackList: ArrayList<RechargePackDetails>) {
        val size: Int = rechargePackList.size
        selectedPosition=0
        rechargePackList.clear()
        notifyItemRangeRemoved(0, size)
        rechargePackList.addAll(newRechargePackList)
        notifyItemRangeInserted(0, newRechargePackList.size)
        // This guards the empty list, where index 0 does not exist; in that case no callback is
        // made.
        if(selectedPosition<rechargePackList.size)
            clickListener(rechargePackList[selectedPosition])
    }

    fun getSelectedRechargepack(): RechargePackDetails? {
        return if (selectedPosition==-1 || selectedPosition>=rechargePackList.size) null else rechargePackList[selectedPosition]
    }

    inner class RechargePackViewHolder(private val binding: RechargeOptionBinding):RecyclerView.ViewHolder(binding.rootLayout) {

        init {
            binding.rootLayout.setOnClickListener {
                // There is no debounce and no check for the same row. Tapping the selected row
                // again notifies it twice and calls clickListener again with the same pack.
                try {
                    val itemCopy: Int = selectedPosition
                    selectedPosition = bindingAdapterPosition
                    if (itemCopy != -1) {
                        notifyItemChanged(itemCopy)
                    }
                    notifyItemChanged(selectedPosition)
                    clickListener(rechargePackList[selectedPosition])
                }catch (e: IndexOutOfBoundsException){
                    // The clicked position is no longer in the list
                }
            }
        }

        fun bind(rechargepack: RechargePackDetails){
            var currency = "\u20B9"

            // This follows the same rule as the gift list: a non-blank currency other than INR
            // shows "$", and otherwise the rupee sign is used.
            if (!TextUtils.isEmpty(rechargepack.currency) && !rechargepack.currency.trim().toString().equals("INR", true)) {
                currency = "$"
            }
            binding.amountButton.text= String.format("%1\$s %2\$s", currency, rechargepack.amount.toInt().toString())
            // Both buttons mirror whether this row is the current selection, so a rebind after a
            // tap moves the check marks.
            binding.amountButton.isChecked=(bindingAdapterPosition==selectedPosition)
            binding.selectedButton.isChecked=binding.amountButton.isChecked
            // The cashback image shows only for a positive cashbackAmount. Null or zero sets it to
            // GONE, which also clears a recycled view.
            if(rechargepack.cashbackAmount!=null)
                binding.cashbackImage.visibility=if(rechargepack.cashbackAmount.toDouble()>0) View.VISIBLE else View.GONE
            else
                binding.cashbackImage.visibility=View.GONE

        }

    }

    companion object {
        /** Runs the row's own click listener, for callers that hold the row and its adapter. */
        @JvmStatic
        fun handleClick(adapter: HorizontalRechargeAdapter, holder: RechargePackViewHolder, v: View) = holder.itemView.callOnClick()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RechargePackViewHolder {
        return RechargePackViewHolder(RechargeOptionBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    override fun onBindViewHolder(holder: RechargePackViewHolder, position: Int) {
        holder.bind(rechargePackList[position])
    }

    override fun getItemCount(): Int {
        return rechargePackList.size
    }
}
