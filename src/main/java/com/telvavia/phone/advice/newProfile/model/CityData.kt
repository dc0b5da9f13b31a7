/*
 * Gson model for one city entry that maps the CityId, Name and StateProvinceId keys onto nullable
 * fields, which stay null when a key is absent.
 */
package com.telvavia.phone.advice.newProfile.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class CityData {

    @SerializedName("CityId")
    @Expose
    val cityId: String? = null

    @SerializedName("Name")
    @Expose
    val name: String? = null

    @SerializedName("StateProvinceId")
    @Expose
    val stateProvinceId: Int? = null

}
