/*
 * Gson model holding one rating in decimal, integer and string forms, where each field may be
 * null.
 */
package com.telvavia.phone.advice.astrologerlist.freeFiveMin.models

import com.google.gson.annotations.SerializedName

data class AstrologerAverageRating(
    @SerializedName("ValueDecimal")
    val valueDecimal: Double?,
    @SerializedName("ValueInt")
    val valueInt: Int?,
    @SerializedName("ValueStr")
    val valueStr: String?
)
