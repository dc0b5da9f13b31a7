/*
 * Gson fills one e-pass record from the reply's "Data" object, turning nested amount objects into
 * Amount, PackAmount and the other amount types. Every property is nullable, so keys absent from
 * the JSON stay null.
 */
package com.telvavia.phone.advice.epass.models.epass_details_response

import com.google.gson.annotations.SerializedName

/**
 * Each SerializedName string must match the server's key character for character, including
 * "PaybleAmount", or Gson leaves that property null; ValidTill stays a raw String.
 */
data class Data(
    @SerializedName("Amount")
    val amount: Amount?,
    @SerializedName("Currency")
    val currency: String?,
    @SerializedName("IsActive")
    val isActive: Boolean?,
    @SerializedName("LoyaltyPoint")
    val loyaltyPoint: Int?,
    @SerializedName("Name")
    val name: String?,
    @SerializedName("PackAmount")
    val packAmount: PackAmount?,
    @SerializedName("PaybleAmount")
    val paybleAmount: PaybleAmount?,
    @SerializedName("ServiceTaxAmount")
    val serviceTaxAmount: ServiceTaxAmount?,
    @SerializedName("ServiceTaxPercentage")
    val serviceTaxPercentage: ServiceTaxPercentage?,
    @SerializedName("UserRechargePackId")
    val userRechargePackId: Int?,
    @SerializedName("ValidTill")
    val validTill: String?
)
