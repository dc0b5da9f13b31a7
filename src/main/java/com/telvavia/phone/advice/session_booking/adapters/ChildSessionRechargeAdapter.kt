/*
 * Binds each ObjHistory to a recharge-history card showing its category, names, order, date, time,
 * payment, price breakdown, net amount and reschedule rows. Amounts are prefixed with "$ " when
 * currency is "USD" and with the rs string resource otherwise. A tap on the card goes through the
 * companion's onRechargeClick, which uses the holder's rotateView to animate the drop-down icon
 * while it shows or hides the details layout.
 */
package com.telvavia.phone.advice.session_booking.adapters

import android.animation.ObjectAnimator
import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.telvavia.phone.advice.R
import com.telvavia.phone.advice.session_booking.model.session_booking_history.ObjHistory
import app.binding.ChildSessionRechargeBinding

/**
 * getItemCount reads mList's size on each call, so the caller must notify the adapter after
 * changing this list.
 */
class ChildSessionRechargeAdapter(private val mList: ArrayList<ObjHistory>) :
    RecyclerView.Adapter<ChildSessionRechargeAdapter.ChildSessionRechargeViewHolder>() {

    override fun getItemCount(): Int {
        return mList.size
    }

    override fun onBindViewHolder(holder: ChildSessionRechargeViewHolder, position: Int) {
        holder.binding(mList[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ChildSessionRechargeViewHolder {
        // Inflates with attachToRoot false because the RecyclerView attaches the row view itself.
        val binding = ChildSessionRechargeBinding.bind(LayoutInflater.from(parent.context).inflate(
            R.layout.child_session_recharge,parent,false))
        return ChildSessionRechargeViewHolder(binding)
    }

    inner class ChildSessionRechargeViewHolder(private val mBinding: ChildSessionRechargeBinding) :
        RecyclerView.ViewHolder(mBinding.root) {

        /**
         * Starts from the view's current rotation, so a tap during a running animation turns the
         * icon from wherever it is.
         */
        fun rotateView(view: View, degrees: Float) {
            val rotation = ObjectAnimator.ofFloat(view, "rotation", view.rotation, degrees)
            rotation.duration = 300 // Animation duration in milliseconds
            rotation.start()
        }

        @SuppressLint("SetTextI18n")
        fun binding(mObjHistory: ObjHistory) {
            mBinding.apply {


                tvCategoryName.text = mObjHistory.categoryName
                tvAstrologerName.text = mObjHistory.astrologerName
                tvOrderId.text = mObjHistory.orderId
                tvDate.text = mObjHistory.date
                // The count is turned into a string because text takes a CharSequence.
                tvServiceCount.text = mObjHistory.noOfServiceCategory.toString()
                tvTime.text = mObjHistory.time
                tvPaidVia.text = mObjHistory.paidVia

                // When either value is null, the three price views are cleared in this bind.
                if (mObjHistory.price != null && mObjHistory.discountAmount != null) {
                    // The comparison is case-sensitive, so any other value, including "usd", takes
                    // the rupee branch.
                    if (mObjHistory.currency.equals("USD", false)) {
                        tvOriginalPrice.text = "$ " + mObjHistory.price
                        tvDiscount.text = "${mObjHistory.discountPercentage} %"
                        tvPrice.text = "$ " + (mObjHistory.price - mObjHistory.discountAmount)
                    } else {
                        tvOriginalPrice.text = root.context.resources.getString(R.string.rs) + " " + mObjHistory.price
                        tvDiscount.text = "${mObjHistory.discountPercentage} %"
                        tvPrice.text = root.context.resources.getString(R.string.rs) + " " + (mObjHistory.price - mObjHistory.discountAmount)

                    }
                } else {
                    tvOriginalPrice.text = ""
                    tvDiscount.text = ""
                    tvPrice.text = ""
                }

                // Transaction type 2 hides the GST row and shows netAmountWIthoutGST instead of
                // netAmount.
                if (mObjHistory.transactionTypeId != null && mObjHistory.transactionTypeId == 2) {
                    gstLayout.visibility = View.GONE
                    if(mObjHistory.currency.equals("USD",false)){
                        tvNetAmount.text = "$ "+mObjHistory.netAmountWIthoutGST
                    }else{
                        tvNetAmount.text = root.context.resources.getString(R.string.rs) + " "+mObjHistory.netAmountWIthoutGST
                    }
                } else {

                    // For USD the GST percentage is still filled in, but its row stays hidden;
                    // only non-USD amounts show it.
                    if(mObjHistory.currency.equals("USD",false)){
                        tvGstPercentage.text = "${mObjHistory.gSTPercentage}%"
                        gstLayout.visibility = View.GONE
                        tvNetAmount.text = "$ "+mObjHistory.netAmount
                    }else{
                        tvGstPercentage.text = "${mObjHistory.gSTPercentage}%"
                        gstLayout.visibility = View.VISIBLE
                        tvNetAmount.text = root.context.resources.getString(R.string.rs) + " " +mObjHistory.netAmount
                    }
                }

                // Only an exact "Rescheduled" match shows the reschedule rows; a null rechargeType
                // counts as false.
                val isRescheduledConsultation = mObjHistory.rechargeType?.equals("Rescheduled") ?: false
                if (isRescheduledConsultation) {
                    rescheduleLayout.visibility = View.VISIBLE
                    rescheduleDivider.visibility = View.VISIBLE
                } else {
                    rescheduleLayout.visibility = View.GONE
                    rescheduleDivider.visibility = View.GONE
                }


                // The listener is set again on every bind, so it always holds this row's binding
                // and holder.
                cardView.setOnClickListener { onRechargeClick(this@ChildSessionRechargeAdapter, this, this@ChildSessionRechargeViewHolder, it) }
            }
        }
    }

    companion object {
        /** A card's tap (details shown or hidden), also reached through the shared click dispatcher. */
        fun onRechargeClick(adapter: ChildSessionRechargeAdapter, binding: ChildSessionRechargeBinding, holder: ChildSessionRechargeViewHolder, view: View) {
            if (binding.detailsLayout.visibility == View.VISIBLE) {
                binding.detailsLayout.visibility = View.GONE
                holder.rotateView(binding.imgDopDown, 0f) // Rotate back to original position
            } else {
                binding.detailsLayout.visibility = View.VISIBLE
                holder.rotateView(binding.imgDopDown, -180f) // Rotate 180 degrees
            }
        }
    }
}
