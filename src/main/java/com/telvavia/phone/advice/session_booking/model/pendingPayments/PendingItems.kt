/*
 * Holds one pending-payment record read from JSON by Gson, with each property tied to its JSON key
 * through @SerializedName. The class has no logic; values are only stored, so any code reading it
 * must allow for null in every field.
 */
package com.telvavia.phone.advice.session_booking.model.pendingPayments

import com.google.gson.annotations.SerializedName

data class PendingItems(@SerializedName("AstroStatusId")
                        val astroStatusId: Int?,
                        @SerializedName("AstrologerLoginId")
                        val astrologerLoginId: Int?,
                        @SerializedName("AstrologerName")
                        val astrologerName: String?,
                        @SerializedName("AstrologerUpSellId")
                        val astrologerUpSellId: Int?,
                        @SerializedName("AstrologerUpSellProductDetailId")
                        val astrologerUpSellProductDetailId: Int?,
                        @SerializedName("AstrologerUpSellSessionDetailId")
                        val astrologerUpSellSessionDetailId: Int?,
                        @SerializedName("Currency")
                        val currency: String?,
                        @SerializedName("DiscountPercentage")
                        val discountPercentage: Int?,
                        @SerializedName("DiscountedAmount")
                        val discountedAmount: Double?,
                        @SerializedName("DurationInMins")
                        val durationInMins: Int?,
                        @SerializedName("GSTPercentage")
                        val gSTPercentage: Int?,
                        @SerializedName("GrossAmount")
                        val grossAmount: Double?,
                        @SerializedName("IsExpired")
                        val isExpired: Boolean?,
                        @SerializedName("IsUserInterested")
                        val isUserInterested: Boolean?,
                        @SerializedName("ModifiedDate")
                        val modifiedDate: String?,
                        @SerializedName("NetAmount")
                        val netAmount: Double?,
                        @SerializedName("NoOfServiceCategory")
                        val noOfServiceCategory: Int?,
                        @SerializedName("Notes")
                        val notes: String?,
                        @SerializedName("ProductAmount")
                        val productAmount: Double?,
                        @SerializedName("ProductName")
                        val productName: String?,
                        @SerializedName("ProfileImage")
                        val profileImage: String?,
                        @SerializedName("Quantity")
                        val quantity: Int?,
                        @SerializedName("RowNum")
                        val rowNum: Int?,
                        @SerializedName("SessionCategoryName")
                        val sessionCategoryName: String?,
                        @SerializedName("SessionDate")
                        val sessionDate: String?,
                        @SerializedName("SessionProductName")
                        val sessionProductName: String?,
                        @SerializedName("SessionProductType")
                        val sessionProductType: String?,
                        @SerializedName("TimeSlot")
                        val timeSlot: String?,
                        @SerializedName("TotalRows")
                        val totalRows: Int?,
                        @SerializedName("UserLoginId")
                        val userLoginId: Int?)
