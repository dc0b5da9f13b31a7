/*
 * Gson model for one country entry, with CountryId carried as a string, unlike the integer ids of
 * states, and PhoneCode kept as text.
 */
package com.telvavia.phone.advice.newProfile.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class CountryData {

    @SerializedName("CountryId")
    @Expose
    val countryId: String? = null

    @SerializedName("Name")
    @Expose
    val name: String? = null

    @SerializedName("PhoneCode")
    @Expose
    val phoneCode: String? = null

}
