/*
 * Lists passbook transactions. Each row shows the operation, the amount coloured by credit or
 * debit, and a formatted transaction time. A tap passes the row's userPassbookId to the onClick
 * lambda given to the constructor. Each position gets its own view type and its position as its
 * item id.
 */
package com.telvavia.phone.advice.userPassbook.adapter

import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.telvavia.phone.advice.baseCode.bindingComponents.BindingListAdapter
import com.telvavia.phone.advice.baseCode.bindingExt.gone
import com.telvavia.phone.advice.baseCode.bindingExt.setOnClickListenerNoRepeat
import com.telvavia.phone.advice.userPassbook.response.UserTransactionsListResponse
import app.binding.ItemUserPassbookBinding
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Locale

class UserPassbookListAdapter(private val onClick: (Long) -> Unit) :
    BindingListAdapter<UserTransactionsListResponse.Datas.Data, UserPassbookListAdapter.UserPassbookViewHolder>(
        UserPassbookListDiffUtil()
    ) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): UserPassbookViewHolder {
        val binding = ItemUserPassbookBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return UserPassbookViewHolder(binding)
    }

    override fun onBindViewHolder(holder: UserPassbookViewHolder, position: Int) {
        holder.bind(getItem(position)) { onClick(it) }
    }

    class UserPassbookViewHolder(private val binding: ItemUserPassbookBinding) :
        RecyclerView.ViewHolder(binding.root) {
        /**
         * Parses a timestamp without zone in the device's default time zone and prints day, short
         * month name, year and 12-hour time; input that fails to parse returns an empty string.
         */
        private fun getDateFormatNew(date: String): String {
            val inputFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.ENGLISH)
            val outputFormat =
                SimpleDateFormat("dd MMM yyyy, hh:mm a", Locale.forLanguageTag(Locale.getDefault().language))
            var formattedDate = ""
            try {
                val inputDate = inputFormat.parse(date)
                formattedDate = outputFormat.format(inputDate)
            } catch (e: ParseException) {
                e.printStackTrace()
            }
            return formattedDate
        }

        fun bind(
            cashback: UserTransactionsListResponse.Datas.Data?,
            onClick: (Long) -> Unit
        ) {
            try {

                binding.clMain.setOnClickListenerNoRepeat {
                    // A row with a null id ignores taps.
                    cashback?.userPassbookId?.let { onClick(it) }

                }
                if (!cashback?.savings.isNullOrEmpty()) {
                    binding.tvSavedAmount.gone()
                } else {
                    binding.tvSavedAmount.gone()
                }
                if (!cashback?.displayIcons.isNullOrEmpty()) {
                    binding.ivCashbackIcon.gone()
                } else {
                    binding.ivCashbackIcon.gone()
                }
                // A null field shows the text "null", because toString is called on the nullable
                // value.
                binding.tvUserOperation.text = cashback?.userOperation.toString()
                binding.tvDisplayAmount.text = cashback?.displayAmount.toString()

                // "Credit" in any letter case shows green; anything else, including null, shows
                // red.
                if (cashback?.passBookAction != null && cashback.passBookAction.equals("Credit", true)) {
                    binding.tvDisplayAmount.setTextColor(Color.parseColor("#009053"))
                } else {
                    binding.tvDisplayAmount.setTextColor(Color.parseColor("#F7534A"))
                }

                // A null date becomes the string "null", which fails to parse and leaves the time
                // text empty.
                binding.tvCashbackSourceTime.text = getDateFormatNew(cashback?.transactionDate.toString())




            } catch (e: Exception) {
                // Any exception while binding hides the time view; steps already done before it
                // keep their effect.
                binding.tvCashbackSourceTime.gone()

            }

        }
    }

    /**
     * Returning the position makes every position its own view type, so a row is only reused for
     * the same position.
     */
    override fun getItemViewType(position: Int): Int {
        return position
    }

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

}
