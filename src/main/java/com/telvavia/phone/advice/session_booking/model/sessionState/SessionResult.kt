/*
 * Gson model of one booked-session row, mapped from PascalCase JSON keys. It holds names,
 * category, time slot, amount, quantity and row numbering.
 */
package com.telvavia.phone.advice.session_booking.model.sessionState

import com.google.gson.annotations.SerializedName

/**
 * durationInMins is typed Any?, so Gson keeps whatever JSON type arrives: a number becomes Double
 * and text becomes String, so callers must check the type.
 */
data class SessionResult(
    @SerializedName("AstrologerName")
    val astrologerName: String?,
    @SerializedName("AstrologerUpSellId")
    val astrologerUpSellId: Int?,
    @SerializedName("CategoryName")
    val categoryName: String?,
    @SerializedName("DurationInMins")
    val durationInMins: Any?,
    @SerializedName("NetAmount")
    val netAmount: Int?,
    @SerializedName("Notes")
    val notes: String?,
    @SerializedName("Quantity")
    val quantity: Int?,
    @SerializedName("RowNum")
    val rowNum: Int?,
    @SerializedName("TimeSlot")
    val timeSlot: String?,
    @SerializedName("TotalRows")
    val totalRows: Int?,
    @SerializedName("UserName")
    val userName: String?
)
