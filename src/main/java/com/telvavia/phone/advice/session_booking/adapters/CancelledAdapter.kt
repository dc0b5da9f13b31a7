/*
 * Binds each SessionsList entry to one RecyclerView row showing name, category, amount with a
 * currency icon, profile image and an optional nested vertical list of UpSell items drawn by
 * CancelledChildAdapter. The adapter reads the list it was given by position and keeps no other
 * state. Because RecyclerView reuses rows, every bind sets or resets each view, including the
 * icon, the image and the nested adapter, so nothing from a previously shown entry lingers.
 */
package com.telvavia.phone.advice.session_booking.adapters

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import binding.ItemCancelledBinding
import app.strings.StringUtils
import com.bumptech.glide.Glide
import com.telvavia.phone.advice.R
import com.telvavia.phone.advice.session_booking.model.mysessions.SessionsList

/**
 * The list is stored by reference, so later changes to it show only after the caller notifies the
 * adapter.
 */
class CancelledAdapter(private val mList: ArrayList<SessionsList>) :
    RecyclerView.Adapter<CancelledAdapter.CancelledViewHolder>() {

    // create new views
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CancelledViewHolder {
        // attachToParent is false because RecyclerView adds the row view to the parent itself.
        val mBinding = ItemCancelledBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return CancelledViewHolder(mBinding)
    }

    // binds the list items to a view
    override fun onBindViewHolder(holder: CancelledViewHolder, position: Int) {
        holder.binding(mList[position])
    }

    // return the number of the items in the list
    override fun getItemCount(): Int {
        return mList.size
    }

    inner class CancelledViewHolder(var mBinding: ItemCancelledBinding) :
        RecyclerView.ViewHolder(mBinding.root) {
        @SuppressLint("SetTextI18n")
        fun binding(mSessionDetails: SessionsList) {
            // Each field is set from its value, or cleared when the value is null.
            if (mSessionDetails.astrologerName != null)
                mBinding.astrologerName.text = mSessionDetails.astrologerName
            else
                mBinding.astrologerName.text = ""
            if (mSessionDetails.astroSessionCategoryName != null)
                mBinding.categoryName.text = mSessionDetails.astroSessionCategoryName
            else
                mBinding.categoryName.text = ""
            if (mSessionDetails.netAmount != null) {
                // For example, currency "USD" gets the dollar icon and the amount text; any other
                // result uses the rupee icon with the same text.
                if (StringUtils.isSameText(mSessionDetails.currency,"USD",false)) {
                    // The icon is placed at the start of the text; zeros mean no drawable on the
                    // other sides.
                    mBinding.amountText.setCompoundDrawablesWithIntrinsicBounds(
                        R.drawable.ic_dollor_ruppe,
                        0,
                        0,
                        0
                    )
                    mBinding.amountText.text = mSessionDetails.netAmount.toString()
                } else {
                    mBinding.amountText.setCompoundDrawablesWithIntrinsicBounds(
                        R.drawable.ic_ruppe,
                        0,
                        0,
                        0
                    )
                    mBinding.amountText.text = mSessionDetails.netAmount.toString()
                }
            } else {
                // Removing the icon keeps a reused row from showing the previous entry's currency
                // next to an empty amount.
                mBinding.amountText.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
                mBinding.amountText.text = ""
            }

            if (mSessionDetails.profileImage != null)
                Glide.with(mBinding.root.context).load(mSessionDetails.profileImage)
                    .placeholder(R.drawable.pic_background)
                    .into(mBinding.profileImage)
            else {
                // Clearing cancels any pending load for this reused view, so an earlier request
                // cannot replace the placeholder later.
                Glide.with(mBinding.root.context).clear(mBinding.profileImage)
                mBinding.profileImage.setImageResource(R.drawable.pic_background)
            }

            // A new child adapter and layout manager are created on every bind, even when the row
            // is reused.
            if (mSessionDetails.upSellList != null && !mSessionDetails.upSellList.isEmpty()) {
                val mCancelledChildAdapter =
                    CancelledChildAdapter(mSessionDetails.upSellList)
                mBinding.upSellList.layoutManager =
                    LinearLayoutManager(mBinding.root.context, RecyclerView.VERTICAL, false)
                mBinding.upSellList.adapter = mCancelledChildAdapter
                mBinding.upSellLayout.visibility = View.VISIBLE
            } else {
                // Detaching the adapter drops the previous entry's upsell items along with hiding
                // their section.
                mBinding.upSellList.adapter = null
                mBinding.upSellLayout.visibility = View.GONE
            }
        }
    }

}
