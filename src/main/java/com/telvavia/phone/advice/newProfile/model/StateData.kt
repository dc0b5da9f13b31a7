/*
 * Gson model for one state or province entry, linked to its country by a string CountryId and
 * identified by an integer StateProvinceId.
 */
package com.telvavia.phone.advice.newProfile.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class StateData {

    @SerializedName("CountryId")
    @Expose
    val countryId: String? = null

    @SerializedName("Name")
    @Expose
    val name: String? = null

    @SerializedName("StateProvinceId")
    @Expose
    val stateProvinceId: Int? = null

}
