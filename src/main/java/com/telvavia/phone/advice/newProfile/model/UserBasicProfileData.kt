/*
 * Gson model of a user's personal details: name, gender, email, phone code and number, country,
 * birth date and several verification and contact flags. Strings and ids default to null, and the
 * flags default to false.
 */
package com.telvavia.phone.advice.newProfile.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.telvavia.phone.advice.apicall.usermydetail.getbirthdetailedit.userbirthbeandata.Dates

class UserBasicProfileData {

    @SerializedName("CountryId")
    @Expose
    val countryId: String? = null

    @SerializedName("Date")
    @Expose
    val date: Dates? = null

    @SerializedName("EmailAddress")
    @Expose
    val emailAddress: String? = null

    @SerializedName("FirstName")
    @Expose
    val firstName: String? = null

    @SerializedName("Gender")
    @Expose
    val gender: String? = null

    @SerializedName("IsEmailAddressVerified")
    @Expose
    val isEmailAddressVerified: Boolean = false

    @SerializedName("IsPhoneNumberVerified")
    @Expose
    val isPhoneNumberVerified: Boolean = false

    @SerializedName("LastName")
    @Expose
    val lastName: String? = null

    @SerializedName("PhoneCode")
    @Expose
    val phoneCode: String? = null

    @SerializedName("PhoneNumber")
    @Expose
    val phoneNumber: String? = null

    @SerializedName("UserLoginId")
    @Expose
    val userLoginId: Int? = null

    /**
     * Like the verification flags above, these are non-null Booleans, so a missing key reads as
     * false rather than null.
     */
    @SerializedName("IsWhatsappOpIn")
    @Expose
    val IsWhatsappOpIn: Boolean = false

    @SerializedName("IsPhoneComm")
    @Expose
    val IsPhoneComm: Boolean = false

    /**
     * Unlike the other flags, this one is nullable: a missing key yields false, and an explicit
     * JSON null yields null.
     */
    @SerializedName("IsTimeAccurate")
    @Expose
    val isTimeAccurate:Boolean ? =false

}
