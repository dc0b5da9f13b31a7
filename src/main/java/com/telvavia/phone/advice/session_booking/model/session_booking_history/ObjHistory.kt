/*
 * Describes one booking or recharge transaction as Gson reads it from the history response,
 * covering the person, amounts, payment and timing.
 */
package com.telvavia.phone.advice.session_booking.model.session_booking_history

import com.google.gson.annotations.SerializedName

/**
 * Every field is nullable, so callers must handle a missing value for each one. Money amounts are
 * Doubles and percentages are Ints. The amounts with and without GST are stored side by side, and
 * nothing here checks that they agree. RowNum and TotalRows carry per-row position and count
 * values, separate from the Pagination object.
 */
data class ObjHistory(
    @SerializedName("AstrologerName")
    val astrologerName: String?,
    @SerializedName("BatchNumber")
    val batchNumber: String?,
    @SerializedName("CategoryName")
    val categoryName: String?,
    @SerializedName("Currency")
    val currency: String?,
    @SerializedName("Date")
    val date: String?,
    @SerializedName("DiscountAmount")
    val discountAmount: Double?,
    @SerializedName("DiscountPercentage")
    val discountPercentage: Int?,
    @SerializedName("GSTAmount")
    val gSTAmount: Double?,
    @SerializedName("GSTPercentage")
    val gSTPercentage: Int?,
    @SerializedName("NetAmount")
    val netAmount: Double?,
    @SerializedName("NetAmountWIthoutGST")
    val netAmountWIthoutGST: Double?,
    @SerializedName("NoOfServiceCategory")
    val noOfServiceCategory: Int?,
    @SerializedName("OrderId")
    val orderId: String?,
    @SerializedName("PaidVia")
    val paidVia: String?,
    @SerializedName("Price")
    val price: Double?,
    @SerializedName("ProfileImage")
    val profileImage: String?,
    @SerializedName("RowNum")
    val rowNum: Int?,
    @SerializedName("Time")
    val time: String?,
    @SerializedName("TotalRows")
    val totalRows: Int?,
    @SerializedName("TransactionTypeId")
    val transactionTypeId: Int?,
    @SerializedName("RechargeType")
    val rechargeType: String?
)
