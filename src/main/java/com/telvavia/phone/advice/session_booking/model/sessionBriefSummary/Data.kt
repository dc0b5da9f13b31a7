/*
 * Holds one session brief summary that Gson fills from JSON, where each @SerializedName gives the
 * exact, case-sensitive key, and Gson leaves a property at its JVM default when its key is absent.
 * The fields cover the astrologer and user, the service category, the price breakdown (item,
 * gross, discount, GST, net) and the rescheduling fees, plus nested notes, session details, wallet
 * and completeness. Being Serializable lets a whole instance travel through Java serialization,
 * but only if every nested object it holds is also Serializable.
 */
package com.telvavia.phone.advice.session_booking.model.sessionBriefSummary

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * astrologerLoginId is the only non-null property, but Gson can bypass the constructor, so a
 * missing key leaves it as 0 rather than failing. unAvailableSessionCount is the only var and can
 * be changed after parsing. durationInMins and productDetails are typed Any?, so their runtime
 * type depends on the JSON shape, for example a Double for a number or a map for an object.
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
    val astrologerLoginId: Int,
    @SerializedName("AstrologerName")
    val astrologerName: String?,
    @SerializedName("AstrologerUpSellId")
    val astrologerUpSellId: Int?,
    @SerializedName("CreatedDate")
    val createdDate: String?,
    @SerializedName("Currency")
    val currency: String?,
    @SerializedName("CurrentStatus")
    val currentStatus: String?,
    @SerializedName("DiscountPercentage")
    val discountPercentage: Int?,
    @SerializedName("DiscountAmount")
    val discountAmount: Double?,
    @SerializedName("DurationInMins")
    val durationInMins: Any?,
    @SerializedName("GSTPercentage")
    val gSTPercentage: Int?,
    @SerializedName("GrossAmount")
    val grossAmount: Double?,
    @SerializedName("ItemAmount")
    val itemAmount: Int?,
    @SerializedName("Message")
    val message: String?,
    @SerializedName("ModifiedDate")
    val modifiedDate: String?,
    @SerializedName("NetAmount")
    val netAmount: Double?,
    @SerializedName("NoOfServiceCategory")
    val noOfServiceCategory: Int?,
    @SerializedName("Notes")
    val notes: ArrayList<Note>?,
    @SerializedName("productDetails")
    val productDetails: Any?,
    @SerializedName("sessionDetails")
    val sessionDetails: ArrayList<SessionDetail>?,
    @SerializedName("UnAvailableSessionCount")
  var unAvailableSessionCount: Int?,
    @SerializedName("UserCompleteness")
    val userCompleteness: UserCompleteness?,
    @SerializedName("UserLoginId")
    val userLoginId: Int?,
    @SerializedName("UserWallet")
    val userWallet: UserWallet?,
    @SerializedName("SessionCharge")
    val sessionCharge: Double?,
    @SerializedName("ReschedulePercentage")
    val reschedulePercentage: Int?,
    @SerializedName("GSTAmt")
    val gSTAmt: Double?,
    @SerializedName("GSTAmount")
    val gSTAmount: Double?,
    @SerializedName("TotalReschedulingFee")
    val totalReschedulingFee: Double?,
    @SerializedName("TotalReschedulingFeeWithoutGST")
    val totalReschedulingFeeWithoutGST: Double?,
    @SerializedName("SessionConsultationId")
    val sessionConsultationId: Int?,
    @SerializedName("RescheduleFee")
    val rescheduleFee: Double?,
    @SerializedName("NetAmountWithoutGST")
    val netAmountWithoutGST: Double?,
    @SerializedName("PaymentWebUrl")
    val paymentWebUrl: String?
) : Serializable
