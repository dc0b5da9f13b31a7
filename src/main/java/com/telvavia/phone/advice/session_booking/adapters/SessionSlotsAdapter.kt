/*
 * Shows the time slots of one date and one duration from a nested list of dates, and lets the user
 * pick one slot. getItemCount and onBindViewHolder reach the same inner list through the current
 * date and duration indexes. Each row shows "start-end" and is colored by its status string. A tap
 * runs the companion's onSlotClick, which changes the shared SessionDate and SessionTimeSlot
 * objects in place, clears older selections, reports the new one to the SlotSelectListener and
 * rebinds every row. mSelectedPosition is written during binding and read on the next tap, so
 * binding must run before a tap can clear the earlier pick.
 */
package com.telvavia.phone.advice.session_booking.adapters

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.binding.CardItemBinding
import com.telvavia.phone.advice.R
import com.telvavia.phone.advice.session_booking.interfaces.SlotSelectListener
import com.telvavia.phone.advice.session_booking.model.sessionSlots.SessionDate
import com.telvavia.phone.advice.session_booking.model.sessionSlots.SessionTimeSlot
import java.util.ArrayList

/**
 * mPreviousDatePosition, mCurrentDatePosition and mDurationPosition are set here and not changed
 * by this code, so a new date or duration needs a new adapter.
 */
