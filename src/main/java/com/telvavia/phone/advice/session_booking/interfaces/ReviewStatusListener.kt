/*
 * Four argument-less click callbacks for review, reschedule, status update and audit.
 */
package com.telvavia.phone.advice.session_booking.interfaces

interface ReviewStatusListener {
    fun onclickUnderReview()
    fun onclickReschedule()
    fun onclickUpdateStatus()
    fun onclickUnderAudit()
}
