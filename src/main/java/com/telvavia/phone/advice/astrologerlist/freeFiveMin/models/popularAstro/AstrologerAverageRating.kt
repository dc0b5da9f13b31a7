/*
 * Gson fills this with an astrologer's average rating from JSON, in decimal, integer and text
 * forms, each nullable.
 */
package com.telvavia.phone.advice.astrologerlist.freeFiveMin.models.popularAstro

import com.google.gson.annotations.SerializedName

data class AstrologerAverageRating(
    @SerializedName("ValueDecimal")
    val valueDecimal: Double?,
    @SerializedName("ValueInt")
    val valueInt: Int?,
    @SerializedName("ValueStr")
    val valueStr: String?
)
