/*
 * Gson maps an "adhik_status" flag and the "purnimanta" and "amanta" strings; Serializable allows
 * Java serialization.
 */
package com.telvavia.phone.advice.panchang.beans

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class HinduMahResponse(
    @SerializedName("adhik_status")
    var adhikStatus: Boolean,
    @SerializedName("purnimanta")
    var purnimanta: String,
    @SerializedName("amanta")
    var amanta: String
) : Serializable
