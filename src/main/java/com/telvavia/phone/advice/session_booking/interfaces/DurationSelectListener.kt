/*
 * Single callback reporting the position of a chosen session duration.
 */
package com.telvavia.phone.advice.session_booking.interfaces

interface DurationSelectListener {
    fun selectedSessionDuration(mPosition: Int)
}
