/*
 * Lists the available session lengths as buttons labelled in minutes and reports the chosen index
 * to a DurationSelectListener. The selected index lives in mSelectedPosition. A tap goes through
 * onDurationClick, which notifies the old row, moves the index, tells the listener and notifies
 * the new row. While the index is 0, each bind of a non-null item reports index 0, so the first
 * duration counts as chosen without a tap.
 */
package com.telvavia.phone.advice.session_booking.adapters

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding.ButtonBinding
import com.telvavia.phone.advice.session_booking.interfaces.DurationSelectListener
import com.telvavia.phone.advice.session_booking.model.sessionSlots.SessionTimeSlotDuration
import java.util.ArrayList

class SessionDurationAdapter(
    private var mDurationSelectListener: DurationSelectListener,
    private var mDurationList: ArrayList<SessionTimeSlotDuration>?
) : RecyclerView.Adapter<SessionDurationAdapter.SessionDurationViewHolder>() {

    /**
     * Starts at 0, so the first duration is the default choice.
     */
    private var mSelectedPosition = 0
    override fun getItemCount(): Int {
        // A null list is treated as empty, so no rows are created.
        return mDurationList?.size ?: 0
    }

    override fun onBindViewHolder(holder: SessionDurationViewHolder, position: Int) {
        holder.binding(mDurationList?.get(position))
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
        fun onDurationClick(adapter: SessionDurationAdapter, holder: SessionDurationViewHolder, view: View) {
            // The old row is notified before the index changes, so both it and the new row are
            // queued for a rebind.
            adapter.notifyItemChanged(adapter.mSelectedPosition)
            adapter.mSelectedPosition = holder.bindingAdapterPosition
            adapter.mDurationSelectListener.selectedSessionDuration(adapter.mSelectedPosition)
            adapter.notifyItemChanged(adapter.mSelectedPosition)
        }
    }

    inner class SessionDurationViewHolder(var mBinding: ButtonBinding) :
        RecyclerView.ViewHolder(mBinding.rootLayout) {
        @SuppressLint("SetTextI18n")
        fun binding(mSessionTimeSlotDuration: SessionTimeSlotDuration?) {
            if (mSessionTimeSlotDuration != null) {
                if (mSessionTimeSlotDuration.duration != null) {
                    this.mBinding.apply {
                        // A duration of 30 is shown as "30 Min". Rows whose duration is null keep
                        // their earlier text and click listener.
                        actionButton.text = "${mSessionTimeSlotDuration.duration} Min"
                        actionButton.setOnClickListener { onDurationClick(this@SessionDurationAdapter, this@SessionDurationViewHolder, it) }
                    }
                }
                // This runs for every bound row, not just the first, as long as the selection is
                // still 0.
                if (mSelectedPosition == 0) {
                    mDurationSelectListener.selectedSessionDuration(mSelectedPosition)
                }
            }
        }
    }
}
