/*
 * Holds a consultation cost estimate that Gson fills from PascalCase JSON keys. It groups call and
 * chat charges, the minimum amount, the user's wallet and phone details.
 */
package com.telvavia.phone.advice.epass.models.initPhoneConsult

import com.google.gson.annotations.SerializedName

/**
 * Every property is nullable, so a key missing from the JSON leaves it null. maxDuration arrives
 * as text rather than a number.
 */
data class Estimate(
    @SerializedName("CallCharge")
    val callCharge: CallCharge?,
    @SerializedName("ChatCharge")
    val chatCharge: ChatCharge?,
    @SerializedName("IsOfferPrice")
    val isOfferPrice: Boolean?,
    @SerializedName("MaxDuration")
    val maxDuration: String?,
    @SerializedName("MinAmountRequired")
    val minAmountRequired: MinAmountRequired?,
    @SerializedName("PhoneCode")
    val phoneCode: String?,
    @SerializedName("PhoneNumber")
    val phoneNumber: String?,
    @SerializedName("UserWallet")
    val userWallet: UserWallet?
)
