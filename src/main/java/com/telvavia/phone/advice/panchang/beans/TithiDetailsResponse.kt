/*
 * Gson model for the "details" object, holding number-and-name pairs for tithi, nak, yog and karan
 * plus free-text fields, and Serializable for Java serialization.
 */
package com.telvavia.phone.advice.panchang.beans

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * Each number field pairs with the name field that follows it, and each JSON key is the snake_case
 * form of the camelCase property.
 */
data class TithiDetailsResponse(
    @SerializedName("tithi_number") var tithiNumber: Int,
    @SerializedName("tithi_name") var tithiName: String,
    @SerializedName("special") var special: String,
    @SerializedName("summary") var summary: String,
    @SerializedName("deity") var deity: String,
    @SerializedName("nak_number") var nakNumber: Int,
    @SerializedName("nak_name") var nakName: String,
    @SerializedName("ruler") var ruler: String,
    @SerializedName("yog_number") var yogNumber: Int,
    @SerializedName("yog_name") var yogName: String,
    @SerializedName("meaning") var meaning: String,
    @SerializedName("karan_number") var karanNumber: Int,
    @SerializedName("karan_name") var karanName: String
) : Serializable
