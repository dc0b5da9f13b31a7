/*
 * Gson model for the address select lists of cities, countries and states or provinces; each is a
 * nullable ArrayList that stays null when its key is missing.
 */
package com.telvavia.phone.advice.newProfile.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class CityStateCountryListData {

    @SerializedName("City")
    @Expose
    val city: ArrayList<CityData>? = null

    @SerializedName("Country")
    @Expose
    val country: ArrayList<CountryData>? = null

    @SerializedName("StateProvince")
    @Expose
    val stateProvince: ArrayList<StateData>? = null
}
