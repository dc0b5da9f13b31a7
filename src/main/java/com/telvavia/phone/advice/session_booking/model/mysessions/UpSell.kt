/*
 * Holds one upsell session entry parsed from JSON by Gson, where each @SerializedName key maps a
 * JSON field to its Kotlin property. Review and reviewStatus are var, so they can be changed after
 * parsing, while every other property is fixed once the object is built.
 */
package com.telvavia.phone.advice.session_booking.model.mysessions

import com.google.gson.annotations.SerializedName

/**
 * If Gson builds this class without running its constructor, the Kotlin defaults are skipped. A
 * missing key then leaves the JVM default: 0 for astrologerUpSellSessionDetailId and
 * AstrologerLoginId, false for needHelpEnable, and null for every nullable field, including
 * refundCTAEnable and meetingLinkActivate.
 */
data class UpSell(
    @SerializedName("AstroStatus") val astroStatus: String?,
    @SerializedName("AstrologerName") val astrologerName: String?,
    @SerializedName("AstrologerRemark") val astrologerRemark: String?,
    @SerializedName("AstrologerUpSellId") val astrologerUpSellId: Int?,
    @SerializedName("AstrologerUpSellSessionDetailId") val astrologerUpSellSessionDetailId: Int,
    @SerializedName("DurationInMins") val durationInMins: Int?,
    @SerializedName("AstrologerLoginId") val AstrologerLoginId:Int,
    @SerializedName("From") val from: String?,
    @SerializedName("MeetingLink") val meetingLink: String?,
    @SerializedName("MeetingLinkActivate") val meetingLinkActivate: Boolean? = null,
    @SerializedName("Notes") val notes: String?,
    @SerializedName("Review") var review: String?,
    @SerializedName("ReviewStatus")var reviewStatus: Int?,
    @SerializedName("SessionDate") val sessionDate: SessionDate?,
    @SerializedName("SessionId") val sessionId: Int?,
    @SerializedName("SessionName") val sessionName: String?,
    @SerializedName("TimeSlot") val timeSlot: String?,
    @SerializedName("To") val to: String?,
    @SerializedName("UserName") val userName: String?,
    @SerializedName("SessionCharge") val sessionCharge: Double?,
    @SerializedName("PenaltyCharges") val penaltyCharges: Double?,
    @SerializedName("PenaltyChargePercent") val penaltyChargePercent: Double?,
    @SerializedName("GSTPercent") val gSTPercent: Double?,
    @SerializedName("GSTAmt") val GSTAmt: Double?,
    @SerializedName("TotalReschedulingFee") val totalReschedulingFee: Double?,
    @SerializedName("RescheduleDuration") val rescheduleDuration: Int?,
    @SerializedName("ViewReportText") val viewReportText: String?,
    @SerializedName("NeedHelpText") val needHelpText: String?,
    @SerializedName("NeedHelpEnable") val needHelpEnable: Boolean = false,
    @SerializedName("RefundCTAEnable") val refundCTAEnable: Boolean? = false,
    @SerializedName("TotalRefundAmount") val totalRefundAmount: Double?
)
