/*
 * Shows recharge history entries in a RecyclerView, choosing one of four row layouts from each
 * entry's status string. getItemViewType maps the status to an integer view type.
 * onCreateViewHolder inflates the matching binding and wraps it in its holder, and
 * onBindViewHolder casts the holder back by that same type and fills it. Every holder writes
 * quantity, source and a reformatted transaction date, and the redeemed holder also shows saved
 * time converted to minutes. The list is fixed at construction and is read by position in the
 * binding and type callbacks.
 */
package com.telvavia.phone.advice.epass.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.telvavia.phone.advice.epass.models.custom_recharge_histroy.RechargeHistory
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import databinding.GiftedEPassBinding
import databinding.PurchasedEPassBinding
import databinding.RedeemedEPassBinding
import databinding.ReturnEPassBinding

class EPassChildRechargeAdapter(
    private val mRechargeHistoryList: List<RechargeHistory>,
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * View type ids shared by the three adapter callbacks. They must stay distinct, because
     * onBindViewHolder assumes each id produced the matching holder class in onCreateViewHolder.
     */
    private val PURCHASED_EPASS = 1
    private val GIFTED_EPASS = 2
    private val REDEEMED_EPASS = 3
    private val RETURN_EPASS = 4
    override fun getItemViewType(position: Int): Int {
        val mCurrentProduct = mRechargeHistoryList[position]
        // Status matching is exact and case-sensitive. Any other value, such as a lowercase
        // "purchase", falls to PURCHASED_EPASS, so every row gets one of the four ids.
        return when (mCurrentProduct.status) {
            "Purchase" -> PURCHASED_EPASS
            "Gifted" -> GIFTED_EPASS
            "Redeemed" -> REDEEMED_EPASS
            "Returned" -> RETURN_EPASS
            else -> PURCHASED_EPASS
        }
    }

    override fun onCreateViewHolder(
        viewGroup: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        val viewHolder: RecyclerView.ViewHolder
        when (viewType) {
            PURCHASED_EPASS -> {
                val purchasedEPass =
                    PurchasedEPassBinding.inflate(
                        LayoutInflater.from(viewGroup.context),
                        viewGroup,
                        false
                    )
                viewHolder = EPassPurchasedViewHolder(purchasedEPass)
            }
            GIFTED_EPASS -> {
                val giftedEPass =
                    GiftedEPassBinding.inflate(
                        LayoutInflater.from(viewGroup.context),
                        viewGroup,
                        false
                    )
                viewHolder = EPassGiftedViewHolder(giftedEPass)
            }
            REDEEMED_EPASS -> {
                val redeemedEPass =
                    RedeemedEPassBinding.inflate(
                        LayoutInflater.from(viewGroup.context),
                        viewGroup,
                        false
                    )
                viewHolder = EPassRedeemedViewHolder(redeemedEPass)
            }
            RETURN_EPASS -> {
                val returnEPass =
                    ReturnEPassBinding.inflate(
                        LayoutInflater.from(viewGroup.context),
                        viewGroup,
                        false
                    )
                viewHolder = EPassReturnViewHolder(returnEPass)
            }
            else -> {
                val purchasedEPass =
                    PurchasedEPassBinding.inflate(
                        LayoutInflater.from(viewGroup.context),
                        viewGroup,
                        false
                    )
                viewHolder = EPassPurchasedViewHolder(purchasedEPass)
            }
        }
        return viewHolder
    }

    override fun onBindViewHolder(
        viewHolder: RecyclerView.ViewHolder,
        position: Int
    ) {
        val mCurrentProduct = mRechargeHistoryList[position]
        // Dispatches on the holder's own view type instead of recomputing it from the entry. That
        // type came from this entry's status, so each cast matches the holder built for it, and
        // the missing else branch is never needed.
        when (viewHolder.itemViewType) {
            PURCHASED_EPASS -> (viewHolder as EPassPurchasedViewHolder).binding(mCurrentProduct)
            GIFTED_EPASS -> (viewHolder as EPassGiftedViewHolder).binding(mCurrentProduct)
            REDEEMED_EPASS -> (viewHolder as EPassRedeemedViewHolder).binding(mCurrentProduct)
            RETURN_EPASS -> (viewHolder as EPassReturnViewHolder).binding(mCurrentProduct)
        }
    }

    override fun getItemCount() = mRechargeHistoryList.size


    inner class EPassPurchasedViewHolder(
        private val mBinding: PurchasedEPassBinding
    ) :
        RecyclerView.ViewHolder(mBinding.root) {
        @SuppressLint("SetTextI18n")
        fun binding(mRechargeHistory: RechargeHistory) = mBinding.run {
            // The four holders set the same quantity label, source and date fields. They differ
            // only in binding class, in the date view's name, and in the redeemed row's extra
            // saved-time section.
            mQuantity.text = "Qty : ${mRechargeHistory.quantity}"
            mType.text = mRechargeHistory.purchasedFrom.toString()
            mTvDate.text = formatDate(mRechargeHistory.transactionDate.toString())
        }
    }

    inner class EPassReturnViewHolder(
        private val mBinding: ReturnEPassBinding
    ) :
        RecyclerView.ViewHolder(mBinding.root) {
        @SuppressLint("SetTextI18n")
        fun binding(mRechargeHistory: RechargeHistory) = mBinding.run {
            mQuantity.text = "Qty : ${mRechargeHistory.quantity}"
            mDate.text = formatDate(mRechargeHistory.transactionDate.toString())
            mType.text = mRechargeHistory.purchasedFrom.toString()
        }
    }

    inner class EPassGiftedViewHolder(
        private val mBinding: GiftedEPassBinding
    ) :
        RecyclerView.ViewHolder(mBinding.root) {
        @SuppressLint("SetTextI18n")
        fun binding(mRechargeHistory: RechargeHistory) = mBinding.run {
            mQuantity.text = "Qty : ${mRechargeHistory.quantity}"
            mTvDate.text = formatDate(mRechargeHistory.transactionDate.toString())
            mType.text = mRechargeHistory.purchasedFrom.toString()
        }
    }

    inner class EPassRedeemedViewHolder(
        private val mBinding: RedeemedEPassBinding
    ) :
        RecyclerView.ViewHolder(mBinding.root) {
        @SuppressLint("SetTextI18n")
        fun binding(mRechargeHistory: RechargeHistory) = mBinding.run {
            mQuantity.text = "Qty : ${mRechargeHistory.quantity}"
            mType.text = mRechargeHistory.purchasedFrom.toString()
            mTvDate.text = formatDate(mRechargeHistory.transactionDate.toString())
            // Holders are reused across rows, so the else branch has to hide the section again.
            // Without it, a row with no saved time could keep the visibility left by an earlier
            // redeemed row.
            if (mRechargeHistory.savedTime != null) {
                mQuantityConstant.visibility = View.VISIBLE
                // savedTime is turned into text and passed to changeToMin, so a stored "1:30:00"
                // is shown as "Saved : 90 mins".
                mTvSavedTime.text =
                    "Saved : ${changeToMin(mRechargeHistory.savedTime.toString())} mins"
            } else {
                mQuantityConstant.visibility = View.GONE
            }

        }
    }

    // Converts "hours:minutes:seconds" (or a value starting with minutes) into total minutes.
    private fun changeToMin(str: String): String {
        var hrs = 0
        var mins = 0
        // dropLastWhile removes trailing empty pieces, so "30:" splits into one part rather than
        // two.
        val splitTime = str.split(":".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
        // With three parts the text is read as hours, minutes and seconds, and the seconds are
        // dropped: "2:05:40" gives 125. With any other count only the first part is read, as
        // minutes, so "45:10" gives 45.
        if (splitTime.size == 3) {
            hrs = splitTime[0].toInt()
            mins = splitTime[1].toInt()
        } else {
            mins = splitTime[0].toInt()
        }
        return ((hrs * 60) + mins).toString()
    }

    private fun formatDate(inputDateStr: String): String {
        // New formatters are built on each call. The input pattern expects a date, a literal T and
        // a time to the second, read in the device's default time zone.
        val inputFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.getDefault())
        // The output shows the day without padding, a short month name and 12-hour time with an
        // AM/PM marker. Names come from the default locale.
        val outputFormat = SimpleDateFormat("d MMM, hh:mm a", Locale.getDefault())
        val inputDate = inputFormat.parse(inputDateStr)
        // A null result from parse falls back to the current time, so the date view is not left
        // empty.
        return outputFormat.format(inputDate ?: Date())
    }

}
