/*
 * Gson model of a user's birth details: the birth place, given as ids, nested city, state and
 * country entries, free-text names and coordinates, together with the birth date, contact fields
 * and time zone. Gson fills each field from its matching key, and every field defaults to null
 * when the key is absent, except IsTimeAccurate, which defaults to false.
 */
package com.telvavia.phone.advice.newProfile.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.telvavia.phone.advice.apicall.usermydetail.getaddressforedit.useraddressbean.UserPhoneNumber

class ProfileBirthAddressData {

    @SerializedName("AddressId")
    @Expose
    val addressId: Int? = null

    /**
     * This is the only var in the class, so the parsed address line can be replaced in place after
     * loading.
     */
    @SerializedName("AddressLine")
    @Expose
    var addressLine: String? = null

    @SerializedName("City")
    @Expose
    val city: CityData? = null

    @SerializedName("CityId")
    @Expose
    val cityId: Int? = null

    @SerializedName("CityName")
    @Expose
    val cityName: String? = null

    @SerializedName("Country")
    @Expose
    val country: CountryData? = null

    @SerializedName("CountryId")
    @Expose
    val countryId: String? = null

    @SerializedName("Date")
    @Expose
    val date: DateData? = null

    @SerializedName("EmailAddress")
    @Expose
    val emailAddress: String? = null

    @SerializedName("Latitude")
    @Expose
    val latitude: Double? = null

    @SerializedName("Locality")
    @Expose
    val locality: String? = null

    @SerializedName("Longitude")
    @Expose
    val longitude: Double? = null

    @SerializedName("PhoneNumber")
    @Expose
    val phoneNumber: UserPhoneNumber? = null

    @SerializedName("PhoneNumberId")
    @Expose
    val phoneNumberId: Int? = null

    @SerializedName("PlaceId")
    @Expose
    val placeId: String? = null

    @SerializedName("PostalCode")
    @Expose
    val postalCode: String? = null

    @SerializedName("StateProvince")
    @Expose
    val stateProvince: StateData? = null

    @SerializedName("StateProvinceId")
    @Expose
    val stateProvinceId: Int? = null

    @SerializedName("StateProvinceName")
    @Expose
    val stateProvinceName: String? = null

    @SerializedName("TimeZone")
    @Expose
    val timeZone: String? = null

    @SerializedName("UserLoginId")
    @Expose
    val userLoginId: Int? = null

    /**
     * A missing key keeps false, but an explicit JSON null is stored as null, so callers must
     * handle both values.
     */
    @SerializedName("IsTimeAccurate")
    @Expose
    val isTimeAccurate :Boolean?= false



}
