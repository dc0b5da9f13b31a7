/*
 * Row callbacks for rating taps with image, id and name, a status string, reschedule data, help
 * requests that carry the parent position, and audit taps by position.
 */
package com.telvavia.phone.advice.session_booking.interfaces

import com.telvavia.phone.advice.session_booking.model.custom_model.RescheduledData

interface RatingBarListener {
    fun onRatingBarItemClicked(position: Int,mAstrologerImg:String?,callSessionID: Int,astroName:String)
    fun onViewStatus(viewStatus:String)
    fun onRescheduled(position: Int, data: RescheduledData)
    fun onNeedHelpItemClicked(position: Int, sessionConsultationId: Int,parentItemPosition:Int)
    fun onUnderAudit(mPosition: Int)
}
