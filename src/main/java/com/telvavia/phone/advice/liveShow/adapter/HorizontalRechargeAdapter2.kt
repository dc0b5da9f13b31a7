/*
 * Works like HorizontalRechargeAdapter but over RechargePack, whose amount and cashback are
 * nullable objects. addAll resets the selection to the first pack and reports it to clickListener
 * when the list is not empty. Taps move the selection, redraw both rows and report the tapped
 * pack, with no debounce or same-row check. The amount object supplies the currency sign itself
 * instead of the sign being derived from a currency code.
 */
package com.telvavia.phone.advice.liveShow.adapter

import app.binding.RadioChoiceItemBinding
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.telvavia.phone.advice.multiQueue.apiCall.rotgUserPack.RechargePack

class HorizontalRechargeAdapter2(
    private val rechargePackList: ArrayList<RechargePack>,
    val clickListener: (rechargePack: RechargePack) -> Unit
) : RecyclerView.Adapter<HorizontalRechargeAdapter2.RechargePackViewHolder>() {

    /**
     * Index 0 selects the first pack by default. -1 can arrive only from a tap on a holder that
     * has no position.
     */
    private var selectedPosition: Int = 0

    fun addAll(newRechargePackList: ArrayList<RechargePack>) {
        val size: Int = rechargePackList.size
        selectedPosition = 0
        rechargePackList.clear()
        notifyItemRangeRemoved(0, size)
        rechargePackList.addAll(newRechargePackList)
        notifyItemRangeInserted(0, newRechargePackList.size)
        // For an empty list no callback is made, because index 0 is out of range.
        if (selectedPosition < rechargePackList.size) clickListener(rechargePackList[selectedPosition])
    }

    fun getSelectedRechargepack(): RechargePack? {
        // This returns null for an empty list or a stale index instead of throwing.
        return if ((selectedPosition == -1) || (selectedPosition >= rechargePackList.size)) null else rechargePackList[selectedPosition]
    }

    inner class RechargePackViewHolder(private val binding: RadioChoiceItemBinding) :
        RecyclerView.ViewHolder(binding.rootLayout) {

        init {
            binding.rootLayout.setOnClickListener {
                try {
                    val itemCopy: Int = selectedPosition
                    // The new index is stored before the list is read. If that read throws, the
                    // catch stops only the callback, and the index stays changed.
                    selectedPosition = bindingAdapterPosition
                    if (itemCopy != -1) notifyItemChanged(itemCopy)

                    notifyItemChanged(selectedPosition)
                    clickListener(rechargePackList[selectedPosition])
                } catch (e: IndexOutOfBoundsException) {
                    // The clicked position is no longer in the list
                }
            }
        }

        fun bind(rechargepack: RechargePack) {
            // When amount is null, the text is not set, so the view keeps whatever it showed
            // before.
            rechargepack.amount?.apply {
                // A null or empty sign becomes "", so the formatted text starts with the space
                // from the pattern; a value of 100 shows " 100".
                val currencySign = if (!TextUtils.isEmpty(this.currencySign)) this.currencySign else ""
                binding.firstRadio.text = String.format("%1\$s %2\$s", currencySign, value.toInt().toString())
            }

            // The second radio copies the first, so both show the same selection state.
            binding.firstRadio.isChecked = (bindingAdapterPosition == selectedPosition)
            binding.secondRadio.isChecked = binding.firstRadio.isChecked

            // apply returns the non-null receiver, so the run branch runs only when cashbackAmount
            // itself is null.
            rechargepack.cashbackAmount?.apply {
                binding.iconImage.visibility = if (value > 0) View.VISIBLE else View.GONE
            } ?: run {
                binding.iconImage.visibility = View.GONE
            }

        }

    }

    companion object {
        /** Runs the row's own click listener, for callers that hold the row and its adapter. */
        @JvmStatic
        fun handleClick(adapter: HorizontalRechargeAdapter2, holder: RechargePackViewHolder, v: View) = holder.itemView.callOnClick()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RechargePackViewHolder {
        return RechargePackViewHolder(
            RadioChoiceItemBinding.inflate(
                LayoutInflater.from(parent.context),
                parent
            )
        )
    }

    override fun onBindViewHolder(holder: RechargePackViewHolder, position: Int) {
        holder.bind(rechargePackList[position])
    }

    override fun getItemCount(): Int {
        return rechargePackList.size
    }
}
