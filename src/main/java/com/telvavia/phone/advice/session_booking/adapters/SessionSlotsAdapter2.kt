/*
 * Shows the time slots for one date and one duration out of a nested list of dates, and tracks
 * which slot the user has picked. The constructor's date and duration positions choose the inner
 * list that getItemCount and onBindViewHolder read, so both must be valid indexes into it. Each
 * bind paints a slot card by its status string and sends a tap to onSlotClicked. That method
 * changes the shared slot objects in place, stores the picked index in the duration entry's
 * mSelectSlotsPosition, calls the SlotSelectListener and redraws the whole list. A pick made on
 * one date stays in the list while another date is shown, which is why a click also clears the
 * previous date's pick.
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
import com.telvavia.phone.advice.session_booking.model.availablel_slots.Data
import com.telvavia.phone.advice.session_booking.model.availablel_slots.SessionTimeSlot
import com.telvavia.phone.advice.utils.AppUtils
import java.util.ArrayList

/**
 * mPreviousDatePosition is the date whose pick a click clears. Passing -1, or the same value as
 * mCurrentDatePosition, turns that clearing step off. mDurationPosition picks the same duration
 * entry on both dates.
 */
class SessionSlotsAdapter2(
    private var mSessionSlotsList: ArrayList<Data>,
    private var mPreviousDatePosition: Int,
    private var mCurrentDatePosition: Int,
    private var mDurationPosition: Int,
    private var mSlotSelectListener: SlotSelectListener
) :
    RecyclerView.Adapter<SessionSlotsAdapter2.SessionSlotsViewHolder2>() {
    /**
     * Holds the adapter position of the last bound slot that had isSlotSelected set, or -1 until
     * such a slot is bound. It is written only during binding. After a click it takes the new
     * value when notifyDataSetChanged rebinds the tapped row.
     */
    private var mSelectedPosition: Int = -1

    override fun getItemCount(): Int {
        // Throws if mCurrentDatePosition or mDurationPosition is outside its list; an empty slot
        // list gives an empty grid.
        return mSessionSlotsList[mCurrentDatePosition].sessionTimeSlotduration[mDurationPosition].sessionTimeSlot.size
    }

    override fun onBindViewHolder(holder: SessionSlotsViewHolder2, position: Int) {
        holder.binding(mSessionSlotsList[mCurrentDatePosition].sessionTimeSlotduration[mDurationPosition].sessionTimeSlot[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SessionSlotsViewHolder2 {
        return SessionSlotsViewHolder2(
            CardItemBinding.inflate(
                LayoutInflater.from(
                    parent.context
                ), parent
            )
        )
    }

    inner class SessionSlotsViewHolder2(var mBinding: CardItemBinding) :
        RecyclerView.ViewHolder(mBinding.rootLayout) {
        @SuppressLint("SetTextI18n", "NotifyDataSetChanged")
        fun binding(mSessionTimeSlot: SessionTimeSlot?) {
            if (mSessionTimeSlot != null) {
                with(mBinding) {
                    // These are reset first because holders are reused. A slot that fails the
                    // checks below ends up with a blank label and no tap handler instead of
                    // keeping the previous slot's.
                    label.text = ""
                    card.setOnClickListener(null)
                    // A null isGroupSession leaves the card blank and untappable. For the same
                    // reason, onSlotClicked can force-unwrap the flag.
                    mSessionTimeSlot.isGroupSession?.let { groupSession ->
                        if (mSessionTimeSlot.status != null && mSessionTimeSlot.slotStartTime?.value != null && mSessionTimeSlot.slotEndTime?.timeStr != null) {
                            // Joins start and end text with a dash, e.g. timeStr values 10:00 and
                            // 10:30 give 10:00-10:30.
                            label.text =
                                "${mSessionTimeSlot.slotStartTime.timeStr}" + "-" + "${mSessionTimeSlot.slotEndTime.timeStr}"
                            // This only ever sets the field and never clears it, so it keeps the
                            // last selected row that was bound.
                            if (mSessionTimeSlot.isSlotSelected) {
                                mSelectedPosition = bindingAdapterPosition
                            }
                            // Status matching is case-sensitive (ignoreCase false). A status other
                            // than Available, session_selected, Booked or Pending changes no
                            // colours here.
                            if (mSessionTimeSlot.status.equals("Available", false)) {
                                // Open single slots get the green style. Open group slots are
                                // drawn in the same grey and faded red as booked ones and cannot
                                // be selected in onSlotClicked.
                                if (!groupSession) {
                                    card.visibility = View.VISIBLE
                                    label.setBackgroundColor(
                                        ContextCompat.getColor(
                                            rootLayout.context,
                                            R.color.light_green
                                        )
                                    )
                                    label.setTextColor(
                                        ContextCompat.getColor(
                                            rootLayout.context,
                                            R.color.moon_theme_color
                                        )
                                    )
                                    card.strokeColor = ContextCompat.getColor(
                                        rootLayout.context,
                                        R.color.green
                                    )
                                } else {
                                    card.isClickable = false
                                    label.setBackgroundColor(
                                        ContextCompat.getColor(
                                            rootLayout.context,
                                            R.color.light_grey
                                        )
                                    )
                                    label.setTextColor(
                                        ContextCompat.getColor(
                                            rootLayout.context,
                                            R.color.faded_red
                                        )
                                    )
                                    card.strokeColor = ContextCompat.getColor(
                                        rootLayout.context,
                                        R.color.faded_red
                                    )
                                }
                            } else if (mSessionTimeSlot.status.equals("session_selected", false)) {
                                // A slot chosen in this list is drawn with the selection colour
                                // and white text.
                                label.setBackgroundColor(
                                    ContextCompat.getColor(
                                        rootLayout.context,
                                        R.color.slot_selection_color
                                    )
                                )
                                label.setTextColor(
                                    ContextCompat.getColor(
                                        rootLayout.context,
                                        R.color.white
                                    )
                                )
                                card.strokeColor = ContextCompat.getColor(
                                    rootLayout.context,
                                    R.color.field_border_color
                                )
                            } else if (mSessionTimeSlot.status.equals("Booked", false) || mSessionTimeSlot.status.equals(
                                    "Pending", false
                                )
                            ) {
                                // Booked and Pending share one style; tapping either one shows a
                                // toast in onSlotClicked.
                                label.setBackgroundColor(
                                    ContextCompat.getColor(
                                        rootLayout.context,
                                        R.color.light_grey
                                    )
                                )
                                label.setTextColor(
                                    ContextCompat.getColor(
                                        rootLayout.context,
                                        R.color.faded_red
                                    )
                                )
                                card.strokeColor = ContextCompat.getColor(
                                    rootLayout.context,
                                    R.color.faded_red
                                )
                            }
                            // Set for every slot that passed the checks above, whatever its
                            // status; onSlotClicked decides what the tap does.
                            card.setOnClickListener { view ->
                                onSlotClicked(
                                    mSessionTimeSlot,
                                    this@SessionSlotsAdapter2,
                                    this@SessionSlotsViewHolder2,
                                    view
                                )
                            }
                        }
                    }
                }
            }
        }
    }

    companion object {
        // Clears a selection left on the previously shown date, then selects the tapped slot and reports it.
        fun onSlotClicked(
            mSessionTimeSlot: SessionTimeSlot, adapter: SessionSlotsAdapter2,
            sessionSlotsViewHolder2: SessionSlotsViewHolder2,
            view: View
        ) {
            // Only an Available, non-group slot can be selected. Booked or Pending falls through
            // to the toast, and any other case does nothing.
            if (mSessionTimeSlot.status.equals("Available", false) && !mSessionTimeSlot.isGroupSession!!) {
                // Example: previous date 0, current date 2, duration 1. The slot at date 0's
                // duration-1 mSelectSlotsPosition goes back to Available if it is still flagged.
                if (adapter.mPreviousDatePosition > -1 && adapter.mPreviousDatePosition != adapter.mCurrentDatePosition) {
                    val mPreviousPosition =
                        adapter.mSessionSlotsList[adapter.mPreviousDatePosition].sessionTimeSlotduration[adapter.mDurationPosition].mSelectSlotsPosition
                    if (mPreviousPosition > -1) {
                        if (adapter.mSessionSlotsList[adapter.mPreviousDatePosition].sessionTimeSlotduration[adapter.mDurationPosition].sessionTimeSlot[mPreviousPosition].isSlotSelected) {
                            adapter.mSessionSlotsList[adapter.mPreviousDatePosition].sessionTimeSlotduration[adapter.mDurationPosition].sessionTimeSlot[mPreviousPosition].isSlotSelected =
                                false
                            adapter.mSessionSlotsList[adapter.mPreviousDatePosition].sessionTimeSlotduration[adapter.mDurationPosition].sessionTimeSlot[mPreviousPosition].status =
                                "Available"
                        }
                    }
                }

                if (mSessionTimeSlot.status.equals("Available", false)) {
                    // Clears the row that was recorded when it was bound on the current date.
                    if (adapter.mSelectedPosition > -1) {
                        adapter.mSessionSlotsList[adapter.mCurrentDatePosition].sessionTimeSlotduration[adapter.mDurationPosition].sessionTimeSlot[adapter.mSelectedPosition].isSlotSelected =
                            false
                        adapter.mSessionSlotsList[adapter.mCurrentDatePosition].sessionTimeSlotduration[adapter.mDurationPosition].sessionTimeSlot[adapter.mSelectedPosition].status =
                            "Available"
                    }
                    // Also clears the index stored in the data. This still finds a pick when
                    // mSelectedPosition is -1 because that row has not been bound yet.
                    val mStoredPosition =
                        adapter.mSessionSlotsList[adapter.mCurrentDatePosition].sessionTimeSlotduration[adapter.mDurationPosition].mSelectSlotsPosition
                    if (mStoredPosition > -1) {
                        if (adapter.mSessionSlotsList[adapter.mCurrentDatePosition].sessionTimeSlotduration[adapter.mDurationPosition].sessionTimeSlot[mStoredPosition].isSlotSelected) {
                            adapter.mSessionSlotsList[adapter.mCurrentDatePosition].sessionTimeSlotduration[adapter.mDurationPosition].sessionTimeSlot[mStoredPosition].isSlotSelected =
                                false
                            adapter.mSessionSlotsList[adapter.mCurrentDatePosition].sessionTimeSlotduration[adapter.mDurationPosition].sessionTimeSlot[mStoredPosition].status =
                                "Available"
                        }
                    }
                    // Example: slot 1 is picked and slot 3 is tapped. Slot 1 goes back to
                    // Available, 3 is stored here, and slot 3 becomes session_selected.
                    adapter.mSessionSlotsList[adapter.mCurrentDatePosition].sessionTimeSlotduration[adapter.mDurationPosition].mSelectSlotsPosition =
                        sessionSlotsViewHolder2.bindingAdapterPosition
                    mSessionTimeSlot.status = "session_selected"
                    mSessionTimeSlot.isSlotSelected = true
                    // The listener fires only when the slot id converts with toInt() and the date
                    // has a value. Otherwise the slot is still marked selected but nothing is
                    // reported. Both time objects were checked non-null during binding, which
                    // covers the force-unwraps in the range text.
                    val astroTimeSlotId: Int? = mSessionTimeSlot.astroTimeSlotId?.toInt()
                    astroTimeSlotId?.let { slotId ->
                        adapter.mSessionSlotsList[adapter.mCurrentDatePosition].date?.value?.let { dateValue ->
                            adapter.mSlotSelectListener.onSlotSelected(adapter.mCurrentDatePosition,
                                slotId,
                                "${mSessionTimeSlot.slotStartTime!!.timeStr}" + "-" + "${mSessionTimeSlot.slotEndTime!!.timeStr}",
                                dateValue,
                                sessionSlotsViewHolder2.bindingAdapterPosition)
                        }
                    }
                    // A full redraw repaints both the old and the new slot, and refreshes
                    // mSelectedPosition as rows rebind.
                    adapter.notifyDataSetChanged()
                } else if (mSessionTimeSlot.status.equals("session_selected", false)) {
                    mSessionTimeSlot.status = "Available"
                    mSessionTimeSlot.isSlotSelected = false
                    adapter.notifyDataSetChanged()
                }
            } else if (mSessionTimeSlot.status.equals("Booked", false) || mSessionTimeSlot.status.equals("Pending", false)) {
                // Booked and Pending slots are only reported through this toast; their data is
                // left unchanged.
                AppUtils.showToast(
                    sessionSlotsViewHolder2.mBinding.rootLayout.context,
                    "Already booked slot"
                )
            }
        }
    }
}
