/*
 * Holds a date and a time as two separate mutable strings.
 */
package com.telvavia.phone.advice.session_booking.model.reschduledSlotsBody

data class DateSlotsUpdate(
    var date: String,
    var time: String
)
