/*
 * Turns each available session duration into a button labelled in minutes and reports the chosen
 * index to a DurationSelectListener. The list here may not be null, and the selected index is kept
 * in mSelectedPosition. Taps go through onDurationClick, which notifies the listener and queues
 * both affected rows for a rebind. Binds made while the index is 0 report index 0, which makes the
 * first entry the default.
 */
package com.telvavia.phone.advice.session_booking.adapters

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding.ButtonBinding
import com.telvavia.phone.advice.session_booking.interfaces.DurationSelectListener
import com.telvavia.phone.advice.session_booking.model.availablel_slots.SessionTimeSlotduration
import java.util.ArrayList

class SessionDurationAdapter2(
    private var mDurationSelectListener: DurationSelectListener,
    private var mDurationList: ArrayList<SessionTimeSlotduration>
) : RecyclerView.Adapter<SessionDurationAdapter2.SessionDurationViewHolder>() {

    private var mSelectedPosition = 0
    override fun getItemCount(): Int {
        // The list cannot be null here, so the count is its size with no fallback.
        return mDurationList.size
    }

    override fun onBindViewHolder(holder: SessionDurationViewHolder, position: Int) {
        holder.binding(mDurationList[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SessionDurationViewHolder {
        return SessionDurationViewHolder(
            ButtonBinding.inflate(
                LayoutInflater.from(parent.context),
                parent
            )
        )
    }


    companion object {
        /** A duration's tap, also reached through the shared click dispatcher. */
        @JvmStatic
        fun onDurationClick(adapter: SessionDurationAdapter2, holder: SessionDurationViewHolder, view: View) {
            // Notifying the old index first queues that row for a rebind before the index moves.
            // The new row is notified last.
            adapter.notifyItemChanged(adapter.mSelectedPosition)
            // Read when the tap happens, so the index reflects any moves since the row was bound.
            adapter.mSelectedPosition = holder.bindingAdapterPosition
            adapter.mDurationSelectListener.selectedSessionDuration(adapter.mSelectedPosition)
            adapter.notifyItemChanged(adapter.mSelectedPosition)
        }
    }

    inner class SessionDurationViewHolder(var mBinding: ButtonBinding) :
        RecyclerView.ViewHolder(mBinding.rootLayout) {
        @SuppressLint("SetTextI18n")
        fun binding(mSessionTimeSlotduration: SessionTimeSlotduration?) {
            if (mSessionTimeSlotduration != null) {
                if (mSessionTimeSlotduration.duration != null) {
                    this.mBinding.apply {
                        // The label uses "Mins", so a duration of 45 shows as "45 Mins".
                        actionButton.text = "${mSessionTimeSlotduration.duration} Mins"
                        actionButton.setOnClickListener { onDurationClick(this@SessionDurationAdapter2, this@SessionDurationViewHolder, it) }
                    }
                }
                // Checked on every bind of a non-null item, so scrolling while index 0 is selected
                // reports 0 again.
                if (mSelectedPosition == 0) {
                    mDurationSelectListener.selectedSessionDuration(mSelectedPosition)
                }
            }
        }
    }
}
