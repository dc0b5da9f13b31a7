/*
 * Holds a location that Gson maps to and from JSON, binding each property to a capitalized key
 * such as "CountryId" or "Latitude" through a field-level SerializedName annotation.
 */
package com.telvavia.phone.advice.main.model.userOnboarding

import com.google.gson.annotations.SerializedName

/**
 * Every property is nullable and defaults to null, so a missing key stays null; latitude and
 * longitude are Double, while the rest, postal code included, are strings.
 */
data class GeoLocation(

    @field:SerializedName("CountryId")
    var countryId: String? = null,

    @field:SerializedName("TimeZone")
    var timeZone: String? = null,

    @field:SerializedName("Locality")
    var locality: String? = null,

    @field:SerializedName("GooglePlaceId")
    var googlePlaceId: String? = null,

    @field:SerializedName("AddressLine")
    var addressLine: String? = null,

    @field:SerializedName("StateProvinceName")
    var stateProvinceName: String? = null,

    @field:SerializedName("StreetNumber")
    var streetNumber: String? = null,

    @field:SerializedName("PostalCode")
    var postalCode: String? = null,

    @field:SerializedName("Latitude")
    var latitude: Double? = null,

    @field:SerializedName("CityName")
    var cityName: String? = null,

    @field:SerializedName("Longitude")
    var longitude: Double? = null,

    @field:SerializedName("Route")
    var route: String? = null
)
