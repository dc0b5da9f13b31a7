/*
 * Shows recharge packs in a RecyclerView as single-choice radio rows, with one shared
 * selectedPosition deciding which row is checked. addAll replaces the whole list, resets the
 * choice to the first pack and reports that pack through clickListener. A row tap moves
 * selectedPosition, redraws the old and new rows and reports the tapped pack. bind reads
 * selectedPosition during each redraw, so the field must change before notifyItemChanged runs, and
 * getSelectedRechargepack reads the same field for callers.
 */
package com.telvavia.phone.advice.ratingReview.adapter

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding.RadioChoiceItemBinding
import com.telvavia.phone.advice.main.model.RechargePackDetails

class HorizontalRechargeAdapter(
    private val rechargePackList: ArrayList<RechargePackDetails>,
    val clickListener: (RechargePackDetails) -> Unit
) : RecyclerView.Adapter<HorizontalRechargeAdapter.RechargePackViewHolder>() {

    /**
     * Index into rechargePackList of the checked row; it starts at 0, so the first pack shows
     * checked before any tap.
     */
    private var selectedPosition = 0

    fun addAll(newRechargePackList: ArrayList<RechargePackDetails>) {
        // The old size is captured before clear, since the cleared list reports 0 and the removal
        // range would then be empty.
        val size = rechargePackList.size
        selectedPosition = 0 // Reset selected position
        rechargePackList.clear() // Clear existing data
        notifyItemRangeRemoved(0, size) // Notify changes for removal
        rechargePackList.addAll(newRechargePackList) // Add new data
        notifyItemRangeInserted(0, newRechargePackList.size) // Notify changes for addition
        // Guards an empty new list: with no packs, index 0 does not exist and no pack is reported.
        if (selectedPosition < rechargePackList.size) {
            clickListener(rechargePackList[selectedPosition])
        }
    }


    companion object {
        /** Runs the row's own click listener, for callers that hold the row and its adapter. */
        @JvmStatic
        fun handleItemClick(adapter: HorizontalRechargeAdapter, holder: RechargePackViewHolder, v: View) = holder.itemView.callOnClick()
    }

    inner class RechargePackViewHolder(private val binding: RadioChoiceItemBinding) :
        RecyclerView.ViewHolder(binding.rootLayout) {

        init {
            binding.rootLayout.setOnClickListener {
                try {
                    // The previous index is kept so its row can be redrawn unchecked after
                    // selectedPosition moves.
                    val lastSelectedPosition = selectedPosition
                    selectedPosition = bindingAdapterPosition
                    if (lastSelectedPosition != RecyclerView.NO_POSITION) {
                        notifyItemChanged(lastSelectedPosition)
                    }
                    notifyItemChanged(selectedPosition)
                    // Runs after both redraw requests; if the holder has no adapter position,
                    // bindingAdapterPosition is NO_POSITION (-1), so this lookup throws into the
                    // catch below.
                    clickListener(rechargePackList[selectedPosition])
                } catch (e: IndexOutOfBoundsException) {
                    // Stale position; the click is ignored
                }
            }
        }

        fun bind(rechargepack: RechargePackDetails) {
            // Defaults to rupee when currency is empty; a trimmed, case-insensitive "INR" also
            // gives rupee and any other value gives dollar, so " inr " shows ₹ while "USD" shows
            // $.
            var currencySymbol = "₹"
            if (!TextUtils.isEmpty(rechargepack.currency)) {
                currencySymbol =
                    if (rechargepack.currency.trim().equals("INR", true)) {
                        "₹"
                    } else {
                        "$"
                    }
            }
            // The amount goes through toInt, so the label is a whole number, such as "₹ 199".
            binding.firstRadio.text = (String.format("%1\$s %2\$s", currencySymbol,rechargepack.amount.toInt().toString()))
            // Set the checked state based on the selected position

            binding.firstRadio.isChecked = bindingAdapterPosition == selectedPosition
            // The second radio mirrors the first, so both show one checked state.
            binding.secondRadio.isChecked = binding.firstRadio.isChecked
            // The bonus icon shows only for a non-null cashback above zero; null, zero or negative
            // hides it with GONE, which also frees its space.
            if (rechargepack.cashbackAmount != null) {
                val bonus = rechargepack.cashbackAmount.toDouble()
                if (bonus > 0) {
                    binding.iconImage.visibility = View.VISIBLE
                } else {
                    binding.iconImage.visibility = View.GONE
                }
            } else {
                binding.iconImage.visibility = View.GONE
            }

        }
    }


    override fun getItemCount(): Int {
        return rechargePackList.size
    }

    fun getSelectedRechargepack(): RechargePackDetails? {
        // Returns null rather than throwing when the index is NO_POSITION or past the end, as
        // after an empty list.
        return if (selectedPosition != RecyclerView.NO_POSITION && selectedPosition < rechargePackList.size) {
            rechargePackList[selectedPosition]
        } else {
            null
        }
    }

    override fun onBindViewHolder(holder: RechargePackViewHolder, position: Int) {
        holder.bind(rechargePackList[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RechargePackViewHolder {
        return RechargePackViewHolder(
            RadioChoiceItemBinding.inflate(
                LayoutInflater.from(parent.context),
                parent
            )
        )
    }
}
