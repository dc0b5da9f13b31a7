/*
 * Gson model of a user's current address that gives each place both as an id and as a nested entry
 * object. Every field is nullable and left null when its key is missing.
 */
package com.telvavia.phone.advice.newProfile.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class CurrentAddressData {

    @SerializedName("AddressId")
    @Expose
    val addressId: Int? = null

    @SerializedName("AddressLine")
    @Expose
    val addressLine: String? = null

    /**
     * CityData types its own cityId as a String while CityId below is an Int, so convert one side
     * before comparing them.
     */
    @SerializedName("City")
    @Expose
    val city: CityData? = null

    @SerializedName("CityId")
    @Expose
    val cityId: Int? = null

    @SerializedName("Country")
    @Expose
    val country: CountryData? = null

    @SerializedName("CountryId")
    @Expose
    val countryId: String? = null

    @SerializedName("Locality")
    @Expose
    val locality: String? = null

    @SerializedName("PostalCode")
    @Expose
    val postalCode: String? = null

    @SerializedName("StateProvince")
    @Expose
    val stateProvince: StateData? = null

    @SerializedName("StateProvinceId")
    @Expose
    val stateProvinceId: Int? = null

}
