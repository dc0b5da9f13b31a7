/*
 * Single callback reporting the position of a chosen date.
 */
package com.telvavia.phone.advice.session_booking.interfaces

interface DateSelectListener {
    fun selectedDate(mCurrentPosition: Int)
}
