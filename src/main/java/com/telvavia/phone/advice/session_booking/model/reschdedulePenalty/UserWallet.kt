/*
 * Holds a wallet amount and its currency, read by Gson from Amount and Currency.
 */
package com.telvavia.phone.advice.session_booking.model.reschdedulePenalty

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class UserWallet(
    @SerializedName("Amount")
    val amount: Double?,
    @SerializedName("Currency")
    val currency: String?
) : Serializable
