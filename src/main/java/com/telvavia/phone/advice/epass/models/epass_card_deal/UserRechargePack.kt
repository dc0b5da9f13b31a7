/*
 * Gson model of one user recharge pack, grouping its amount, pack amount, payable amount, service
 * tax, loyalty points, validity and names; it is Serializable and nests ServiceTaxPercentage and a
 * Validity.
 */
package com.telvavia.phone.advice.epass.models.epass_card_deal

import com.google.gson.annotations.SerializedName
import com.telvavia.phone.advice.epass.models.epass_valid_expire_pass.Validity

import java.io.Serializable

/**
 * userRechargePackId and packId are non-null Int, so a missing key leaves them at 0 rather than
 * null; userRechargePackId and packName are var and can be reassigned after parsing.
 */
data class UserRechargePack(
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
    var userRechargePackId: Int,
    @SerializedName("PackId")
    val packId: Int,
    @SerializedName("ValidTill")
    val validTill: String?,
    @SerializedName("Validity")
    val validity: Validity?,
    @SerializedName("CutPrice")
    val cutPrice: Int?,
    @SerializedName("PackName")
    var packName: String?,
):Serializable
