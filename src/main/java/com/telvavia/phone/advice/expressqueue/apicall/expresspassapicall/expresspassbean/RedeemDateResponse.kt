/*
 * Gson model of a redeem timestamp, holding a raw value, a date string and a time string.
 */
package com.telvavia.phone.advice.expressqueue.apicall.expresspassapicall.expresspassbean

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class RedeemDateResponse {

    @SerializedName("Value")
    @Expose
    var value: String? = null
        /**
         * The private setter stops Kotlin callers from changing the field, but Gson still fills it
         * by reflection on the backing field.
         */
        private set

    @SerializedName("DateStr")
    @Expose
    var dateStr: String? = null
        private set

    @SerializedName("TimeStr")
    @Expose
    var timeStr: String? = null
        private set

}
