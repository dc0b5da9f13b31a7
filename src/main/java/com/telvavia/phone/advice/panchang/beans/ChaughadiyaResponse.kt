/*
 * Gson maps the "day" and "night" JSON arrays into two lists of HoraBean entries.
 */
package com.telvavia.phone.advice.panchang.beans

import com.google.gson.annotations.SerializedName
import java.util.ArrayList

data class ChaughadiyaResponse(
    @SerializedName("day")
    var day: ArrayList<HoraBean>,
    @SerializedName("night")
    val night: ArrayList<HoraBean>
)