class SessionSlotsAdapter(
    private var mSessionSlotsList: ArrayList<SessionDate>?,
    private var mPreviousDatePosition: Int,
    private var mCurrentDatePosition: Int,
    private var mDurationPosition: Int,
    private var mSlotSelectListener: SlotSelectListener
) :
    RecyclerView.Adapter<SessionSlotsAdapter.SessionSlotsViewHolder2>() {

    /**
     * Holds the adapter position of the last bound row whose slot was marked selected, and -1 when
     * none has been seen. Every view holder writes to this one field because the holder is an
     * inner class.
     */
    private var mSelectedPosition: Int = -1;

    override fun getItemCount(): Int {
        // For example, with current date 2 and duration 0, the count is the size of the third
        // date's first duration slot list. A null slot list gives 0, but a null date list or
        // duration list throws.
        return mSessionSlotsList!![mCurrentDatePosition].sessionTimeSlotduration!![mDurationPosition].sessionTimeSlot?.size ?: 0
    }

    override fun onBindViewHolder(holder: SessionSlotsViewHolder2, position: Int) {
        // A null slot list passes null, and binding then leaves the recycled row as it was.
        holder.binding(mSessionSlotsList!![mCurrentDatePosition].sessionTimeSlotduration!![mDurationPosition].sessionTimeSlot?.get(
            position
        ))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SessionSlotsViewHolder2 {
        // Builds a new view for each holder from the parent's context.
        val binding = CardItemBinding.inflate(LayoutInflater.from(parent.context), parent)
        return SessionSlotsViewHolder2(binding)
    }

    inner class SessionSlotsViewHolder2(var mBinding: CardItemBinding) :
        RecyclerView.ViewHolder(mBinding.rootLayout) {

        @SuppressLint("SetTextI18n", "NotifyDataSetChanged")
        fun binding(mSessionTimeSlot: SessionTimeSlot?) {
            mSessionTimeSlot?.apply {
                mBinding.apply {
                    // Group sessions and slots lacking these times get empty text and no click
                    // handler from this method.
                    if (!isGroupSession && slotStartTime?.value != null && slotEndTime?.timeStr != null) {
                        label.text =
                            slotStartTime!!.timeStr + "-" + slotEndTime!!.timeStr
                        // Records where the selected slot sits, so the next tap on another slot
                        // can reset it.
                        if (isSlotSelected) {
                            mSelectedPosition = bindingAdapterPosition
                        }
                        // The status checks are case-sensitive because ignoreCase is false.
                        // Available and Pending look the same. A status other than these and the
                        // two below gets no colors set here.
                        if (mSessionTimeSlot.status.equals("Available", false)
                            || mSessionTimeSlot.status.equals("Pending", false)
                        ) {
                            label.setBackgroundColor(
                                ContextCompat.getColor(
                                    rootLayout.context,
                                    R.color.available_slot_bg_color
                                )
                            )
                            label.setTextColor(
                                ContextCompat.getColor(
                                    rootLayout.context,
                                    R.color.available_slot_text_color
                                )
                            )
                            card.strokeColor = ContextCompat.getColor(
                                rootLayout.context,
                                R.color.available_slot_stroke_color
                            )

                        } else if (mSessionTimeSlot.status.equals(
                                "session_selected",
                                false
                            )
                        ) {
                            // A selected slot differs from an available one only in background and
                            // text color. The stroke color is the same.
                            label.setBackgroundColor(
                                ContextCompat.getColor(
                                    rootLayout.context,
                                    R.color.selected_slot_bg_color
                                )
                            )
                            label.setTextColor(
                                ContextCompat.getColor(
                                    rootLayout.context,
                                    R.color.text_color_white
                                )
                            )
                            card.strokeColor = ContextCompat.getColor(
                                rootLayout.context,
                                R.color.available_slot_stroke_color
                            )
                        } else if (mSessionTimeSlot.status.equals(
                                "Booked",
                                false
                            )
                        ) {
                            // Booked slots use the booked text color for both the text and the
                            // stroke.
                            label.setBackgroundColor(
                                ContextCompat.getColor(
                                    rootLayout.context,
                                    R.color.booked_slot_bg_color
                                )
                            )
                            label.setTextColor(
                                ContextCompat.getColor(
                                    rootLayout.context,
                                    R.color.booked_slot_text_color
                                )
                            )
                            card.strokeColor = ContextCompat.getColor(
                                rootLayout.context,
                                R.color.booked_slot_text_color
                            )
                        }
                        // Passes this adapter and holder so the click code can read the adapter's
                        // state and the row's current position.
                        card.setOnClickListener { onSlotClick(mSessionTimeSlot, this@SessionSlotsAdapter, this@SessionSlotsViewHolder2, it) }

                    } else {
                        // Holders are reused, so this clears the text and click handler left by an
                        // earlier binding.
                        label.text = ""
                        card.setOnClickListener(null)
                    }
                }
            }
        }

    }

    companion object {
        /** A slot's tap, also reached through the shared click dispatcher. */
        @SuppressLint("NotifyDataSetChanged")
        fun onSlotClick(mSessionTimeSlot: SessionTimeSlot, adapter: SessionSlotsAdapter, holder: SessionSlotsViewHolder2, view: View) {
            with(adapter) {
                // Only Available, Pending and session_selected slots react to a tap. A Booked slot
                // or any other status does nothing.
                if (mSessionTimeSlot.status.equals("Available", false)
                    || mSessionTimeSlot.status.equals("Pending", false)
                    || mSessionTimeSlot.status.equals("session_selected", false)
                ) {
                    // Clear the slot that was selected on the previously chosen date
                    if (mPreviousDatePosition > -1 && mPreviousDatePosition != mCurrentDatePosition) {
                        // mSelectSlotsPosition is written below when a slot is picked, so a value
                        // above -1 points at the slot chosen earlier on that date. A stored index
                        // past the end of the list makes the next line throw.
                        if (mSessionSlotsList!![mPreviousDatePosition].sessionTimeSlotduration!![mDurationPosition].mSelectSlotsPosition > -1) {
                            val mPreviousSelectedPosition =
                                mSessionSlotsList!![mPreviousDatePosition].sessionTimeSlotduration!![mDurationPosition].mSelectSlotsPosition
                            if (mSessionSlotsList!![mPreviousDatePosition].sessionTimeSlotduration!![mDurationPosition].sessionTimeSlot!![mPreviousSelectedPosition].isSlotSelected) {
                                mSessionSlotsList!![mPreviousDatePosition].sessionTimeSlotduration!![mDurationPosition].sessionTimeSlot?.get(
                                    mPreviousSelectedPosition
                                )?.let {
                                    it.isSlotSelected = false
                                    it.status = "Available"
                                }
                            }
                        }
                    }

                    if (mSessionTimeSlot.status.equals("Available", false)
                        || mSessionTimeSlot.status.equals("Pending", false)
                    ) {
                        // Resets the row recorded during binding. The loop below then catches
                        // selected slots whose rows were never bound.
                        if (mSelectedPosition > -1) {
                            mSessionSlotsList!![mCurrentDatePosition].sessionTimeSlotduration!![mDurationPosition].sessionTimeSlot?.get(
                                mSelectedPosition
                            )?.let {
                                it.isSlotSelected = false
                                it.status = "Available"
                            }
                        }

                        // Any slot on this date marked selected in the data, bound or not,
                        // is reset as well.
                        mSessionSlotsList!![mCurrentDatePosition].sessionTimeSlotduration!![mDurationPosition].sessionTimeSlot?.forEach {
                            if (it.isSlotSelected) {
                                it.isSlotSelected = false
                                it.status = "Available"
                            }
                        }

                        // Storing the tapped row lets a later tap on another date find and clear
                        // this slot through the check above.
                        mSessionSlotsList!![mCurrentDatePosition].sessionTimeSlotduration!![mDurationPosition].mSelectSlotsPosition =
                            holder.bindingAdapterPosition
                        mSessionTimeSlot.status = "session_selected"
                        mSessionTimeSlot.isSlotSelected = true

                        // The listener is told only when the slot id and the date value are both
                        // non-null. It gets the same "start-end" label that the row shows.
                        mSessionTimeSlot.astroTimeSlotId?.let {
                            mSessionSlotsList!![mCurrentDatePosition].date?.value?.let { pDateSelected ->
                                mSlotSelectListener.onSlotSelected(
                                    mCurrentDatePosition,
                                    it.toInt(),
                                    mSessionTimeSlot.slotStartTime!!.timeStr + "-" + mSessionTimeSlot.slotEndTime!!.timeStr,
                                    pDateSelected,
                                    holder.bindingAdapterPosition
                                )
                            }
                        }
                        // Rebinds every row so the colors match the new statuses. This also sets
                        // mSelectedPosition to the newly selected row.
                        notifyDataSetChanged()
                    } else if (mSessionTimeSlot.status.equals(
                            "session_selected",
                            false
                        )
                    ) {
                        // Tapping a selected slot deselects it and sets it to Available, even if
                        // it was Pending before. The listener is not told.
                        mSessionTimeSlot.status = "Available"
                        mSessionTimeSlot.isSlotSelected = false
                        notifyDataSetChanged()
                    }
                }
            }
        }
    }
}
