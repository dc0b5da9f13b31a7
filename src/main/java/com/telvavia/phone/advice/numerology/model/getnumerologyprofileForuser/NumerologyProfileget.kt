/*
 * Wraps the profile reply in a Status string, an untyped Message and a single Data object rather
 * than a list.
 */
package com.telvavia.phone.advice.numerology.model.getnumerologyprofileForuser

import com.google.gson.annotations.SerializedName

data class NumerologyProfileget(
    @SerializedName("Data")
    val `data`: Data?,
    @SerializedName("Message")
    val message: Any?,
    @SerializedName("Status")
    val status: String?
)
