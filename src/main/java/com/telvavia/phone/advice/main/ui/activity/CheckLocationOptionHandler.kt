/*
 * Turns a reverse-geocoding result into saved location preferences and, when the state has
 * changed, an address update sent through the activity. On success with an address, it logs a
 * success event and picks a city name from the address. It then saves that name and parses and
 * saves latitude and longitude. It also fills a GeoLocation with the country code, postcode and
 * address fields. The address goes to activity.getUserAddress only when the state differs from the
 * saved one and a token exists. Errors log a failure event, and loading is ignored.
 */
package com.telvavia.phone.advice.main.ui.activity

import android.os.Bundle
import app.preferences.AppPreferences
import app.strings.StringUtils
import com.instabug.bug.SharedHelpers
import com.telvavia.phone.advice.apicall.geocodingapicall.geocodingdetailbean.GeoCodeMainData
import com.telvavia.phone.advice.apicall.usermydetail.updatebithdetail.updatebithdetailapicall.GeoLocation
import com.telvavia.phone.advice.main.network.ApiState

class CheckLocationOptionHandler(
    private val activity: MainActivity
) : Function1<ApiState<out GeoCodeMainData?>, Unit> {

    override fun invoke(apiState: ApiState<out GeoCodeMainData?>) {
        // Starts empty, so an address with none of the locality fields gives an empty city name.
        var cityName = ""
        when (apiState) {
            is ApiState.Success -> {
                val geoLocationData = GeoLocation()
                // A success whose data or address is null does nothing at all, not even the
                // analytics event.
                apiState.data?.address?.let { geoCodeAddress ->
                    activity.mFirebaseAnalytics.a(Bundle(), "LIQSuccessMainScreen")
                    // First non-null locality field of the address
                    cityName = when {
                        geoCodeAddress.city != null -> geoCodeAddress.city!!.also { AppPreferences.setCityName(activity, it) }
                        geoCodeAddress.county != null -> geoCodeAddress.county!!.also { AppPreferences.setCityName(activity, it) }
                        geoCodeAddress.stateDistrict != null -> geoCodeAddress.stateDistrict!!.also { AppPreferences.setCityName(activity, it) }
                        geoCodeAddress.city_district != null -> geoCodeAddress.city_district!!.also { AppPreferences.setCityName(activity, it) }
                        geoCodeAddress.town != null -> geoCodeAddress.town!!.also { AppPreferences.setCityName(activity, it) }
                        geoCodeAddress.village != null -> geoCodeAddress.village!!.also { AppPreferences.setCityName(activity, it) }
                        else -> ""
                    }
                    // Saving here as well means the empty name from the else branch is also
                    // stored, replacing any earlier city.
                    AppPreferences.setCityName(activity, cityName)
                    geoLocationData.cityName = cityName
                    // Both strings must be present and non-empty before parsing. If lat is "12.5"
                    // and lon is "x", latitude is set to 12.5 but parsing lon throws, so neither
                    // preference is written.
                    if (apiState.data?.lat != null && apiState.data?.lon != null && apiState.data?.lat!!.isNotEmpty() && apiState.data?.lon!!.isNotEmpty()) {
                        try {
                            geoLocationData.latitude = apiState.data!!.lat.toDouble()
                            geoLocationData.longitude = apiState.data!!.lon.toDouble()
                            AppPreferences.setLatLocation(activity, apiState.data?.lat!!)
                            AppPreferences.setLongLocation(activity, apiState.data?.lon!!)
                        } catch (_: NullPointerException) {
                        } catch (_: NumberFormatException) {
                        }
                    }
                    // The country code is stored upper-cased, so "in" becomes "IN".
                    if (geoCodeAddress.countryCode != null) {
                        geoLocationData.countryId = geoCodeAddress.countryCode.uppercase()
                    }
                    // The postcode is copied as given, so it stays null when the address has none.
                    geoLocationData.postalCode = geoCodeAddress.postcode
                    // The address is only rebuilt and sent when the state differs from the saved
                    // state name, as judged by StringUtils.equalsIgnoreCase.
                    if (geoCodeAddress.state != null && !StringUtils.equalsIgnoreCase(
                            geoCodeAddress.state!!,
                            AppPreferences.getStateName(activity),
                            true
                        )
                    ) {
                        // The fields are joined with commas and no spaces, so city "Pune" gives
                        // "Pune,Maharashtra,India", and an empty city gives ",Maharashtra,India".
                        val addressLine = "$cityName,${geoCodeAddress.state},${geoCodeAddress.country}"
                        geoLocationData.addressLine = addressLine
                        geoLocationData.stateProvinceName = geoCodeAddress.state
                        // The new state is saved only once the address is sent, so a result
                        // without a token is sent again after sign-in.
                        if (AppPreferences.getRealToken(activity) != null) {
                            AppPreferences.setStateName(activity, geoCodeAddress.state!!)
                            activity.getUserAddress(geoLocationData)
                        }
                    }
                }
            }
            is ApiState.Error -> {
                SharedHelpers.logEvent(activity.mFirebaseAnalytics, "LIQFailMainScreen")
            }
            is ApiState.Loading -> {

            }
        }
    }
}
