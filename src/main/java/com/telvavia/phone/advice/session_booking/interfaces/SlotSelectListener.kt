/*
 * Slot selection callback with the date value, time id, slot text, date string and position.
 */
package com.telvavia.phone.advice.session_booking.interfaces

interface SlotSelectListener {
    fun onSlotSelected(mDateSelectedValue: Int,astroTimeId:Int,slotTime:String,sessionDate:String,position: Int)
}
