/*
 * Mutable Gson request body for a profile update that nests one UpdateBirthAddressData for the
 * current address and another for the birth place, with the date sent as a plain string.
 */
package com.telvavia.phone.advice.newProfile.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class UpdateProfileData {

    @SerializedName("AddresslocationDto")
    @Expose
    var addresslocationDto: UpdateBirthAddressData? = null
    @SerializedName("birthlocationDto")
    @Expose
    var birthlocationDto: UpdateBirthAddressData? = null
    @SerializedName("Date")
    @Expose
    var date: String? = null
    @SerializedName("FirstName")
    @Expose
    var firstName: String? = null
    @SerializedName("Gender")
    @Expose
    var gender: String? = null
    /**
     * Non-null Booleans are always written, as false when unset, while unset strings are omitted
     * under Gson's default null handling.
     */
    @SerializedName("IsAnonymous")
    @Expose
    var isAnonymous: Boolean = false
    @SerializedName("LastName")
    @Expose
    var lastName: String? = null
    @SerializedName("IsTimeAccurate")
    @Expose
    var isTimeAccurate: Boolean = false

}
