/*
 * Describes one user's pass record parsed by Gson, with each PascalCase JSON key mapped through
 * SerializedName to a camelCase property.
 */
package com.telvavia.phone.advice.epass.models.epass_valid_expire_pass

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * All fields are nullable, so a key absent from the JSON leaves null; Serializable marks the
 * record for Java serialization.
 */
data class UserExpressPassSummaryV2(
    @SerializedName("ExpiryDate")
    val expiryDate: ExpiryDate?,
    @SerializedName("IsAvailable")
    val isAvailable: Boolean?,
    @SerializedName("IsClaimed")
    val isClaimed: Boolean?,
    @SerializedName("PurchasedFrom")
    val purchasedFrom: String?,
    @SerializedName("Quantity")
    val quantity: Int?,
    @SerializedName("RedeemDate")
    val redeemDate: RedeemDate?,
    @SerializedName("UserLoginId")
    val userLoginId: Int?,
    @SerializedName("UserQueuePassId")
    val userQueuePassId: Int?,
    @SerializedName("UserQueuePassUId")
    val userQueuePassUId: String?,
    @SerializedName("UserRechargePackId")
    val userRechargePackId: Int?
):Serializable
