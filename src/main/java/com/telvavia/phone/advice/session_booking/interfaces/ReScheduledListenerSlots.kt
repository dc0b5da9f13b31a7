/*
 * Callbacks reporting a reschedule error flag, or a position together with its RescheduledData.
 */
package com.telvavia.phone.advice.session_booking.interfaces

import com.telvavia.phone.advice.session_booking.model.custom_model.RescheduledData

interface ReScheduledListenerSlots {
    fun onCheckedReScheduledError(isRescheduled: Boolean)
    fun onSlotsReScheduled(position: Int, data: RescheduledData)
}
