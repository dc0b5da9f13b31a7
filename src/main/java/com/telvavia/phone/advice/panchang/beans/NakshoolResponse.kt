/*
 * Gson maps the "direction" and "remedies" strings; it fills the private remedies field by
 * reflection.
 */
package com.telvavia.phone.advice.panchang.beans

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class NakshoolResponse(
    @SerializedName("direction")
    var direction:String,
    @SerializedName("remedies")
    private val remedies:String
): Serializable
