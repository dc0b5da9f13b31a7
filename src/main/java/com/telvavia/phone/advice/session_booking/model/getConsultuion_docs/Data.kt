/*
 * Wraps the DocumentMaps array, which Gson leaves null when the key is missing.
 */
package com.telvavia.phone.advice.session_booking.model.getConsultuion_docs

import com.google.gson.annotations.SerializedName

data class Data(
    @SerializedName("DocumentMaps")
    val documentMaps: ArrayList<DocumentMap>?
)
