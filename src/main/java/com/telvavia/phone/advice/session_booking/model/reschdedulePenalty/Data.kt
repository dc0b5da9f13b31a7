/*
 * Holds the body of a reschedule-penalty reply. Gson reads each JSON key named in a
 * @SerializedName annotation into the matching constructor property, and nested lists and objects
 * go into their own model types.
 */
package com.telvavia.phone.advice.session_booking.model.reschdedulePenalty

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Every property is nullable because Gson leaves the property null for any key that is missing.
 * Key matching is case-sensitive, so sessionDetails is filled only from a lowercase-first key,
 * unlike the other keys. Java serialization of an instance also writes the nested SessionDetail,
 * UserCompleteness and UserWallet values, so those types must be serializable whenever they are
 * non-null.
 */
data class Data(
    @SerializedName("AstroServiceCategoryId")
    val astroServiceCategoryId: Int?,
    @SerializedName("AstroServiceCategoryName")
    val astroServiceCategoryName: String?,
    @SerializedName("AstroStatusId")
    val astroStatusId: Int?,
    @SerializedName("AstrologerImage")
    val astrologerImage: String?,
    @SerializedName("AstrologerLoginId")
    val astrologerLoginId: Int?,
    @SerializedName("AstrologerName")
    val astrologerName: String?,
    @SerializedName("CreatedDate")
    val createdDate: String?,
    @SerializedName("Currency")
    val currency: String?,
    @SerializedName("CurrentStatus")
    val currentStatus: String?,
    @SerializedName("DurationInMins")
    val durationInMins: Int?,
    @SerializedName("GSTAmt")
    val gSTAmt: Double?,
    @SerializedName("GSTPercentage")
    val gSTPercentage: Int?,
    @SerializedName("ModifiedDate")
    val modifiedDate: String?,
    @SerializedName("RescheduleFee")
    val rescheduleFee: Double?,
    @SerializedName("ReschedulePercentage")
    val reschedulePercentage: Int?,
    @SerializedName("SessionCharge")
    val sessionCharge: Double?,
    @SerializedName("SessionConsultationId")
    val sessionConsultationId: Int?,
    @SerializedName("sessionDetails")
    val sessionDetails: List<SessionDetail>?,
    @SerializedName("TotalReschedulingFee")
    val totalReschedulingFee: Double?,
    @SerializedName("UserCompleteness")
    val userCompleteness: UserCompleteness?,
    @SerializedName("UserLoginId")
    val userLoginId: Int?,
    @SerializedName("UserWallet")
    val userWallet: UserWallet?
):Serializable
