/*
 * Holds one session record parsed by Gson. Each property is bound to a PascalCase JSON key by its
 * SerializedName annotation, so the Kotlin names can differ from the wire names. Every property
 * except rating is nullable, so a key missing from the JSON leaves that property null instead of
 * failing the parse.
 */
package com.telvavia.phone.advice.session_booking.model.mysessions

import com.google.gson.annotations.SerializedName

/**
 * Only rating is a var with a default. As a non-null Int it is stored as a primitive, so a missing
 * Rating key leaves it at 0, and callers can change it after parsing.
 */
data class SessionsList(
    @SerializedName("AstroSessionCategoryName")
    val astroSessionCategoryName: String?,
    @SerializedName("AstroStatus")
    val astroStatus: String?,
    @SerializedName("AstrologerLoginId")
    val astrologerLoginId: Int?,
    @SerializedName("AstrologerName",)
    val astrologerName: String?,
    @SerializedName("AstrologerUpSellId")
    val astrologerUpSellId: Int?,
    @SerializedName("AstrologerUpSellSessionDetailId")
    val astrologerUpSellSessionDetailId: Int?,
    @SerializedName("CallSessionId")
    val callSessionId: Int?,
    @SerializedName("DurationInMins")
    val durationInMins: Int?,
    @SerializedName("From")
    val from: String?,
    @SerializedName("MeetingLink")
    val meetingLink: String?,
    @SerializedName("Currency",)
    val currency: String?,
    @SerializedName("NetAmount")
    val netAmount: Double?,
    @SerializedName("ProfileImage")
    val profileImage: String?,
    @SerializedName("Rating")
    var rating: Int = 0,
    @SerializedName("RescheduleDuration")
    val rescheduleDuration: Int?,
    @SerializedName("RowNum")
    val rowNum: Int?,
    @SerializedName("SessionId")
    val sessionId: Int?,
    @SerializedName("TimeSlot")
    val timeSlot: String?,
    @SerializedName("To")
    val to: String?,
    @SerializedName("TotalRows")
    val totalRows: Int?,
    @SerializedName("ImageUploadView")
    val imageUploadView: Boolean?,
    @SerializedName("UpSellList")
    val upSellList: ArrayList<UpSell>?,
)
