/*
 * Shows session dates as a row of items with a day number and a day name, and keeps one of them
 * selected. The selected index lives in currentSelectedPosition and starts at 0. Binding colours
 * that item yellow and the others white with the session day colour. A tap stores the tapped
 * position, tells the DateSelectListener, and redraws every item so only the new choice is
 * highlighted. The listener is also told the starting index once, during the first bind that has a
 * date value.
 */
package com.telvavia.phone.advice.session_booking.adapters

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.telvavia.phone.advice.R
import com.telvavia.phone.advice.session_booking.interfaces.DateSelectListener
import com.telvavia.phone.advice.session_booking.model.sessionSlots.SessionDate
import utils.DateHelper
import databinding.ItemSessionDateBinding

class SessionDateAdapter(
    var mDateSelectListener: DateSelectListener,
    var mSessionDateList: ArrayList<SessionDate>
) :
    RecyclerView.Adapter<SessionDateAdapter.SessionDateViewHolder>() {

    /**
     * Index into mSessionDateList, where 0 means the first date is selected before any tap; with
     * an empty list it points at no item.
     */
    private var currentSelectedPosition = 0
    /**
     * Cleared on the first bind that has a date value, so the initial selection is reported only
     * once per adapter.
     */
    private var isFirstTimeCalled = true

    override fun getItemCount(): Int {
        return mSessionDateList.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SessionDateViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = ItemSessionDateBinding.inflate(inflater, parent, false)
        return SessionDateViewHolder(binding)
    }

    override fun onBindViewHolder(holder: SessionDateViewHolder, position: Int) {
        holder.binding(mSessionDateList[position])
    }

    inner class SessionDateViewHolder(var mBinding: ItemSessionDateBinding) :
        RecyclerView.ViewHolder(mBinding.root) {

        @SuppressLint("NotifyDataSetChanged")
        fun binding(date: SessionDate?) {
            // A null SessionDate or a null date value skips all binding, including setting the
            // click listener.
            date?.let {

                val value = it.date?.value

                if (value != null) {

                    mBinding.dayNumber.text = DateHelper.dayNumber(value)
                    mBinding.dayName.text = DateHelper.dayName(value)

                    // Compared against bindingAdapterPosition rather than the position argument of
                    // onBindViewHolder; the two match during a normal bind.
                    if (currentSelectedPosition == bindingAdapterPosition) {
                        mBinding.dayNumber.backgroundTintList =
                            ContextCompat.getColorStateList(mBinding.root.context, R.color.yellow)
                        mBinding.dayName.setTextColor(
                            ContextCompat.getColor(
                                mBinding.root.context,
                                R.color.yellow
                            )
                        )
                    } else {
                        mBinding.dayNumber.backgroundTintList =
                            ContextCompat.getColorStateList(mBinding.root.context, R.color.white)
                        mBinding.dayName.setTextColor(
                            ContextCompat.getColor(
                                mBinding.root.context,
                                R.color.session_day_color
                            )
                        )
                    }

                    mBinding.container.setOnClickListener {
                        // Read at tap time, so it reflects the item's current place in the list.
                        currentSelectedPosition = bindingAdapterPosition
                        mDateSelectListener.selectedDate(currentSelectedPosition)
                        // A full refresh rebinds every visible holder, which is how the old item
                        // loses its yellow tint; tapping index 3 while 0 is selected recolours
                        // both 0 and 3.
                        notifyDataSetChanged()
                    }

                    // Report the initial selection once, on the first bind
                    if (isFirstTimeCalled) {
                        isFirstTimeCalled = false
                        // Reports currentSelectedPosition, which is 0 here, rather than the
                        // position being bound, so the listener gets index 0 even if the first
                        // bound item is elsewhere.
                        mDateSelectListener.selectedDate(currentSelectedPosition)
                    }
                }

            }
        }
    }

}
