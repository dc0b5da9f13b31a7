/*
 * Gson-mapped set of profile flags plus a login id, where each property reads the capitalized JSON
 * key named in its SerializedName annotation.
 */
package com.telvavia.phone.advice.session_booking.model.sessionBriefSummary

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * Every property is nullable, so a key missing from the JSON leaves it null; only name,
 * emailAddress and gender are var and can be changed after parsing.
 */
data class UserCompleteness(
    @SerializedName("DateOfBirth")
    val dateOfBirth: Boolean?,
    @SerializedName("EmailAddress")
    var emailAddress: Boolean?,
    @SerializedName("Gender")
    var gender: Boolean?,
    @SerializedName("Intent")
    val intent: Boolean?,
    @SerializedName("IsEmailAddressVerified")
    val isEmailAddressVerified: Boolean?,
    @SerializedName("IsPhoneNumberVerified")
    val isPhoneNumberVerified: Boolean?,
    @SerializedName("Name")
    var name: Boolean?,
    @SerializedName("PhoneNumber")
    val phoneNumber: Boolean?,
    @SerializedName("PlaceOfBirth")
    val placeOfBirth: Boolean?,
    @SerializedName("UserLoginId")
    val userLoginId: Int?
) : Serializable
