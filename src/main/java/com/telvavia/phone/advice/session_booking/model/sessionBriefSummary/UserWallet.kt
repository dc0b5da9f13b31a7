/*
 * Gson-mapped wallet balance read from the Amount and Currency JSON keys; Serializable for Java
 * object serialization.
 */
package com.telvavia.phone.advice.session_booking.model.sessionBriefSummary

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class UserWallet(
    @SerializedName("Amount")
    val amount: Double?,
    @SerializedName("Currency")
    val currency: String?
) : Serializable
