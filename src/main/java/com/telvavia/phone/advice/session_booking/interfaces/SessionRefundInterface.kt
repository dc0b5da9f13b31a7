/*
 * Single callback that passes a RescheduledData value to its refund handler.
 */
package com.telvavia.phone.advice.session_booking.interfaces

import com.telvavia.phone.advice.session_booking.model.custom_model.RescheduledData

interface SessionRefundInterface {
    fun isRefundSession(rescheduledData: RescheduledData)
}
