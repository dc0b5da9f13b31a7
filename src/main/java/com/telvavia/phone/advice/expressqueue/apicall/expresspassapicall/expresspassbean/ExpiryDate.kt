/*
 * Gson model of an expiry timestamp: a raw "Value" string alongside separate date and time
 * strings. All three stay null when their keys are missing.
 */
package com.telvavia.phone.advice.expressqueue.apicall.expresspassapicall.expresspassbean

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class ExpiryDate {

    @SerializedName("Value")
    @Expose
    var value: String? = null

    @SerializedName("DateStr")
    @Expose
    var dateStr: String? = null

    @SerializedName("TimeStr")
    @Expose
    var timeStr: String? = null

}
