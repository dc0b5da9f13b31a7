/*
 * Shows cashback entries in a RecyclerView. BindingListAdapter receives CashbackListDiffUtil to
 * compare item lists. onCreateViewHolder inflates a CashbackItemBinding for each row, and
 * onBindViewHolder sets the divider, then calls the holder's bind. bind fills the icon, message,
 * amount and a reformatted creation time.
 */
package com.telvavia.phone.advice.instantCashbackAndGift.presentationLayer.uiElements_and_uiStates.adapters

import databinding.CashbackItemBinding

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.telvavia.phone.advice.baseCode.bindingComponents.BindingListAdapter
import com.telvavia.phone.advice.baseCode.bindingExt.BindingAdapters
import com.telvavia.phone.advice.baseCode.bindingExt.gone
import com.telvavia.phone.advice.instantCashbackAndGift.dataLayer.businessModels.responses.CashbackListResponse.CashbackData.CashbackDetails

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class CashbackListAdapter :
    BindingListAdapter<CashbackDetails, CashbackListAdapter.CashbackViewHolder>(CashbackListDiffUtil()) {

    class CashbackViewHolder(val binding: CashbackItemBinding) : RecyclerView.ViewHolder(binding.root) {

        /**
         * Parses with the English-locale pattern and formats in the default language.
         * DateFormat.parse reads only the start of the text, so trailing characters after the
         * seconds are ignored.
         */
        private fun getDateFormatNew(date: String): String {
            val formatterfr =
                SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.ENGLISH)
            val user2 = SimpleDateFormat(
                "EEE, dd MMM yyyy, hh:mm a",
                Locale.forLanguageTag(Locale.getDefault().language)
            )
            // Stays empty when parsing fails, so the time view then shows blank text rather than
            // being hidden.
            var setDate = ""
            try {
                val newsData: Date = formatterfr.parse(date)
                setDate = user2.format(newsData)
            } catch (e: ParseException) {
                e.printStackTrace()
            }
            return setDate
        }

        @SuppressLint("SetTextI18n")
        fun bind(cashback: CashbackDetails?) {
            // An exception thrown by any of these steps stops the rest and only calls gone on the
            // time view.
            try {
                BindingAdapters.bindCashbackTypeImage(binding.ivCashbackIcon, cashback?.type)
                binding.tvCashbackMsg.text = "${cashback?.cashbackMsg}"
                binding.tvCashbackAmount.text = "${cashback?.cashbackAmount}"
                // A null createDate becomes the text "null", which fails to parse and yields an
                // empty string.
                binding.tvCashbackSourceTime.text = getDateFormatNew("${cashback?.createDate}")
            }catch (e: Exception){
                binding.tvCashbackSourceTime.gone()
            }

        }
        
    }

    /**
     * attachToParent is false because RecyclerView attaches the row view itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CashbackViewHolder =
        CashbackViewHolder(binding = CashbackItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    /**
     * Both branches set visibility because recycled holders keep their old state, and a former
     * last row would otherwise keep its line hidden.
     */
    override fun onBindViewHolder(holder: CashbackViewHolder, position: Int) {
        // The divider line is hidden only under the last item
        if (position == itemCount - 1) holder.binding.viewLine.gone()
        else holder.binding.viewLine.visibility = View.VISIBLE
        holder.bind(getItem(position))
    }

}
