/*
 * Single callback handing back a nullable slot id string.
 */
package com.telvavia.phone.advice.session_booking.interfaces

interface ReScheduledListenerSlotID {
    fun slotID(slotID: String?)
}
