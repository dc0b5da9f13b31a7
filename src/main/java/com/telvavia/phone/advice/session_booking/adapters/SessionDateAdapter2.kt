/*
 * Shows a row of session dates, each as a day-of-month number over a short weekday name, and
 * tracks which one is selected. The adapter keeps the selected index in currentSelectedPosition,
 * and every bind compares it with the row's own position to pick the orange colours or the dark
 * and gray ones. A tap goes through onDateClick, which moves the index, tells the
 * DateSelectListener and rebinds the whole list. The first bind also reports index 0, so the
 * listener has a selection before any tap.
 */
package com.telvavia.phone.advice.session_booking.adapters

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.binding.SessionDateItemBinding
import com.telvavia.phone.advice.R
import com.telvavia.phone.advice.session_booking.interfaces.DateSelectListener
import com.telvavia.phone.advice.session_booking.model.availablel_slots.Data
import com.telvavia.phone.advice.session_booking.model.availablel_slots.Date
import java.text.DateFormat
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Locale

class SessionDateAdapter2(
    var mDateSelectListener: DateSelectListener,
    var mSessionDateList: ArrayList<Data>
) : RecyclerView.Adapter<SessionDateAdapter2.SessionDateViewHolder2>() {

    /**
     * Index of the highlighted date. It starts at 0, so the first date is shown as selected until
     * a tap moves it.
     */
    private var currentSelectedPosition = 0
    /**
     * Cleared by the first bind that has a date value, so the initial selection is reported to the
     * listener only once.
     */
    private var isFirstTimeCalled = true
    override fun getItemCount(): Int {
        return mSessionDateList.size
    }

    override fun onBindViewHolder(holder: SessionDateViewHolder2, position: Int) {
        holder.binding(mSessionDateList[position].date)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SessionDateViewHolder2 {
        return SessionDateViewHolder2(
            SessionDateItemBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }


    companion object {
        /** A date's tap, also reached through the shared click dispatcher. */
        @JvmStatic
        @SuppressLint("NotifyDataSetChanged")
        fun onDateClick(adapter: SessionDateAdapter2, holder: SessionDateViewHolder2, view: View) {
            // bindingAdapterPosition is read when the tap happens, not when the row was bound, so
            // it follows any moves since binding.
            adapter.currentSelectedPosition = holder.bindingAdapterPosition
            adapter.mDateSelectListener.selectedDate(adapter.currentSelectedPosition)
            // A full refresh is used because both the old highlighted row and the tapped row need
            // new colours, and the old index is not kept.
            adapter.notifyDataSetChanged()
        }
    }

    inner class SessionDateViewHolder2(var mBinding: SessionDateItemBinding) :
        RecyclerView.ViewHolder(mBinding.rootLayout) {
        @SuppressLint("NotifyDataSetChanged")
        fun binding(mSessionDate: Date?) {
            var sessionDay = ""
            // When the date or its value is null, nothing in the row is set, not even the click
            // listener.
            if (mSessionDate?.value != null) {
                this.mBinding.apply {
                    // The date value is an ISO local date-time; show the day of month and the short weekday
                    val inputFormat: DateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.ENGLISH)
                    SimpleDateFormat("dd", Locale.forLanguageTag(Locale.getDefault().language))
                    // The value is read with English rules in the pattern above. On a
                    // ParseException the day-of-month text becomes empty and the bind carries on.
                    dateText.text = try {
                        val date = inputFormat.parse(mSessionDate.value)
                        // Only the language of the default locale is used, so digits and weekday
                        // names follow that language whatever the region.
                        SimpleDateFormat("dd", Locale.forLanguageTag(Locale.getDefault().language)).format(date)
                    } catch (e: ParseException) {
                        e.printStackTrace()
                        ""
                    }
                    val dayInputFormat: DateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.ENGLISH)
                    val dayFormat: DateFormat =
                        SimpleDateFormat("EEE", Locale.forLanguageTag(Locale.getDefault().language))
                    try {
                        // The value is parsed a second time with its own formatter. If that fails,
                        // sessionDay keeps its empty default.
                        sessionDay = dayFormat.format(dayInputFormat.parse(mSessionDate.value))
                    } catch (e: ParseException) {
                        e.printStackTrace()
                    }
                    dayText.text = sessionDay
                    // Each bind sets the colours in both branches, so a recycled holder never
                    // keeps the highlight of the row it showed before.
                    if (currentSelectedPosition == bindingAdapterPosition) {
                        dateText.backgroundTintList = ContextCompat.getColorStateList(
                            rootLayout.context,
                            R.color.bg_light_orange
                        )
                        dayText.setTextColor(
                            ContextCompat.getColor(
                                rootLayout.context,
                                R.color.bg_light_orange
                            )
                        )
                    } else {
                        dateText.backgroundTintList = ContextCompat.getColorStateList(
                            rootLayout.context,
                            R.color.background_dark
                        )
                        dayText.setTextColor(
                            ContextCompat.getColor(
                                rootLayout.context,
                                R.color.txt_gray
                            )
                        )
                    }
                    // The listener is set again on every bind. It passes this adapter and holder
                    // so the companion handler can read the current position.
                    actionButton.setOnClickListener { onDateClick(this@SessionDateAdapter2, this@SessionDateViewHolder2, it) }
                    // This runs inside the bind of whichever row is bound first, but it always
                    // reports currentSelectedPosition, which is still 0 at that point.
                    if (isFirstTimeCalled) {
                        isFirstTimeCalled = false
                        mDateSelectListener.selectedDate(currentSelectedPosition)
                    }

                }
            }
        }


    }
}
