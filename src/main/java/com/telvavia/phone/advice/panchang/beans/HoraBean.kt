/*
 * Each entry of ChaughadiyaResponse's "day" or "night" list, with time, hora, muhurta and type
 * kept as JSON strings.
 */
package com.telvavia.phone.advice.panchang.beans

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class HoraBean(
    @SerializedName("time")
    var time: String,
    @SerializedName("hora")
    var hora: String,
    @SerializedName("muhurta")
    var muhurta: String,
    @SerializedName("type")
    var type: String
):Serializable
