/*
 * Gson fills this from a JSON object with one nullable Boolean per key plus an Int login id; any
 * key missing from the JSON leaves its property null.
 */
package com.telvavia.phone.advice.epass.models.initPhoneConsult

import com.google.gson.annotations.SerializedName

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
)
