/*
 * Records per-field Boolean flags for the user identified by UserLoginId, read from JSON by Gson
 * through the @SerializedName keys.
 */
package com.telvavia.phone.advice.session_booking.model.reschdedulePenalty

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * Every flag is a nullable Boolean, so callers must tell null apart from false, for example by
 * testing == true, rather than unboxing.
 */
data class UserCompleteness(
    @SerializedName("DateOfBirth")
    val dateOfBirth: Boolean?,
    @SerializedName("EmailAddress")
    val emailAddress: Boolean?,
    @SerializedName("Gender")
    val gender: Boolean?,
    @SerializedName("Intent")
    val intent: Boolean?,
    @SerializedName("IsEmailAddressVerified")
    val isEmailAddressVerified: Boolean?,
    @SerializedName("IsPhoneNumberVerified")
    val isPhoneNumberVerified: Boolean?,
    @SerializedName("Name")
    val name: Boolean?,
    @SerializedName("PhoneNumber")
    val phoneNumber: Boolean?,
    @SerializedName("PlaceOfBirth")
    val placeOfBirth: Boolean?,
    @SerializedName("UserLoginId")
    val userLoginId: Int?
) : Serializable
