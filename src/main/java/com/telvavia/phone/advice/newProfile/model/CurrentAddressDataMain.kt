/*
 * Gson wrapper that pairs an address with the city, state and country select lists returned
 * alongside it.
 */
package com.telvavia.phone.advice.newProfile.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class CurrentAddressDataMain {

    @SerializedName("Address")
    @Expose
    val address: CurrentAddressData? = null

    @SerializedName("AddressSelectList")
    @Expose
    val addressSelectList: CityStateCountryListData? = null
}
