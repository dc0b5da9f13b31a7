/*
 * Renders a parent item's list of UpSell sessions as cards and turns taps on them into
 * RatingBarListener callbacks. onBindViewHolder hands each UpSell to the holder's binding method,
 * which fills the text fields and, from reviewStatus, picks which buttons show and which click
 * handler is attached. The handlers live in the companion object and take the adapter and holder
 * as arguments. From the adapter they read mRatingBarListener, mParentItemPosition and currency,
 * and from the holder they read bindingAdapterPosition and the root view's context. Each handler
 * that needs a session checks sessionId first and shows a toast from a string resource when it is
 * null.
 */
package com.telvavia.phone.advice.session_booking.adapters

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import binding.ItemCompletedChildBinding
import com.telvavia.phone.advice.session_booking.interfaces.RatingBarListener
import com.telvavia.phone.advice.session_booking.model.custom_model.RescheduledData
import com.telvavia.phone.advice.session_booking.model.mysessions.UpSell
import com.telvavia.phone.advice.utils.AppUtils

/** Session Booking Child Adapter.... */
class CompletedChildAdapter(
    private val mUpsellList: List<UpSell>,
    var mRatingBarListener: RatingBarListener,
    var mParentItemPosition: Int,
    var currency: String?
) :
    RecyclerView.Adapter<CompletedChildAdapter.CompletedChildViewHolder>() {

    /**
     * mBinding is public so the companion-object click handlers can reach the root view's context
     * through the holder.
     */
    inner class CompletedChildViewHolder(var mBinding: ItemCompletedChildBinding) :
        RecyclerView.ViewHolder(mBinding.root) {
        @SuppressLint("SetTextI18n")
        fun binding(mUpsell: UpSell?) {
            mBinding.apply {
                // A null UpSell binds nothing, and each field below is written only when its value
                // is non-null, so a missing field keeps whatever text the view already had.
                mUpsell?.let {
                    if (it.timeSlot != null) {
                        timeSlotText.text = it.timeSlot
                    }
                    // Both the sessionDate wrapper and its value must be non-null before the value
                    // goes to AppUtils.formatDateSlash.
                    if (it.sessionDate != null && it.sessionDate!!.value != null) {
                        val mModifiedDateFormat =
                            AppUtils.formatDateSlash(it.sessionDate!!.value!!)
                        sessionDateText.text = mModifiedDateFormat
                    }
                    if (it.userName != null) {
                        userNameText.text = it.userName.toString()
                    }

                    // The review block is made visible only for non-empty text; the astrologer
                    // remark block below follows the same rule.
                    if (it.review != null&&!it.review.isNullOrEmpty()) {
                        reviewLayout.visibility = VISIBLE
                        reviewText.text = it.review.toString()
                    }
                    if (it.astrologerName != null) {
                        astrologerName.text = it.astrologerName.toString()
                    }
                    if (!it.astrologerRemark.isNullOrEmpty()) {
                        astrologerRemarkLayout.visibility = VISIBLE
                        astrologerRemarkText.text = it.astrologerRemark.toString()
                    }

                            // reviewStatus picks the action: 0 is need help, 1 is completed with
                            // no action, 2 calls onUpSellCardClick, 3 calls onUpSellCtaClick and 4
                            // calls onViewStatusClick.
                            when (it.reviewStatus) {
                                0 -> {
                                    // When needHelpEnable is false, neither button's visibility is
                                    // changed and only needHelpText is shown.
                                    if (it.needHelpEnable) {
                                        needHelpButton.visibility = VISIBLE
                                        statusButton.visibility = GONE
                                        // The listener captures the UpSell from bind time, so a
                                        // tap reports that item and not one read again from the
                                        // list.
                                        val mClickListener = View.OnClickListener { view ->
                                            onUpSellClick(mUpsell, this@CompletedChildAdapter, this@CompletedChildViewHolder, view)
                                        }
                                        needHelpButton.setOnClickListener(mClickListener)
                                    }
                                    needHelpText.text = it.needHelpText
                                    needHelpText.visibility = VISIBLE
                                }

                                1 -> {
                                    // Status 1 sets the label but attaches no click listener.
                                    statusButton.text = "Completed"
                                    needHelpButton.visibility = GONE
                                    statusButton.visibility = VISIBLE
                                    needHelpText.visibility = GONE
                                }
                                2 -> {
                                    statusButton.text = "View Status"
                                    needHelpButton.visibility = GONE
                                    needHelpText.visibility = GONE
                                    statusButton.visibility = VISIBLE
                                    // A status-2 tap ends in onUnderAudit, which receives only the
                                    // row position.
                                    statusButton.setOnClickListener { view ->
                                        onUpSellCardClick(mUpsell, this@CompletedChildAdapter, this@CompletedChildViewHolder, view)
                                    }
                                }
                                3 -> {
                                    statusButton.text = "View Status"
                                    needHelpButton.visibility = GONE
                                    needHelpText.visibility = GONE
                                    statusButton.visibility = VISIBLE
                                    // A status-3 tap builds the reschedule payload in
                                    // onUpSellCtaClick.
                                    statusButton.setOnClickListener { view ->
                                        onUpSellCtaClick(mUpsell, this@CompletedChildAdapter, this@CompletedChildViewHolder, view)
                                    }
                                }
                                4 -> {
                                    statusButton.text = "View Report"
                                    needHelpButton.visibility = GONE
                                    needHelpText.visibility = GONE
                                    statusButton.visibility = VISIBLE
                                    // Inside this lambda, `it` is the tapped View and shadows the
                                    // UpSell from the outer let, so the UpSell is passed
                                    // explicitly as mUpsell.
                                    statusButton.setOnClickListener { onViewStatusClick(mUpsell, this@CompletedChildAdapter, it) }
                                }
                                else -> {
                                    // Any other value, including null, hides the whole status
                                    // area. For example, reviewStatus 5 shows no button and no
                                    // help text.
                                    statusContainer.visibility = GONE
                                }
                            }

                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int)
    : CompletedChildAdapter.CompletedChildViewHolder {
        return CompletedChildViewHolder(
            ItemCompletedChildBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
        )
    }

    override fun getItemCount(): Int {
        return mUpsellList.size
    }

    /**
     * position indexes mUpsellList directly.
     */
    override fun onBindViewHolder(holder: CompletedChildViewHolder, position: Int) {
        val mUpsell = mUpsellList[position]
        holder.binding(mUpsell)
    }

    /**
     * The item id is simply the position.
     */
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    /**
     * Every position gets its own view type, so RecyclerView's pool only gives a recycled holder
     * back to a position with the same index.
     */
    override fun getItemViewType(position: Int): Int {
        return position
    }

    companion object {
        /** The "View Report" tap, also reached through the shared click dispatcher. */
        @JvmStatic
        fun onViewStatusClick(mUpsell: UpSell, adapter: CompletedChildAdapter, view: View) {
            // No callback is made when viewReportText is null.
            mUpsell.viewReportText?.let { viewReportText ->
                adapter.mRatingBarListener.onViewStatus(
                    viewReportText
                )
            }
        }

        // The need-help and view-status taps (also the click dispatcher's entry points)
        @JvmStatic
        fun onUpSellClick(mUpsell: UpSell, adapter: CompletedChildAdapter, holder: CompletedChildViewHolder, view: View?): Unit = with(adapter) { with(holder) {
                // The listener receives the child row's current bindingAdapterPosition, the
                // sessionId and mParentItemPosition, so it can find both the parent and the child
                // row.
                if (mUpsell.sessionId != null) {
                    mRatingBarListener.onNeedHelpItemClicked(
                        bindingAdapterPosition,
                        mUpsell.sessionId,
                        mParentItemPosition
                    )
                } else {
                    // No session id: show an error message instead
                    val context = mBinding.root.context
                    AppUtils.showToast(
                        context,
                        mBinding.root.context.resources.getString(2132019217)
                    )
                }
        }}

        @JvmStatic
        fun onUpSellCardClick(mUpsell: UpSell, adapter: CompletedChildAdapter, holder: CompletedChildViewHolder, view: View?): Unit = with(adapter) { with(holder) {
                if (mUpsell.sessionId != null) {
                    // sessionId only gates this call; it is not passed to onUnderAudit.
                    mRatingBarListener.onUnderAudit(bindingAdapterPosition)
                } else {
                    val context = mBinding.root.context
                    AppUtils.showToast(
                        context,
                        mBinding.root.context.resources.getString(2132019217)
                    )
                }
        }}

        @JvmStatic
        fun onUpSellCtaClick(mUpsell: UpSell, adapter: CompletedChildAdapter, holder: CompletedChildViewHolder, view: View?): Unit = with(adapter) { with(holder) {
                if (mUpsell.sessionId != null) {
                    // The UpSell's fields are copied in positional order into RescheduledData,
                    // together with the fixed status "RESCHEDULED" and the adapter's currency. The
                    // argument order must match that constructor.
                    mRatingBarListener.onRescheduled(
                        bindingAdapterPosition,
                        RescheduledData(
                            mUpsell.rescheduleDuration,
                            mUpsell.sessionId,
                            mUpsell.astrologerUpSellSessionDetailId,
                            mUpsell.notes,
                            mUpsell.sessionDate?.value,
                            mUpsell.sessionCharge,
                            mUpsell.penaltyCharges,
                            mUpsell.penaltyChargePercent,
                            mUpsell.gSTPercent,
                            mUpsell.GSTAmt,
                            mUpsell.totalReschedulingFee,
                            "RESCHEDULED",
                            mUpsell.AstrologerLoginId,
                            mUpsell.refundCTAEnable,
                            mUpsell.totalRefundAmount,
                            currency
                        )
                    )
                } else {
                    val context = mBinding.root.context
                    AppUtils.showToast(context, context.getString(2132019217))
                }
        }}
    }
}
