/*
 * Renders booked session summaries as cards showing the session type, duration text and date, with
 * a toggle that shows or hides a details section on each card. Cards flagged isRescheduled show an
 * extra subtitle and icon and strike through their date and duration. A tap on that subtitle goes
 * to onSessionClick, which packs the session into a RescheduledData for the
 * ReScheduledListenerSlots. The expand state lives on each SessionDetail in isCollapsed, so it
 * survives recycling, and mFrom equal to 1 also shows the notes as a numbered list.
 */
package com.telvavia.phone.advice.session_booking.adapters

import android.animation.ObjectAnimator
import android.graphics.Paint
import android.os.Build
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateDecelerateInterpolator
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import app.binding.ProfileCardBinding
import com.telvavia.phone.advice.dialoginterface.getAccentColor
import com.telvavia.phone.advice.dialoginterface.getThemeColor
import com.telvavia.phone.advice.session_booking.interfaces.ReScheduledListenerSlots
import com.telvavia.phone.advice.session_booking.model.custom_model.RescheduledData
import com.telvavia.phone.advice.session_booking.model.sessionBriefSummary.SessionDetail
import com.telvavia.phone.advice.utils.AppUtils
import java.util.ArrayList

class SessionListAdapter(
    private val mSessionDetailList: ArrayList<SessionDetail>,
    private val mListener: ReScheduledListenerSlots,
    private val mFrom: Int
) : RecyclerView.Adapter<SessionListAdapter.SessionListViewHolder>() {

    override fun getItemCount(): Int {
        return mSessionDetailList.size
    }

    override fun onBindViewHolder(holder: SessionListViewHolder, position: Int) {
        holder.binding(mSessionDetailList[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SessionListViewHolder {
        return SessionListViewHolder(
            ProfileCardBinding.inflate(
                LayoutInflater.from(parent.context),
                parent
            )
        )
    }


    inner class SessionListViewHolder(private var mBinding: ProfileCardBinding) :
        RecyclerView.ViewHolder(mBinding.cardView) {


        /**
         * Animates only the rotation property over 300 ms, easing in and out. The view stays at
         * the angle where the animation ends.
         */
        fun rotateView(view: View, fromDegrees: Float, toDegrees: Float) {
            val animator = ObjectAnimator.ofFloat(view, "rotation", fromDegrees, toDegrees)
            animator.duration = 300
            animator.interpolator = AccelerateDecelerateInterpolator()
            animator.start()
        }

        fun binding(mSessionDetails: SessionDetail) {
            this.mBinding.apply {
                // A null field leaves its view unchanged, so a recycled card keeps the previous
                // session's text for it.
                if (mSessionDetails.sessionTypeName != null) {
                    ratingText.text = mSessionDetails.sessionTypeName
                }
                if (mSessionDetails.timeSlotDuration != null) {
                    actionText.text = mSessionDetails.timeSlotDuration
                }
                if (mSessionDetails.sessionDate?.value != null) {
                    // The null check on value just above is what keeps the !! here from throwing.
                    priceText.text =
                        AppUtils.formatDateSlash(mSessionDetails.sessionDate.value!!)
                }
                if (mSessionDetails.isRescheduled){
                    subtitleText.visibility = View.VISIBLE
                    iconFifth.visibility = View.VISIBLE
                    // The strike-through and colour changes happen only on API 23 and above. On
                    // older versions only visibility and the click listener change.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        priceText.paintFlags = priceText.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
                        actionText.paintFlags =
                            actionText.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
                        priceText.setTextColor(mBinding.cardView.context.getThemeColor())
                        actionText.setTextColor(mBinding.cardView.context.getThemeColor())
                    }
                    // The click listener is set only on rescheduled cards. Other cards hide the
                    // subtitle, so it cannot be tapped.
                    subtitleText.setOnClickListener { onSessionClick(this@SessionListAdapter, this@SessionListViewHolder, mSessionDetails, it) }
                }else{
                    subtitleText.visibility = View.GONE
                    iconFifth.visibility = View.GONE
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        // Clearing the strike-through flag removes the strike a recycled
                        // rescheduled card would otherwise keep.
                        priceText.paintFlags = priceText.paintFlags and Paint.STRIKE_THRU_TEXT_FLAG.inv()
                        actionText.paintFlags =
                            actionText.paintFlags and Paint.STRIKE_THRU_TEXT_FLAG.inv()
                        priceText.setTextColor(mBinding.cardView.context.getAccentColor())
                        actionText.setTextColor(mBinding.cardView.context.getAccentColor())
                    }
                }

                if (mFrom == 1){
                    // When mFrom is not 1, cardEighth visibility is never set here.
                    if (mSessionDetails.notes.isNullOrEmpty()){
                        cardEighth.visibility = View.GONE
                    }else{
                        cardEighth.visibility = View.VISIBLE
                        // Notes are split on colons and each piece is numbered, so "a:b" becomes
                        // "1. a" and "2. b" on separate lines. A note with no colon gives a single
                        // "1." line.
                        val notesList = mSessionDetails.notes.split(":")
                        val notesListDescription = ArrayList<String>()
                        val collapsedNotes = StringBuilder()

                        // Append all items to the StringBuilder and the list at once
                        notesList.forEachIndexed { index, item ->
                            collapsedNotes.append("${index + 1}. $item\n")
                            notesListDescription.add(item)
                        }
                        // Removes the newline after the last item. Notes are non-empty here, so
                        // the split gives at least one item and there is always a character to
                        // delete.
                        collapsedNotes.deleteCharAt(collapsedNotes.length - 1)
                        titleText.setText(collapsedNotes)
                    }
                }
                // When isCollapsed is true, the details section is visible and the icon is turned
                // 180 degrees. Setting both on each bind gives a recycled card its own saved state
                // back.
                cardLayout.isVisible = mSessionDetails.isCollapsed
                iconFirst.rotation = if (mSessionDetails.isCollapsed) 180f else 0f
                // The binding is passed along with the holder so the companion handler can flip
                // this card's icon and section.
                iconFirst.setOnClickListener { onSessionDetailClick(mSessionDetails, this@SessionListViewHolder, this, it) }


            }
        }

    }

    companion object {
        /** A rescheduled card's subtitle tap, also reached through the shared click dispatcher. */
        fun onSessionClick(adapter: SessionListAdapter, holder: SessionListViewHolder, mSessionDetails: SessionDetail, view: View) {
            // Passes on the holder's current position and a RescheduledData built from the
            // session's duration, upsell detail id, notes and date value. The other fields are
            // fixed as written to null, "PAYMENT" or -1.
            adapter.mListener.onSlotsReScheduled(
                holder.bindingAdapterPosition,
                RescheduledData(
                    mSessionDetails.sessionDuration,
                    null,
                    mSessionDetails.astrologerUpSellSessionDetailId,
                    mSessionDetails.notes,
                    mSessionDetails.sessionDate?.value,
                    null,
                    null,
                    null,
                    null,
                    null,
                    null,
                    "PAYMENT",
                    -1,
                    null,
                    null,
                    null
                )
            )
        }

        /** The expand icon's tap, also reached through the shared click dispatcher. */
        fun onSessionDetailClick(mSessionDetails: SessionDetail, holder: SessionListViewHolder, binding: ProfileCardBinding, view: View) {
            // Flips isCollapsed on the model as well as on the views, so a later rebind shows the
            // same state. The icon animates between 0 and 180 degrees in the matching direction.
            if (mSessionDetails.isCollapsed) {
                holder.rotateView(binding.iconFirst, 180f, 0f)
                mSessionDetails.isCollapsed = false
                binding.cardLayout.isVisible = false
            } else {
                holder.rotateView(binding.iconFirst, 0f, 180f)
                mSessionDetails.isCollapsed = true
                binding.cardLayout.isVisible = true
            }
        }
    }
}
