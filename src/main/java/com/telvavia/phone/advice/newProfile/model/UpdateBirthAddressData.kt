/*
 * Mutable Gson model for sending a location in an update, where callers set each var before
 * serialization and every field defaults to null. It carries names, coordinates, a place id and a
 * time zone, but no numeric city or state ids, unlike ProfileBirthAddressData.
 */
package com.telvavia.phone.advice.newProfile.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class UpdateBirthAddressData {


    @SerializedName("AddressLine")
    @Expose
    var addressLine: String? = null

    @SerializedName("CityName")
    @Expose
    var cityName: String? = null

    @SerializedName("CountryId")
    @Expose
    var countryId: String? = null

    @SerializedName("Latitude")
    @Expose
    var latitude: Double? = null

    @SerializedName("Locality")
    @Expose
    var locality: String? = null

    @SerializedName("Longitude")
    @Expose
    var longitude: Double? = null

    @SerializedName("PlaceId")
    @Expose
    var placeId: String? = null

    @SerializedName("PostalCode")
    @Expose
    var postalCode: String? = null

    @SerializedName("StateProvinceName")
    @Expose
    var stateProvinceName: String? = null

    @SerializedName("TimeZone")
    @Expose
    var timeZone: String? = null

}
