/*
 * Holds the result of a JusPay transaction initialisation as read by Gson, mapping each PascalCase
 * JSON key onto a camelCase Kotlin property through its @SerializedName annotation.
 */
package com.telvavia.phone.advice.session_booking.model.jusPayInitTransSell

import com.google.gson.annotations.SerializedName

/**
 * Every property is nullable, so a key missing from the response is left as null; callers must
 * null-check each value, including the nested amount, before using it. As a data class, its
 * equality, hashCode and copy are built from every property listed below.
 */
data class JusPayInitTranResult(
    @SerializedName("Action")
    val action: String?,
    @SerializedName("Amount")
    val amount: Amount?,
    @SerializedName("BetaAssets")
    val betaAssets: Boolean?,
    @SerializedName("CallBackUrl")
    val callBackUrl: String?,
    @SerializedName("ClientId")
    val clientId: String?,
    @SerializedName("Currency")
    val currency: String?,
    @SerializedName("CurrencyCode")
    val currencyCode: String?,
    @SerializedName("CustomerId")
    val customerId: String?,
    @SerializedName("Description")
    val description: String?,
    @SerializedName("EmailAddress")
    val emailAddress: String?,
    @SerializedName("Environment")
    val environment: String?,
    @SerializedName("FirstName")
    val firstName: String?,
    @SerializedName("JusPayService")
    val jusPayService: String?,
    @SerializedName("Language")
    val language: String?,
    @SerializedName("LastName")
    val lastName: String?,
    @SerializedName("MerchantId")
    val merchantId: String?,
    @SerializedName("MerchantKeyId")
    val merchantKeyId: String?,
    @SerializedName("MobileNumber")
    val mobileNumber: String?,
    @SerializedName("OrderDetails")
    val orderDetails: String?,
    @SerializedName("OrderId")
    val orderId: String?,
    @SerializedName("RequestId")
    val requestId: String?,
    @SerializedName("Signature")
    val signature: String?,
    @SerializedName("UserToken")
    val userToken: String?
)
